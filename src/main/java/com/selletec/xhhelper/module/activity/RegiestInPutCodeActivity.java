/*
 * Code-entry screen shared by three flows, chosen by the "type" extra. Six typed characters
 * trigger the flow's action: register, remove the account, or hand the code back to the caller.
 * For "1" and "7" the countdown starts at once. For "3" the screen requests the code itself and
 * starts the countdown only on the success callback. phone, code and type are set here and read
 * later by the presenter callbacks and the resend click. The countdown subscription is shared
 * between checkTime and onDestroy.
 */
package com.selletec.xhhelper.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.contact.LoginContact;
import com.selletec.xhhelper.module.presenter.LoginPresenter;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegiestInPutCodeActivity extends BaseActivity<LoginPresenter> implements LoginContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_input_phone)
    TextView tvInputPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Holds the most recent countdown subscription. checkTime replaces it and onDestroy disposes
     * it.
     */
    private Disposable countDownTimer;

    private String phone;

    private String code;

    // "1": register, "7": log out user, "3": return the code to the caller
    private String type;


    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regiest_input_code;
    }

    @Override
    protected void initData() {
        // Without extras, phone and type stay null and no code is requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            type = bundle.getString("type");
            // A type outside "1", "3" and "7" shows no number and starts neither a request nor a
            // countdown.
            switch (type) {
                case "1":
                case "7":
                    tvPhone.setText(phone);
                    // No request is made here. For "1", RegiestActivity already asked for the code
                    // before opening this screen.
                    checkTime();
                    break;
                case "3":
                    tvPhone.setText(AppConst.getPhone());
                    // The number comes from AppConst, not from the extras. The countdown begins
                    // only when success(String) arrives.
                    mPresenter.getCode(AppConst.getPhone(),type);
                    break;
            }
        }

        topBar.setTitle("安全验证");
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initListener() {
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

    @Override
    public void success(RegistBean registBean) {

    }

    @Override
    public void success(String s) {
        toast(s);
        // Each success message restarts the countdown and disables the resend text again.
        checkTime();
    }

    @Override
    public void fail(String s) {
        toast(s);
    }

    @Override
    public void logOutUserSuccess(String s) {
        //取消绑定推送别名
        MiPushClient.unsetAlias(this, AppConst.getUserId(), null);
        deleteHmsToken();
        // The session is cleared before all activities finish and the login screen opens, so the
        // login screen starts signed out.
        AppConst.logout();
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(LoginActivity.class);
        toast(s);
    }

    @Override
    public void logOutUserFail(String s) {
        toast(s);
    }

    @Override
    public void verifySuccess(String s) {
    }

    @Override
    public void registerSuccess(RegistBean registBean) {
        // The registration is stored and "firstShow" is set to false before SelectIdentityActivity
        // opens with the phone and the code just used.
        AppConst.saveRegister(registBean);
        SharedPreUtil.setBoolean(this,"firstShow",false);
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("code",code);
        ActivityUtils.startActivity(bundle, SelectIdentityActivity.class);
    }

    @Override
    public void registerFail(String s) {
        toast(s);
    }

    @Override
    public void loginFail(String s) {

    }

    @OnClick(R.id.tv_get_code)
    public void onViewClicked() {
        // Resend uses the same number source as initData: the extras for "1" and "7", and AppConst
        // for "3". During a countdown tvGetCode is not clickable, so this does not run.
        switch (type) {
            case "1":
            case "7":
                mPresenter.getCode(phone, type);
                break;
            case "3":
                mPresenter.getCode(AppConst.getPhone(),type);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so its next and complete actions no longer touch views
        // after the screen is destroyed.
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }


    private void deleteHmsToken() {
    }

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This fires whenever an edit leaves exactly six characters, including replacing one
            // digit of a full code. Each such edit sends another request.
            if (s.length() == 6) {
                // edtCode's text is read instead of s; both hold the same six characters at this
                // point.
                code = edtCode.getText().toString();
                switch (type) {
                    case "1":
                        // The third argument is passed as an empty string.
                        mPresenter.register(phone, code, "");
                        break;
                    case "7":
                        mPresenter.logOutUser(code, phone);
                        break;
                    case "3":
                        // For "3" the code is not checked here. It goes back to the caller with
                        // RESULT_OK and the screen closes.
                        Intent intent = new Intent();
                        intent.putExtra("code",code);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                        break;

                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void checkTime() {
        // Resend stays disabled until the countdown completes.
        tvGetCode.setClickable(false);
        // intervalRange(0, 59, 0, 1, SECONDS) emits 0 through 58, the first at once and then one
        // per second. The label therefore reads 59(s) down to 1(s), and completion follows the
        // last tick about 58 seconds after the start.
        countDownTimer = Flowable.intervalRange(0, 59, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvGetCode.setText(String.format
                                ("%s(s)", 59 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the resend text gets its background, its label and its
                        // clickability back.
                        tvGetCode.setBackgroundResource(R.drawable.shape_regiest_getcode_btn_bg);
                        tvGetCode.setText(getString(R.string.get_code));
                        tvGetCode.setClickable(true);
                    }
                })
                .subscribe();
    }
}
