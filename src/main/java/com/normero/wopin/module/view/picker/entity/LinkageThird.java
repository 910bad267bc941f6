/*
 * Contract for a leaf entry of a linked choice: id and shown name.
 */
package com.normero.wopin.module.view.picker.entity;

/**
 * Last level of a three-level linked choice (e.g. county).
 */
public interface LinkageThird {
    Object getId();

    String getName();
}
