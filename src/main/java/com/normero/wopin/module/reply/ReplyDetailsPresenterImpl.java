/*
 * Runs reply actions (praise, remove praise, post a reply, load a reply) by building request maps,
 * calling the model and turning each response into one callback value. Every method shows the wait
 * progress when the Observable is subscribed, registers the subscription with mRxManage, and hides
 * the progress on both the success and error paths. A response counts as success only when it is
 * non-null and its result equals 1; otherwise the callback gets false or null, and the server
 * message is shown if a response arrived.
 */
package com.normero.wopin.module.reply;

import android.text.TextUtils;

import com.normero.wopin.module.bean.ImageBean;
import com.normero.wopin.module.bean.ReplyBean;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class ReplyDetailsPresenterImpl extends ReplyDetailsContract.ReplyDetailsPresenter {

    /**
     * Reports true only for result 1; a failed response reports false after showing the server
     * message, and a network error reports false after a retry message.
     */
    public void addLove2(String dataId, Consumer<Boolean> onDataListener) {
        HashMap params = Maps.newHashMap();
        params.put("data_id", dataId);
        params.put("praise_type", "2");
        mRxManage.add(mModel.addLove(params).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(entry -> {
            if (entry != null && entry.result == 1) {
                onDataListener.accept(true);
            } else {
                onDataListener.accept(false);
                if (entry != null) {
                    mView.showMsg(entry.message);
                }
            }
            mView.hideWaitProgress();
        }, throwable -> {
            mView.showMsg("点赞失败，请重试!");
            onDataListener.accept(false);
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

    /**
     * replyId and content are always put in the body, even when null, and toUserId becomes
     * reply_user_id only when non-empty. The callback receives the created reply from entry.data
     * on success and null on any failure.
     */
    public void addReply2(String replyId, String toUserId, String dataId, String content, ArrayList<ImageBean> imageList, Consumer<ReplyDetailsBean> onDataListener) {
        HashMap params = Maps.newHashMap();
        params.put("reply_id", replyId);
        params.put("reply_content", content);
        params.put("reply_type", "2");

        // data_id is sent only when dataId is non-empty.
        if (!TextUtils.isEmpty(dataId)) {
            params.put("data_id", dataId);
        }

        if (!TextUtils.isEmpty(toUserId)) {
            params.put("reply_user_id", toUserId);
        }

        mRxManage.add(mModel.addReply(params).doOnSubscribe(disposable -> {
            mView.showWaitProgress();
        }).subscribe(entry -> {
            if (entry != null && entry.result == 1) {
                onDataListener.accept(entry.data);
                mView.showMsg("评论成功");
            } else {
                onDataListener.accept(null);
                if (entry != null) {
                    mView.showMsg(entry.message);
                }
            }
            mView.hideWaitProgress();
        }, throwable -> {
            mView.showMsg("评论失败，请重试!");
            onDataListener.accept(null);
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

    /**
     * Sends the same data_id and praise_type keys as addLove2 to the removal endpoint and reports
     * true only for result 1.
     */
    public void deleteLove2(String dataId, Consumer<Boolean> onDataListener) {
        HashMap params = Maps.newHashMap();
        params.put("data_id", dataId);
        params.put("praise_type", "2");

        mRxManage.add(mModel.deleteLove(params).doOnSubscribe(disposable -> {
            mView.showWaitProgress();
        }).subscribe(entry -> {
            if (entry != null && entry.result == 1) {
                onDataListener.accept(true);
            } else {
                onDataListener.accept(false);
                if (entry != null) {
                    mView.showMsg(entry.message);
                }
            }
            mView.hideWaitProgress();
        }, throwable -> {
            mView.showMsg("取消失败，请重试!");
            onDataListener.accept(false);
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

    /**
     * Unlike the other methods, a network error here shows no message; the callback still receives
     * null and the progress is hidden.
     */
    public void loadReplayDetails2(String id, Consumer<ReplyBean> onDataListener) {
        mRxManage.add(mModel.loadReplayDetails(id).doOnSubscribe(disposable -> {
            mView.showWaitProgress();
        }).subscribe(entry -> {
            if (entry != null && entry.result == 1) {
                onDataListener.accept(entry.data);
            } else {
                onDataListener.accept(null);
                if (entry != null) {
                    mView.showMsg(entry.message);
                }
            }
            mView.hideWaitProgress();
        }, throwable -> {
            onDataListener.accept(null);
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

}
