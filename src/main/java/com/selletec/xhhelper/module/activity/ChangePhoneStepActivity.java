/*
 * Second step of changing the phone number: the user types a new number, requests a verification
 * code, then submits the number and code together. Both edit fields share one text watcher, which
 * enables the code button once a number is present and the submit button once both fields are
 * filled. Taps go through onViewClicked, which validates the input and passes it to
 * ChangePhonePresenter. The presenter answers through success, editsuccess and fail, and success
 * starts a countdown on the code button that is held in countDownTimer and disposed in onDestroy.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.contact.ChangePhoneContact;
import com.selletec.xhhelper.module.presenter.ChangePhonePresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 更换手机号
 */
public class ChangePhoneStepActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneContact.View {
  @BindView(R.id.topBar)
  TopBar topBar;
  @BindView(R.id.tv_icon_phone)
  ImageView tvIconPhone;
  @BindView(R.id.edt_phone)
  EditText edtPhone;
  @BindView(R.id.tv_icon_code)
  ImageView tvIconCode;
  @BindView(R.id.edt_code)
  EditText edtCode;
  @BindView(R.id.tv_getCode)
  TextView tvGetCode;
  @BindView(R.id.btn_change)
  Button btnChange;
  /**
   * Number last accepted for a code request; the submit path reads the phone field again instead
   * of using this value.
   */
  private String phone;


  @Override
  protected ChangePhonePresenter initPresenter() {
    return new ChangePhonePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_step;
  }

  @Override
  protected void initData() {
    topBar.setTitle("更换手机号");
  }


  @Override
  protected void initListener() {
    topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    edtPhone.addTextChangedListener(new MyTextWatcher());
    edtCode.addTextChangedListener(new MyTextWatcher());
  }

  @Override
  public void showDialog() {
    displayDialog();
  }

  @Override
  public void hideDialog() {
    dissmissDialog();
  }

  /**
   * Shows the message and locks the code button into its resend countdown.
   */
  @Override
  public void success(String msg) {
    toast(msg);
    checkTime();
  }

  /**
   * Moves on to UserInfoActivity without finishing this screen.
   */
  @Override
  public void editsuccess(String msg) {
    toast(msg);
    ActivityUtils.startActivity(UserInfoActivity.class);
  }

  @Override
  public void fail(String msg) {
    toast(msg);
  }

  /**
   * Disposing the timer stops the countdown, so its callbacks do not touch this activity's views
   * after it is destroyed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (countDownTimer != null && !countDownTimer.isDisposed())
      countDownTimer.dispose();
  }

  @OnClick({R.id.tv_getCode, R.id.btn_change})
  public void onViewClicked(View view) {
    // Any tap is dropped before validation whenever CommonUtil.throttleFirst() returns false.
    if (!CommonUtil.throttleFirst()) return;
    switch (view.getId()) {
      case R.id.btn_change:
        String code = edtCode.getText().toString().trim();
        String newPhone = edtPhone.getText().toString().trim();
        // Checks run in order: empty number, then a number that fails the exact mobile pattern,
        // then an empty code. Each failure shows a toast and returns without calling the
        // presenter; for example, "  " trims to empty and gives the input-phone prompt.
        if (TextUtils.isEmpty(newPhone)) {
          toast(getString(R.string.please_input_phone));
          return;
        } else if (!RegexUtils.isMobileExact(newPhone)) {
          toast("请正确输入手机号");
          return;
        }
        if (TextUtils.isEmpty(code)) {
          toast(getString(R.string.please_input_code));
          return;
        }
        // Only the new number and the code carry values; the first five arguments are empty
        // strings.
        mPresenter.editUserInfo("", "", "", "", "", newPhone, code);
        break;
      case R.id.tv_getCode:
        // Validated the same way as on the submit path before the presenter is asked for a code.
        phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          toast(getString(R.string.please_input_phone));
          return;
        } else if (!RegexUtils.isMobileExact(phone)) {
          toast("请正确输入手机号");
          return;
        }
        mPresenter.getCode(phone, "4");
        break;
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Null until the first call to success, and replaced on each later one.
   */
  private Disposable countDownTimer;
  private boolean counting;

  /**
   * Disables and restyles the code button, then counts down on the main thread. intervalRange(0,
   * 59, 0, 1 s) emits 0 through 58 starting at once, so the label reads 59(s) first and 1(s) last,
   * about 58 seconds later. On completion the original background, text and clickability are
   * restored.
   */
  private void checkTime() {
    tvGetCode.setClickable(false);
    tvGetCode.setBackgroundResource(R.drawable.btn_get_code_ing_bg);
    countDownTimer =
        Flowable.intervalRange(0, 59, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())// 指定线程进行产生事件）
            .observeOn(AndroidSchedulers.mainThread())// 指定线程订阅事件）
            .doOnNext(aLong -> {
              tvGetCode.setText(String.format("%s(s)", 59 - aLong));
            })
            .doOnComplete(() -> {
              tvGetCode.setBackgroundResource(R.drawable.btn_get_code_bg);
              tvGetCode.setText(getString(R.string.get_code));
              tvGetCode.setClickable(true);
            })
            .subscribe();// 开始订阅事件
  }

  @Override
  public void verifySuccess(String data) {

  }


  /**
   * Attached to both edit fields, so a change in either one re-evaluates both buttons from the
   * current trimmed text of both fields.
   */
  public class MyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      String phone = edtPhone.getText().toString().trim();
      String code = edtCode.getText().toString().trim();
      // Input made only of spaces counts as empty, because the text is trimmed first.
      if (TextUtils.isEmpty(phone)) {
        tvGetCode.setEnabled(false);
      } else {
        tvGetCode.setEnabled(true);
      }
      if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
        btnChange.setEnabled(false);
      } else {
        btnChange.setEnabled(true);
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  }
}
