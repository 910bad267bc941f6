/*
 * A single-field text editor. newInstance puts the title, hint and old text into the arguments
 * Bundle and keeps the callback in an instance field only, not in the Bundle. initView fills the
 * top bar and the edit box from those arguments. The save button hands the current text to the
 * callback and then pops the fragment, while the back button pops without calling it.
 */
package com.normero.wopin.module.mine.edit;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.TextEditSaveBinding;
import com.normero.wopin.base.BaseFragment;

/**
 * 单独文本保存
 */

@ActivityFragmentInject(
        contentViewId = R.layout.mine_edit_text_fragment
)
public class MineEditTextFragment extends BaseFragment {

    private TextEditSaveBinding binding;
    private TextEditCallback callback;

    /**
     * callback may be null, in which case saving just closes the screen.
     */
    public static MineEditTextFragment newInstance(String title,String hint,String oldContent,TextEditCallback callback) {
        MineEditTextFragment f = new MineEditTextFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("hint",hint);
        args.putString("oldContent",oldContent);
        f.setArguments(args);
        f.setCallback(callback);
        return f;
    }

    private void setCallback(TextEditCallback callback) {
        this.callback = callback;
    }

    /**
     * This screen has no presenter, so nothing is wired.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(ViewDataBinding _binding) {
        binding = (TextEditSaveBinding) _binding;
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        // getString with a default turns a missing or null argument into "", so the views never
        // receive null.
        binding.topBar.actionbarTitle.setText(getArguments().getString("title",""));
        binding.textSaveEdit.setHint(getArguments().getString("hint",""));
        binding.textSaveEdit.setText(getArguments().getString("oldContent",""));

        binding.topBar.actionbarSure.setText("保存");
        binding.topBar.actionbarSure.setVisibility(View.VISIBLE);
        // The callback runs before pop(), while the edit box still exists. It receives the field's
        // live Editable, not a copy.
        binding.topBar.actionbarSure.setOnClickListener(view -> {
            if (callback != null) {
                callback.onConfirm(binding.textSaveEdit.getText());
            }
            pop();
    });
    }


    /**
     * Receives the edited text when the user presses save.
     */
    public interface TextEditCallback{
        void onConfirm(CharSequence str);
    }
}
