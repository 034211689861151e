/*
 * Lets a user join a team by entering a phone number, or skip straight to the main screen. A tap
 * on next sends the trimmed phone to the presenter's join_team. On success the team role from the
 * reply is saved through AppConst and the app restarts at MainActivity with "from" set to
 * "regiest". Both buttons first pass through CommonUtil.throttleFirst, and failure only shows the
 * message.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.MainActivity;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.JoinTeamBean;
import com.selletec.xhhelper.module.contact.AddTeamContact;
import com.selletec.xhhelper.module.presenter.AddTeamPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;

public class AddTeamActivity extends BaseActivity<AddTeamPresenter> implements AddTeamContact.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_input_phone)
    TextView tvInputPhone;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_regiest_tip)
    TextView tvRegiestTip;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_tip1)
    LinearLayout llTip1;
    @BindView(R.id.btn_next)
    Button btnNext;
    private String phone;
    private String from;
    private String type;


    @Override
    protected AddTeamPresenter initPresenter() {
        return new AddTeamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_team;
    }

    @Override
    protected void initData() {
        // The back button in the top bar only closes this screen.
        topBar.setTitle("我要加入企业");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void toMainActivity() {
        // Finishes every open activity first, so MainActivity starts alone and back does not
        // return to this screen.
        ActivityUtils.finishAllActivities();
        Bundle bundle = new Bundle();
        // Tells MainActivity that it was opened from this flow.
        bundle.putString("from", "regiest");
        ActivityUtils.startActivity(bundle, MainActivity.class);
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
    public void success(JoinTeamBean data) {
        toast("加入成功");
        // String.valueOf turns a numeric role such as 2 into "2" before it is saved.
        AppConst.saveTeamRole(String.valueOf(data.getTeam_role()));
        toMainActivity();
        finish();
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @OnClick({R.id.tv_skip, R.id.btn_next})
    public void onViewClicked(View view) {
        // A tap is dropped whenever throttleFirst returns false, which applies to both skip and
        // next.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_skip:
                // Skipping opens the main screen without calling the presenter and without saving
                // a role.
                toMainActivity();
                break;
            case R.id.btn_next:
                // The trimmed text is sent as it is, even when it is empty.
                phone = edtPhone.getText().toString().trim();
                mPresenter.join_team(phone);
                break;
        }
    }

}
