// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation, not served): stack
// navigation (start, startWithPop, pop, popTo, getPreFragment) in the FragmentManager holding this
// fragment, back-press hook, lazy first-visible init and soft input helpers.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    /** Kept after removal, so a popped fragment can still start the next one. */
    private FragmentManager mSupportFm;
    private int mContainerId;
    private boolean mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
        mSupportFm = getFragmentManager();
        mContainerId = getId();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) tryLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }

    private void tryLazyInit() {
        if (!mLazyInitDone && getUserVisibleHint() && !isHidden()) {
            mLazyInitDone = true;
            onLazyInitView(mSavedState);
        }
    }

    /** Called once per view, the first time the fragment is visible to the user. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Puts toFragment on top of this fragment's stack, hiding the current top. */
    public void start(ISupportFragment toFragment) {
        Fragment top = SupportActivity.topFragment(mSupportFm);
        SupportActivity.startFrom(mSupportFm, top, top != null ? top.getId() : mContainerId, toFragment);
    }

    /** Replaces the top of the stack with toFragment. */
    public void startWithPop(ISupportFragment toFragment) {
        Fragment pre = (Fragment) getPreFragment();
        mSupportFm.popBackStack();
        SupportActivity.startFrom(mSupportFm, pre, mContainerId, toFragment);
    }

    /** Removes the top of this fragment's stack. */
    public void pop() {
        mSupportFm.popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    /**
     * Pops every fragment above the last one of targetFragmentClass (and that one too when
     * includeTargetFragment), then runs afterPopTransactionRunnable.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mSupportFm.popBackStack(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        // The pop is queued on the main looper, so this runs after it.
        if (afterPopTransactionRunnable != null) new Handler(Looper.getMainLooper()).post(afterPopTransactionRunnable);
    }

    /** The fragment below this one in its stack, or null. */
    public ISupportFragment getPreFragment() {
        List<Fragment> fragments = mSupportFm.getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) return (ISupportFragment) fragments.get(i);
        }
        return null;
    }

    protected void hideSoftInput() {
        if (_mActivity == null) return;
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(_mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void showSoftInput(View view) {
        if (_mActivity == null || view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
