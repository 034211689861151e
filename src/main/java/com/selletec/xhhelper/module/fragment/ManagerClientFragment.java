/*
 * Fragment that loads the client list through one presenter call and spreads the result over three
 * sections: followed, newest and all. Each search path writes the keyword into value and calls
 * requestData. The presenter answers through success or fail, which fill the adapters and close
 * the pull-to-refresh. Long-pressing a row opens a FocusPopupWindow that calls back into this
 * fragment to toggle following or to confirm a delete. onActivityCreated builds the adapters
 * before wiring listeners, and onResume reloads the lists whenever the fragment becomes visible
 * again and the network is up.
 */
package com.selletec.xhhelper.module.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.AddClientAcitivty;
import com.selletec.xhhelper.module.activity.ClientDetailActivity;
import com.selletec.xhhelper.module.activity.ClientListActivity;
import com.selletec.xhhelper.module.activity.TeamActivity;
import com.selletec.xhhelper.module.adapter.AllClientListAdapter;
import com.selletec.xhhelper.module.adapter.FollowClientListAdapter;
import com.selletec.xhhelper.module.adapter.LocalTaskListAdapter;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;
import com.selletec.xhhelper.module.contact.MannagerClientContact;
import com.selletec.xhhelper.module.presenter.MannagerClientPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.NetUtil;
import com.selletec.xhhelper.widget.FocusPopupWindow;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Acts both as the presenter's view contract, receiving success, fail and focusSuccess, and as the
 * popup's listener. The presenter comes from initPresenter and is reached through mPresenter.
 */
public class ManagerClientFragment extends BaseFragment<MannagerClientPresenter> implements MannagerClientContact.View, FocusPopupWindow.Listener {


    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    /**
     * Adapter for the bottom section. It is set up in initEndAdapter, but success never gives it
     * data.
     */
    private LocalTaskListAdapter endTaskListAdapter;
    /**
     * Starts false while the other section flags start true, so the first tap on ll_end sets it to
     * true and shows recyEnd.
     */
    private boolean endExpand;
    private AllClientListAdapter allClientListAdapter;
    /**
     * Despite its name, this adapter shows the followed clients, fed from the bean's follow list.
     */
    private FollowClientListAdapter localTaskListAdapter;
    /**
     * Shows the bean's newest list in the processing section.
     */
    private FollowClientListAdapter progressTaskListAdapter;
    /**
     * Each expand flag mirrors its section's RecyclerView visibility. onViewClicked toggles the
     * flag, and success forces it back to true.
     */
    private boolean localExpand = true;
    private boolean progressExpand = true;
    private boolean feedBackExpand = true;
    /**
     * Passed to LocalTaskListAdapter when the end adapter is built, so a value assigned later
     * would not reach that adapter.
     */
    private String mod_id = "";
    private String input = "";

