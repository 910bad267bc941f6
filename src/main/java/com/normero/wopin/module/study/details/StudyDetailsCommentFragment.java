/*
 * Editor screen for posting a comment on an article, using text from the input plus emoji and
 * images picked into an image layout. Send trims the text and refuses an empty comment. Otherwise
 * it hands the id, the text and the image URI strings to the presenter's publishReply. The result
 * always goes to the callback given to newInstance, even when it is null, and a non-null result
 * also clears the input and closes the screen.
 */
package com.normero.wopin.module.study.details;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.normero.lib.thirdutils.utils.DynImageLayout;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.StudyDetailsCommentFragmentBinding;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 文章评论编辑页
 */
@ActivityFragmentInject(contentViewId = R.layout.study_details_comment_fragment)
public class StudyDetailsCommentFragment extends BaseFragment<StudyDetailsPresenter, StudyDetailsModule> implements StudyDetailsContract.StudyDetailsView {

    private StudyDetailsCommentFragmentBinding binding;
    /**
     * Set only by newInstance and kept on the instance rather than in the arguments; it may be
     * null.
     */
    private Consumer<StudyDetailsReplyBean> replyCallback;

    /**
     * Only the article id goes into the arguments; initView reads it back with an empty-string
     * default.
     */
    public static StudyDetailsCommentFragment newInstance(String id, Consumer<StudyDetailsReplyBean> replyCallback) {
        StudyDetailsCommentFragment fragment = new StudyDetailsCommentFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        fragment.replyCallback = replyCallback;
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        final String id = getArguments().getString("id", "");
        binding = (StudyDetailsCommentFragmentBinding) rootView;
        binding.actionbar.actionbarBack.setOnClickListener(v -> pop());
        binding.actionbar.actionbarTitle.setText("发表评论");
        binding.actionbar.actionbarSure.setText("发送");
        binding.actionbar.actionbarSure.setVisibility(View.VISIBLE);
        binding.actionbar.actionbarSure.setOnClickListener(v -> submitComment(id));
        binding.emojiLayout.setOnEmojiSelectListener(binding.commentEdit::append);
        // Switches between the emoji panel and the soft keyboard, and swaps the button icon
        // between the face and keyboard drawables.
        binding.emojiButton.setOnClickListener(v -> {
            if (binding.emojiLayout.getVisibility() == View.VISIBLE) {
                binding.emojiLayout.setVisibility(View.GONE);
                showSoftInput(binding.commentEdit);
                binding.emojiButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.im_face, 0, 0, 0);
            } else {
                hideSoftInput();
                binding.emojiLayout.setVisibility(View.VISIBLE);
                binding.emojiButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.im_keyboard, 0, 0, 0);
            }
        });
        binding.imageLayout.setOnAddImageListener(() -> {
            // Taps are ignored while ProcessUtil reports work in progress.
            if (ProcessUtil.isProcessing()) {
                return;
            }
            // The picker receives the current selection as path strings and reports back through a
            // listener bound to this image layout.
            PhotoPickerUtils.getInstance(mContext).onPhotoPicker(9, true, false, true, getSelectedImagePaths(binding.imageLayout), ImageLayoutPhotoListener.create(binding.imageLayout));
        });
    }

    private void submitComment(String id) {
        String content = binding.commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入评论内容");
            return;
        }
        // The callback runs for every result: a non-null bean clears the input and pops this
        // screen, and a null one still reaches replyCallback.
        mPresenter.publishReply(id, content, getSelectedImagePaths(binding.imageLayout), bean -> {
            if (bean != null) {
                binding.commentEdit.setText("");
                pop();
            }
            if (replyCallback != null) {
                replyCallback.accept(bean);
            }
        });
    }

    /**
     * Converts each selected Uri with toString, in layout order; an empty selection gives an empty
     * list.
     */
    public ArrayList<String> getSelectedImagePaths(DynImageLayout layout) {
        ArrayList<String> stringSet = new ArrayList<>();
        for (Uri uri : layout.getSelectedImages()) {
            stringSet.add(uri.toString());
        }
        return stringSet;
    }

    @Override
    public void showDetails(StudyDetailsBean beans) {

    }

    /**
     * Hides the keyboard before the usual back handling runs.
     */
    @Override
    public boolean onBackPressedSupport() {
        hideSoftInput();
        return super.onBackPressedSupport();
    }

}
