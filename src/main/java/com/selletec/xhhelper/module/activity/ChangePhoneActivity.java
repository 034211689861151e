/*
 * Shows the signed-in user's current phone number under a titled top bar whose back button closes
 * the screen. Tapping the change button sends the user on to ChangePhoneStepActivity. The screen
 * uses no presenter, and its annotated views are bound in onCreate right after the base class's
 * onCreate returns.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.widget.TopBar;

/**
 * 更改手机号
 */
public class ChangePhoneActivity extends BaseActivity {
  @BindView(R.id.topBar)
  TopBar topBar;
  @BindView(R.id.tv_phone)
  TextView tv_phone;

  @Override
  protected BasePresenter initPresenter() {
    // No presenter is needed here, so null is handed to the base class.
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_phone;
  }

  @Override
  protected void initData() {
    tv_phone.setText(AppConst.getPhone());
    topBar.setTitle(getString(R.string.bind_phone));
    topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Closes only this screen and returns to whatever started it.
        finish();
      }
    });
  }

  @Override
  protected void initListener() {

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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }


  @OnClick(R.id.btn_change)
  public void onViewClicked() {
    // Opens the next step without finishing this activity, so pressing back there returns here.
    ActivityUtils.startActivity(ChangePhoneStepActivity.class);
  }
}
