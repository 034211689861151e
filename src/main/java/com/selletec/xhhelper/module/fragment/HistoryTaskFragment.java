/*
 * Lists the history records returned for a request map in a RecyclerView. The caller supplies a
 * type string and a parameter map through the two-argument constructor, which also stores both in
 * the arguments bundle. When the fragment is recreated through the empty constructor,
 * onActivityCreated reads them back from mBundle. initView prepares the adapter, adjusts the map
 * according to type and asks the presenter for data, whose reply arrives at successHis or fail.
 */
package com.selletec.xhhelper.module.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.adapter.SampleHistoryAdapter;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;
import com.selletec.xhhelper.module.contact.HistoryTaskContact;
import com.selletec.xhhelper.module.presenter.HistoryTaskPresenter;
import com.selletec.xhhelper.utils.TextUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HistoryTaskFragment extends BaseFragment<HistoryTaskPresenter> implements HistoryTaskContact.View {

    private String type;
    /**
     * Held by reference, so removing customer_id in initView also changes the map the caller
     * passed in.
     */
    private Map map;
    @BindView(R.id.recy_permission)
    RecyclerView recy_permission;
    private String mod_id;
    private SampleHistoryAdapter historyAdapter;
    private String value;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_history_task;
    }

    public HistoryTaskFragment() {
    }

    /**
     * The map object must also be Serializable, otherwise the cast throws ClassCastException.
     */
    public HistoryTaskFragment(String type, Map map) {
        this.type = type;
        this.map = map;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putSerializable("map", (Serializable) map);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null map means the two-argument constructor did not set the fields, so both values are
        // read from mBundle under the keys that constructor wrote.
        if (map == null) {
            type = mBundle.getString("type");
            map = (Map) mBundle.getSerializable("map");
        }
        initView();
        initListener();
    }

    public void initView() {
        mod_id = TextUtil.getData(map, "mod_id");
        initAdapter();
        historyAdapter.setEmptyView(getEmptyView(R.layout.approval_empty_view));
        // With type "2" the request is sent without customer_id; any other type, including null,
        // sends the map unchanged.
        if ("2".equals(type)) {
            map.remove("customer_id");
        }
        requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start, unregistered on destroy.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    public void requestData() {

        mPresenter.task_stuff_record(map);
    }

    private void initAdapter() {

        historyAdapter = new SampleHistoryAdapter(R.layout.item_history_task2);
        recy_permission.setAdapter(historyAdapter);
        recy_permission.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


    }

    @Override
    public HistoryTaskPresenter initPresenter() {
        return new HistoryTaskPresenter();
    }


    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void successHis(List<SampleHistoryBean> list) {
        // The list must be non-null; an empty list leaves the current items, or the empty view, in
        // place.
        if (list.size() > 0) {
            spl("历史任务=" + list.get(0).getCustomer());
            historyAdapter.setNewData(list);
        }
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }


    private void initListener() {

    }
}
