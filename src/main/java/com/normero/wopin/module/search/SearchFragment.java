/*
 * Shows a search screen that switches between a keyword panel (hot keywords and history) and a
 * paged result list. Typed text, a tapped hot or history tag and the keyboard search action all go
 * through doSearch, which records the keyword, persists the history as JSON in SharedPreferences
 * and reloads the results. History is read back from the same preferences key when the view is set
 * up, and back returns from results to the keyword panel before leaving.
 */
package com.normero.wopin.module.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.SearchFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.FlowLayout;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.search_fragment)
public final class SearchFragment extends BaseFragment<SearchPresenter, SearchModule> implements SearchContract.SearchView {
    private SearchFragmentBinding binding;
    private ArrayList<String> historyList = Lists.newArrayList();
    private SharedPreferences preferences = null;

    /**
     * Builds one tag of 90x40 dp with 5 dp margins; tapping it copies the keyword into the search
     * box, moves the cursor to its end and runs the search, so tags behave like typed input.
     */
    private TextView createTagView(String keyword) {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(getResources().getColorStateList(R.color.apestar_black_white_text_selector));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.apestar_bg_button_black_white);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ScreenUtil.dip2px(90), ScreenUtil.dip2px(40));
        params.setMargins(ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5));
        textView.setLayoutParams(params);
        textView.setMinWidth(ScreenUtil.dip2px(90));
        textView.setSingleLine(true);
        textView.setText(keyword);

        textView.setOnClickListener(v -> {
            binding.searchEdit.setText(keyword);
            binding.searchEdit.setSelection(keyword.length());
            doSearch();
        });
        return textView;
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * The layout is cleared first so re-rendering never duplicates tags; a null or empty list
     * leaves it empty, and blank entries are skipped.
     */
    private void showHistory(ArrayList<String> keys) {
        binding.historyLayout.removeAllViews();
        if (keys == null || keys.isEmpty()) {
            return;
        }
        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                binding.historyLayout.addView(createTagView(key));
            }
        }
    }

    /**
     * Each search appends the trimmed keyword, so a repeated keyword is stored again, and the
     * whole list is rewritten under the class simple name.
     */
    private void doSearch() {
        String name = binding.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入搜索内容");
            return;
        }

        hideSoftInput();

        // historyList can be null when the stored history did not parse to a list at startup, so
        // it is recreated before appending.
        if (historyList == null) {
            historyList = Lists.newArrayList();
        }

        historyList.add(name);
        preferences.edit().putString(SearchFragment.class.getSimpleName(), new Gson().toJson(historyList)).apply();

        showHistory(historyList);
        binding.searchList.setParam(name).reFetch();
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.keywordLayout.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (SearchFragmentBinding) viewDataBinding;

        preferences = mContext.getSharedPreferences(SearchFragment.class.getSimpleName(), Context.MODE_PRIVATE);

        binding.resultLayout.setVisibility(View.GONE);
        binding.keywordLayout.setVisibility(View.VISIBLE);

        binding.backButton.setOnClickListener(view -> pop());
        binding.clearHistoryButton.setOnClickListener(view -> {
            AppUtils.showConfirmDialog("是否清空历史记录", mContext, () -> {
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(SearchFragment.class.getSimpleName(), "");
                    editor.apply();
                    if (historyList != null) {
                        historyList.clear();
                    }
                    showHistory(historyList);
                    showMsg("清空搜索历史成功！");
                }
            }, null);
        });

        // Result rows are bound by SearchVH, and the empty view follows the empty-data and
        // loaded-data callbacks.
        binding.searchList.setItemView(SearchVH.class).setMaxPageCount(10).
                setOnEmptyDataListener(value -> binding.emptyView.setVisibility(View.VISIBLE))
                .setOnLoadedDataListener(value -> binding.emptyView.setVisibility(View.GONE));

        // Returning false leaves the editor's default handling of the action in place after the
        // search runs.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            return false;
        });

        // A null or empty hot-key result returns early and leaves the hot-key layout as it was;
        // otherwise it is cleared and refilled.
        mPresenter.loadHotKeys(keyLists -> {
            if (keyLists == null || keyLists.isEmpty()) {
                return;
            }
            binding.hotKeyLayout.removeAllViews();
            for (String key : keyLists) {
                if (!TextUtils.isEmpty(key)) {
                    binding.hotKeyLayout.addView(createTagView(key));
                }
            }
        });

        // History is restored only after preferences is assigned above; both the preferences file
        // and the key use the class simple name.
        String historys = preferences.getString(SearchFragment.class.getSimpleName(), "");
        historyList = new Gson().fromJson(historys, new TypeToken<ArrayList<String>>() {}.getType());
        showHistory(historyList);

    }

    @Override
    public boolean onBackPressedSupport() {
        // While results are visible, back clears the query and returns to the keyword panel,
        // consuming the event; only from the keyword panel does back reach the default handling.
        if (binding.resultLayout.getVisibility() == View.VISIBLE) {
            binding.searchEdit.setText("");
            binding.resultLayout.setVisibility(View.GONE);
            binding.keywordLayout.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        hideSoftInput();
        super.onDestroy();
    }
}
