/*
 * Describes one role chosen by the "type" string extra. Type "1" hides the collaborators section
 * and shows the agent section; type "2" hides it and shows the assistant section. Each branch sets
 * its own title and description text. Any other value, including a missing extra, leaves the views
 * as the layout defines them. The top bar's back button closes the screen.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.widget.TopBar;

public class LookPremissionActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_type_name)
    TextView tvTitle;
    @BindView(R.id.ll_collaborators)
    LinearLayout llCollaborators;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.ll_assistant)
    LinearLayout llAssistant;
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setHeadName("查看权限");
        String type = getIntent().getStringExtra("type");
        // Comparing from the literal keeps a null type from throwing; a null type simply matches
        // neither branch.
        if ("1".equals(type)){
            llCollaborators.setVisibility(View.GONE);
            llAgent.setVisibility(View.VISIBLE);
            tvTitle.setText("业务代表");
            tvDesc.setText("客户跟进的负责人，一个客户限定一人，由管理者授权指派。");
        } else if ("2".equals(type)){
            llCollaborators.setVisibility(View.GONE);
            llAssistant.setVisibility(View.VISIBLE);
            tvTitle.setText("业务助理");
            tvDesc.setText("协助业务代表跟进客户，一个客户可以设定多个业务助理，由管理者授权指派。");
        }
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(Integer.valueOf(R.mipmap.back), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_premission;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's window after super.onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
