/*
 * Shows the item list for one task. initData reads taskId from the intent, asks
 * CollectDetailsPresenter for that task's details, and sets up a vertical RecyclerView backed by
 * CollectDetailsAdapter. The presenter answers through taskDetailsSuccess, which replaces the
 * adapter's rows, or through taskDetailsFail, which shows the message as a toast.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.CollectDetailsAdapter;
import com.selletec.xhhelper.module.bean.CollectDetailsBean;
import com.selletec.xhhelper.module.contact.CollectDetailsContact;
import com.selletec.xhhelper.module.presenter.CollectDetailsPresenter;
import com.selletec.xhhelper.widget.TopBar;

import java.util.List;

public class CollectDetailsActivity extends BaseActivity<CollectDetailsPresenter> implements CollectDetailsContact.View {

    @BindView(R.id.topBar)
    TopBar mTopBar;

    @BindView(R.id.huo_rv)
    RecyclerView mHuoRv;

    private CollectDetailsAdapter collectDetailsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_details;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected CollectDetailsPresenter initPresenter() {
        return new CollectDetailsPresenter();
    }

    @Override
    protected void initData() {
        mTopBar.setTitle("出货详情");

        // Null when the intent has no "taskId" extra; it is passed to the presenter unchanged.
        String taskId = getIntent().getStringExtra("taskId");

        mPresenter.taskDetails(taskId);

        collectDetailsAdapter = new CollectDetailsAdapter(R.layout.item_huo);

        mHuoRv.setLayoutManager(new LinearLayoutManager(CollectDetailsActivity.this));

        mHuoRv.setAdapter(collectDetailsAdapter);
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
    public void taskDetailsSuccess(List<CollectDetailsBean> collectDetailsBeans) {

        // setNewData swaps the whole row list rather than appending, so each successful response
        // shows only its own items.
        collectDetailsAdapter.setNewData(collectDetailsBeans);
    }

    @Override
    public void taskDetailsFail(String msg) {
        toast(msg);
    }
}
