/*
 * Runs one chat conversation and builds contact rows through the Tencent IM SDK. openConversation
 * must run first, because it stores the conversation that init, sending, history loading,
 * read-marking and update all use. Outgoing and incoming messages reach the view through the
 * ImEventHelper observable, which this presenter watches in update; sendMessage therefore posts
 * its own outgoing message there too. loadConversations builds contact rows either from the server
 * list or from the keys of TabPresenter.conversationMap. It merges in SDK profiles and unread
 * counts, then hands the rows to the caller's consumer after RxSchedulers.io_main.
 */
package com.normero.wopin.module.im;

import android.support.annotation.Nullable;
import android.util.Log;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.im.bean.Conversation;
import com.normero.wopin.module.im.bean.NomalConversation;
import com.normero.wopin.module.im.event.ConversationObservable;
import com.normero.wopin.module.im.event.ImEventHelper;
import com.normero.wopin.module.im.list.ImListBean;
import com.normero.wopin.module.tab.TabPresenter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Set;

public class ImChatPresenter extends ImContract.ObservingPresenter{

    /**
     * Set only by openConversation; init, sendMessage, sendOnlineMessage, markAsRead, loadHistory
     * and update all dereference it, so they depend on that call having run.
     */
    private TIMConversation conversation;
    private final int pageSize = 20;
    /**
     * Stops loadHistory from starting a second request while one is running; it is set before the
     * SDK call and cleared in both callbacks, so a scroll event that fires twice during a load
     * fetches only once.
     */
    private boolean loadingHistory = false;

