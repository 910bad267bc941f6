/*
 * Serializable pairing of a class name string with a list of serializable values.
 */
package com.normero.lib.thirdutils.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReflectBean implements Serializable {
    public String className;
    public ArrayList<Serializable> constructorParamList;
}
