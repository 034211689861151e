/*
 * Hosts five data pages (clients, orders, visits, samples and products) in a ViewPager with a
 * TabLayout above it. The pages are built once the activity exists and handed to
 * DataViewPagerAdapter through the child fragment manager. The tabs are then linked to the pager,
 * so tab and page selection move together.
 */
package com.selletec.xhhelper.module.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.adapter.DataViewPagerAdapter;
import com.selletec.xhhelper.module.contact.DataContact;
import com.selletec.xhhelper.module.fragment.data.ClientFragment;
import com.selletec.xhhelper.module.fragment.data.OrderFragment;
import com.selletec.xhhelper.module.fragment.data.ProductFragment;
import com.selletec.xhhelper.module.fragment.data.SampleFragment;
import com.selletec.xhhelper.module.fragment.data.VisitFragment;
import com.selletec.xhhelper.module.presenter.DataPresenter;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseFragment<DataPresenter> implements DataContact.View {
    @BindView(R.id.data_add_icon)
    ImageView dataAddIcon;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.data_tab)
    TabLayout dataTab;
    @BindView(R.id.data_vp)
    ViewPager dataVp;

    /**
     * Pages are added in the order of their pager index, which is also the tab order.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    public DataPresenter initPresenter() {
        return new DataPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
    }

    private void initData() {
        ClientFragment clientFragment = new ClientFragment();
        OrderFragment orderFragment = new OrderFragment();
        VisitFragment visitFragment = new VisitFragment();
        SampleFragment sampleFragment = new SampleFragment();
        ProductFragment productFragment = new ProductFragment();
        list.add(clientFragment);
        list.add(orderFragment);
        list.add(visitFragment);
        list.add(sampleFragment);
        list.add(productFragment);
        // The child fragment manager keeps the pages nested in this fragment's lifecycle rather
        // than the activity's.
        DataViewPagerAdapter adapter = new DataViewPagerAdapter(getChildFragmentManager(), 0, list);
        dataVp.setAdapter(adapter);
        // Linking after the adapter is set lets TabLayout create one tab per page from the
        // adapter's titles and keep selection in step both ways.
        dataTab.setupWithViewPager(dataVp);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_data;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void dataClientDataFail() {

    }

    @Override
    public void dataClientDataSuccess() {

    }
}
