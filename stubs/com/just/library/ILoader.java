// Stand-in for AgentWeb's ILoader: loads a URL or HTML text into the WebView.
package com.just.library;

public interface ILoader {

    void loadUrl(String url);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