    @BindView(R.id.edit_search)
    IconCenterEditText editSearch;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    @BindView(R.id.recy_local)
    RecyclerView recy_local;
    @BindView(R.id.tv_local_title)
    TextView tv_local_title;
    @BindView(R.id.tv_processing_title)
    TextView tvProcessingTitle;
    @BindView(R.id.recy_processing)
    RecyclerView recyProcessing;
    @BindView(R.id.tv_end_title)
    TextView tvEndTitle;
    @BindView(R.id.recy_end)
    RecyclerView recyEnd;
    @BindView(R.id.tv_search_time)
    TextView tvSearchTime;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.ll_local)
    LinearLayout llLocal;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.add_team)
    ImageView mAddTeam;
    /**
     * Container for the second search field, shown or hidden by mIbSearch.
     */
    @BindView(R.id.ll_edit_pop)
    LinearLayout mLlEditPop;
    @BindView(R.id.pop_cangku_details_edit)
    EditText mPopCangkuDetailsEdit;
    @BindView(R.id.ib_search)
    ImageView mIbSearch;
    @BindView(R.id.tv_feedback_title)
    TextView tvFeedbackTitle;
    @BindView(R.id.recy_feedback)
    RecyclerView recyFeedback;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.sv)
    NestedScrollView sv;
    /**
     * Keyword sent with every list request. It stays null until a search path sets it: trimmed
     * from an editor search action, raw from the popup field's watcher, or "" when the text is
     * cleared.
     */
    private String value;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {
        editSearch.setOnEditorActionListener(editorActionListener);
        mPopCangkuDetailsEdit.setOnEditorActionListener(editorActionListener);
        // Fires a request on every change in the popup field, using the untrimmed text. Typing
        // five characters therefore sends five requests.
        mPopCangkuDetailsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                value = s.toString();
                requestData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mIbSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the popup also clears its field. The watcher then sets value to "" and
                // reloads the unfiltered list.
                if (mLlEditPop.getVisibility() == View.VISIBLE) {
                    mLlEditPop.setVisibility(View.GONE);
                    mPopCangkuDetailsEdit.setText("");
                } else {
                    mLlEditPop.setVisibility(View.VISIBLE);
                }
            }
        });
        mAddTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TeamActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Shared by both search fields. Only the keyboard's search action is consumed; returning false
     * for any other action leaves it to the default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                value = v.getText().toString().trim();
                KeyboardUtils.hideSoftInput(getActivity());
                requestData();
                return true;
            }
            return false;
        }
    };

    public void initView() {
        // Every adapter must exist before setEmptyView below is called on it, otherwise these
        // lines would throw.
        initLocalAdapter();
        initProgressAdapter();
        initFeedBackAdapter();
        initEndAdapter();

        localTaskListAdapter.setEmptyView(getEmptyView());
        progressTaskListAdapter.setEmptyView(getEmptyView());
        // Only the all-clients section gets the search-style empty view with its own text; the
        // others use the default from getEmptyView().
        allClientListAdapter.setEmptyView(getEmptyView(R.layout.task_empty_view, R.mipmap.empty_search, "暂无数据"));
        endTaskListAdapter.setEmptyView(getEmptyView());

        smartRefreshView.setDragRate(1.0f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshView.setHeaderHeight(50);
        // Load-more is turned off, so only pull-to-refresh calls into the listener below.
        smartRefreshView.setEnableLoadMore(false);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // A refresh reuses the current value, so a filtered list stays filtered after pulling
            // down.
            requestData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // This reloads after returning from the add, detail or list screens. When there is no
        // network, no request is made and the lists keep their old data.
        if (NetUtil.isNetworkAvailable()) requestData();
    }

    public void requestData() {
        // The null check skips the request before the presenter is attached. A null value is
        // passed on unchanged.
        if (mPresenter != null) mPresenter.customer_list(value);
    }

    private void initLocalAdapter() {
        localTaskListAdapter = new FollowClientListAdapter(R.layout.item_mannager_client_item);
        recy_local.setAdapter(localTaskListAdapter);
        recy_local.setLayoutManager(new LinearLayoutManager(getContext()));
        localTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type string tells the detail screen which section was tapped: "1" followed,
                // "2" newest, "3" all.
                toClientDetail(adapter, position, "1");
            }
        });
        localTaskListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup receives the row's is_follow and customer_id and later hands them back
                // through onFocusListener or onDeleteListener.
                MannagerClientListBean.DataBean localTaskBean = (MannagerClientListBean.DataBean) adapter.getData().get(position);
                FocusPopupWindow popupWindow = new FocusPopupWindow(getActivity());
                popupWindow.setListener(ManagerClientFragment.this);
                popupWindow.setCustomer_id(localTaskBean.is_follow, localTaskBean.customer_id);
                popupWindow.showPopupWindow(view);
                return true;
            }
        });
    }

    private void toClientDetail(BaseQuickAdapter adapter, int position, String type) {
        // Reads the row from the adapter that was clicked, so the same helper works for any
        // section whose rows are MannagerClientListBean.DataBean.
        MannagerClientListBean.DataBean localTaskBean = (MannagerClientListBean.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", localTaskBean.customer_id);
        bundle.putString("type", type);
        ActivityUtils.startActivity(bundle, ClientDetailActivity.class);
    }

    private void initProgressAdapter() {
        // The newest section has click-through but no long-press popup, unlike the followed and
        // all sections.
        progressTaskListAdapter = new FollowClientListAdapter(R.layout.item_mannager_client_item);
        recyProcessing.setAdapter(progressTaskListAdapter);
        recyProcessing.setLayoutManager(new LinearLayoutManager(getContext()));
        progressTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toClientDetail(adapter, position, "2");
            }
        });
    }

    private void initFeedBackAdapter() {
        // The all-clients list lives in the feedback section's views and uses its own row layout.
        allClientListAdapter = new AllClientListAdapter(R.layout.item_mannager_client_list);
        recyFeedback.setAdapter(allClientListAdapter);
        recyFeedback.setLayoutManager(new LinearLayoutManager(getContext()));
        allClientListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MannagerClientListBean.DataBean localTaskBean = (MannagerClientListBean.DataBean) adapter.getData().get(position);
                FocusPopupWindow popupWindow = new FocusPopupWindow(getActivity());
                popupWindow.setListener(ManagerClientFragment.this);
                popupWindow.setCustomer_id(localTaskBean.is_follow, localTaskBean.customer_id);
                popupWindow.showPopupWindow(view);
                return true;
            }
        });
        allClientListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toClientDetail(adapter, position, "3");
            }
        });
    }

    private void initEndAdapter() {
        // Built with the constant 4 and mod_id as they stand at creation; this section has no
        // click listeners.
        endTaskListAdapter = new LocalTaskListAdapter(R.layout.item_task_item, 4, mod_id);
        recyEnd.setAdapter(endTaskListAdapter);
        recyEnd.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public MannagerClientPresenter initPresenter() {
        return new MannagerClientPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mannager_client;
    }

    @Override
    public void showDialog() {
        // Forwards the presenter's loading state to BaseFragment's dialog helpers.
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @Override
    public void showError(String msg) {
    }

    @OnClick({R.id.ib_add, R.id.iv_search_del, R.id.ll_local, R.id.ll_processing, R.id.ll_feedback, R.id.ll_end, R.id.tv_unfollow})
    public void onViewClicked(View view) {
        // When CommonUtil.throttleFirst() returns false, the click is dropped, which filters out
        // rapid repeated taps on any of these views.
        if (!CommonUtil.throttleFirst()){
            return;
        }
        switch (view.getId()) {
            case R.id.ib_add:
                Intent intent = new Intent(getActivity(), AddClientAcitivty.class);
                // The add-client screen is opened with the int extra type = 1.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_search_del:
                editSearch.setText(null);
                break;
            case R.id.ll_local:
                localExpand = !localExpand;
                recy_local.setVisibility(localExpand ? View.VISIBLE : View.GONE);
                // A down arrow marks an expanded section and a right arrow a collapsed one; the
                // same pattern repeats for each section below.
                Drawable localExpandDrawable = getResources().getDrawable(localExpand ? R.mipmap.arrow_down_black : R.mipmap.task_right_icon);
                tv_local_title.setCompoundDrawablesWithIntrinsicBounds(localExpandDrawable, null, null, null);
                break;
            case R.id.ll_processing:
                progressExpand = !progressExpand;
                recyProcessing.setVisibility(progressExpand ? View.VISIBLE : View.GONE);
                Drawable progressExpandDrawable = getResources().getDrawable(progressExpand ? R.mipmap.arrow_down_black : R.mipmap.task_right_icon);
                tvProcessingTitle.setCompoundDrawablesWithIntrinsicBounds(progressExpandDrawable, null, null, null);
                break;
            case R.id.ll_end:
                endExpand = !endExpand;
                recyEnd.setVisibility(endExpand ? View.VISIBLE : View.GONE);
                Drawable endExpandDrawable = getResources().getDrawable(endExpand ? R.mipmap.arrow_down_black : R.mipmap.task_right_icon);
                tvEndTitle.setCompoundDrawablesWithIntrinsicBounds(endExpandDrawable, null, null, null);
                break;
            case R.id.ll_feedback:
                feedBackExpand = !feedBackExpand;
                recyFeedback.setVisibility(feedBackExpand ? View.VISIBLE : View.GONE);
                Drawable feedBackExpandDrawable = getResources().getDrawable(feedBackExpand ? R.mipmap.arrow_down_black : R.mipmap.task_right_icon);
                tvFeedbackTitle.setCompoundDrawablesWithIntrinsicBounds(feedBackExpandDrawable, null, null, null);
                break;
            case R.id.tv_unfollow:
                Bundle bundle = new Bundle();
                // Opens the client list screen with the int type 4 in the bundle.
                bundle.putInt("type", 4);
                ActivityUtils.startActivity(bundle, ClientListActivity.class);
                break;
        }

    }

    @Override
    public void success(MannagerClientListBean managerClientListBean) {
        // Ends the refresh animation after a 200 ms delay, whether the refresh was started by the
        // user or by requestData.
        smartRefreshView.finishRefresh(200);
        // Each call replaces the previous data: follow goes to the followed section, newest to
        // processing, and all to the all-clients section.
        localTaskListAdapter.setNewData(managerClientListBean.follow);
        progressTaskListAdapter.setNewData(managerClientListBean.newest);
        allClientListAdapter.setNewData(managerClientListBean.all);

        // Any section the user collapsed is reopened so new results are visible. The end section
        // is left as it is.
        if (!localExpand) {
            localExpand = !localExpand;
            recy_local.setVisibility(localExpand ? View.VISIBLE : View.GONE);
            Drawable localExpandDrawable = getResources().getDrawable(localExpand ? R.mipmap.arrow_down_black : R.mipmap.task_right_icon);
            tv_local_title.setCompoundDrawablesWithIntrinsicBounds(localExpandDrawable, null, null, null);
        }
        if (!progressExpand) {
            progressExpand = !progressExpand;
            recyProcessing.setVisibility(progressExpand ? View.VISIBLE : View.GONE);
            Drawable progressExpandDrawable = getResources().getDrawable(progressExpand ? R.mipmap.arrow_down_black : R.mipmap.task_right_icon);
            tvProcessingTitle.setCompoundDrawablesWithIntrinsicBounds(progressExpandDrawable, null, null, null);
        }
        if (!feedBackExpand) {
            feedBackExpand = !feedBackExpand;
            recyFeedback.setVisibility(feedBackExpand ? View.VISIBLE : View.GONE);
            Drawable feedBackExpandDrawable = getResources().getDrawable(feedBackExpand ? R.mipmap.arrow_down_black : R.mipmap.task_right_icon);
            tvFeedbackTitle.setCompoundDrawablesWithIntrinsicBounds(feedBackExpandDrawable, null, null, null);
        }
    }

    @Override
    public void focusSuccess(String msg) {
        // Shows the server message, then reloads with the current keyword so the rows reflect the
        // change.
        toast(msg);
        requestData();
    }

    @Override
    public void fail(String msg) {
        // Also ends the refresh animation, so a failed pull-down does not keep spinning.
        smartRefreshView.finishRefresh(200);
        toast(msg);
    }


    /**
     * When the text is empty, value is reset to "" and the full list is reloaded, and the clear
     * icon is hidden. Non-empty text only shows the icon and sends no request.
     */
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        }
        if (s.length() > 0) {
            ivSearchDel.setVisibility(View.VISIBLE);
        } else {
            value = "";
            requestData();
            ivSearchDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusListener(String is_follow, String customer_id) {
        // Sends the opposite state: an is_follow of "1" sends "0", and any other value, null
        // included, sends "1".
        mPresenter.follow_customer(customer_id, "1".equals(is_follow) ? "0" : "1");
    }

    @Override
    public void onDeleteListener(String customer_id) {
        // Asks for confirmation first. delete_customer is called only from the positive button,
        // and cancel just closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.sure_remove_client))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.delete_customer(customer_id);
            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }
}
