/*
 * Screen for choosing a delivery time slot. initView reads a PayShipBean from the arguments under
 * its class's simple name, taking the starting index and the option labels. setupViews adds the
 * check listener before addTimeOptions builds one radio button per label. The preselected button's
 * setChecked therefore fires the listener, which draws the icon and sets shipTime. Confirm sends
 * shipTime in a PaySecectEvent to the callback and closes the page.
 */
package com.normero.wopin.module.order;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderPayShippingFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.PayShipBean;
import com.normero.wopin.module.event.PaySecectEvent;

@ActivityFragmentInject(
        contentViewId = R.layout.order_pay_shipping_fragment
)
public class PayShipShopFragment extends BaseFragment {

    private OrderPayShippingFragmentBinding binding;
    private PayShipCallback listener;

    /**
     * 需要的配送时间
     */
    private String[] timeOptions;
    /**
     * Index into timeOptions of the chosen slot. It starts from the bean, changes on every check
     * and is sent on confirm. An out-of-range start checks no button and is sent back unchanged.
     */
    private int shipTime;
    /**
     * 单选按钮被选中时的图标
     */
    private Drawable checkedIcon;

    /**
     * 添加需要的快递时间的配送
     */
    private void addTimeOptions() {
        for (int i = 0; i < timeOptions.length; i++) {
            RadioButton tempRadioButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_payment_shipping_radiobutton,null);
            tempRadioButton.setText(timeOptions[i]);
            // The tag holds the option's index; the check listener reads it back into shipTime.
            tempRadioButton.setTag(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 20, 5);
            binding.timeRadioGroup.addView(tempRadioButton, layoutParams);
            // With options "A", "B", "C" and a shipTime of 1, only "B" is checked.
            if (shipTime == i) {
                tempRadioButton.setChecked(true);
            }
        }
    }

    protected void init() {
        setupViews();
    }

    /**
     * 加载界面
     */
    public void setupViews() {

        binding.topBar.actionbarBack.setVisibility(View.VISIBLE);

        checkedIcon = getResources().getDrawable(R.drawable.order_pickup_butn_seleted_icon);

        // setCompoundDrawables draws with these bounds as given, so the icon appears at half its
        // minimum size; 40x40 becomes 20x20.
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth() / 2, checkedIcon.getMinimumHeight() / 2);

        binding.timeRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // Clears every button's icon first, so only the newly checked one shows the icon.
            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                ((RadioButton) radioGroup.getChildAt(j)).setCompoundDrawables(null, null, null, null);
            }
            // RadioGroup gives children without an id a generated one when they are added, so the
            // checked id finds the inflated button.
            RadioButton tempRadioButton = (RadioButton) radioGroup.findViewById(i);
            tempRadioButton.setCompoundDrawables(checkedIcon, null, null, null);
            shipTime = (Integer) tempRadioButton.getTag();

        });

        /** 默认加载快递的时间*/
        addTimeOptions();
    }

    public void setPayShipCallback(PayShipCallback listener) {
        this.listener = listener;
    }

    void confirmSelection(){
        if(listener != null){
            // Passes null, the fixed "默认快递" label, the chosen index and null.
            listener.onSelected(new PaySecectEvent(null ,"默认快递" ,shipTime ,null));
        }
        pop();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(ViewDataBinding _binding) {
        binding=(OrderPayShippingFragmentBinding)_binding;
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        binding.topBar.actionbarTitle.setText("配送时间");
        binding.sureButton.setOnClickListener(view -> confirmSelection());

        PayShipBean payShipBean = (PayShipBean)getArguments().getSerializable(PayShipBean.class.getSimpleName());
        // Must be read before init, because addTimeOptions uses it to precheck a button.
        shipTime = payShipBean.getShiptime();
        timeOptions = payShipBean.getShippingTimeArray();
        init();
    }

    @Override
    public void onDestroy() {
        checkedIcon = null;
        timeOptions = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * 当选择的配送选项确认之后的回调处理
     */
    public interface PayShipCallback {
        public void onSelected(PaySecectEvent event);
    }

}
