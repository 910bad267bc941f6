/*
 * Contract for a middle entry of a linked choice: id, shown name and third-level children.
 */
package com.normero.wopin.module.view.picker.entity;

import java.util.List;

/**
 * Middle level of a three-level linked choice (e.g. city); its children are the third level.
 */
public interface LinkageSecond<Trd> {
    Object getId();

    String getName();

    List<Trd> getThirds();
}
