/*
 * Edits the user profile. initView connects each field to a picker, dialog or text-editing screen,
 * and bindUserInfo then fills the views from the stored UserInfo. Picker choices go straight into
 * the userInfo field, while name, occupation and signature are read from their views only in
 * saveProfile. saveProfile also compresses a newly chosen avatar into a multipart part and passes
 * both to the presenter. The edited flag is set by text changes and picker choices and cleared by
 * a successful save or a confirmed discard; it decides whether Back asks for confirmation.
 */
package com.normero.wopin.module.mine.edit;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.normero.lib.thirdutils.utils.Compressor;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.UserInfoEditBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.utils.CropImgUtils;
import com.normero.wopin.module.view.picker.DatePickerView;
import com.normero.wopin.module.view.picker.OptionPicker;
import com.google.common.base.Strings;
import com.socks.library.KLog;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityFragmentInject(contentViewId = R.layout.mine_edit_fragment)
public class MineEditFragment extends BaseFragment<MineEditPresenter, MineEditModule> implements MineEditContract.MineEditView {
    /**
     * Labels indexed by the stored sex value 0 to 2; bindUserInfo and the sex picker both depend
     * on this index order.
     */
    private static final String sexOptions[] = new String[]{
            "",
            "",
            "",
    };

    /**
     * Options for the age-group picker, whose chosen label is stored as text in age_group.
     */
    private static final String ageGroups[] = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
    };


    /**
     * Local file of a newly captured or picked avatar; while it is null or empty, saveProfile
     * sends no photo.
     */
    private String avatarPath;
    /**
     * Working calendar for the birthday picker; bindUserInfo seeds it from the stored value, which
     * is in seconds.
     */
    private Calendar birthdayCalendar = Calendar.getInstance();

    public static MineEditFragment newInstance() {
        return new MineEditFragment();
    }

    private UserInfoEditBinding binding;
    /**
     * Collects only what will be sent: bindUserInfo copies just mobile into it, and every other
     * field is set here only when the user edits it or saves.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * True once any field has changed; onBackPressedSupport uses it to ask before discarding.
     */
    private boolean edited = false;

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (UserInfoEditBinding) viewDataBinding;

        // The top-bar back calls pop() directly, so it does not run the unsaved-edit check in
        // onBackPressedSupport.
        binding.topBar.actionbarBack.setOnClickListener(v -> {
            pop();
        });
        binding.topBar.actionbarTitle.setText("");

        binding.topBar.actionbarSure.setText("");
        binding.topBar.actionbarSure.setVisibility(View.VISIBLE);
        binding.topBar.actionbarSure.setOnClickListener((v) -> {
            saveProfile();
        });

        binding.avatarLayout.setOnClickListener(v -> {
            showAvatarDialog(v);
        });

        binding.sexTv.setOnClickListener(v -> {
            showSexPicker((TextView) v);
        });

        binding.yearbracketLayout.setOnClickListener(v -> {
            // The current label is passed so the picker can preselect it.
            showAgeGroupPicker(v, binding.yearbracketBtn.getText().toString());
        });

        binding.birthdayLayout.setOnClickListener(v -> {
            showBirthdayPicker();
        });

        binding.constellationLayout.setOnClickListener(v -> {
            showConstellationPicker(v, binding.constellationTv.getText().toString());
        });


        // Name, signature and occupation are edited on a separate MineEditTextFragment. Its
        // callback writes the result into the view, which fires textWatcher and marks the form
        // edited.
        binding.nameEdit.setOnClickListener(v -> {
            MineEditTextFragment fragment = MineEditTextFragment.newInstance("",
                    "\u8bf7\u586b\u5199\u60a8\u7684\u6635\u79f0",
                    binding.nameEdit.getText().toString(),
                    s -> {
                        binding.nameEdit.setText(s);
                    });
            start(fragment);
        });

        binding.signatureTv.setOnClickListener(v -> {
            MineEditTextFragment fragment = MineEditTextFragment.newInstance("",
                    "\u8bf7\u586b\u5199\u60a8\u7684\u4e2a\u6027\u7b7e\u540d",
                    binding.signatureTv.getText().toString(),
                    s -> {
                        binding.signatureTv.setText(s);
                    });
            start(fragment);
        });

        binding.occupationTv.setOnClickListener(v -> {
            MineEditTextFragment fragment = MineEditTextFragment.newInstance("",
                    "",
                    binding.occupationTv.getText().toString(),
                    s -> {
                        binding.occupationTv.setText(s);
                    });
            start(fragment);
        });

        // Runs after all listeners are set, so the views are filled once the screen is wired.
        bindUserInfo();
    }

    private void bindUserInfo() {
        ArrayAdapter<String> sexAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, sexOptions);
        sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // When no profile is stored, an empty UserInfo is used, so the views below receive empty
        // values.
        UserInfo info = UserInfo.getInstance(mContext);
        if (info == null) info = new UserInfo();

        userInfo.mobile = info == null ? "" : info.mobile;

        GlideProxy.getInstance(binding.avatarImage)
                .setFailureDrawableId(R.drawable.gray_circle_image)
                .setDefaultDrawableId(R.drawable.gray_circle_image)
                .circleCrop()
                .loadNetImage(info == null ? "" : info.face);

        binding.nameEdit.setText(info == null ? "" : Strings.nullToEmpty(info.name));
        binding.signatureTv.setText(info == null ? "" : Strings.nullToEmpty(info.personality_signature));
        binding.yearbracketBtn.setText(info == null ? "" : Strings.nullToEmpty(info.age_group));
        binding.constellationTv.setText(info == null ? "" : Strings.nullToEmpty(info.constellation));
        binding.occupationTv.setText(info == null ? "" : Strings.nullToEmpty(info.occupation));
        // A missing sex or one outside 0..2 shows the first label; for example, sex 2 shows
        // sexOptions[2].
        binding.sexTv.setText(info == null || info.sex == null || info.sex < 0 || info.sex > 2 ? sexOptions[0] : sexOptions[info.sex]);

        // birthday is in seconds: it is passed as is to formatTimestamp and multiplied by 1000 for
        // Date. For example, 86400 seeds the calendar one day after the epoch.
        if (info != null && info.birthday != null && info.birthday > 0) {
            binding.birthdayTv.setText(AppUtils.formatTimestamp(info.birthday, "yyyy-MM-dd"));
            //初始化时间选择器
            birthdayCalendar.setTime(new Date(info.birthday * 1000));
        }

        // The watchers are added only after the fields are filled, so loading the stored values
        // does not set edited.
        binding.nameEdit.addTextChangedListener(textWatcher);
        binding.signatureTv.addTextChangedListener(textWatcher);
        binding.occupationTv.addTextChangedListener(textWatcher);
    }

    /**
     * Any change to the three watched text fields sets edited; the other two callbacks do nothing.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            edited = true;
        }
    };

    /**
     * The three free-text fields are read and trimmed only here, because picker values were
     * already stored in userInfo when they were chosen.
     */
    private void saveProfile() {
        userInfo.name = binding.nameEdit.getText().toString().trim();
        userInfo.occupation = binding.occupationTv.getText().toString().trim();
        userInfo.personality_signature = binding.signatureTv.getText().toString().trim();

        MultipartBody.Part part = null;
        // Only a newly chosen avatar is uploaded. It is first compressed to JPEG, then sent as the
        // "photo" form part under the compressed file's name.
        if (!TextUtils.isEmpty(avatarPath)) {
            File in = new File(avatarPath);
            File out = Compressor.getDefault(mContext)
                    .compressToFile(in, Bitmap.CompressFormat.JPEG);

            RequestBody requestBody = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), out);
            part = MultipartBody.Part.createFormData("photo", out.getName(), requestBody);
        }

        // On success, edited is cleared before pop() so onBackPressedSupport does not prompt. On
        // failure the screen stays open and keeps the entered values.
        mPresenter.updateUserInfo(userInfo, part, (success) -> {
            if (success) {
                edited = false;
                showMsg("");
                pop();
            } else {
                showMsg("");
            }
        });
    }

    /**
     * The dialog offers camera, gallery and close; tapping the root background also dismisses it.
     */
    private void showAvatarDialog(View v) {
        View root = LayoutInflater.from(v.getContext()).inflate(R.layout.mine_edit_avatar_dialog, null);
        Dialog dialog = CustomAlertDialogUtils.createCustomDialog(v.getContext(),
                null,
                root,
                null, true);

        View mCamerBtn = root.findViewById(R.id.mCamerBtn);
        View mPhotoBtn = root.findViewById(R.id.mPhotoBtn);
        View mCloseBtn = root.findViewById(R.id.mCloseBtn);

        root.setOnClickListener(v1 -> {
            dialog.dismiss();
        });

        mCloseBtn.setOnClickListener(v1 -> {
            dialog.dismiss();
        });

        mCamerBtn.setOnClickListener(v1 -> {
            // A camera result is used without cropping. An empty result sets avatarPath to null,
            // so saveProfile sends no photo.
            PhotoPickerUtils.getInstance(mContext).onTakePhotoByCamera(datas -> {
                avatarPath = datas != null && !datas.isEmpty() ? datas.get(0) : null;
                loadAvatar(avatarPath);
            });
            // The dialog closes as soon as the capture starts; the result arrives later through
            // the callback.
            dialog.dismiss();
        });

        mPhotoBtn.setOnClickListener(v1 -> {
            // A gallery pick is stored in avatarPath before cropping. The path is replaced by the
            // cropped file, and the preview updated, only when the crop returns a non-empty path.
            PhotoPickerUtils.getInstance(mContext).onPhotoPicker(1, false, false, true, null, datas -> {
                if (datas != null && !datas.isEmpty() && !TextUtils.isEmpty(datas.get(0))) {
                    avatarPath = datas.get(0);
                    int sizeInPx = ScreenUtil.dip2px(50);
                    // The crop is square, with both maximum sides set to 50dp converted to pixels.
                    CropImgUtils.CropConfig config = new CropImgUtils.CropConfig();
                    config.ratioX = 1.0f;
                    config.ratioY = 1.0f;
                    config.maxWidth = sizeInPx;
                    config.maxHeight = sizeInPx;
                    CropImgUtils.start2(mContext, Uri.fromFile(new File(avatarPath)), config, new CropImgUtils.CropCallback() {
                        @Override
                        public void onSuccess(Uri uri) {
                            if (uri != null) {
                                String resultUri = uri.getPath();
                                if (!TextUtils.isEmpty(resultUri)) {
                                    avatarPath = resultUri;
                                    loadAvatar(avatarPath);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg("");
                        }
                    });
                }

            });
            // The dialog closes as soon as the picker starts; the pick and the crop complete later
            // through their callbacks.
            dialog.dismiss();
        });

        dialog.show();
    }


    public void showAgeGroupPicker(View v, String defItem) {
        OptionPicker picker = new OptionPicker(_mActivity, ageGroups);
        AppUtils.styleWheelPicker(mContext, picker);
        picker.setCycleDisable(true);
        if (TextUtils.isEmpty(defItem)) defItem = "";
        // A negative binarySearch result means the label was not found, and the picker keeps its
        // own default selection.
        int index = Arrays.binarySearch(ageGroups, defItem);
        if (index >= 0 && index < ageGroups.length)
            picker.setSelectedIndex(index);
        picker.setOnOptionSelectedListener(new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                KLog.v("index=" + index + ", item=" + item);
                // Picking a label marks the form edited and stores the label text as age_group.
                edited = true;
                binding.yearbracketBtn.setText(Strings.nullToEmpty(item));
                userInfo.age_group = item;
            }
        });
        picker.show();
    }

    public void showSexPicker(TextView v) {
        OptionPicker picker = new OptionPicker(_mActivity, sexOptions);
        AppUtils.styleWheelPicker(mContext, picker);
        picker.setCycleDisable(true);
        picker.setSelectedIndex(!"".equals(v.getText().toString()) ? "".equals(v.getText().toString()) ? 0 : 2 : 1);
        picker.setOnOptionSelectedListener(new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int i, String item) {
                edited = true;
                v.setText(item);
                // The option index itself is stored as sex, matching the sexOptions order that
                // bindUserInfo reads back.
                userInfo.sex = i;
            }
        });
        picker.show();
    }


    /**
     * Shows a local file in the avatar view with the same circular crop and placeholders as the
     * stored network image.
     */
    public void loadAvatar(String path) {
        GlideProxy.getInstance(binding.avatarImage)
                .setFailureDrawableId(R.drawable.gray_circle_image)
                .setDefaultDrawableId(R.drawable.gray_circle_image)
                .circleCrop()
                .loadLocalImage(path);
    }

    public void showBirthdayPicker() {
        DatePickerView picker = new DatePickerView(_mActivity);
        AppUtils.styleWheelPicker(mContext, picker);
        picker.setUseWeight(true);
        picker.setTopPadding(ScreenUtil.dip2px(10));
        //最大值
        picker.setRangeEnd(2020, 1, 1);
        //最小值
        picker.setRangeStart(1970, 1, 1);

        //默认值
        try {
            // The shown text is split on '-' as year, month and day; for example, "1995-6-12"
            // selects 1995, 6, 12. Empty or malformed text throws, and the catch selects a fixed
            // default.
            String[] tt = binding.birthdayTv.getText().toString().split("-");
            picker.setSelectedItem(Integer.parseInt(tt[0]), Integer.parseInt(tt[1]), Integer.parseInt(tt[2]));
        } catch (Exception e) {
            e.printStackTrace();
            picker.setSelectedItem(1990, 1, 1);
        }

        picker.setResetWhileWheel(false);
        // The picker delivers strings, hence Integer.valueOf. month is 1-based and reduced by one
        // for Calendar, so month 3 becomes Calendar month 2. The calendar keeps its existing time
        // of day, and the value is saved in seconds.
        picker.setOnDateSetListener((year, month, day) -> {
            String birthday = year + "-" + month + "-" + day;
            birthdayCalendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));

            userInfo.birthday = birthdayCalendar.getTimeInMillis() / 1000;
            binding.birthdayTv.setText(birthday);
            edited = true;
        });

        // Keeps the title in step with the wheels by rebuilding it from the changed value and the
        // other two current selections.
        picker.setOnDateChangedListener(new DatePickerView.OnDateChangedListener() {
            @Override
            public void onYearChanged(int year, String itemValue) {
                picker.setTitleText(itemValue + "" + picker.getSelectedMonth() + "" + picker.getSelectedDay());
            }

            @Override
            public void onMonthChanged(int month, String itemValue) {
                picker.setTitleText(picker.getSelectedYear() + "" + itemValue + "" + picker.getSelectedDay());
            }

            @Override
            public void onDayChanged(int day, String itemValue) {
                picker.setTitleText(picker.getSelectedYear() + "" + picker.getSelectedMonth() + "" + itemValue);
            }
        });
        picker.show();
    }

    public void showConstellationPicker(View v, String defItem) {
        final String[] options = new String[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""};
        OptionPicker picker = new OptionPicker(_mActivity, options);
        AppUtils.styleWheelPicker(mContext, picker);
        if (TextUtils.isEmpty(defItem)) defItem = "";
        // Same lookup-and-store pattern as the age-group picker, with the options built on each
        // call; cycling is left at the picker's default.
        int index = Arrays.binarySearch(options, defItem);
        if (index >= 0 && index < options.length)
            picker.setSelectedIndex(index);
        picker.setOnOptionSelectedListener(new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                KLog.v("index=" + index + ", item=" + item);
                edited = true;
                binding.constellationTv.setText(Strings.nullToEmpty(item));
                userInfo.constellation = item;
            }
        });
        picker.show();
    }

    @Override
    public void initPresenter() {
        // Gives the presenter the context, this view and the injected model; saveProfile depends
        // on this through updateUserInfo.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public boolean onBackPressedSupport() {
        // With unsaved edits, Back is consumed and a confirmation dialog is shown; confirming
        // clears edited and pops. Returning false lets the default back handling run.
        if (edited) {
            AppUtils.showConfirmDialog("", mContext, () -> {
                edited = false;
                pop();
            }, null);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregisters this fragment from the EventBus before the base class tears down.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
