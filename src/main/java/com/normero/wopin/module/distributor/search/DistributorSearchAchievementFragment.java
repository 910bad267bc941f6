/*
 * Shows one month of distributor performance as a list. initView builds the selectable years, sets
 * the year and month labels to today's values, wires the pickers and the list, then loads.
 * loadData reads both labels, joins them into a yyyyMM string and asks DistributorSearchPresenter
 * for the rows, which replace the list contents. Choosing a value in a picker writes it to its
 * label and reloads, so the labels are the only store of the query's date.
 */
package com.normero.wopin.module.distributor.search;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.SearchAchievementBinding;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.picker.OptionPicker;
import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.Date;

@ActivityFragmentInject(contentViewId = R.layout.distributor_search_achievement_fragment)
public class DistributorSearchAchievementFragment extends BaseFragment<DistributorSearchPresenter, DistributorSearchModule>
        implements DistributorSearchContract.DistributorSearchView {

    /**
     * Zero-padded so entries match the "MM" label text and stay in ascending string order for the
     * binary search in showPicker.
     */
    private static final String[] MONTHS = new String[]{
            "01","02","03","04","05","06",
            "07","08","09","10","11","12"};
    private String[] years;

    SearchAchievementBinding binding;

    public static DistributorSearchAchievementFragment newInstance() {
        DistributorSearchAchievementFragment fragment = new DistributorSearchAchievementFragment();
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        binding = (SearchAchievementBinding) dataBinding;
        binding.topBarBinding.actionbarBack.setOnClickListener(view -> pop());
        binding.topBarBinding.actionbarTitle.setText("经销商业绩查询");

        int currentYear = Integer.parseInt(AppUtils.formatDate(new Date(), "yyyy"));
        // One entry per year from 1990 through the current year; a clock earlier than 1990 is
        // clamped, so the array still holds just "1990".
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
        // Pull-to-refresh is turned off here, so the refresh listener below fires only if refresh
        // is enabled again elsewhere.
        binding.swipeRefresh.setEnabled(false);
        binding.recycler
                .setItemView(AchievementListVH.class)
                .setFooterView(null)
                .setHeadView(null)
                .setPresenter(mPresenter)
                .setNestedScrollingEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this::loadData);

        loadData();
    }

    /**
     * Example: year label "1990" and month "3" give "199003"; a two-digit month such as "11" is
     * kept as is.
     */
    private void loadData() {

        String year = binding.yearText.getText().toString();
        String month = binding.monthText.getText().toString();
        // query date as yyyyMM
        String date = year + (month.length() == 1 ? "0"+ month : month);
        mPresenter.loadAchievements(list -> binding.recycler.replaceData(list), date);
    }

    public void showPicker(boolean isYear) {

        String showText = isYear ? binding.yearText.getText().toString() : binding.monthText.getText().toString();
        OptionPicker picker = new OptionPicker(_mActivity,
                isYear ? years : MONTHS);
        AppUtils.styleWheelPicker(mContext, picker);
        picker.setCycleDisable(true);
        // Binary search works because both arrays are ascending as strings; a label found there
        // gives its index, e.g. month "03" gives 2, while text absent from the array yields a
        // negative result.
        int i = Arrays.binarySearch(isYear ? years : MONTHS, TextUtils.isEmpty(showText) ? "": showText);
        if(i >= 0 || i < (isYear ? years.length : MONTHS.length)) {
            picker.setSelectedIndex(i);
        }

        picker.setOnOptionSelectedListener(new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                (isYear ? binding.yearText : binding.monthText).setText(Strings.nullToEmpty(item));
                loadData();
            }
        });
        picker.show();
    }
}
