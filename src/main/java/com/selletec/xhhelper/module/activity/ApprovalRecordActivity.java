/*
 * Lists approval records page by page in a pull-to-refresh list and opens a detail screen for a
 * tapped row. The type extra sets the title and is sent with every request, while page and num
 * define the paging window. Pulling down resets page to 1, and loading more increments it. success
 * replaces the list for page 1 and appends for later pages. fail undoes the increment, so the next
 * load-more asks for the same page again.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.RecordListAdapter;
import com.selletec.xhhelper.module.bean.ApprovalRecordBean;
import com.selletec.xhhelper.module.contact.ApprovalRecordContact;
import com.selletec.xhhelper.module.presenter.ApprovalRecordPresenter;
import com.selletec.xhhelper.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ApprovalRecordActivity extends BaseActivity<ApprovalRecordPresenter> implements ApprovalRecordContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.recv_record)
    RecyclerView recvRecord;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    /**
     * One-based page number, sent as a string. Its value decides whether a reply replaces the rows
     * or is appended to them.
     */
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private String num = "20";
    /**
     * Stays "1" when the intent carries no extras; a bundle without the "type" key sets it to
     * null.
     */
    private String type = "1";
    private RecordListAdapter adapter;

    @Override
    protected ApprovalRecordPresenter initPresenter() {
        return new ApprovalRecordPresenter();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_record;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            topBar.setTitle("1".equals(type) ? "历史记录" : "提交审批记录");
        }

        requestData();
        recvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordListAdapter(R.layout.item_approval_record, type);
        recvRecord.setAdapter(adapter);
        // The adapter shows this view while it holds no rows, for example after page 1 returns an
        // empty list.
        View emptyView = getEmptyView(R.layout.approval_empty_view);
        adapter.setEmptyView(emptyView);

        // Auto load-more is off, so further pages load only when the user drags up past the
        // footer.
        smartRefreshView.setEnableAutoLoadMore(false);
        smartRefreshView.setDragRate(1f);
        smartRefreshView.setHeaderHeight(50f);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    private void requestData() {
        mPresenter.approval_record(type, page + "", num);
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Incremented before the request so requestData sends the next page, e.g. 2 after the
            // first page. fail rolls it back.
            ++page;
            requestData();
        }

        public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            requestData();
        }
    };

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is passed together with type and its approval_id, so the detail
                // screen can show it at once and then fetch the full record.
                ApprovalRecordBean.DataBean bean = (ApprovalRecordBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putSerializable("bean", bean);
                bundle.putString("approval_id", bean.approval_id);
                ActivityUtils.startActivity(bundle, ApprovalRecordDetailActivity.class);
            }
        });
    }


    @Override
    public void success(ApprovalRecordBean bean) {
        if (page == 1) {
            // Page 1 covers both the first load and a pull-down refresh.
            smartRefreshView.finishRefresh(200);
            adapter.setNewData(bean.lists);
        } else {
            adapter.addData(bean.lists);
            // An empty later page ends paging. The third argument marks that there is no more
            // data, so the footer stops offering load-more.
            if (bean.lists.size() == 0) {
                smartRefreshView.finishLoadMore(200, true, true);
            } else {
                smartRefreshView.finishLoadMore(200);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void success(ApprovalRecordBean.DataBean bean) {

    }

    @Override
    public void success(String msg) {

    }

    @Override
    public void fail(String msg) {
        if (page == 1) {
            smartRefreshView.finishRefresh(false);
        } else {
            // Rolls back the increment from onLoadMore: a failed page 3 leaves page at 2, so the
            // next load-more asks for page 3 again.
            page--;
            smartRefreshView.finishLoadMore(false);
        }
    }

}
