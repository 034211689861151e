/*
 * Shows a task's visit records as swipeable pages, one VisitDetailFragment per record, fetched in
 * batches of num. request sends the current page to the presenter. success appends a fragment per
 * record, building the adapter on the first batch and refreshing it on later ones, and fail steps
 * page back. Swiping to the last page loads the next batch. The right top-bar button sends
 * currentBean to AddVisiteActivity for editing, and onActivityResult pushes the returned record
 * into the page on screen.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapter;
import com.selletec.xhhelper.module.bean.VisitDetailBean;
import com.selletec.xhhelper.module.contact.VisitDetailContact;
import com.selletec.xhhelper.module.fragment.VisitDetailFragment;
import com.selletec.xhhelper.module.presenter.VisitDetailPresenter;
import com.selletec.xhhelper.widget.OnSingleClickListener;
import com.selletec.xhhelper.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VisiteDetailActivity extends BaseActivity<VisitDetailPresenter> implements VisitDetailContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Grows across batches and is handed to the adapter, so pager index i is the i-th record in
     * arrival order.
     */
    List<Fragment> mFragment = new ArrayList<>();
    private String id;
    private String customer_id;
    private VisitDetailFragment visitDetailFragment;
    /**
     * The record of the selected page, refreshed on every page change and sent to the edit screen.
     */
    private VisitDetailBean.ListsBean currentBean;
    /**
     * One-based batch number; it rises on reaching the last page and falls back in fail.
     */
    private int page = 1;
    private String num = "10";
    private String visitId;

    @Override
    protected VisitDetailPresenter initPresenter() {
        return new VisitDetailPresenter();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // extras is used without a null check, so the launching intent must carry a bundle.
        id = extras.getString("id");
        customer_id = extras.getString("customer_id");
        request();
        setHeadName("拜访");
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void request() {
        // Example: page 2 with a customer sends mod_id=6, task_id=id, page=2, num=10 and
        // customer_id; with an empty or null customer_id that key is left out.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod_id", "6");
        map.put("task_id", id);
        map.put("page", page + "");
        map.put("num", num);
        if (!TextUtils.isEmpty(customer_id)) {
            map.put("customer_id", customer_id);
        }
        mPresenter.visitDetail(map);
    }

    @Override
    protected void initListener() {
        topBar.setRightButtonListener("修改拜访", new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", currentBean);
                // Request code 1 is the one onActivityResult accepts.
                ActivityUtils.startActivityForResult(bundle, VisiteDetailActivity.this, AddVisiteActivity.class, 1);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("aaa", i + "------" + mFragment.size());
                // Keeps visitDetailFragment on the shown page so an edit result updates that page.
                visitDetailFragment = (VisitDetailFragment) mFragment.get(i);
                currentBean = visitDetailFragment.getCurrentBean();
                // Reaching the last page loads the next one
                if (i + 1 == mFragment.size()) {
                    page++;
                    request();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or another request code leaves the page unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            currentBean = (VisitDetailBean.ListsBean) data.getSerializableExtra("bean");
            visitDetailFragment.setBean(currentBean);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void fail(String des) {
        // Undoes the increment made on reaching the last page, so the next swipe to the end asks
        // for the same batch again; page never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void success(VisitDetailBean bean) {
        // An empty batch returns early, adding no pages and leaving the adapter untouched.
        if (bean.getLists().size() == 0)
            return;
        // The first batch sets currentBean to its own first record; later batches leave the
        // selected page's record in place.
        if (page == 1)
            currentBean = bean.getLists().get(0);
        for (VisitDetailBean.ListsBean listsBean : bean.getLists()) {
            mFragment.add(new VisitDetailFragment(listsBean));
        }
        // The adapter is created once, with visitDetailFragment on page 0; later batches pass the
        // same grown list to setFragment.
        if (page == 1) {
            visitDetailFragment = (VisitDetailFragment) mFragment.get(0);
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragment);
            viewpager.setAdapter(viewPagerAdapter);
        } else {
            viewPagerAdapter.setFragment(mFragment);
        }
    }

    @Override
    public void success(String res) {

    }
}
