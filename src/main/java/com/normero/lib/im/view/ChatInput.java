/*
 * A LinearLayout that inflates the chat input bar into itself and switches it between five input
 * modes. Each mode shows one panel and opens or closes the soft keyboard. Button taps,
 * hold-to-talk touches and throttled typing notices all go to the BaseChatView given to
 * setChatView; until one is set, those events are dropped. setInputMode is the one place that
 * changes visibility, and every toggle button and the text field's focus go through it.
 */
package com.normero.lib.im.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;

/**
 * Chat input bar: text with emoji panel, hold-to-talk voice, and a "more" panel for images.
 * Actions go to the BaseChatView set with setChatView.
 */
public class ChatInput extends LinearLayout {

    /**
     * NONE hides every panel and the keyboard, and TEXT shows the field with the keyboard. The
     * other modes each show their own panel with the keyboard closed.
     */
    public enum InputMode {
        NONE,
        TEXT,
        VOICE,
        EMOTICON,
        MORE
    }

    /**
     * A typing notice is sent at most this often while text is entered.
     */
    private static final long TYPING_INTERVAL = 5000;

    public final EditText editText;
    private final TextView voiceButton;
    private final TextView voicePanel;
    private final ImageView emojiButton;
    private final TextView moreButton;
    private final TextView sendButton;
    private final FrameLayout emojiPanel;
    private final View morePanel;
    private BaseChatView chatView;
    /**
     * Starts as NONE without setInputMode being run, so the first visibility comes from the layout
     * until a mode is set.
     */
    private InputMode inputMode = InputMode.NONE;
    /**
     * Time of the last typing notice on the elapsedRealtime clock; 0 means none has been sent yet.
     */
    private long lastTyping;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        editText = findViewById(R.id.chat_input_text);
        voiceButton = findViewById(R.id.chat_voice_btn);
        voicePanel = findViewById(R.id.chat_voice_panel);
        emojiButton = findViewById(R.id.chat_emoji_btn);
        moreButton = findViewById(R.id.chat_more_btn);
        sendButton = findViewById(R.id.chat_send_btn);
        emojiPanel = findViewById(R.id.chat_emoji_panel);
        morePanel = findViewById(R.id.chat_more_panel);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.length() > 0;
                // The send button replaces the more button while there is text.
                sendButton.setVisibility(hasText ? VISIBLE : GONE);
                moreButton.setVisibility(hasText ? GONE : VISIBLE);
                long now = SystemClock.elapsedRealtime();
                // Throttle example: text at 10000 ms sends a notice and stores 10000. At 12000 the
                // 2000 gap is not over 5000, so nothing is sent; at 15001 the 5001 gap is, so
                // another notice goes out. setText with text runs this check as well.
                if (hasText && chatView != null && (lastTyping == 0 || now - lastTyping > TYPING_INTERVAL)) {
                    lastTyping = now;
                    chatView.sendTyping();
                }
            }
        });
        // Only gaining focus switches to TEXT; losing focus leaves the mode as it is.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) setInputMode(InputMode.TEXT);
        });
        // Leaving voice or emoji mode returns to TEXT and reopens the keyboard. A second tap on
        // more goes to NONE instead, with everything closed.
        voiceButton.setOnClickListener(v -> setInputMode(inputMode == InputMode.VOICE ? InputMode.TEXT : InputMode.VOICE));
        emojiButton.setOnClickListener(v -> setInputMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON));
        moreButton.setOnClickListener(v -> setInputMode(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE));
        sendButton.setOnClickListener(v -> {
            if (chatView != null) chatView.sendText();
        });
        findViewById(R.id.chat_image_btn).setOnClickListener(v -> {
            if (chatView != null) chatView.pickImage();
        });
        // Recording lasts while the voice panel is held down.
        voicePanel.setOnTouchListener((v, event) -> {
            // Returning false without a view leaves the touch unconsumed, so no recording starts.
            if (chatView == null) return false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                voicePanel.setText(R.string.chat_release_send);
                chatView.startSendVoice();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                voicePanel.setText(R.string.chat_press_talk);
                chatView.endSendVoice();
            }
            // Consuming the down event is what makes the later up or cancel arrive here; move
            // events are consumed and ignored.
            return true;
        });
    }

    public void setChatView(BaseChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * Puts the emoji picker view into the emoji panel.
     */
    public void setupEmoji(View emojiView) {
        // Clearing first makes repeated calls replace the picker instead of stacking several.
        emojiPanel.removeAllViews();
        emojiPanel.addView(emojiView);
    }

    /**
     * Shows the panel of the mode; TEXT opens the keyboard, any other mode closes it.
     */
    public void setInputMode(InputMode mode) {
        inputMode = mode;
        boolean voice = mode == InputMode.VOICE;
        editText.setVisibility(voice ? GONE : VISIBLE);
        voicePanel.setVisibility(voice ? VISIBLE : GONE);
        voiceButton.setText(voice ? R.string.chat_keyboard : R.string.chat_voice);
        emojiPanel.setVisibility(mode == InputMode.EMOTICON ? VISIBLE : GONE);
        emojiButton.setImageResource(mode == InputMode.EMOTICON ? R.drawable.im_keyboard : R.drawable.im_face);
        morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mode == InputMode.TEXT) {
            // If the field lacked focus, this fires the focus listener, which reenters
            // setInputMode(TEXT) once. The nested call finds focus already held and simply shows
            // the keyboard.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public Editable getText() {
        // Returns the live Editable, so edits to it change the field and run the text watcher.
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
