/*
 * Wraps a WebView. The constructor installs this object as the view's WebViewClient, loadUrl
 * delegates to the view, and every page start reports its URL to the callback.
 */
package sdk.voice.core.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView's client that loads pages and reports each URL the view goes to its callback.
 */
public class BridgeClient extends WebViewClient {

    /** Hears the URL changes of a BridgeClient. */
    public abstract static class SimpleCallback {
        public abstract void onUrlChanged(BridgeClient view, String url);
    }

    public final WebView webView;
    public final SimpleCallback callback;

    public BridgeClient(WebView webView, SimpleCallback callback) {
        this.webView = webView;
        this.callback = callback;
        // Registering here replaces any client set before. A later setWebViewClient on the same
        // view would cut the callback off.
        webView.setWebViewClient(this);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only page starts are reported; page finishes and errors go unheard.
        callback.onUrlChanged(this, url);
    }
}
