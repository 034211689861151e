/*
 * Shows the user's messages as a paged list with pull-to-refresh and pull-up load-more. page and
 * num drive every request: refresh resets page to 1, load-more advances it, and requestData sends
 * both to MessagePresenter. The presenter replies through success or fail, which replace or append
 * the adapter's data and close the matching refresh or load-more animation. A failed load-more
 * steps page back. initListener uses adapter, so it relies on initData having created it first.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.MessageListAdapter;
import com.selletec.xhhelper.module.bean.MessageBean;
import com.selletec.xhhelper.module.contact.MessageContact;
import com.selletec.xhhelper.module.presenter.MessagePresenter;
import com.selletec.xhhelper.widget.RecycleViewDivider;
import com.selletec.xhhelper.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 「类描述」：我的消息
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContact.View {

    @BindView(R.id.recv_message)
    RecyclerView recvMessage;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    /**
     * Page number of the latest request, starting at 1; page 1 replaces the list, while any higher
     * page appends to it.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int num = 20;
    private MessageListAdapter adapter;

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initData() {
        // Requests the first page, page 1 with 20 items.
        requestData();
        recvMessage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(R.layout.item_message_list);
        recvMessage.setAdapter(adapter);
        // New pages load only when the user drags the footer, not when scrolling reaches the end
        // of the list.
        smartRefreshView.setEnableAutoLoadMore(false);
        smartRefreshView.setDragRate(1f);
        smartRefreshView.setHeaderHeight(50f);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Adds a 1 dp divider, converted to pixels for the device, between rows.
        recvMessage.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(1), getResources().getColor(R.color.colorEAEAEA)));
    }

    private void requestData() {
        mPresenter.getMessageList(page, num);
    }

    @Override
    protected void initListener() {
        topBar.setTitle("我的消息");
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean.ItemsBean bean = (MessageBean.ItemsBean) adapter.getItem(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @Override
    public void success(MessageBean bean) {
        // Page 1 comes from the first load or a refresh, so the new items replace whatever was
        // shown.
        if (page == 1) {
            smartRefreshView.finishRefresh(200);
            adapter.setNewData(bean.getItems());
        } else {
            adapter.addData(bean.getItems());
            // An empty page ends paging: finishLoadMore(200, true, true) reports success with no
            // more data, so if page 4 returns 0 items, further load-more stops.
            if (0==bean.getItems().size()){
                smartRefreshView.finishLoadMore(200, true, true);
            }else{
                smartRefreshView.finishLoadMore(200);
            }
        }
    }

    @Override
    public void fail(String messge) {
        toast(messge);
        // A failed first page or refresh leaves page at 1 and ends the refresh as failed.
        if (page == 1) {
            smartRefreshView.finishRefresh(false);
        } else {
            // Undoes the increment from onLoadMore so the next pull retries the same page: page 3
            // fails, page goes back to 2, and the next onLoadMore asks for 3 again.
            page--;
            smartRefreshView.finishLoadMore(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MessageActivity_ViewBinding, searching the window's
        // decor view.
        ButterKnife.bind(this);
    }

    /**
     * Both callbacks set page before requesting, because success and fail read page to decide how
     * to treat the reply.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            page++;
            requestData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            page = 1;
            requestData();
        }
    };
}
