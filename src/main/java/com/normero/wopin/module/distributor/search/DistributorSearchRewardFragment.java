/*
 * Shows one month of sales rewards and their totals. It follows the same year and month picker
 * flow as the achievement screen: the labels hold the selected date, and loadData builds a yyyyMM
 * string and asks DistributorSearchPresenter for the rows. The callback replaces the list and then
 * recomputes two footer sums from those same rows, so the sums follow each load.
 */
package com.normero.wopin.module.distributor.search;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.DistributorSearchRewardFragmentBinding;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.picker.OptionPicker;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Date;

@ActivityFragmentInject(contentViewId = R.layout.distributor_search_reward_fragment)
public class DistributorSearchRewardFragment extends BaseFragment<DistributorSearchPresenter, DistributorSearchModule>
        implements DistributorSearchContract.DistributorSearchView {

    private static final String[] MONTHS = new String[]{
            "01","02","03","04","05","06",
            "07","08","09","10","11","12"};
    private String[] years;


    DistributorSearchRewardFragmentBinding binding;

    public static DistributorSearchRewardFragment newInstance() {
        DistributorSearchRewardFragment fragment = new DistributorSearchRewardFragment();
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        binding = (DistributorSearchRewardFragmentBinding) dataBinding;
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        binding.topBar.actionbarTitle.setText("销售奖金查询");

        int currentYear = Integer.parseInt(AppUtils.formatDate(new Date(), "yyyy"));
        // Clamped to at least one entry, "1990", if the clock reads a year earlier than 1990;
        // otherwise there is one entry per year up to the current one.
        int len = (currentYear - 1990 < 0 ? 0 : currentYear - 1990) + 1;
        years = new String[len];
        for(int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(1990 + i);
        }
        binding.yearText.setText(String.valueOf(currentYear));
        binding.monthText.setText(AppUtils.formatDate(new Date(), "MM"));

        binding.yearText.setOnClickListener(view -> showPicker(true));
        binding.monthText.setOnClickListener(view -> showPicker(false));

        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        // Refresh gestures are disabled, so the listener set below is reached only if refresh is
        // enabled elsewhere.
        binding.swipeRefresh.setEnabled(false);
        binding.recycler
                .setItemView(RewardListVH.class)
                .setFooterView(null)
                .setHeadView(null)
                .setPresenter(mPresenter)
                .setNestedScrollingEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this::loadData);

        loadData();
    }

    /**
     * Example: labels "1990" and "7" give the date "199007".
     */
    private void loadData() {

        String year = binding.yearText.getText().toString();
        String month = binding.monthText.getText().toString();
        // query date as yyyyMM
        String date = year + (month.length() == 1 ? "0"+ month : month);
        mPresenter.loadRewards(list -> {
            binding.recycler.replaceData(list);
            // A null list (failed or rejected request) and an empty list both reset the totals to
            // "0.00".
            if(list != null && list.size() != 0) {
               // BigDecimal keeps the decimal amounts exact while summing; empty or null fields
               // count as zero.
               BigDecimal personSum = new BigDecimal(0);
               BigDecimal rewardSum = new BigDecimal(0);
               for(RewardListBean item : list) {
                   personSum = personSum.add(new BigDecimal(TextUtils.isEmpty(item.person_performance) ? "0" : item.person_performance));
                   rewardSum = rewardSum.add(new BigDecimal(TextUtils.isEmpty(item.total_reward) ? "0" : item.total_reward));
               }
               // Rounded half up to two places, e.g. "10.005" plus an empty field sums to 10.005
               // and shows "10.01"; toPlainString keeps the text free of exponent notation.
               binding.performanceSumText.setText(personSum.setScale(2, RoundingMode.HALF_UP).toPlainString());
               binding.rewardSumText.setText(rewardSum.setScale(2, RoundingMode.HALF_UP).toPlainString());
            } else {
                binding.performanceSumText.setText("0.00");
                binding.rewardSumText.setText("0.00");
            }
        }, date);
    }

    public void showPicker(boolean isYear) {

        String showText = isYear ? binding.yearText.getText().toString() : binding.monthText.getText().toString();
        OptionPicker picker = new OptionPicker(_mActivity,
                isYear ? years : MONTHS);
        AppUtils.styleWheelPicker(mContext, picker);
        picker.setCycleDisable(true);
        // Both arrays are ascending as strings, as the binary search needs: four-digit years and
        // zero-padded months. A found label gives its index, e.g. "12" gives 11, and absent text
        // gives a negative value.
        int i = Arrays.binarySearch(isYear ? years : MONTHS, TextUtils.isEmpty(showText) ? "": showText);
        if(i >= 0 || i < (isYear ? years.length : MONTHS.length)) {
            picker.setSelectedIndex(i);
        }

        picker.setOnOptionSelectedListener(new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                (isYear ? binding.yearText : binding.monthText).setText(Strings.nullToEmpty(item));
                // Reloading right after the label changes makes the new selection take effect at
                // once.
                loadData();
            }
        });
        picker.show();
    }
}
