/*
 * Drives the phone-and-code sign-in screen. initData fills in the last saved phone, and the text
 * watcher enables the get-code button while the phone field is non-empty. onViewClicked checks the
 * input before handing requests to the presenter, which answers through the LoginContact.View
 * callbacks. success(String) starts a 59-second resend countdown, success(RegistBean) stores the
 * user and routes to the next screen, and loginFail re-enables the login button. Both the get-code
 * and login actions need the agreement toggle isAgree to be on, and the phone must not appear in
 * the stored cancellation text.
 */
package com.selletec.xhhelper.module.activity;

import android.graphics.Color;
import android.os.Build;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.MainActivity;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.contact.LoginContact;
import com.selletec.xhhelper.module.presenter.LoginPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TextUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContact.View {
    @BindView(R.id.iv_login_head_bg)
    ImageView ivLoginHeadBg;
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
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_to_regiest)
    TextView tvToRegiest;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Flipped only by the tv_agree click and false on each new instance, so the user must tick the
     * agreement each time this screen is created.
     */
    private boolean isAgree;
    private boolean counting;
    /**
     * Handle to the running countdown from checkTime; onDestroy disposes it so the tick and
     * completion callbacks stop touching the views once the screen is gone.
     */
    private Disposable countDownTimer;
    /**
     * Last trimmed phone text, written by accountCancle and the get-code branch; the login branch
     * reads the input box into its own local instead.
     */
    private String phone;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // This local hides the phone field, so the field is not set here; the value comes from the
        // "phone" key that success(RegistBean) writes after a login.
        String phone = SPUtils.getInstance().getString("phone");
        // 读取保存的手机号，如果有则显示至输入框
        if(!TextUtils.isEmpty(phone)){
            edtPhone.setText(phone);
            // Puts the cursor after the last digit so typing continues at the end of the saved
            // number.
            edtPhone.setSelection(phone.length());
            // Gives the button the same state MyTextWatcher sets for a non-empty phone field.
            tvGetCode.setEnabled(true);
        }else {
            edtPhone.setFocusable(true);
            edtPhone.requestFocus();
        }
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    protected void initListener() {
        // Only the phone field is watched; edits to the code field never change the get-code
        // button.
        edtPhone.addTextChangedListener(new MyTextWatcher());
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
    public void success(String data) {
        // Shows the message, starts the resend countdown and moves focus to the code field so the
        // received code can be typed at once.
        toast(data);
        checkTime();
        edtCode.setFocusable(true);
        edtCode.requestFocus();
    }

    @Override
    public void success(RegistBean data) {
        // Stored so that initData can fill in this number on the next visit.
        SPUtils.getInstance().put("phone",data.phone);
        AppConst.saveUser(data);
        // Clears the whole activity stack before starting the next screen, so Back from there does
        // not return to this login screen.
        ActivityUtils.finishAllActivities();
        // A team_role of "0" opens identity selection with the phone and the code still in the
        // input box; any other value sets firstShow to true and goes straight to MainActivity.
        if (data.team_role.equals("0")){
            Bundle bundle = new Bundle();
            bundle.putString("phone", data.phone);
            bundle.putString("code", edtCode.getText().toString().trim());
            ActivityUtils.startActivity(bundle, SelectIdentityActivity.class);
        }else {
            SharedPreUtil.setBoolean(LoginActivity.this,"firstShow",true);
            ActivityUtils.startActivity( MainActivity.class);
        }
    }

    @Override
    public void registerSuccess(RegistBean data) {

    }

    @Override
    public void logOutUserSuccess(String data) {

    }

    @Override
    public void verifySuccess(String data) {

    }

    @Override
    public void fail(String data) {
        toast(data);
    }

    @Override
    public void registerFail(String data) {

    }

    @Override
    public void loginFail(String data) {
        // Turns the login button back on so the user can retry after reading the error.
        btnLogin.setEnabled(true);
        toast(data);
    }

    @Override
    public void logOutUserFail(String data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until checkTime first runs, and it may already be disposed.
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }

    @OnClick({R.id.tv_getCode, R.id.btn_login, R.id.tv_to_regiest,R.id.tv_agree, R.id.tv_private, R.id.tv_user_aggrement})
    public void onViewClicked(View view) {
        // Every branch, including the policy links, is skipped when CommonUtil.throttleFirst()
        // returns false.
        if (!CommonUtil.throttleFirst()) return;
        String code;
        switch (view.getId()) {
            case R.id.tv_getCode:
                // The agreement check comes first, so a user who has not ticked it gets this
                // message even when the phone is empty.
                if (!isAgree) {
                    toast("请先阅读并勾选同意用户协议，隐私政策");
                    return;
                }
                // Runs before the phone is read. It also overwrites the phone field with the
                // trimmed input, which the next line reads again.
                if (accountCancle()) return;
                phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast(getString(R.string.please_input_phone));
                    return;
                }
                // RegexUtils.isMobileExact tests the number against the library's exact
                // mobile-number pattern, and a number that fails it is never sent.
                if (!RegexUtils.isMobileExact(phone)) {
                    toast("请正确输入手机号");
                    return;
                }
                mPresenter.getCode(phone, "2");
                break;
            case R.id.btn_login:
                //登录
                if (!isAgree) {
                    toast("请先阅读并勾选同意用户协议，隐私政策");
                    return;
                }
                // Runs before the checks below, so a cancelled number is rejected even while the
                // code box is still empty.
                if (accountCancle()) return;
                code = edtCode.getText().toString().trim();
                // Read from the input box again rather than from the phone field, although
                // accountCancle has just stored the same trimmed value there.
                String loginPhone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(loginPhone)) {
                    toast(getString(R.string.please_input_phone));
                    return;
                }
                if (!RegexUtils.isMobileExact(loginPhone)) {
                    toast("请正确输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.please_input_code));
                    return;
                }
                // Build.MANUFACTURER, the device maker string, is sent together with the phone and
                // code.
                mPresenter.login(loginPhone, code, Build.MANUFACTURER);
                break;
            case R.id.tv_private:
                // Both policy links open MyWebViewActivity with a display title and an article_id,
                // and neither checks the agreement flag or the cancellation list.
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("article_id", "18");
                ActivityUtils.startActivity(bundle,MyWebViewActivity.class);
                break;
            case R.id.tv_user_aggrement:
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("article_id", "17");
                ActivityUtils.startActivity(bundle,MyWebViewActivity.class);
                break;
            case R.id.tv_to_regiest:
                //注册
                ActivityUtils.startActivity(RegiestActivity.class);
                break;
            case R.id.tv_agree:
                //同意用户协议
                isAgree = !isAgree;
                tvAgree.setSelected(isAgree);
                break;
        }

    }

    //判断此账号是否在注销列表内
    private boolean accountCancle() {
        // Returns true and shows a message when the trimmed phone occurs anywhere in the stored
        // account_cancellation text; contains is a substring test, so a match anywhere in that
        // text counts. An empty stored value or an empty phone returns false. In every case, the
        // phone field is overwritten as a side effect.
        String account_cancellation = SPUtils.getInstance().getString("account_cancellation");
        phone = edtPhone.getText().toString().trim();
        if( !TextUtil.isEmpty(account_cancellation) && !TextUtils.isEmpty(phone) && account_cancellation.contains( phone ) ){
            toast("该账号已被注销");
            return true;
        }
        return false;
    }

    private void checkTime() {
        // Turning off clicks blocks new get-code requests while the countdown runs; the listener
        // itself stays attached.
        tvGetCode.setClickable( false );
        tvGetCode.setBackgroundResource( R.drawable.btn_get_code_ing_bg );
        // intervalRange(0, 59, 0, 1, SECONDS) emits the values 0 through 58 one second apart, the
        // first at once, so the label counts from 59(s) down to 1(s). After the 59th value, about
        // 58 seconds in, the sequence completes and the button is restored. The ticks are produced
        // on the computation scheduler but handled on the main thread, because they change views.
        countDownTimer = Flowable.intervalRange(0, 59, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvGetCode.setText( String.format("%s(s)", 59 - aLong ) );
                    }
                })
                .doOnComplete( new Action() {
                    @Override
                    public void run() throws Exception {
                        // Undoes the three changes made at the start of checkTime: background,
                        // label and clickability.
                        tvGetCode.setBackgroundResource( R.drawable.btn_get_code_bg );
                        tvGetCode.setText( getString( R.string.get_code ) );
                        tvGetCode.setClickable( true );
                    }
                })
                .subscribe();
    }


    /**
     * Attached only to edtPhone. It keeps tvGetCode enabled exactly while the trimmed phone text
     * is non-empty, so input made only of spaces leaves the button disabled.
     */
    public class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = edtPhone.getText().toString().trim();
            String code = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                tvGetCode.setEnabled(false);
            } else {
                tvGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
