/*
 * Loads the hot keywords shown on the search screen.
 */
package com.normero.wopin.module.search;


import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SearchPresenter extends SearchContract.SearchBasePresenter {

    /**
     * The callback gets the list only for a non-null response with result 1 and non-null data, and
     * null in every other case, including errors; a null callback is skipped, and the progress is
     * hidden on both paths.
     */
    public void loadHotKeys(Consumer<ArrayList<String>> callback) {
        mRxManage.add(mModel.getHotKey().doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(entry -> {
            if (entry != null && entry.result == 1 && entry.data != null) {
                if (callback != null) {
                    callback.accept(entry.data);
                }
            } else {
                if (callback != null) {
                    callback.accept(null);
                }
            }

            mView.hideWaitProgress();
        }, throwable -> {
            if (callback != null) {
                callback.accept(null);
            }
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }
}
