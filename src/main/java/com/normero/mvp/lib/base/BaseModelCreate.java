/*
 * Marker that bounds model types; it adds Serializable and no methods.
 */
package com.normero.mvp.lib.base;

import java.io.Serializable;

public interface BaseModelCreate extends Serializable {

}
