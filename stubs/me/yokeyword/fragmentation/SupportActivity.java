// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation, not served): a stack
// of fragments in the support FragmentManager, each start() a back-stack transaction named by the
// fragment's class, and back presses offered to the visible fragments first.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    /** Adds the first fragment of the stack into containerId. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        startFrom(getSupportFragmentManager(), null, containerId, toFragment);
    }

    /** Puts toFragment on top of the stack, hiding the current top; ignored on an empty stack. */
    public void start(ISupportFragment toFragment) {
        Fragment top = topFragment(getSupportFragmentManager());
        if (top != null) startFrom(getSupportFragmentManager(), top, top.getId(), toFragment);
    }

    /** Removes the top of the stack. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        if (!dispatchBackPressed(getSupportFragmentManager())) onBackPressedSupport();
    }

    /** Called when no fragment took the back press: pops, or finishes on the last fragment. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** The top fragment of the stack, once the transactions still queued (a pop before a start) have run. */
    static Fragment topFragment(FragmentManager fm) {
        fm.executePendingTransactions();
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) return fragments.get(i);
        }
        return null;
    }

    static void startFrom(FragmentManager fm, Fragment from, int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String name = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, name);
        if (from != null) ft.hide(from);
        // No enter or exit animations are set, unlike Fragmentation, which animates each start
        // with its default vertical animator.
        ft.addToBackStack(name).commitAllowingStateLoss();
    }

    /** Offers the back press to the top visible fragment, its visible children first. */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return dispatchBackPressed(f.getChildFragmentManager()) || ((ISupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}
