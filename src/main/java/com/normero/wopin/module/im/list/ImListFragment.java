/*
 * Shows a list of conversations, titled by whether the viewer is a client, and switches to an
 * empty placeholder when none come back. newInstance stores the client flag in the arguments, and
 * initView reads it back. initView then sets ImListVH as the row view with no footer and asks
 * ImChatPresenter.loadConversations for data. Whatever the callback delivers is rendered.
 */
package com.normero.wopin.module.im.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerListBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.im.ImContract;
import com.normero.wopin.module.im.ImModule;
import com.normero.wopin.module.im.ImChatPresenter;

@ActivityFragmentInject(contentViewId = R.layout.im_list_fragment)
public class ImListFragment extends BaseFragment<ImChatPresenter, ImModule> implements ImContract.ImListView {
    private RecyclerListBinding binding;

    public static ImListFragment newInstance(boolean isClient) {
        ImListFragment f = new ImListFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isClient", isClient);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding $binding){
        binding = (RecyclerListBinding) $binding;
        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        // getArguments() is used without a null check, so the fragment must be built through
        // newInstance or be given arguments some other way; a missing key reads as false.
        boolean isClient = getArguments().getBoolean("isClient", false);
        binding.topBar.actionbarTitle.setText(isClient ? "选择客服" : "客服答复咨询");
        binding.recyclerView.setItemView(ImListVH.class)
                .setFooterView(null);
        mPresenter.loadConversations(isClient, conversations -> {
            // Null and empty results both show the placeholder. Otherwise the visibility of both
            // views is set the opposite way before the rows are replaced.
            if(conversations == null || conversations.isEmpty()){
                showEmptyView();
                return;
            }

            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.replaceData(conversations);
        });
    }

    private void showEmptyView(){
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
