/*
 * Runs the three search requests for the screens. Each method subscribes to the model's
 * Observable, shows the wait progress on subscribe, and hands the callback either the payload or
 * null, so screens see null for both server rejections and errors. Every subscription goes into
 * mRxManage, and progress is hidden on both the success and error paths.
 */
package com.normero.wopin.module.distributor.search;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.distributor.MemberBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class DistributorSearchPresenter extends DistributorSearchContract.DistributorSearchPresenterBase {

    public void loadAchievements(Consumer<List<AchievementListBean>> callback, String date) {

        mRxManage.add(mModel.getAchievement(date).compose(RxSchedulers.io_main()).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(result -> {

            // Only a non-null response with code 0 and non-null data counts as success; e.g. code
            // 1 with a filled list still delivers null.
            if (result != null && result.code == 0 && result.data != null) {
                if(callback != null) {
                    callback.accept(result.data);
                }
            } else {

                if(callback != null) {
                    callback.accept(null);
                }
            }
            // Placed after the callback, so the progress stays shown while the screen rebinds its
            // list.
            mView.hideWaitProgress();

        }, throwable -> {

            // Network or parsing failures arrive here; the callback gets null, the same as a
            // rejected response.
            if(callback != null) {
                callback.accept(null);
            }
            throwable.printStackTrace();

            mView.hideWaitProgress();
        }));
    }

    public void loadRewards(Consumer<List<RewardListBean>> callback, String date) {

        mRxManage.add(mModel.getReward(date).compose(RxSchedulers.io_main()).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(result -> {

            if (result != null && result.code == 0 && result.data != null) {

                if(callback != null) {
                    callback.accept(result.data);
                }

            } else {

                if(callback != null) {
                    callback.accept(null);
                }
            }
            mView.hideWaitProgress();

        }, throwable -> {

            if(callback != null) {
                callback.accept(null);
            }
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

    public void loadTeamMembers(Consumer<HashMap<String, MemberBean>> callback) {

        mRxManage.add(mModel.getTeamMemberList()
                .compose(RxSchedulers.io_main()).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(result -> {

            // The map is passed on as is; turning it into list rows is left to the team screen.
            if (result != null && result.code == 0 && result.data != null) {

                if(callback != null) {
                    callback.accept(result.data);
                }

            } else {

                if(callback != null) {
                    callback.accept(null);
                }
            }
            mView.hideWaitProgress();

        }, throwable -> {

            if(callback != null) {
                callback.accept(null);
            }

            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }
}
