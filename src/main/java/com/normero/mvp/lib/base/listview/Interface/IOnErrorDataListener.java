/*
 * Callback contract a paged list uses to report request failures.
 */
package com.normero.mvp.lib.base.listview.Interface;

/** Told the page number and the error when a page request failed. */
public interface IOnErrorDataListener {
    void onErrorDataCallBack(int page, Throwable throwable);
}
