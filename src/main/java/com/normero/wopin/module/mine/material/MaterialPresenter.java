/*
 * Loads the category list and reports it through a callback. The request sends an empty body and
 * shows the wait progress on subscribe. It passes data only when the response is non-null, result
 * is 1 and data is present; any other response or an error passes null. Both handlers hide the
 * progress, and mRxManage tracks the subscription.
 */
package com.normero.wopin.module.mine.material;

import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MaterialPresenter extends MaterialContract.MaterialBasePresenter {

    public void loadTitles(Consumer<ArrayList<MaterialTitleBean>> callback) {
        mRxManage.add(mModel.getTitleList(Maps.newHashMap())
                .doOnSubscribe((disposable) -> mView.showWaitProgress())
                .subscribe((bean) -> {
                    if (bean == null || bean.result != 1 || bean.data == null) {
                        if (callback != null) {
                            callback.accept(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.accept(bean.data);
                        }
                    }
                    mView.hideWaitProgress();
                }, (t) -> {
                    if (callback != null) {
                        callback.accept(null);
                    }
                    t.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }
}
