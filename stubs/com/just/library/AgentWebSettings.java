// Stand-in for AgentWeb's AgentWebSettings: access to the WebView's settings.
package com.just.library;

import android.webkit.WebSettings;

public interface AgentWebSettings {

    WebSettings getWebSettings();
}
