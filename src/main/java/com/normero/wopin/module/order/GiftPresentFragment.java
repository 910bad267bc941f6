/*
 * Screen that asks whether an order is a gift through a yes/no radio group. Confirming reads the
 * checked button, passes the answer to the callback registered through setListener and closes the
 * page. Back closes without reporting.
 */
package com.normero.wopin.module.order;

import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GiftPresentFragmentBinding;
import com.normero.wopin.base.BaseFragment;

@ActivityFragmentInject(
        contentViewId = R.layout.order_gift_present_fragment
)
public class GiftPresentFragment extends BaseFragment {

    private GiftPresentFragmentBinding binding;
    private GiftPresentCallback listener;

    /**
     * 检查单选的选中情况
     */
    private void checkRadioButton() {
        // Stays null when neither radio is checked, so the callback receives three states: true
        // for yes, false for no, null for no choice.
        Boolean isGift = null;
        int selectRadioId = binding.giftRadioGroup.getCheckedRadioButtonId();
        if (selectRadioId == binding.giftYesRadio.getId()) {
            isGift = true;
        } else if (selectRadioId == binding.giftNoRadio.getId()) {
            isGift = false;
        }

        // The listener is assigned through setListener; without one the result is dropped and
        // the page still closes.
        if (listener != null) {
            listener.onResult(isGift);
        }
        // Runs after the callback, so the callback sees the page still open.
        pop();

    }

    /**
     * Must be called before the confirm button is pressed for the answer to be delivered.
     */
    public void setListener(GiftPresentCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(ViewDataBinding _binding) {
        binding=(GiftPresentFragmentBinding)_binding;
        binding.topBar.actionbarTitle.setText("礼品赠送");
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        binding.sureButton.setOnClickListener(view -> {
            checkRadioButton();
        });
    }

    public interface GiftPresentCallback {
        void onResult(Boolean isGift);
    }
}
