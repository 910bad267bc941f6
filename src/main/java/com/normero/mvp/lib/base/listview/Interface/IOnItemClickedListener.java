/*
 * Receives the tapped row's holder, its position and the bean shown there.
 */
package com.normero.mvp.lib.base.listview.Interface;

import android.support.v7.widget.RecyclerView;

import com.normero.mvp.lib.base.listview.IListBean;

public interface IOnItemClickedListener {
    void OnItemClicked(RecyclerView.ViewHolder holder, int position, IListBean bean);
}
