/*
 * Shows a tab strip and a ViewPager of management pages, with one child fragment per chosen tab
 * and a centred placeholder when no tab is chosen. onActivityCreated sets the call order: EventBus
 * registration and the tab listener first, then the pager wiring, then setCacheTab. setCacheTab
 * builds tabs from the local cache and then asks the presenter for the current list. The
 * presenter's success callback and TaskTabBean events of type "1" both rebuild tabList and the
 * pages through setTab, and success also rewrites the cache. Selecting a tab, or showing the
 * fragment again, makes the matching page reload its data.
 */
package com.selletec.xhhelper.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.TabManagerActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapterTab;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.contact.MannagerContact;
import com.selletec.xhhelper.module.presenter.MannagerPresenter;
import com.selletec.xhhelper.utils.CacheUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerFragment extends BaseFragment<MannagerPresenter> implements MannagerContact.View{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.topBar)
    TopBar topBar;
    /**
     * Page fragments in tab order, so index i matches tab i and tabList entry i. The list is
     * created in initView, so setTab must not run before initView.
     */
    List<Fragment> mFragment;
    private List<TaskTabBean.DataBean> tabList = new ArrayList<>();
    private List<String> tabTitle = new ArrayList<>();
    private ViewPagerAdapterTab viewPagerAdapter;
    /**
     * The last selected page of each refreshable kind, set in onTabSelected and reused by
     * onHiddenChanged.
     */
    private ManagerClientFragment clientFragment;
    private ManagerContactFragment contactFragment;
    private ManagerTeamFragment teamFragment;
    /**
     * mod_id of the selected tab, also handed to TabManagerActivity by jumpTaskManager.
     */
    private String mod_id;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mannager;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        topBar.setTitle("管理");

        // A non-empty "from" argument makes success move the pager to its third page.
        Bundle arguments = getArguments();
        if (arguments!=null){
            from = arguments.getString("from");
        }
        initView();
        initListener();

        // Runs after initView because setTab fills the fragment list that initView creates.
        setCacheTab();
    }

    private String from;

    private void initListener() {
        tabLayout.setupWithViewPager(vpView);

        // Posts keyboard state on the "KEYSHOWHIDE" tag: 200 while the soft keyboard has any
        // height and 0 once it is hidden. onDestroyView removes this listener.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                spl("高度="+height);
                if (height>0){
                    BusUtils.post("KEYSHOWHIDE", 200);
                }else {
                    BusUtils.post("KEYSHOWHIDE", 0);

                }
            }
        });
    }

    public void initView(){
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initTab();
        mFragment = new ArrayList<>();

        // The add icon keeps its unread look until onViewClicked has stored true under this key.
        boolean isClicked = SPUtils.getInstance().getBoolean("click_add_manager", false);
        int imgId = isClicked ? R.mipmap.task_add_icon : R.mipmap.task_add_unread;
        ivAddIcon.setImageResource(imgId);
    }

    /**
     * Only events whose type is "1" apply here. Unlike success, this removes the existing tabs
     * first and leaves the cache as it is, and an empty checked list brings up the placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(TaskTabBean tabModuleBean) {
        if ("1".equals(tabModuleBean.type)) {
            tabBean = tabModuleBean;
            tabList.clear();
            tabLayout.removeAllTabs();
            tabList .addAll(tabBean.checked);
            setTab(tabList);
            if (tabList.size() > 0) {
                llRoot.removeView(emptyView);
                vpView.setVisibility(View.VISIBLE);
            } else {
                noTabEmpty();
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mod_id stays null until a tab has been selected
        if (!hidden && mod_id != null){
            // When the fragment becomes visible again, the page of the selected kind reloads.
            // mod_id values other than "1" to "3" do nothing.
            switch (mod_id) {
                case "1":
                    clientFragment.requestData();
                    break;
                case "2":
                    contactFragment.requestData();
                    break;
                case "3":
                    teamFragment.requestData();

                    break;
            }
        }
    }

    private void initTab() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // mod_id is read from tabList at the tab's index, so tabList and the tabs must
                // stay in step. Each cast below expects the page at this position to be the type
                // tied to that mod_id, and pages with any other mod_id are not refreshed.
                mod_id = tabList.get(tab.getPosition()).mod_id;
                // Skips a selection that arrives before mFragment holds a page for this position.
                if (position < mFragment.size()) {
                    switch (mod_id) {
                        case "1":
                            clientFragment = (ManagerClientFragment) mFragment.get(position);
                            clientFragment.requestData();
                            break;
                        case "2":
                            contactFragment = (ManagerContactFragment) mFragment.get(position);
                            contactFragment.requestData();
                            break;
                        case "3":
                            teamFragment  = (ManagerTeamFragment) mFragment.get(position);
                            teamFragment.requestData();

                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds one tab and one page per entry. The page type is chosen by the entry's display value,
     * not its mod_id, and any value not listed gets a ManagerTeamFragment. Tabs are appended to
     * the strip, and only MsgEvent removes the old ones before calling this.
     */
    private void setTab(List<TaskTabBean.DataBean> list) {
        mFragment.clear();
        tabTitle.clear();
        for (int i = 0; i < list.size(); i++) {
            TaskTabBean.DataBean tabBean = list.get(i);

            tabLayout.addTab(tabLayout.newTab().setText(tabBean.value));
            tabTitle.add(tabBean.value);
            if ("客户".equals(tabBean.value)) {
                mFragment.add(new ManagerClientFragment());
            } else if("库存".equals(tabBean.value)) {
                mFragment.add(new ManagerContactFragment());
            }else if("货款".equals(tabBean.value)) {
                mFragment.add(new HuoKuanFragment());
            }else if("供应商".equals(tabBean.value)) {
                mFragment.add(new GongYingShangFragment());
            }else{
                mFragment.add(new ManagerTeamFragment());
            }
        }
        // The adapter is created on the first call. Later calls pass the refreshed page and title
        // lists to the existing adapter.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapterTab(getChildFragmentManager(), mFragment, tabTitle);
            vpView.setAdapter(viewPagerAdapter);
        } else {
            viewPagerAdapter.setmFragment(mFragment, tabTitle);
        }
    }



    @Override
    public MannagerPresenter initPresenter() {
        return new MannagerPresenter();
    }


    private TaskTabBean tabBean;
    private View emptyView;
    @Override
    public void success(TaskTabBean taskTabBean) {
        tabBean = taskTabBean;
        // tabList now refers to the response's own list, so later changes through tabList also
        // change that list.
        tabList = taskTabBean.checked;
        if (tabList.size() > 0) {
            setTab(tabList);
            // The cache is rewritten with one "mod_id,value" string per tab, the form that
            // setCacheTab splits at the comma. For example, mod_id 1 with value X is stored as
            // "1,X".
            CacheUtil.clear("tab_mannager");

            for (TaskTabBean.DataBean dataBean : tabList) {
                CacheUtil.save100(dataBean.mod_id + "," + dataBean.value, "tab_mannager");
            }

            llRoot.removeView(emptyView);
            vpView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(from)) {
                vpView.setCurrentItem(2);
            }
        } else {
            noTabEmpty();
        }
    }


    /**
     * Hides the pager and shows a centred placeholder whose add button opens the tab manager.
     */
    private void noTabEmpty() {
        vpView.setVisibility(View.GONE);
        // Each call replaces the previous empty view with a newly inflated one, held in emptyView
        // for later removal.
        llRoot.removeView(emptyView);
        emptyView = getLayoutInflater().inflate(R.layout.mannager_empty_view, null);

        emptyView.findViewById(R.id.iv_add_module).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTaskManager();
            }
        });

        // The layout params copy llRoot's own size and add centre gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(llRoot.getLayoutParams());
        layoutParams.gravity = Gravity.CENTER;
        llRoot.addView(emptyView, layoutParams);
    }

    /**
     * Opens TabManagerActivity with type "1", the selected mod_id and the last TaskTabBean from
     * success or an event. Both values are still null if no tab has been selected and no list has
     * arrived.
     */
    private void jumpTaskManager() {
        Bundle bundle = new Bundle();
        bundle.putString("mod_id", mod_id);
        bundle.putSerializable("task_module", tabBean);
        bundle.putString("type", "1");
        ActivityUtils.startActivity(bundle,TabManagerActivity.class);
    }

    @Override
    public void fail(String s) {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Removes the keyboard listener that initListener registered.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
    }

    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    /**
     * Besides opening the manager, records the click so initView shows the read icon from then on.
     */
    @OnClick({R.id.iv_add_icon})
    public void onViewClicked() {
        jumpTaskManager();
        SPUtils.getInstance().put("click_add_manager", true);
        ivAddIcon.setImageResource(R.mipmap.task_add_icon);
    }

    //缓存tab
    private void setCacheTab() {
        // Each cached string with a comma is split into mod_id and value, and reading starts at
        // index 1. An empty cache, or no usable entry, shows the placeholder.
        List<String> strArray = CacheUtil.getStrArray("tab_mannager");
        if (strArray.size()>0){
            for (int k = 1; k < strArray.size(); k++) {
                String s = strArray.get(k);
                if (s.contains(",")) {
                    String[] strings = s.split(",");
                    TaskTabBean.DataBean dataBean = new TaskTabBean.DataBean();
                    dataBean.mod_id = strings[0];
                    dataBean.value = strings[1];
                    tabList.add(dataBean);
                }
            }
            setTab(tabList);
            if (tabList.size() <= 0) {      //没有选中的选项
                noTabEmpty();
            }
        }else{
            noTabEmpty();
        }

        // The cached tabs are already on screen, and this request fetches the current list, which
        // is delivered to success or fail.
        mPresenter.task_module("1");
    }
}
