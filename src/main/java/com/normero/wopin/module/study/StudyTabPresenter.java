/*
 * Loads the tab titles for the study screen, showing a wait indicator from subscription until a
 * result or an error arrives, and passes the list or null to a caller-supplied consumer.
 */
package com.normero.wopin.module.study;

import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @描述: 研学
 */

public class StudyTabPresenter extends StudyTabContract.StudyTabBasePresenter {

    @SuppressWarnings("all")
    public void loadStudyTitles(Consumer<ArrayList<StudyTabTitleBean>> consumer) {
        HashMap param = Maps.newHashMap();
        // The title request is always sent with type "1".
        param.put("type",String.valueOf(1));
        // The subscription is added to mRxManage, which owns it from this point.
        mRxManage.add(mModel.getStudyTitleList(param)
                .doOnSubscribe(subscription -> mView.showWaitProgress())
                .subscribe(response -> {
                    // Only a non-null response with result 1 and non-null data counts as success;
                    // every other outcome hands null to the consumer.
                    if (response != null && response.result == 1 && response.data != null) {
                        if (consumer != null) consumer.accept(response.data);
                    } else {
                        if (consumer != null) consumer.accept(null);
                    }
                    // The progress indicator is hidden after the consumer runs, on both the
                    // success and error paths.
                    mView.hideWaitProgress();
                }, throwable -> {
                    if (consumer != null) consumer.accept(null);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                })
        );
    }

}
