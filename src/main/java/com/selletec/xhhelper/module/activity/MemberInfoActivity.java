/*
 * Shows one team member's profile and lets the user edit the member's note name, open the member's
 * permissions screen, or remove the member. initData reads member_id from the launching intent and
 * asks MemberInfoPresenter for the profile. The presenter answers through the
 * MemberInfoContact.View callbacks, and success(MemberInfoBean) stores infoBean and fills the
 * views. The nickname and permissions clicks need infoBean, so they do nothing until the profile
 * has arrived. A nickname edit goes out to EditNameActivity, is saved through the presenter, and
 * reaches infoBean and the view only when success(String) reports back.
 */
package com.selletec.xhhelper.module.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.MemberInfoBean;
import com.selletec.xhhelper.module.contact.MemberInfoContact;
import com.selletec.xhhelper.module.presenter.MemberInfoPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.CustomDialog;

public class MemberInfoActivity extends BaseActivity<MemberInfoPresenter> implements MemberInfoContact.View {
    /**
     * Request code used when EditNameActivity is started for the nickname edit.
     */
    public static final int TYPE_NICKNAME = 0x06;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_permissions)
    LinearLayout llPermissions;
    @BindView(R.id.tv_delete_member)
    TextView tvDeleteMember;
    @BindView(R.id.ll_boss_permissions)
    LinearLayout llBossPermissions;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    /**
     * Id of the member shown, taken from the "member_id" extra and reused for the profile request,
     * the nickname save, removal and the permissions screen; stays null if the activity was
     * started without extras.
     */
    private String member_id;
    /**
     * Latest profile from the presenter; null until success(MemberInfoBean) runs, which is why the
     * nickname and permissions clicks check it.
     */
    private MemberInfoBean infoBean;
    /**
     * Nickname returned by EditNameActivity, held here until success(String) confirms the save and
     * copies it into infoBean and the view.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_info;
    }

    @Override
    protected MemberInfoPresenter initPresenter() {
        return new MemberInfoPresenter();
    }

    @Override
    protected void initData() {
        topBar.setTitle("成员信息");

        // The boss permissions section is hidden only when the team role is exactly the string
        // "4"; any other value shows it, and calling equals on the literal means a null role does
        // not throw.
        if ("4".equals(AppConst.getTeamRole())) {
            llBossPermissions.setVisibility(View.GONE);
        } else {
            llBossPermissions.setVisibility(View.VISIBLE);
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras no profile is requested, and the views keep their layout defaults.
        if (bundle != null) {
            member_id = bundle.getString("member_id");
            mPresenter.team_user_info(member_id);
        }
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // MemberInfoActivity_ViewBinding, searching the window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_nickname, R.id.ll_permissions, R.id.tv_delete_member})
    public void onViewClicked(View view) {
        // Clicks that CommonUtil.throttleFirst() rejects are dropped before any dialog or screen
        // opens.
        if (!CommonUtil.throttleFirst()) return;
        switch (view.getId()) {
            case R.id.tv_delete_member:
                // Removal asks for confirmation first; the cancel button only dismisses the
                // dialog.
                new CustomDialog.Builder(this).setTitle(getResources().getString(R.string.sure_remove_member)).setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getResources().getString(R.string.remove),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The id is wrapped in brackets, so member 12 is sent as "[12]";
                                // deletesuccess then closes this screen.
                                mPresenter.del_member("[" + member_id + "]");
                            }
                        }).create(R.layout.custom_dialog_layout).show();

                break;
            case R.id.tv_nickname:
                if (infoBean != null) {
                    Bundle bundle = new Bundle();
                    // Passes type 4 and the current note name; onActivityResult later reads the
                    // edited text from the "content" extra.
                    bundle.putInt("type", 4);
                    bundle.putString("content", infoBean.note_name);
                    ActivityUtils.startActivityForResult(bundle, this, EditNameActivity.class, TYPE_NICKNAME);
                }
                break;
            case R.id.ll_permissions:
                if (infoBean != null) {
                    Bundle bundle = new Bundle();
                    // The permissions screen gets both ids, and team_id comes from the loaded
                    // profile, so infoBean must be non-null here.
                    bundle.putString("member_id", member_id);
                    bundle.putString("team_id", infoBean.team_id);
                    ActivityUtils.startActivity(bundle, ClientPermissionsActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On an OK result the returned text is kept in content and sent with member_id to the
        // presenter; the views change later, in success(String).
        if (resultCode == RESULT_OK) {
            content = data.getStringExtra("content");
            mPresenter.setting_note_name(member_id, content);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void success(String content) {
        toast(content);
        // Uses the field, not the parameter: the parameter is the server message just toasted,
        // while this.content holds the nickname sent in onActivityResult.
        infoBean.note_name = this.content;
        tvNickname.setText("昵称:" + this.content);
    }

    @Override
    public void deletesuccess(String messge) {
        // After a successful removal the profile no longer applies, so the screen closes.
        toast(messge);
        finish();
    }

    @Override
    public void success(MemberInfoBean memberInfoBean) {
        infoBean = memberInfoBean;
        // An empty portrait or note name leaves the current image or nickname text as it was,
        // while name, phone, company and position are always overwritten, even with null.
        if (!TextUtils.isEmpty(memberInfoBean.portrait)) {
            GlideUtils.displayImageNormal(memberInfoBean.portrait, ivHead);
        }
        if (!TextUtils.isEmpty(memberInfoBean.note_name)) {
            tvNickname.setText("昵称:" + memberInfoBean.note_name);
        }
        tvName.setText(memberInfoBean.real_name);
        tvPhone.setText(memberInfoBean.phone);
        tvCompanyName.setText(memberInfoBean.company);
        tvPosition.setText(memberInfoBean.position);
    }

    @Override
    public void fail(String messge) {
        toast(messge);
    }
}
