/*
 * Constant holder for binding variable ids; _all is the catch-all id 0.
 */
package com.normero.wopin;

/**
 * Generated binding variable ids; the app's layouts declare none, so only the default id 0 exists.
 */
public class BR {
    public static final int _all = 0;
}
