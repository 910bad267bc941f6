/*
 * Hosts a web page in an AgentWeb view under a top bar. launch passes a title and a URL as intent
 * extras, and onCreateActivity reads them, sets the title and loads the URL. The top-bar back
 * button and the hardware back key both try to go back in the web history first, and close the
 * activity only when that fails. Cookies are cleared when the activity is destroyed.
 */
package com.normero.wopin.module.h5;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.wopin.R;
import com.normero.wopin.databinding.IncludeTopBarBinding;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

@ActivityFragmentInject(contentViewId = R.layout.h5_activity)
public class H5Activity extends BaseActivity {

    /**
     * launch and onCreateActivity share these keys; if they differ, the title and URL are not
     * found.
     */
    public static String EXTRA_TITLE_NAME = "titleName";
    public static String EXTRA_URL = "url";

    private String titleName = "";
    private String url = "";


    public static void launch(Context context, String titleName, String url) {
        if (ProcessUtil.isProcessing()) return;

        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_TITLE_NAME, titleName);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    private IncludeTopBarBinding binding;
    private AgentWeb agentWeb;

    @Override
    public void initView(ViewDataBinding view) {
        this.binding = (IncludeTopBarBinding) view;
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {

        // Without extras the fields keep their empty-string defaults, while extras that lack a key
        // make getString return null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            titleName = getIntent().getExtras().getString(EXTRA_TITLE_NAME);
            url = getIntent().getExtras().getString(EXTRA_URL);
        }

        binding.topBar.actionbarTitle.setText(titleName);
        binding.topBar.actionbarBack.setOnClickListener(view -> {
            if (agentWeb == null){
                finish();
                return;
            }

            if (!agentWeb.back()) {
                finish();
            }
        });

        // The web view fills the binding's root and uses strict security, a plain WebChromeClient
        // and WebViewClient, and no title callback; it loads url at once.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent((ViewGroup) binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .defaultProgressBarColor()
            .setReceivedTitleCallback((ChromeClientCallbackManager.ReceivedTitleCallback) null)
            .setWebChromeClient(new WebChromeClient())
            .setWebViewClient(new WebViewClient())
            .setSecutityType(AgentWeb.SecurityType.strict)
            .createAgentWeb()
            .ready()
            .go(url);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from clearing cookies is swallowed, so teardown still finishes.
        try {
            clearCookies();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it either steps back in the web history or calls onBackPressed,
        // and other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(agentWeb == null) {
                super.onBackPressed();
                return true;
            }

            if (!agentWeb.back()) {
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void clearCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // Both persistent and session cookies are removed, then cookie acceptance is switched
            // back on for later web views.
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieManager.setAcceptCookie(true);//启用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
