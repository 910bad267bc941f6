package com.normero.wopin.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.normero.wopin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji picker: a grid of emoji characters; a tap hands the emoji to the listener, usually an
 * input's append.
 */
public class EmojiLayout extends GridView {

    public interface OnEmojiSelectListener {
        void onEmojiSelect(String emoji);
    }

    private OnEmojiSelectListener onEmojiSelectListener;

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Unicode emoticons block, U+1F600 to U+1F64F.
        List<String> emojis = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        setNumColumns(8);
        setAdapter(new ArrayAdapter<>(context, R.layout.emoji_item, R.id.mContentTV, emojis));
        setOnItemClickListener((parent, view, position, id) -> {
            if (onEmojiSelectListener != null) {
                onEmojiSelectListener.onEmojiSelect(emojis.get(position));
            }
        });
    }

    public void setOnEmojiSelectListener(OnEmojiSelectListener listener) {
        onEmojiSelectListener = listener;
    }

    /**
     * A wrapped height becomes a fixed 200dp panel that scrolls.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (200 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
