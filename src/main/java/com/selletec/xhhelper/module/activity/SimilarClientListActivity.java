/*
 * Lists customers similar to the name passed as the "customer_name" extra. The presenter's
 * get_similar_customer is called on start and on every pull-down refresh. The result arrives in
 * success(List), which replaces the adapter's data and the total count when page is 1, and appends
 * otherwise. The page field is only local state that decides between replacing and appending.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.SimilarClientListAdapter;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.contact.ClientSimilarContact;
import com.selletec.xhhelper.module.presenter.ClientSimilarPresenter;
import com.selletec.xhhelper.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SimilarClientListActivity extends BaseActivity<ClientSimilarPresenter> implements ClientSimilarContact.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.recv_client)
    RecyclerView recvClient;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.tv_total_size)
    TextView tvTotalSize;


    private SimilarClientListAdapter adapter;
    /**
     * 1 means a fresh load; success() uses it to choose between replacing and appending rows.
     */
    private int page = 1;
    private String customer_name;
    private String num = "20";
    private int type = 1;

    @Override
    protected ClientSimilarPresenter initPresenter() {
        return new ClientSimilarPresenter();
    }

    @Override
    protected void initData() {
        setHeadName("查看相似客户");
        // May be null if the extra is missing; it is passed to the presenter as is.
        this.customer_name = getIntent().getStringExtra("customer_name");

        recvClient.setLayoutManager(new LinearLayoutManager(this));
        // The adapter inflates R.layout.item_similar_client_list for each row.
        adapter = new SimilarClientListAdapter(R.layout.item_similar_client_list);
        recvClient.setAdapter(adapter);
        smartRefreshView.setEnableAutoLoadMore(false);
        // The request sends no page and the server answers the whole list, so only pull-down refresh.
        smartRefreshView.setEnableLoadMore(false);
        // The combined listener is registered, but with load-more disabled only onRefresh can
        // fire.
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        requestData();
    }

    private void requestData() {
        mPresenter.get_similar_customer(customer_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_similar_client;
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
        ButterKnife.bind(this);
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {


        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Increments page only, so the next success() appends the rows rather than replacing
            // them.
            page++;
            requestData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting to 1 makes the next success() replace the list and update the count.
            page = 1;
            requestData();
        }
    };

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void fail(String msg) {
        // Only the refresh indicator is stopped, marked as failed, because load-more is disabled.
        smartRefreshView.finishRefresh(false);
    }

    @Override
    public void success(List<ClientBean.DataBean> bean) {
        if (page == 1) {
            // The count is inserted into the total_size format string as text, so 7 rows give "7".
            tvTotalSize.setText(String.format(getString(R.string.total_size), "" + bean.size()));
            // The refresh indicator closes after a 200 ms delay.
            smartRefreshView.finishRefresh(200);
            adapter.setNewData(bean);
        } else {
            adapter.addData(bean);
            if (bean.size() == 0) {
                // An empty appended page ends loading and marks that there is no more data.
                smartRefreshView.finishLoadMore(200, true, true);
            } else {
                smartRefreshView.finishLoadMore(200);
            }
        }
    }

    @Override
    public void success(String bean) {

    }
}
