/*
 * Chat screen for a one-to-one conversation: it shows the message list and turns text, images,
 * voice recordings and typing notices into SDK messages, which ImChatPresenter sends. On startup
 * it first loads the peer's profile so the adapter knows the peer avatar, and only then opens the
 * conversation. Conversation events come back through the ChatView callbacks. The messages list is
 * shared with MessageAdapter, so each change is followed by notifyDataSetChanged. History pages
 * are prepended, and scrolling to the top requests the next older page.
 */
package com.normero.wopin.module.im;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.normero.lib.im.view.ChatInput;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.normero.lib.thirdutils.utils.Compressor;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.ChatActivityBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.im.bean.CustomMessage;
import com.normero.wopin.module.im.bean.ImageMessage;
import com.normero.wopin.module.im.bean.Message;
import com.normero.wopin.module.im.bean.MessageConverter;
import com.normero.wopin.module.im.bean.TextMessage;
import com.normero.wopin.module.im.bean.VoiceMessage;
import com.normero.wopin.module.utils.VoiceRecorder;
import com.normero.wopin.module.view.EmojiLayout;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.im_fragment
)
public final class ImFragment extends BaseFragment<ImChatPresenter, ImModule> implements ImContract.ChatView {

    private MessageAdapter adapter;
    private ChatActivityBinding binding;
    private List<Message> messages = new ArrayList<>();
    private VoiceRecorder voiceRecorder = new VoiceRecorder();
    /**
     * Fixed to C2C here; it is passed to openConversation and gates sendTyping.
     */
    private TIMConversationType conversationType = TIMConversationType.C2C;


