/*
 * Shows a two-page pager of history-task lists. initData reads a map from the "mapkey" intent
 * extra, takes mod_id and task_id from it, chooses the header title, and builds two
 * HistoryTaskFragment pages that share that map and get a type code, "1" or "2". The pager adapter
 * hands out those prebuilt fragments by position and supplies the tab titles. The tab listener
 * keeps type in step with the selected tab.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.fragment.HistoryTaskFragment;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoryTaskActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    List<Fragment> mFragment;
    @BindView(R.id.topBar)
    TopBar topBar;
    /**
     * Tab titles indexed by page position. getPageTitle reads them, so there must be at least as
     * many entries as fragments.
     */
    public String[] tabList = {"当前客户", "所有客户"};
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    private String type = "1";
    private String task_id;
    private String mod_id;
    private Map data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_permission;
    }

    @Override
    protected void initData() {
        ibAdd.setVisibility(View.GONE);
        topBar.setTitle("客户指派");

        // The serializable extra is cast to a raw Map, and this one reference is passed to both
        // fragments below.
        data = (Map) getIntent().getSerializableExtra("mapkey");
        mod_id = TextUtil.getData(data, "mod_id");
        task_id = TextUtil.getData(data, "task_id");


        // With the constant on the left, a null mod_id picks the second title instead of throwing.
        // Only "5" picks the first.
        String name = "5".equals(mod_id)?"订单历史任务":"样品历史任务";
        setHeadName(name);

        // The tabs are linked before the adapter is set, so they follow page swipes and take their
        // titles from getPageTitle.
        tabLayout.setupWithViewPager(vpView);
        mFragment = new ArrayList<>();

        tabLayout.addTab(tabLayout.newTab().setText(tabList[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabList[1]));

        // Position 0 gets type "1" and position 1 gets "2". The tab listener applies the same
        // mapping to the type field.
        mFragment.add(new HistoryTaskFragment("1", data));
        mFragment.add(new HistoryTaskFragment("2", data));

        vpView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size ();
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return tabList[position];
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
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
                // Position 0 maps to "1", and every other position maps to "2".
                type = tab.getPosition() == 0 ? "1" : "2";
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

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
