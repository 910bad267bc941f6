// Stand-in for AgentWeb's ChromeClientCallbackManager (com.just.library): holds the page title callback.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    private ReceivedTitleCallback receivedTitleCallback;

    public ChromeClientCallbackManager setReceivedTitleCallback(ReceivedTitleCallback callback) {
        this.receivedTitleCallback = callback;
        return this;
    }

    public ReceivedTitleCallback getReceivedTitleCallback() {
        return receivedTitleCallback;
    }

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
