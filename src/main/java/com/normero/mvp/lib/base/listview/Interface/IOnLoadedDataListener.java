/*
 * Callback contract a paged list uses to report successful page loads.
 */
package com.normero.mvp.lib.base.listview.Interface;

/** Told the page number after a page with items arrived. */
public interface IOnLoadedDataListener {
    void onLoadedDataCallBack(int page);
}
