package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the AgentWeb library, written from the app's calls: the builder chain puts a
 * WebView (with a thin progress bar when the default indicator is asked for) into the given
 * parent, and go(url) loads the page there.
 */
public class AgentWeb {

    private final Activity mActivity;
    private ViewGroup mParent;
    private ViewGroup.LayoutParams mParams;
    private boolean mIndicator;
    private WebView mWebView;

    private AgentWeb(Activity activity) {
        mActivity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
        mParent = parent;
        mParams = params;
        return this;
    }

    public AgentWeb useDefaultIndicator() {
        mIndicator = true;
        return this;
    }

    public AgentWeb createAgentWeb() {
        FrameLayout frame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        frame.addView(mWebView, -1, -1);
        if (mIndicator) {
            final ProgressBar bar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            frame.addView(bar, -1, (int) (3 * mActivity.getResources().getDisplayMetrics().density));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        mParent.addView(frame, mParams);
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }
}
