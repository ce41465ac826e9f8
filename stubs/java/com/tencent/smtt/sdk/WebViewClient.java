// Stand-in for the X5 WebViewClient (com.tencent.smtt.sdk): called from an android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
