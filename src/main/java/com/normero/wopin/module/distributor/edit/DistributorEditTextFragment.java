/*
 * Generic single-line editor opened from another screen. It shows a title, hint and starting text
 * from its arguments, passes the entered text to a TextConfirmListener when saved, and then
 * closes.
 */
package com.normero.wopin.module.distributor.edit;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.TextEditSaveBinding;
import com.normero.wopin.base.BaseFragment;

@ActivityFragmentInject(
        contentViewId = R.layout.mine_edit_text_fragment
)
public class DistributorEditTextFragment extends BaseFragment {

    private TextEditSaveBinding binding;

    /**
     * Title, hint and old content travel in the argument bundle. The listener is kept in a plain
     * field because a bundle cannot hold it.
     */
    public static DistributorEditTextFragment newInstance(String title, String hint, String oldContent, TextConfirmListener l) {
        DistributorEditTextFragment fragment = new DistributorEditTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        bundle.putString("oldContent", oldContent);
        fragment.setArguments(bundle);
        fragment.setCallback(l);
        return fragment;
    }

    /**
     * May be null, in which case saving only closes the screen.
     */
    private TextConfirmListener callback;

    private void setCallback(TextConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (TextEditSaveBinding) binding;
        this.binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        // Missing arguments fall back to empty strings.
        this.binding.topBar.actionbarTitle.setText(getArguments().getString("title", ""));
        this.binding.textSaveEdit.setHint(getArguments().getString("hint", ""));
        this.binding.textSaveEdit.setText(getArguments().getString("oldContent", ""));
        this.binding.topBar.actionbarSure.setText("保存");
        this.binding.topBar.actionbarSure.setVisibility(View.VISIBLE);
        // Saving passes the edit field's current text to the listener before popping. Back pops
        // without calling it, so the caller's field stays unchanged.
        this.binding.topBar.actionbarSure.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm(this.binding.textSaveEdit.getText());
            }
            pop();
        });
    }

    /**
     * Receives the confirmed text as a CharSequence; callers call toString or setText on it as
     * needed.
     */
    public interface TextConfirmListener {
        public void onConfirm(CharSequence text);
    }

}
