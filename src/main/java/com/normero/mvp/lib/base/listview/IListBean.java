/*
 * Serializable list bean that returns an Observable page for an index, size, parameter and API
 * config.
 */
package com.normero.mvp.lib.base.listview;

import com.normero.mvp.lib.api.IApiConfig;

import io.reactivex.Observable;

import java.io.Serializable;

public interface IListBean extends Serializable {
    <D extends Serializable> Observable getPageAt(int pageIndex, int pageSize, D dParam, IApiConfig api);
}
