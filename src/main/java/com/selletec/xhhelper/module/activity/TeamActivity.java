/*
 * Hosts one ManagerTeamFragment under a top bar whose back button closes the screen. BaseActivity
 * receives the layout id, a null presenter and empty dialog hooks from this class. initData places
 * the fragment in the frame container, and initListener wires the back button.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.fragment.ManagerTeamFragment;
import com.selletec.xhhelper.widget.TopBar;

public class TeamActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.frame)
    FrameLayout mFrame;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    /**
     * No presenter is created, so nothing on this screen loads through a presenter.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        mTopBar.setTitle("企业");

        // Each initData call adds a fresh fragment, and R.id.frame must name the container inside
        // activity_team.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.frame,new ManagerTeamFragment());
        transaction.commit();
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
