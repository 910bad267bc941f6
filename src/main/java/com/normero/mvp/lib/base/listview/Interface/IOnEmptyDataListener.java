/*
 * Callback contract a paged list uses to signal pages without items.
 */
package com.normero.mvp.lib.base.listview.Interface;

/** Told the page number after a page came back empty or failed. */
public interface IOnEmptyDataListener {
    void onEmptyDataCallBack(int page);
}
