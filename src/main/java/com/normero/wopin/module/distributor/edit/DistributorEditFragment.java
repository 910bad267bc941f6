/*
 * Screen for editing distributor details: name, phone, cardholder, bank and card number, plus ID
 * card images shown from the cached UserInfo. Tapping a field opens DistributorEditTextFragment
 * and writes the confirmed text back. Save collects the trimmed fields and an optional compressed
 * photo and hands them to DistributorEditPresenter. The dirty flag drives a confirmation prompt on
 * back.
 */
package com.normero.wopin.module.distributor.edit;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.utils.Compressor;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.BankCardInfoBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.bean.distributor.DistributorInfo;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityFragmentInject(
        contentViewId = R.layout.distributor_mine_edit_fragment
)
public class DistributorEditFragment extends BaseFragment<DistributorEditPresenter, DistributorEditModule> implements DistributorEditContract.EditView {

    /**
     * Option labels in display order, with index 0 as the first entry.
     */
    private static final String[] genders = new String[]{"保密", "男", "女"};
    private static final String[] ages = new String[]{"保密", "60后", "70后", "80后", "90后", "00后", "10后"};


    public static DistributorEditFragment newInstance() {
        return new DistributorEditFragment();
    }

    private BankCardInfoBinding binding;
    private DistributorInfo distributorInfo;
    private String imagePath;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set once the name or mobile text changes. It is cleared after a successful save or after the
     * user confirms leaving.
     */
    private boolean dirty = false;


    private void bindData() {
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, genders);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        UserInfo info = UserInfo.getInstance(mContext);
        // A missing cached user falls back to an empty UserInfo, so distributorInfo is null and
        // every field below shows an empty string.
        if (info == null) {
            info = new UserInfo();
        }

        this.distributorInfo = info.distributorInfo;

        if (distributorInfo != null) {
            GlideProxy.getInstance(binding.idCard2Image).setFailureDrawableId(R.drawable.gray_circle_image)
                    .setDefaultDrawableId(R.drawable.gray_circle_image)
                    .circleCrop()
                    .loadNetImage(distributorInfo.card_back);

            GlideProxy.getInstance(binding.idCard1Image).setFailureDrawableId(R.drawable.gray_circle_image)
                    .setDefaultDrawableId(R.drawable.gray_circle_image)
                    .circleCrop()
                    .loadNetImage(distributorInfo.card_front);
        }

        // Each field falls back to "" both when there is no distributorInfo and when that field is
        // null.
        binding.nameText.setText(distributorInfo == null ? "" : Strings.nullToEmpty(distributorInfo.name));
        binding.mobileText.setText(distributorInfo == null ? "" : Strings.nullToEmpty(distributorInfo.phone));

        // The watchers are attached after the initial setText calls, so filling in the saved
        // values does not mark the form dirty. Only the name and mobile fields are watched.
        binding.nameText.addTextChangedListener(textWatcher);
        binding.mobileText.addTextChangedListener(textWatcher);

        binding.cardNameText.setText(distributorInfo == null ? "" : Strings.nullToEmpty(distributorInfo.cardholder));
        binding.cardNoButton.setText(distributorInfo == null ? "" : Strings.nullToEmpty(distributorInfo.bankcard_number));
        binding.bankNameText.setText(distributorInfo == null ? "" : Strings.nullToEmpty(distributorInfo.bank));

    }

    /**
     * Only afterTextChanged matters: any edit sets dirty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            dirty = true;
        }
    };


    /**
     * Builds a fresh DistributorInfo from the trimmed field text. Empty fields become "" rather
     * than null, which decides which keys the presenter sends.
     */
    private void submitInfo() {
        DistributorInfo submit = new DistributorInfo();

        submit.name = binding.nameText.getText().toString().trim();
        submit.phone = binding.mobileText.getText().toString().trim();
        submit.cardholder = binding.cardNameText.getText().toString().trim();
        submit.bank = binding.bankNameText.getText().toString().trim();
        submit.bankcard_number = binding.cardNoButton.getText().toString().trim();

        MultipartBody.Part part = null;
        // A photo part is attached only when imagePath is non-empty. The file is first compressed
        // to JPEG and sent under the form name "photo".
        if (!TextUtils.isEmpty(imagePath)) {
            File f = new File(imagePath);
            f = Compressor.getDefault(mContext).compressToFile(f, Bitmap.CompressFormat.JPEG);
            RequestBody requestBody = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), f);
            part = MultipartBody.Part.createFormData("photo", f.getName(), requestBody);
        }
        // On success the flag is cleared before pop(), so onBackPressedSupport does not prompt
        // during the pop.
        mPresenter.submitDistributorInfo(submit, part, (success) -> {
            if (success) {
                dirty = false;
                showMsg("修改成功");
                pop();
            } else {
                showMsg("修改失败 请重试");
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (BankCardInfoBinding) binding;
        this.binding.topBarBinding.actionbarBack.setOnClickListener(v -> pop());
        this.binding.topBarBinding.actionbarTitle.setText("经销商");
        this.binding.topBarBinding.actionbarSure.setText("保存");
        this.binding.topBarBinding.actionbarSure.setVisibility(View.VISIBLE);
        this.binding.topBarBinding.actionbarSure.setOnClickListener(v -> submitInfo());
        // Each field opens the single-line editor seeded with its current text. The confirmed text
        // is written back, and for name and mobile this also sets dirty through the watcher.
        this.binding.nameText.setOnClickListener(v -> start(DistributorEditTextFragment.newInstance("姓名", "请填写您的姓名", this.binding.nameText.getText().toString(), (text) -> {
            this.binding.nameText.setText(text);
        })));

        this.binding.mobileText.setOnClickListener(v -> start(DistributorEditTextFragment.newInstance("手机号", "请填写您的手机号", this.binding.mobileText.getText().toString(), (text) -> {
            this.binding.mobileText.setText(text);
        })));

        this.binding.cardNameText.setOnClickListener(v -> start(DistributorEditTextFragment.newInstance("持卡人", "请填写持卡人姓名", this.binding.cardNameText.getText().toString(), (text) -> {
            this.binding.cardNameText.setText(text);
        })));

        this.binding.cardNoButton.setOnClickListener(v -> start(DistributorEditTextFragment.newInstance("卡号", "请填写您的银行卡号", this.binding.cardNoButton.getText().toString(), (text) -> {
            this.binding.cardNoButton.setText(text);
        })));

        bindData();
    }

    /**
     * Unsaved changes open a confirmation dialog; accepting it clears dirty and pops the screen.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (dirty) {
            AppUtils.showConfirmDialog("确认退出资料修改？", mContext, () -> {
                dirty = false;
                pop();
            }, null);
            // Returning true consumes the back press while the dialog decides. Returning false
            // leaves back handling to the default path.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the shared EventBus before the base teardown.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