    /**
     * initView reads these arguments back; a missing name falls back to a default title and a
     * missing id to an empty string.
     */
    public static ImFragment newInstance(String userIMID, String name) {
        ImFragment fragment = new ImFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userIMID", userIMID);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The existence and size checks use the compressed file, while the message is built from the
     * original path. A missing compressed file, or an empty one whose original decodes with zero
     * width, is reported as not existing. Above 10 * 1024 * 1024 = 10485760 bytes (a 12 MB result,
     * for example) it is reported as too large. Every rejection ends in a toast, and success
     * returns early.
     */
    private void sendImage(String path) {
        String errorMessage = null;
        File file = new File(path);
        File outFile = Compressor.getDefault(mContext)
                .compressToFile(file, Bitmap.CompressFormat.JPEG);
        if (outFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the bounds of the original file, not its pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (outFile.length() == 0 && options.outWidth == 0) {
                errorMessage = getString(R.string.chat_file_not_exist);
            } else if (outFile.length() > 10 * 1024 * 1024 ) {
                errorMessage = getString(R.string.chat_file_too_large);
            } else {
                Message message = new ImageMessage(path, false);
                mPresenter.sendMessage(message.getMessage());
                return;
            }
        } else {
            errorMessage = getString(R.string.chat_file_not_exist);
        }
        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();

    }

    private void initMessageList() {
        adapter = new MessageAdapter(mContext, R.layout.im_item_message, messages);
        binding.listView.setAdapter(adapter);
        binding.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        binding.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list collapses the input area; returning false leaves scrolling and
                // clicks to the list itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.chatInput.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstVisibleItem;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with the first row visible, older history is requested with
                // the top message as anchor. showMessages prepends, so index 0 is the oldest
                // loaded message, and the presenter's loading flag drops repeated requests.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && firstVisibleItem == 0){
                    mPresenter.loadHistory(messages.size() > 0 ? messages.get(0).getMessage() : null);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
            }
        });
        registerForContextMenu(binding.listView);
    }

    /******************** 聊天界面接口实现 ************************/
    /**
     * 清除数据
     */
    @Override
    public void clearAllMessage() {
        // Does not notify the adapter; the presenter reloads history right after, and showMessages
        // then redraws the list.
        messages.clear();
    }

    /**
     * 发送信息失败
     */
    @Override
    public void onSendMessageFail(int code, String description, TIMMessage message) {
        //发送消息失败
        long id = message.getMsgUniqueId();
        // Rows are matched by unique id. Only code 80001 adds a description, but the list is
        // redrawn in every case.
        for (Message msg : messages){
            if (msg.getMessage().getMsgUniqueId() == id){
                if (code == 80001){
                    msg.setDesc(getString(R.string.chat_content_bad));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(TIMMessage data) {
        // Null arrives after a successful send and only redraws existing rows.
        if (data == null){
            adapter.notifyDataSetChanged();
        }else {
            Message message = MessageConverter.convert(data);
            if (message == null) {
                return;
            }
            // Custom messages, such as typing notices, are never added to the list.
            if (message instanceof CustomMessage) {
                ((CustomMessage) message).getType();
                return;
            }
            // Each appended message is given the previous last message (or null for the first)
            // through setHasTime, and the list then scrolls to the end.
            message.setHasTime(messages.size() == 0 ? null : messages.get(messages.size() - 1).getMessage());
            messages.add(message);
            adapter.notifyDataSetChanged();
            binding.listView.setSelection(adapter.getCount() - 1);
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        binding.chatInput.getText().append(TextMessage.getString(draft.getElems(), mContext));
    }

    @Override
    public void refreshMessage(TIMMessageLocator locator) {
        // Redraws the list whenever a loaded message matches the locator.
        for (Message msg : messages){
            TIMMessageExt ext = new TIMMessageExt(msg.getMessage());
            if (ext.checkEquals(locator)) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Progress is shown while the SDK fetches one profile. runnable runs after both success and
     * failure, so the conversation opens even without the peer's avatar, which then stays the
     * adapter's empty default.
     */
    public void loadUserProfile(String userID, Runnable runnable) {
        showWaitProgress();
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(userID), new TIMValueCallBack() {
            @Override
            public void onError(int code, String s) {
                KLog.e("IM","对方,错误信息：code:"+code+",message:"+s);
                if (runnable != null){
                    runnable.run();
                }
                hideWaitProgress();
            }

            @Override
            public void onSuccess(Object o) {
                onProfilesLoaded((List<TIMUserProfile>) o);
            }

            public void onProfilesLoaded(List<TIMUserProfile> list) {
                if (list != null && !list.isEmpty()&& list.get(0) != null) {
                    KLog.e("IM","对方,个人信息："+list.get(0).getFaceUrl());
                    adapter.peerFace = list.get(0).getFaceUrl();
                }
                if (runnable != null){
                    runnable.run();
                }
                hideWaitProgress();
            }
        });
    }

    @Override
    public void showMessages(List<TIMMessage> messages) {
        int count = 0;
        // Each kept message is inserted at index 0, so the page's last element ends on top. A page
        // [m3, m2, m1] becomes [m1, m2, m3] followed by the messages already shown. Element i+1
        // therefore sits directly above element i, which is why it goes to setHasTime. Deleted or
        // unconvertible messages and typing or invalid custom messages are skipped.
        for (int i = 0; i < messages.size(); i++) {
            Message msg = MessageConverter.convert(messages.get(i));
            if (msg != null && messages.get(i).status() != TIMMessageStatus.HasDeleted) {
                if (msg instanceof CustomMessage) {
                    CustomMessage customMessage = (CustomMessage) msg;
                    if (customMessage.getType() == CustomMessage.Type.TYPING || customMessage.getType() == CustomMessage.Type.INVALID) {
                        continue;
                    }
                }
                count++;
                msg.setHasTime(i == messages.size() - 1 ? null : messages.get(i + 1));
                this.messages.add(0, msg);
            }
        }
        adapter.notifyDataSetChanged();
        // Selecting index count keeps the previously top row in place after the prepend; with 20
        // messages inserted, row 20 is the old first row.
        binding.listView.setSelection(count);
    }

    @Override
    public void pickImage() {
        // Only the first picked path is sent; a null or empty result does nothing.
        PhotoPickerUtils.getInstance(mContext).onPhotoPicker(1, true, false, true, null, photos -> {
            if (null != photos && !photos.isEmpty()){
                sendImage(photos.get(0));
            }
        });
    }

    @Override
    public void sendText() {
        // The input is cleared only after the message has been handed to the presenter.
        Message message = new TextMessage(binding.chatInput.getText());
        mPresenter.sendMessage(message.getMessage());
        binding.chatInput.setText("");
    }

    @Override
    public void startSendVoice() {
        // 录音按钮按下,更新UI
        binding.voiceSendingView.setVisibility(View.VISIBLE);
        binding.voiceSendingView.start();
        voiceRecorder.start();
    }

    @Override
    public void endSendVoice() {
        // 录音完成,更新UI
        binding.voiceSendingView.stop();
        binding.voiceSendingView.setVisibility(View.GONE);
        // The recorder is stopped before the checks, so rejected recordings are stopped as well. A
        // getDuration below 1 or above 60 is refused with a toast and not sent.
        voiceRecorder.stop();
        if (voiceRecorder.getDuration() < 1) {
            Toast.makeText(mContext, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
            return;
        }
        if (voiceRecorder.getDuration() > 60) {
            Toast.makeText(mContext, getResources().getString(R.string.chat_audio_too_long), Toast.LENGTH_SHORT).show();
            return;
        }
        Message message = new VoiceMessage(voiceRecorder.getDuration(), voiceRecorder.getPath());
        mPresenter.sendMessage(message.getMessage());
    }

    @Override
    public void sendTyping() {
        // Typing notices go only to a single peer, through sendOnlineMessage, which does not post
        // them to this screen's message list.
        if (conversationType == TIMConversationType.C2C) {
            Message message = new CustomMessage(CustomMessage.Type.TYPING);
            mPresenter.sendOnlineMessage(message.getMessage());
        }
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding =  (ChatActivityBinding) binding;
        this.binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        this.binding.topBar.actionbarTitle.setText(getArguments().getString("name", "聊天"));
        View emojiView = LayoutInflater.from(mContext).inflate(R.layout.default_emoji_layout, null);
        EmojiLayout emojiLayout = (EmojiLayout) emojiView.findViewById(R.id.mEmojiLayout);
        emojiLayout.setOnEmojiSelectListener(this.binding.chatInput.editText::append);
        this.binding.chatInput.setupEmoji(emojiView);
        this.binding.chatInput.setChatView(this);
        String userIMID = getArguments().getString("userIMID", "");
        // The adapter must exist before loadUserProfile, because its callback sets
        // adapter.peerFace. The conversation opens only inside that callback, so history is first
        // drawn with the peer avatar already known.
        initMessageList();
        loadUserProfile(userIMID, () -> mPresenter.openConversation(userIMID,conversationType));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from the singleton observables, so events stop reaching this
        // fragment once it is destroyed.
        if (mPresenter != null){
            mPresenter.unregisterObservers();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

}
