/*
 * Shows a searchable, refreshable list of suppliers and opens detail or add screens from it. Every
 * load goes through mPresenter.dataList with a name filter, where an empty string requests the
 * unfiltered list. The presenter answers through dataSuccess or dataFail, and both end the
 * pull-to-refresh animation. Typing in the search box, the keyboard search action, pull-to-refresh
 * and a return from either launched screen all start a new load. The adapter must exist before
 * listeners are attached, so initView runs before initListener.
 */
package com.selletec.xhhelper.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.AddClientAcitivty;
import com.selletec.xhhelper.module.activity.GongYingShangDetailsActivity;
import com.selletec.xhhelper.module.adapter.GongYingShangAdapter;
import com.selletec.xhhelper.module.bean.GongYingShangBean;
import com.selletec.xhhelper.module.contact.GongYingShangContact;
import com.selletec.xhhelper.module.presenter.GongYingShangePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GongYingShangFragment extends BaseFragment<GongYingShangePresenter> implements GongYingShangContact.View {
    @BindView(R.id.recy_feedback)
    RecyclerView mRecyFeedback;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.add)
    ImageView mAdd;
    @BindView(R.id.pop_cangku_details_edit)
    EditText mPopCangkuDetailsEdit;
    @BindView(R.id.ll_edit_pop)
    LinearLayout mLlEditPop;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    /**
     * Created in initView; initListener and dataSuccess both use it, so neither may run before
     * initView.
     */
    private GongYingShangAdapter allClientListAdapter;

    @Override
    public GongYingShangePresenter initPresenter() {
        return new GongYingShangePresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {

        mPresenter.dataList("");

        allClientListAdapter = new GongYingShangAdapter(R.layout.item_mannager_client_list);
        mRecyFeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view appears whenever the adapter holds no items, for example before the first
        // successful load or after a filter that matches nothing.
        allClientListAdapter.setEmptyView(getEmptyView(R.layout.task_empty_view, R.mipmap.empty_search, "暂无数据"));
        mRecyFeedback.setAdapter(allClientListAdapter);
        // editorActionListener is a field initializer, so it is already assigned by the time this
        // runs.
        mPopCangkuDetailsEdit.setOnEditorActionListener(editorActionListener);


    }

    private void initListener() {

        smartRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.dataList("");
            }
        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the search bar also clears its text, which fires onTextChanged with an
                // empty string and so reloads the unfiltered list.
                if (mLlEditPop.getVisibility() == View.VISIBLE) {
                    mLlEditPop.setVisibility(View.GONE);
                    mPopCangkuDetailsEdit.setText("");
                } else {
                    mLlEditPop.setVisibility(View.VISIBLE);
                }
            }
        });
        mPopCangkuDetailsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends one request per text change, so typing "abc" issues requests for "a", "ab"
                // and "abc"; each reply replaces the list, so whichever is applied last is shown.
                mPresenter.dataList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        allClientListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly, and the cast relies on
                // dataSuccess having filled it with SupplierListBean items.
                GongYingShangBean.SupplierListBean item = (GongYingShangBean.SupplierListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GongYingShangDetailsActivity.class);
                intent.putExtra("name", item.getSupplier_name());
                intent.putExtra("id", item.getId());
                // Request code 1 is not checked on return, since onActivityResult refreshes for
                // any code.
                startActivityForResult(intent, 1);
            }
        });
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddClientAcitivty.class);
                // The add screen receives type 2 and request code 8; as with the details screen,
                // returning triggers a refresh.
                intent.putExtra("type", 2);
                startActivityForResult(intent, 8);
            }
        });


    }


    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is consumed; returning false for other actions leaves
            // their default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // This path trims the query while the TextWatcher path sends raw text, so " abc "
                // is sent as "abc" here but as typed there.
                String name = v.getText().toString().trim();
                KeyboardUtils.hideSoftInput(getActivity());
                mPresenter.dataList(name);
                return true;
            }
            return false;
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_gongyingshang;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void dataSuccess(List<GongYingShangBean.SupplierListBean> list) {
        smartRefreshView.finishRefresh();
        // A null list still stops the refresh indicator but keeps the items already shown.
        if (list != null) {
            allClientListAdapter.setNewData(list);
        }


    }

    @Override
    public void dataFail(String msg) {
        smartRefreshView.finishRefresh();
        toast(msg);
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh animates the refresh and calls the OnRefreshListener, so returning from
        // either screen reloads with an empty filter whatever the request code, result code or
        // text in the search box.
        smartRefreshView.autoRefresh();
    }
}