    /**
     * Registers for message and conversation events before the newest page is requested, then
     * marks the conversation read and puts any saved draft back into the input.
     */
    public void init(){
        ImEventHelper.getInstance().addObserver(this);
        ConversationObservable.getInstance().addObserver(this);
        loadHistory(null);
        markAsRead();
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()) {
            ((ImContract.ChatView) mView).showDraft(ext.getDraft());
        }
    }

    /**
     * The message is posted to observers at once, so it appears in this chat before the SDK
     * answers. On success a null event follows, which update turns into a plain redraw. On failure
     * the view gets the original message, so it can find the matching row by unique id.
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack() {
            @Override
            public void onError(int code, String desc) {
                ((ImContract.ChatView) mView).onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(Object o) {
                onSent((TIMMessage) o);
            }

            public void onSent(TIMMessage timMessage) {
                //通知消息列表更新
                ImEventHelper.getInstance().notifyMessage(null);
            }
        });
        //自己的消息需要直接通知出去(消息显示在右边)
        ImEventHelper.getInstance().notifyMessage(message);
    }

    /**
     * Resolves the conversation from the SDK by peer id and type, and only then runs init, which
     * needs it.
     */
    public void openConversation(String id,TIMConversationType conversationType) {
        conversation = TIMManager.getInstance().getConversation(conversationType,id);
        init();//初始化聊天窗口界面
    }

    /**
     * Emits one merged list when profiles are found; an empty or null profile list emits an empty
     * list, so the consumer still gets called.
     */
    private io.reactivex.Observable<List<ImListBean>> buildListBeans(List<String> list, List<ImListBean> items) {
        // Profiles are fetched for every id in list; an SDK error becomes an Observable error, so
        // loadConversations takes its error branch and the consumer is not called.
        return io.reactivex.Observable.create(emitter -> TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack() {
            @Override
            public void onError(int code, String s) {
                emitter.onError(new Throwable("im error"));
            }

            @Override
            public void onSuccess(Object o) {
                onProfilesLoaded((List<TIMUserProfile>) o);
            }

            public void onProfilesLoaded(List<TIMUserProfile> list) {
                if (list != null && !list.isEmpty()) {
                    List<ImListBean> result = Lists.newArrayList();
                    // When items is given, the result is that same list, updated in place and
                    // extended, not a new list.
                    if (items != null) {
                        result = items;
                    }
                    HashMap<String, NomalConversation> conversationHashMap = TabPresenter.conversationMap;
                    for (TIMUserProfile userProfile : list) {
                        if (userProfile != null) {
                            // 在已有列表中查找对应的条目,没有则新建
                            ImListBean bean = null;
                            // Looks up an existing row by uname without stopping at a match, so if
                            // two rows share a uname the last one is updated. Example: items [a,
                            // b] with profiles for a and c gives [a, b, c], where a is refreshed,
                            // c is appended and b keeps its old values.
                            if (items != null) for (ImListBean data : items){
                                if (data.uname.equals(userProfile.getIdentifier())) {
                                    bean = data;
                                }
                            }

                            if (bean == null){
                                bean = new ImListBean();
                                result.add(bean);
                            }
                            bean.uname = userProfile.getIdentifier();
                            bean.face = userProfile.getFaceUrl();
                            bean.name = userProfile.getNickName();
                            // Unread count and conversation come from
                            // TabPresenter.conversationMap, keyed by identifier; an id with no
                            // entry gets 0 unread and a null conversation.
                            Conversation conversation = conversationHashMap.get(userProfile.getIdentifier());
                            bean.unReadNum = conversation == null ? 0 : conversation.getUnreadNum();
                            bean.conversation = conversation;
                        }
                    }
                    emitter.onNext(result);
                } else {
                    emitter.onNext(Lists.newArrayList());
                }
                emitter.onComplete();
            }
        }));
    }

    /**
     * removeGhost picks where the ids come from. True requests page 1 with up to 1000 contacts
     * from the server and enriches those server rows. False takes the ids of the conversations in
     * TabPresenter.conversationMap and builds new rows for them.
     */
    public void loadConversations(boolean removeGhost, Consumer<List<ImListBean>> consumer) {

        io.reactivex.Observable<List<ImListBean>> flowable = null;

        if (removeGhost) {
            HashMap<String, String> hashMap = Maps.newHashMap();
            hashMap.put("page_no", String.valueOf(1));
            hashMap.put("page_size", String.valueOf(1000));

            flowable = mModel.getServerList(hashMap)
                    .flatMap(listBeanBaseHttpListBean -> buildListBeans(Lists.transform(listBeanBaseHttpListBean.data, input -> input.uname), listBeanBaseHttpListBean.data));
        } else {
            Set<String> sets = TabPresenter.conversationMap.keySet();
            List<String> list = Lists.newArrayList(sets);
            flowable = buildListBeans(list,null);
        }

        // Progress is shown on subscribe and hidden on both outcomes; errors are only printed, so
        // the consumer receives nothing on failure.
        if (flowable != null) {
            mRxManage.add(flowable.compose(RxSchedulers.io_main())
                    .doOnSubscribe(disposable -> mView.showWaitProgress())
                    .subscribe(list -> {
                        consumer.accept(list);
                        mView.hideWaitProgress();
                    }, throwable -> {
                        throwable.printStackTrace();
                        mView.hideWaitProgress();
                    }));
        }
    }

    /**
     * Both observables are singletons that keep notifying registered observers, so this has to run
     * when the chat closes; ImFragment.onDestroy calls it.
     */
    public void unregisterObservers(){
        ImEventHelper.getInstance().deleteObserver(this);
        ConversationObservable.getInstance().deleteObserver(this);
    }

    /**
     * Unlike sendMessage, this does not post the message to ImEventHelper, so it never enters the
     * local list; ImFragment uses it for typing notices.
     */
    public void sendOnlineMessage(final TIMMessage message){
        conversation.sendOnlineMessage(message, new TIMValueCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                ((ImContract.ChatView) mView).onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(Object o) {
                onSent((TIMMessage) o);
            }

            public void onSent(TIMMessage timMessage) {
                //发送成功,无需处理
            }
        });
    }

    /**
     * 设置当前会话已读标记
     */
    public void markAsRead(){
        TIMConversationExt ext = new TIMConversationExt(conversation);
        ext.setReadMessage(null, null);
    }

    /**
     * last is the oldest message already shown, or null for the newest page. Results go to
     * showMessages, which prepends them; errors are only logged.
     */
    public void loadHistory(@Nullable TIMMessage last){
        if (loadingHistory) return;

        loadingHistory = true;
        TIMConversationExt tTIMConversationExt = new TIMConversationExt(conversation);
        tTIMConversationExt.getMessage(pageSize, last, new TIMValueCallBack() {
            @Override
            public void onError(int i, String s) {
                loadingHistory = false;
                Log.e("ChatPresenter", "get message error" + s);
            }

            @Override
            public void onSuccess(Object o) {
                onHistoryLoaded((List<TIMMessage>) o);
            }
            public void onHistoryLoaded(List<TIMMessage> list) {
                loadingHistory = false;
                ((ImContract.ChatView) mView).showMessages(list);
            }
        });

    }

    /**************消息通知******************/
    @Override
    public void update(Observable observable, @Nullable Object o) {
        // ImEventHelper events carry a TIMMessage, null or a TIMMessageLocator, and a locator only
        // redraws the matching row. Any ConversationObservable event clears the shown messages and
        // reloads the newest page.
        if (observable instanceof ImEventHelper){
            if (o instanceof TIMMessage || o == null){
                TIMMessage data = (TIMMessage)o;
                // Null, posted after a successful send, only redraws the list. A message is shown
                // only if its peer and conversation type match the open conversation, and because
                // the chat is on screen the conversation is then marked read again.
                if (data == null || (data.getConversation().getPeer().equals(conversation.getPeer())
                        && data.getConversation().getType() == conversation.getType())){
                    ((ImContract.ChatView) mView).showMessage(data);
                    //在聊天界面,将新消息设置成已读
                    markAsRead();
                }
            }else if (o instanceof TIMMessageLocator){
                ((ImContract.ChatView) mView).refreshMessage((TIMMessageLocator)o);
            }
        } else if (observable instanceof ConversationObservable){
            //清除列表
            ((ImContract.ChatView) mView).clearAllMessage();
            //加载新的消息列表
            loadHistory(null);
        }
    }
}
