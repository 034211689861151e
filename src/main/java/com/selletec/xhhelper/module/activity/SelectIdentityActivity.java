/*
 * Lets a newly registering user pick the boss or staff identity, or skip choosing, and then
 * creates a team, opens the join-team screen, or registers and enters the main screen. Taps on the
 * two identity rows toggle the role string and enable or disable the two buttons. The buttons then
 * call the presenter, which reports back through success, fail or createTeamsuccess. The isInto
 * flag, set before each presenter call, tells success which button started the request, and phone
 * and code from the launching intent are sent with the registration.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.MainActivity;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.CreateTeamBean;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.contact.SelectIdentityContact;
import com.selletec.xhhelper.module.presenter.SelectIdentityPresenter;
import com.selletec.xhhelper.utils.CommonUtil;

/**
 *
 * 注册时选择身份的界面
 */

public class SelectIdentityActivity extends BaseActivity<SelectIdentityPresenter> implements SelectIdentityContact.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_boss)
    TextView tvBoss;
    @BindView(R.id.iv_select_boss)
    ImageView ivSelectBoss;
    @BindView(R.id.rl_boss)
    RelativeLayout rlBoss;
    @BindView(R.id.tv_clerk)
    TextView tvClerk;
    @BindView(R.id.iv_select_staff)
    ImageView ivSelectStaff;
    @BindView(R.id.rl_staff)
    RelativeLayout rlStaff;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_into_app)
    Button btnIntoApp;

    /**
     * Empty when nothing is chosen, "1" for the boss row and "2" for the staff row; the two row
     * branches below keep at most one of them set.
     */
    private String role = "";

    @Override
    protected SelectIdentityPresenter initPresenter() {
        return new SelectIdentityPresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        rlBoss.setSelected(false);
        rlStaff.setSelected(false);
        ivSelectBoss.setSelected(false);
        ivSelectStaff.setSelected(false);

        // Without extras, phone and code stay null and are passed as null to register.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            code = extras.getString("code");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_identity;
    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @OnClick({R.id.iv_back, R.id.rl_boss, R.id.rl_staff, R.id.btn_login, R.id.btn_into_app})
    public void onViewClicked(View view) {
        // When the throttle check returns false the tap is dropped before any state changes.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_boss:
                // Tapping the already selected boss row deselects it: role returns to empty,
                // btn_login is disabled and btn_into_app re-enabled.
                if ("1".equals(role)) {
                    rlBoss.setSelected(false);
                    ivSelectBoss.setSelected(false);
                    btnLogin.setEnabled(false);
                    btnIntoApp.setEnabled(true);
                    role = "";
                } else {
                    // Selecting boss also clears the staff visuals, so from role "2" a tap here
                    // gives role "1" with only the boss row and icon selected, btn_login enabled
                    // and btn_into_app disabled.
                    btnIntoApp.setEnabled(false);
                    role = "1";
                    rlBoss.setSelected(true);
                    rlStaff.setSelected(false);
                    ivSelectBoss.setSelected(true);
                    ivSelectStaff.setSelected(false);
                    btnLogin.setEnabled(true);
                }

                break;
            case R.id.rl_staff:
                if ("2".equals(role)) {
                    rlStaff.setSelected(false);
                    ivSelectStaff.setSelected(false);
                    btnLogin.setEnabled(false);
                    btnIntoApp.setEnabled(true);
                    role = "";
                } else {
                    role = "2";
                    btnIntoApp.setEnabled(false);
                    rlBoss.setSelected(false);
                    rlStaff.setSelected(true);
                    ivSelectBoss.setSelected(false);
                    ivSelectStaff.setSelected(true);
                    btnLogin.setEnabled(true);
                }

                break;
            case R.id.btn_login:
                // Cleared so that a later success callback routes by role rather than straight to
                // the main screen.
                isInto = false;
                if ("1".equals(role)) {
                    mPresenter.create_team();
                } else {
                    ActivityUtils.startActivity(AddTeamActivity.class);
                }
                break;
            case R.id.btn_into_app:
                isInto = true;
                // Registers with the fixed value "2" as the third argument, whatever row is
                // selected.
                mPresenter.register(phone, code, "2");
                break;
        }
    }

    private String phone;
    private String code;

    @Override
    public void success(RegistBean data) {
        // A registration started from btn_into_app leads to the main screen, with the back stack
        // cleared and "from" set to "regiest".
        if (isInto) {
            ActivityUtils.finishAllActivities();
            Bundle bundle = new Bundle();
            bundle.putString("from", "regiest");

            ActivityUtils.startActivity(bundle, MainActivity.class);
            return;
        }
        if ("1".equals(role)) {
            ActivityUtils.finishAllActivities();
            Bundle bundle = new Bundle();
            bundle.putString("from", "regiest");

            ActivityUtils.startActivity(bundle, MainActivity.class);
        } else {
            ActivityUtils.startActivity(AddTeamActivity.class);
        }
    }

    @Override
    public void fail(String reason) {
        toast(reason);
    }


    private boolean isInto;

    @Override
    public void createTeamsuccess(CreateTeamBean data) {
        toast("创建成功");
        // The team role is stored as text before the stack is cleared and the main screen is
        // opened with the same "from" value that success uses.
        AppConst.saveTeamRole(data.getTeam_role() + "");
        ActivityUtils.finishAllActivities();
        Bundle bundle = new Bundle();
        bundle.putString("from", "regiest");

        ActivityUtils.startActivity(bundle, MainActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the @BindView fields and the @OnClick
        // handler are set only from then on.
        ButterKnife.bind(this);

    }
}
