/*
 * Callback contract a paged list uses before starting a page request.
 */
package com.normero.mvp.lib.base.listview.Interface;

/** Told the page number before it is requested. */
public interface IOnLoadingDataListener {
    void onLoadingDataCallBack(int page);
}
