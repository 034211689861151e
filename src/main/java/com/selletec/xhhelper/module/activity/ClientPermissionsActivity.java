/*
 * Hosts a two-page swipeable screen for assigning clients, with one ClientPermissionFragment per
 * role code "1" and "2". Both pages are scoped to the member_id and team_id read from the
 * launching intent's extras. initData builds the pages and their ViewPager adapter, and
 * initListener keeps the type field in step with the selected tab. The add button forwards type,
 * team_id and member_id to AddClientPermissionAcitivty, so type is the state shared between the
 * tab listener and that button.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.fragment.ClientPermissionFragment;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ClientPermissionsActivity extends BaseActivity {
    @BindView(R.id.ll_tab)
    LinearLayout llTab;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.topBar)
    TopBar topBar;
    /**
     * Page fragments in tab order; stays null when the intent carries no extras, because it is
     * only built inside initData's bundle check.
     */
    List<Fragment> mFragment;
    /**
     * Labels indexed by page position; getPageTitle reads them, so their order must match the
     * order of the fragments.
     */
    public String[] tabList = {"业务代表", "业务助理"};
    private String member_id;
    private String team_id;
    /**
     * Starts as "1" because the first tab is the one selected when the screen opens; onTabSelected
     * updates it afterwards.
     */
    private String type="1";//1业务代表2业务助理

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_permission;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        topBar.setTitle("客户指派");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            member_id = bundle.getString("member_id");
            team_id=bundle.getString("team_id");

            tabLayout.setupWithViewPager(vpView);
            mFragment = new ArrayList<>();
            tabLayout.addTab(tabLayout.newTab().setText(tabList[0]));
            tabLayout.addTab(tabLayout.newTab().setText(tabList[1]));

            // These role codes are the same "1"/"2" values that onTabSelected stores in type, so
            // position 0 pairs with "1" and position 1 with "2".
            mFragment.add(new ClientPermissionFragment("1",member_id,team_id));
            mFragment.add(new ClientPermissionFragment("2",member_id,team_id));


            vpView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return mFragment.get(position);
                }

                @Override
                public int getCount() {
                    return mFragment.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabList[position];
                }
            });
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

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to "1" and any other position to "2", which covers both tabs.
                type =tab.getPosition() == 0?"1":"2";
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.ib_add)
    public void onClick() {
        // A false result from throttleFirst ends the handler before any screen is started.
        if (!CommonUtil.throttleFirst())
            return;
        // If initData found no extras, team_id and member_id are still null here and go into the
        // bundle as null.
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        bundle.putString("team_id",team_id);
        bundle.putString("member_id",member_id);
        ActivityUtils.startActivity(bundle,AddClientPermissionAcitivty.class);

    }
}
