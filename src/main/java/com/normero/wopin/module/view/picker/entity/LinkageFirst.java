/*
 * Contract for a top-level entry of a linked choice: id, shown name and second-level children.
 */
package com.normero.wopin.module.view.picker.entity;

import java.util.List;

/**
 * Top level of a three-level linked choice (e.g. province); its children are the second level.
 */
public interface LinkageFirst<Snd> {
    Object getId();

    String getName();

    List<Snd> getSeconds();
}
