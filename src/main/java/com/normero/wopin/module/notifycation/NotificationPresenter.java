/*
 * Presenter that runs the model's mark-read and delete requests and reports each outcome to an
 * optional callback. Every call shows the wait progress when subscribed and hides it on both
 * success and error. The callback runs first, then the progress is hidden. The mark-read methods
 * pass the server's bean on success and null on failure. The delete methods pass true or false.
 * Each subscription is added to mRxManage.
 */
package com.normero.wopin.module.notifycation;

import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.functions.Consumer;

public class NotificationPresenter extends NotificationContract.NotificationBasePresenter {

    public void markMsgRead(String messageId, Consumer<BaseHttpBean> callback){
        mRxManage.add(mModel.setUnreadForMsg(messageId).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(_apiResult -> {
            if(callback != null)callback.accept(_apiResult);
            mView.hideWaitProgress();
        } ,throwable -> {
            // Failure reaches the callback as null rather than as the throwable, so callers must
            // null-check the argument.
            if(callback != null)callback.accept(null);
            mView.hideWaitProgress();
        }));

    }

    public void markActionRead(String moduleId ,Consumer<BaseHttpBean> callback){
        mRxManage.add(mModel.setUnreadForAction(moduleId).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(_apiResult -> {
            if(callback != null)callback.accept(_apiResult);
            mView.hideWaitProgress();
        } ,throwable -> {
            // The list fragment's mark-all-read callback ignores the argument, so it reloads after
            // a failure too.
            if(callback != null)callback.accept(null);
            mView.hideWaitProgress();
        }));

    }

    public void deleteAllMessages(String type ,Consumer<Boolean> callback){
        mRxManage.add(mModel.deleteAllMsg(type).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(_apiResult -> {
            // Any response that arrives counts as success; the body's content is not inspected.
            if(callback != null)callback.accept(true);
            mView.hideWaitProgress();
        } ,throwable -> {
            if(callback != null)callback.accept(false);
            mView.hideWaitProgress();
        }));
    }

    public void deleteMessage(String messageId ,Consumer<Boolean> callback){
        mRxManage.add(mModel.deleteMsgByID(messageId).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(_apiResult -> {
            if(callback != null)callback.accept(true);
            mView.hideWaitProgress();
        } ,throwable -> {
            if(callback != null)callback.accept(false);
            mView.hideWaitProgress();
        }));
    }
}
