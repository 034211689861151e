/*
 * First step of sign-up: the user types a phone number, taps the agreement text and presses next.
 * The click handler checks, in order, the agreement flag, an empty number and the mobile number
 * format. Only then does it ask the presenter for a code with type "1". When the presenter reports
 * success, the activity opens RegiestInPutCodeActivity with the saved number and the same type.
 * The two policy links open MyWebViewActivity with a title and an article id.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.contact.RegiestContact;
import com.selletec.xhhelper.module.presenter.RegiestPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;

public class RegiestActivity extends BaseActivity<RegiestPresenter> implements RegiestContact.View {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_input_phone)
    TextView tvInputPhone;
    @BindView(R.id.tv_regiest_tip)
    TextView tvRegiestTip;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_aggress)
    TextView tvAggress;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_user_aggrement)
    TextView tv_user_aggrement;
    @BindView(R.id.tv_private)
    TextView tv_private;

    /**
     * Flipped only by taps on tv_agree, not by cbAgree. It starts false, so next is refused until
     * the text has been tapped an odd number of times.
     */
    private boolean isAgree;

    /**
     * Written on every next press, before any check runs. success reads it later, so it forwards
     * the number typed at the last press.
     */
    private String phone;


    @Override
    protected RegiestPresenter initPresenter() {
        return new RegiestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regiest;
    }

    @Override
    protected void initData() {
        topBar.setTitle("注册");
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    public void success(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("type","1");
        ActivityUtils.startActivity(bundle, RegiestInPutCodeActivity.class);
    }

    @Override
    public void fail(String s) {
        toast(s);
    }


    /**
     * tv_aggress is listed here but has no case below, so its clicks fall to default and do
     * nothing.
     */
    @OnClick({R.id.tv_private,R.id.tv_agree,R.id.btn_next,R.id.tv_aggress,R.id.tv_user_aggrement})
    public void onViewClicked(View view) {
        // When CommonUtil.throttleFirst() returns false, the click is dropped for every id,
        // including the agreement toggle.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                phone = edtPhone.getText().toString().trim();
                // The checks stop at the first failure. For example, an empty field with the
                // agreement not tapped shows only the agreement toast.
                if (!isAgree) {
                    toast("请先阅读并勾选同意用户协议，隐私政策");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("不是一个合法手机号");
                    return;
                }
                // The type "1" sent here matches the type that success passes on to the next
                // screen.
                mPresenter.getCode(phone,"1");
                break;
            case R.id.tv_agree:
                isAgree = !isAgree;
                // The selected state of tv_agree is kept equal to isAgree, so it always shows the
                // current toggle.
                tv_agree.setSelected(isAgree);
                break;
            case R.id.tv_user_aggrement:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title","用户协议");
                bundle2.putString("article_id","17");
                ActivityUtils.startActivity(bundle2,MyWebViewActivity.class);
                break;
            case R.id.tv_private:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title","隐私政策");
                bundle1.putString("article_id","18");
                ActivityUtils.startActivity(bundle1,MyWebViewActivity.class);
                break;
            default:
                break;
        }
    }
}
