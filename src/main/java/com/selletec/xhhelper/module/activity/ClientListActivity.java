/*
 * Shows a paged list of clients whose behaviour depends on the "type" extra, loading pages through
 * ClientPresenter behind a pull-to-refresh layout. initData reads the extras, sets the title and
 * either requests the first page or, in search mode, shows the search box and waits for a query.
 * It also creates the adapter that initListener dereferences, so initListener relies on initData
 * having run first. The page field is shared state: refresh resets it, load-more increments it,
 * and success and fail read it to replace or append rows and to roll back a failed load. For type
 * 4, a tap opens client details and a long press opens a follow/delete popup; for other types, a
 * tap opens a dialog that forwards content to the tapped client.
 */
package com.selletec.xhhelper.module.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ClientListAdapter;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.contact.ClientContact;
import com.selletec.xhhelper.module.presenter.ClientPresenter;
import com.selletec.xhhelper.widget.FocusPopupWindow;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.selletec.xhhelper.widget.OnSingleClickListener;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.selletec.xhhelper.widget.dialog.CustomSendDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ClientListActivity extends BaseActivity<ClientPresenter> implements ClientContact.View, FocusPopupWindow.Listener {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.recv_client)
    RecyclerView recvClient;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.edit_search)
    IconCenterEditText editSearch;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    @BindView(R.id.search_edit)
    RelativeLayout search_edit;
    /**
     * Built in initData with the current type; initListener attaches the item listeners to it.
     */
    private ClientListAdapter adapter;
    /**
     * One-based page of the most recent request; success compares it with 1 to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    /**
     * Page size, passed to the presenter as a string like page and type.
     */
    private String num = "20";
    /**
     * Stays 1 if there are no extras; Bundle.getInt returns 0 when the key is missing, and 0
     * matches no case in the switch.
     */
    private int type = 1;
    /**
     * Forwarding payload, read only for type 3; for other types it stays null and contentType
     * stays 0 when handed to the send dialog.
     */
    private String content;
    private int contentType;
    /**
     * Trimmed search text from the search action; null until the first search is submitted.
     */
    private String value;
    /**
     * True only on a type 3 screen opened with search=true; it switches requestData to
     * searchClient.
     */
    private boolean isSearch;


    @Override
    protected ClientPresenter initPresenter() {
        return new ClientPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_client;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras, nothing is requested here, so the list stays empty until the user pulls
        // to refresh.
        if (extras != null) {
            type = extras.getInt("type");
            switch (type) {
                case 1:
                case 2:
                    break;

                case 3:
                    topBar.setTitle(getString(R.string.change_forwar_object));
                    content = extras.getString("content");
                    contentType = extras.getInt("contentType");
                    isSearch = extras.getBoolean("search");
                    break;

                case 4:
                    topBar.setTitle(getString(R.string.unfollow_client));
                    break;
            }
            // Search mode defers loading until the user submits a query from the keyboard.
            if (!isSearch) {
                requestData();
            } else {
                search_edit.setVisibility(View.VISIBLE);
            }
        }
        recvClient.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClientListAdapter(R.layout.item_client_list, type);
        recvClient.setAdapter(adapter);

        // Auto load-more is off, so further pages load only when the user pulls up.
        smartRefreshView.setEnableAutoLoadMore(false);
        smartRefreshView.setDragRate(1);
        smartRefreshView.setHeaderHeight(50);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

    }

    /**
     * page is changed before requestData so that the request carries the new value; fail
     * decrements it again if a load-more request fails.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            page++;
            requestData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            requestData();
        }
    };

    private void requestData() {
        if (isSearch) {
            // A pull in search mode before any query has been submitted sends a null value.
            mPresenter.searchClient(value, type + "", page + "", num);
        } else {
            mPresenter.getClientList(type + "", page + "", num);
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
        editSearch.setOnEditorActionListener(editorActionListener);
        // The search button appears only on the normal type 3 screen; it opens another instance of
        // this activity with the same content and search=true.
        if (!isSearch && type == 3) {
            topBar.setRightButtonListener(R.mipmap.search_icon, new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("content", content);
                    bundle.putBoolean("search", true);
                    bundle.putInt("contentType", contentType);
                    ActivityUtils.startActivity(bundle, ClientListActivity.class);
                }
            });
        }
        // Returning true consumes the long press for every type, although the popup is shown only
        // for type 4.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 4) {
                    ClientBean.DataBean dataBean = (ClientBean.DataBean) adapter.getData().get(position);
                    FocusPopupWindow focusPopupWindow = new FocusPopupWindow(ClientListActivity.this);
                    focusPopupWindow.setListener(ClientListActivity.this);
                    // The popup reports back through onFocusListener and onDeleteListener, which
                    // this activity implements.
                    focusPopupWindow.setCustomer_id(dataBean.is_follow,dataBean.customer_id);
                    focusPopupWindow.showPopupWindow(view);
                }
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClientBean.DataBean dataBean = (ClientBean.DataBean) adapter.getData().get(position);
                if (type == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("customer_id", dataBean.customer_id);
                    // type is passed as the string "4" here, while this activity reads its own
                    // type extra as an int.
                    bundle.putString("type", "4");
                    ActivityUtils.startActivity(bundle, ClientDetailActivity.class);
                } else {
                    CustomSendDialog.Builder sendBuilder = new CustomSendDialog.Builder(ClientListActivity.this);
                    sendBuilder.setSendContent(content, dataBean.customer_name, contentType).setNegativeButton(getResources().getString(R.string.back),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(getResources().getString(R.string.send),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The empty last argument is passed unchanged; on success, the
                                    // presenter calls success(NotepadBean.DataBean), which shows
                                    // the toast.
                                    mPresenter.sendChatMessage(dataBean.customer_id, contentType + "", content, "");
                                    dialog.dismiss();
                                }
                            }).create(R.layout.custom_send_dialog_layout).show();
                }
            }
        });
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled; returning false for any other action leaves it to
            // default editor handling.
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    value = v.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(activity);
                    // Resetting page to 1 makes success replace the current rows with the search
                    // results.
                    page = 1;
                    requestData();
                    return true;
            }
            return false;
        }
    };

    @Override
    public void success(String success) {

    }

    @Override
    public void success(ClientBean clientBean) {
        // Example: a refresh sets page to 1 and the list is replaced; a load-more to page 3
        // appends rows, and an empty page finishes loading with the no-more-data flag set.
        if (page == 1) {
            smartRefreshView.finishRefresh(200);
            adapter.setNewData(clientBean.list);
        } else {
            adapter.addData(clientBean.list);
            if (clientBean.list.size() == 0) {
                smartRefreshView.finishLoadMore(200, true, true);
            } else {
                smartRefreshView.finishLoadMore(200);
            }
        }
    }

    @Override
    public void success(NotepadBean.DataBean dataBean) {
        toast("转发成功");
    }

    @Override
    public void focusSuccess(String msg) {
        toast(msg);
        // Reloads from the first page after the follow state changes.
        page = 1;
        requestData();
    }

    @Override
    public void fail(String failed) {
        if (smartRefreshView.getState() == RefreshState.Loading) {
            // A Loading state means a load-more failed, so page goes back, for example from 3 to
            // 2, and the next pull requests 3 again; a failure in neither state leaves page
            // unchanged.
            page--;
            smartRefreshView.finishLoadMore(false);
        } else if (smartRefreshView.getState() == RefreshState.Refreshing) {
            smartRefreshView.finishRefresh(false);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate, using ClientListActivity_ViewBinding to fill the
        // @BindView fields and attach the annotated handlers.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence cs, int start, int before, int count) {
        // The clear icon is visible only while the box holds text.
        if (cs != null) {
            if (cs.length() > 0) {
                ivSearchDel.setVisibility(View.VISIBLE);
            } else {
                ivSearchDel.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_search_del)
    public void onViewClicked() {
        // Clearing the text fires onTextChanged with an empty sequence, which hides the clear icon
        // again.
        editSearch.setText(null);
    }

    @Override
    public void onFocusListener(String isFollow, String customerId) {
        // Toggles the follow flag: "1" becomes "0", and any other value, including null, becomes
        // "1".
        mPresenter.follow_customer(customerId,"1".equals(isFollow)?"0":"1");
    }

    @Override
    public void onDeleteListener(String customer_id) {
        // Deletion runs only after confirmation, and the dialog is dismissed before the presenter
        // call.
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.sure_remove_client)).setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.delete_customer(customer_id);
                    }
                }).create(R.layout.custom_dialog_layout).show();
    }
}
