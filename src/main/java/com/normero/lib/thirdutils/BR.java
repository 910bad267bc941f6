/*
 * Holds one int constant, _all, whose value is always zero.
 */
package com.normero.lib.thirdutils;

public class BR {
    public static final int _all = 0;
}
