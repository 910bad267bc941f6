/*
 * Posts a feedback map through the model and reports the outcome to a Boolean callback, showing
 * the wait progress while the request runs.
 */
package com.normero.wopin.module.mine.about;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.ImageBean;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedbackPresenter extends AboutContract.AboutPresenter{

    /**
     * 意见反馈
     *
     * @param type 反馈类型（issue、feature 或 other）
     * @param content 内容
     */
    public void submitFeedback(String type, String content, ArrayList<ImageBean> images, Consumer<Boolean> callback) {

        HashMap params = Maps.newHashMap();

        params.put("type", type);
        params.put("content", content);

        // Progress shows on subscribe and is hidden in both the result and error paths; the
        // subscription is added to mRxManage.
        mRxManage.add(mModel.addFeedback(params).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe((BaseHttpBean data) -> {

            // Success needs result == 1 and non-null data; a null bean, any other code or null
            // data count as failure, and a null callback is skipped.
            if (data != null && data.result == 1 && data.data != null) {
                if (callback != null)
                    callback.accept(true);

            } else {
                if (callback != null)
                    callback.accept(false);
            }

            mView.hideWaitProgress();

        }, (throwable) -> {
            if (callback != null)
                callback.accept(false);
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));

    }
}
