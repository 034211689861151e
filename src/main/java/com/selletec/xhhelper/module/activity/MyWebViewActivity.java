/*
 * Shows an article in a WebView. initData reads the article id and title from the intent extras,
 * asks MyWebPresenter for the detail and configures the WebView. When the presenter calls success,
 * the article's HTML content is wrapped in a fixed page shell and loaded as data rather than from
 * a URL. Error and failure callbacks do nothing.
 */
package com.selletec.xhhelper.module.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.ArticleBean;
import com.selletec.xhhelper.module.contact.MyWebContact;
import com.selletec.xhhelper.module.presenter.MyWebPresenter;
import com.selletec.xhhelper.widget.TopBar;

public class MyWebViewActivity extends BaseActivity<MyWebPresenter> implements MyWebContact.View {
    @BindView(R.id.topBar)
    TopBar topBar;


    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected MyWebPresenter initPresenter() {
        return new MyWebPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        // Without extras, no request is sent and the title stays unset, but the WebView is still
        // configured.
        if (bundle != null) {
            String articleId = bundle.getString("article_id");
            topBar.setTitle(bundle.getString("title"));
            mPresenter.getArticleDetail(articleId);
        }
        initWebSetting();
    }



    private void initWebSetting() {
        // Registers the client declared below, whose only active callback logs the URLs being
        // loaded.
        webView.setWebViewClient(webViewClient);
        WebSettings ws = webView.getSettings();

        //设置WebView属性，能够执行JavaScript脚本
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);

        //支持缩放
        ws.setSupportZoom(true);

        //大视图模式
        ws.setUseWideViewPort(false);
        // Overview mode with the wide viewport turned off, together with NARROW_COLUMNS below,
        // fits the page to the screen width. Zoom is supported, but no on-screen zoom controls are
        // shown.
        ws.setLoadWithOverviewMode(true);

        //是否使用缩放功能
        ws.setBuiltInZoomControls(false);

        //隐藏缩放按钮
        ws.setDisplayZoomControls(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            Log.i("jdoe", "拦截url:" + s);
            // Returns the default decision, so each navigation is logged and then handled by the
            // WebView as usual.
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onPageStarted ( WebView view, String url, Bitmap favicon){
        }

        @Override
        public void onPageFinished ( WebView view, String url){
        }
    };


    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWebViewActivity.this.finish();
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @Override
    public void success(ArticleBean.DataBean bean) {
        // With a null base URL the HTML is loaded as plain data, so relative links inside the
        // content have no base to resolve against.
        webView.loadDataWithBaseURL(null, getHtmlData(bean.content), "text/html", "utf-8", null);
    }

    @Override
    public void fail(String msg) {

    }

    /**
     * Adds a viewport meta tag set to device width with user scaling off, plus a style that caps
     * images at 100% width so wide images do not cause horizontal scrolling. bodyHTML is inserted
     * exactly as received.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
