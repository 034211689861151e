/*
 * Screen where the user either sets an agent supervisor or adds an assistant by mobile number; the
 * intent's "type" extra picks the flow, with "1" meaning supervisor. The assistant flow checks the
 * number locally and passes it to SetAssistantPresenter.setAssistant. The supervisor flow first
 * sends the number to RegiestInPutCodeActivity for a code, then calls setAgent when that screen
 * returns OK. The presenter reports back through showDialog, hideDialog, success and fail. A
 * non-empty "from" extra makes back, skip and success clear the activity stack and open
 * MainActivity.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selletec.xhhelper.MainActivity;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.contact.SetAssistantContact;
import com.selletec.xhhelper.module.presenter.SetAssistantPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;

public class AddAssistantActivity extends BaseActivity<SetAssistantPresenter> implements SetAssistantContact.View {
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
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_tip2)
    LinearLayout llTip2;
    /**
     * Intent extra; "1" selects the supervisor flow, and anything else, including null, selects
     * the assistant flow.
     */
    private String type;
    /**
     * Non-empty when the screen is reached from registration; it shows the skip link and decides
     * where exits lead.
     */
    private String from;
    /**
     * Trimmed input saved at click time so that onActivityResult can still pass it to setAgent
     * after the code screen returns.
     */
    private String phone;
    @BindView(R.id.ll_tip1)
    LinearLayout llTip1;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @Override
    protected SetAssistantPresenter initPresenter() {
        return new SetAssistantPresenter();
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        from= getIntent().getStringExtra("from");
         // Skip is only offered in the registration case, because it jumps straight to
         // MainActivity.
         if(!TextUtils.isEmpty(from)){
             tvSkip.setVisibility(View.VISIBLE);
         }
        if ("1".equals(type)) {
            tvRegiestTip.setText(getString(R.string.set_assistant_tip));
            topBar.setTitle("添加代理主管");
            tvInputPhone.setText("请设置代理主管");
            llTip1.setVisibility(View.VISIBLE);
            llTip2.setVisibility(View.GONE);
        } else {
            tvRegiestTip.setText(getString(R.string.set_agent_tip));
            topBar.setTitle("添加助理");
            tvInputPhone.setText("请设置助理");
            llTip1.setVisibility(View.GONE);
            llTip2.setVisibility(View.VISIBLE);
        }
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(from)){
                    toMainActivity();
                }else {
                    finish();
                }

            }
        });
    }

    /**
     * Finishes every activity first so that MainActivity is left as the only screen, and tags the
     * start with from="regiest".
     */
    private void toMainActivity() {
        ActivityUtils.finishAllActivities();
        Bundle bundle = new Bundle();
        bundle.putString("from", "regiest");
        ActivityUtils.startActivity(bundle, MainActivity.class);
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

    /**
     * The presenter calls this after either setAssistant or setAgent succeeds; in the registration
     * case MainActivity then replaces the whole stack.
     */
    @Override
    public void success(String msg) {
        toast(msg);
        finish();
        if(!TextUtils.isEmpty(from)){
            toMainActivity();
        }

    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }


    @OnClick({R.id.btn_next,R.id.tv_skip})
    public void onViewClicked(View view) {
        // Clicks that CommonUtil.throttleFirst rejects are dropped before either branch runs.
        if (!CommonUtil.throttleFirst()) return;
        switch (view.getId()) {
            case R.id.btn_next:
                // Trimming turns input made only of spaces into "", which the assistant branch
                // rejects as empty.
                phone = edtPhone.getText().toString().trim();

                if ("1".equals(type)) {//设置代理主管
                    // The supervisor flow does no local check: even an empty number goes to the
                    // code screen with type "3" under request code 1.
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("type", "3");
                    ActivityUtils.startActivityForResult(bundle, this, RegiestInPutCodeActivity.class, 1);
                    return;
                }

                //设置助理
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                } else if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("不是一个合法手机号");
                    return;
                } else {
                    // Only a number that passes RegexUtils.isMobileExact reaches the presenter,
                    // which answers through success or fail.
                    mPresenter.setAssistant(phone);
                    return;
                }
            case R.id.tv_skip:
                toMainActivity();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result is taken as the verification code for
        // the number saved in phone.
        if (resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            // Sends the signed-in user's phone from AppConst, the supervisor number entered
            // earlier and the returned code.
            mPresenter.setAgent(AppConst.getPhone(), phone, code);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!TextUtils.isEmpty(from)){
            toMainActivity();
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_assistant;
    }


}
