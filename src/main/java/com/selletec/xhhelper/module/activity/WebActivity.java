/*
 * Loads the URL from the intent's "url" extra into an AgentWeb browser that fills the web_ll
 * layout and shows the default progress indicator. It has no presenter and sets no listeners.
 */
package com.selletec.xhhelper.module.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.widget.TopBar;
import com.just.agentweb.AgentWeb;

public class WebActivity extends BaseActivity {

  private String url;
  @BindView(R.id.topBar)
  TopBar mTopBar;
  @BindView(R.id.web_ll)
  LinearLayout mWebLl;


  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initData() {
    // With no extra, url is null, and appending an empty string below turns it into the text
    // "null" before it reaches go.
    url = getIntent().getStringExtra("url");

    AgentWeb.with(this)
        .setAgentWebParent(mWebLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
        .useDefaultIndicator()// 使用默认进度条
        .createAgentWeb()
        .ready()
        .go(url + "");
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override
  public void showDialog() {

  }

  @Override
  public void hideDialog() {

  }
}
