/*
 * Collects feedback text, a type and up to three pictures, then hands the type and text to
 * FeedbackPresenter for posting. initView sets a default type, a 140-character cap with a live
 * counter, the picker and the submit button. submitFeedback reads those widgets when tapped, pops
 * back on success and toasts on failure. getSelectedImagePaths turns the picker's current Uris
 * into strings for both submit and the picker's reopen.
 */
package com.normero.wopin.module.mine.about;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.FeedbackFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 意见反馈
 */
@ActivityFragmentInject(contentViewId = R.layout.setting_feedback_fragment)
public class FeedbackFragment extends BaseFragment<FeedbackPresenter, AboutModule> implements AboutContract.AboutView {

    private FeedbackFragmentBinding binding;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    /**
     * 获取选中图片
     */
    private ArrayList<String> getSelectedImagePaths() {

        // Returns a new list each call, in the picker's order; empty when nothing is chosen.
        ArrayList<String> selectedImagePaths = new ArrayList<>();

        for (Uri uri : binding.imagePicker.getSelectedImages()) {
            selectedImagePaths.add(uri.toString());
        }

        return selectedImagePaths;
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {

        // Ignored while ProcessUtil.isProcessing() is true, so repeat taps during other work send
        // nothing.
        if (ProcessUtil.isProcessing()) {
            return;
        }

        String suggestType;
        // Maps the checked button to a type code: mRadio01 gives issue, mRadio02 gives feature,
        // and any other id, including -1 when none is checked, gives other.
        switch (binding.typeRadioGroup.getCheckedRadioButtonId()) {

            case R.id.mRadio01:
                suggestType = "issue";
                break;
            case R.id.mRadio02:
                suggestType = "feature";
                break;
            default:
                suggestType = "other";
                break;
        }

        String suggestion = binding.contentEdit.getText().toString();

        HashMap params = Maps.newHashMap();

        params.put("suggestType", suggestType);
        params.put("suggestion", suggestion);
        params.put("connectType", "phone");
        params.put("connect", "");

        // 图片的处理
        ArrayList<String> filePaths = getSelectedImagePaths();


        ArrayList<UploadFileModel> uploadFileModels = null;

        if (filePaths != null && !filePaths.isEmpty()) {
            uploadFileModels = new ArrayList<>();
            for(String path : filePaths)
            {
                if (!TextUtils.isEmpty(path)) {
                    UploadFileModel model = new UploadFileModel();
                    model.isSuccessUpload = false;
                    model.localPath = path;
                    uploadFileModels.add(model);
                }
            }
        }

        // With true the screen toasts success and pops back; with false, from a bad response or an
        // error, it toasts and stays open for another try.
        mPresenter.submitFeedback(suggestType, suggestion, null, result -> {

            if (result) {
                showMsg("反馈成功");
                pop();
            } else {
                showMsg("反馈失败，请重试！");
            }
        });

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(final ViewDataBinding mRootView) {

        setSwipeBackEnable(false);

        binding = (FeedbackFragmentBinding) mRootView;

        binding.actionbarLayout.actionbarTitle.setText("意见反馈");
        binding.actionbarLayout.actionbarBack.setOnClickListener(v -> pop());

        // Shared by the input filter, the initial counter and the text watcher, so changing it
        // here moves all three.
        final int maxLength = 140;

        // 照片选择
        binding.imagePicker.setOnAddImageListener(() -> {
            if (ProcessUtil.isProcessing()) {
                return;
            }
            PhotoPickerUtils photoPickerUtils = PhotoPickerUtils.getInstance(mContext);
            // Opens the picker capped at 3 with the current selection passed in; its result
            // replaces the picker view's images through repleceImgstrs.
            photoPickerUtils.onPhotoPicker(3, true, false, true, getSelectedImagePaths(), mCallback -> binding.imagePicker.repleceImgstrs(mCallback));
        });

        // Checks the first radio child so a type is selected from the start; getChildAt(0) needs
        // the group to be non-empty.
        binding.typeRadioGroup.check(binding.typeRadioGroup.getChildAt(0).getId());

        // 提交反馈
        binding.submitBtn.setOnClickListener(v -> submitFeedback());

        binding.imagePicker.setMaxCount(3);
        binding.imagePicker.setmPromptTV(null);

        binding.countText.setText(new StringBuilder().append("0/").append(maxLength).toString());

        InputFilter[] filters = new InputFilter[1];
        // Overrides LengthFilter without calling it: the full current text length plus the
        // inserted length is compared with 140, and above it the whole insertion is rejected with
        // a toast rather than trimmed. With 138 chars, a 5-char paste gives 143 > 140 and nothing
        // is inserted. A 2-char paste gives 140 and passes.
        filters[0] = new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Length comes from AppUtils.getLength, which counts like String.length.
                int destLen = AppUtils.getLength(dest.toString());
                int sourceLen = AppUtils.getLength(source.toString());
                if (destLen + sourceLen > maxLength) {
                    showMsg("最多只能输入" + maxLength + "字符");
                    source = "";
                }

                return source;
            }
        };
        binding.contentEdit.setFilters(filters);
        binding.contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Counter uses the String length after each change, so 12 chars shows 12/140.
                binding.countText.setText(new StringBuilder().append(str.length()).append("/").append(maxLength).toString());
            }
        });

    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
