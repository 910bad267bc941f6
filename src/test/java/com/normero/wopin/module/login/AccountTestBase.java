/*
 * Shared set-up for the login and account tests. Each screen under test is pushed by host() onto a
 * new Host activity whose stack already holds an empty SupportFragment, so a screen that closes
 * itself still leaves a fragment and tests can check isAdded. The static host field is replaced on
 * every host() call and read by top() and answerPhotoPicker, so these act on the latest host only.
 * tap() lets two seconds of main-looper time pass before each click, and loggedOut clears the
 * stored member info before every test.
 */
package com.normero.wopin.module.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.lib.thirdutils.photo_picker.PhotoPickerActivity;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.api.Api;
import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.api.ApiService;
import com.normero.wopin.base.BaseActivity;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.view.picker.WheelView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/** Helpers of the account tests: screens hosted on an empty fragment stack, typing and tapping. */
public abstract class AccountTestBase extends ShopTestBase {

    /** A bare host activity whose stack starts with an empty fragment. */
    @ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
    public static class Host extends BaseActivity {
        /**
         * The host needs no presenter or view binding. It only provides the fragment container.
         */
        @Override
        public void initPresenter() {
        }

        @Override
        public void initView(ViewDataBinding binding) {
        }

        @Override
        public void onCreateActivity(android.os.Bundle saved) {
            // The empty root fragment stays under the screen under test, so popping that screen
            // still leaves a fragment in the container.
            loadRootFragment(R.id.fl_container, new SupportFragment());
        }
    }

    /**
     * Static and overwritten by each host() call. A test that hosts a second screen loses its
     * handle on the first host.
     */
    protected static Host host;

    @Before
    public void loggedOut() {
        // Clears the stored member info before each test. Tests that need it call signedIn.
        UserInfo.updateUserBean(app, null);
    }

    /** Starts the fragment on a fresh host and lets it load. */
    protected static <F extends ISupportFragment> F host(F fragment) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        // This idle lets the root fragment load before start pushes the screen. The idle after
        // start lets the screen's start-up work finish before the test reads it.
        idle();
        host.start(fragment);
        idle();
        return fragment;
    }

    /** Logs seeded member 1 in and keeps its member info, as the app's start does. */
    protected void signedIn() {
        loginAs("seed-ticket-1");
        // After the shop login, member 1's info is fetched through the app's own API client with a
        // blocking call and stored. Screens that read the stored info then find member 1.
        UserInfo.updateUserBean(app, new Api<>(ApiService.class, new ApiConfig()).getApiService().getUserInfo().blockingFirst().data);
    }

    /** Answers the photo picker that the screen just opened with the system picker's result. */
    protected static void answerPhotoPicker(Intent result) {
        // Expects the screen to have started PhotoPickerActivity from the host. The picker is
        // built from that intent and answered as if the activity it started returned RESULT_OK
        // with result.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
    }

    /** Picks a row of each wheel of the shown picker dialog (its text, or an Integer position), then confirms. */
    protected static void pick(Object... rows) {
        // The latest dialog is taken to be the picker. Its WheelViews are collected in tree order,
        // so rows[i] applies to the i-th wheel.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        for (int i = 0; i < rows.length; i++) {
            WheelView w = wheels.get(i);
            // A row matches when rows[i] is an Integer equal to its position or equals the
            // adapter's item. For example, pick(2, 0) clicks position 2 of the first wheel and
            // position 0 of the second. If no row matches, the wheel is left as it was. Passing
            // more rows than there are wheels throws.
            for (int p = 0; p < w.getAdapter().getCount(); p++)
                if (rows[i].equals(p) || rows[i].equals(w.getAdapter().getItem(p))) {
                    w.performItemClick(null, p, p);
                    break;
                }
        }
        click(root, "确定");
    }

    /**
     * Depth-first. A WheelView is added without searching its own children.
     */
    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** The fragment on top of the host's stack. */
    protected static Fragment top() {
        // Scans from the end for the last ISupportFragment, skipping other fragments the manager
        // holds. The loop has no lower bound, so with no match it ends in an index exception.
        List<Fragment> all = host.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; ; i--) if (all.get(i) instanceof ISupportFragment) return all.get(i);
    }

    protected static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Taps a view of f, a while after any earlier tap (the screens ignore taps in quick succession). */
    protected static void tap(Fragment f, int id) {
        // Lets two seconds of main-looper time pass first so a tap soon after the previous one is
        // not dropped. The idle afterwards lets the request and its toast finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        f.getView().findViewById(id).performClick();
        idle();
    }

    /** On the reset screen f: asks a code for 13800000002, types it and the two passwords, and submits. */
    protected void submitReset(LoginForgetFragment f, String password, String confirm) {
        type(f, R.id.mMobileInput, "13800000002");
        tap(f, R.id.mSendCodeButton);
        // Types the code the server stored for this mobile in sms_codes after the send-code tap,
        // so no fixed code is needed.
        type(f, R.id.mCodeInput, server.find("sms_codes", "mobile", "13800000002").get("code").getAsString());
        type(f, R.id.mPasswordInput, password);
        type(f, R.id.mConfirmPasswordInput, confirm);
        tap(f, R.id.mSubmitButton);
    }
}
