/*
 * Lists one member's customers of a given type and lets the user filter the list by text. type,
 * member_id and team_id come from the constructor or the argument bundle. onActivityCreated
 * restores them, builds the adapter and loads the full list through get_auth_customer. The search
 * key runs get_member_customer_search, and clearing the box reloads the full list; both results
 * land in success, which replaces the adapter data. Tapping an item opens the customer detail
 * screen, and refresh(type) reloads the list when the type matches.
 */
package com.selletec.xhhelper.module.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.ClientDetailActivity;
import com.selletec.xhhelper.module.adapter.ClientListAdapter;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.contact.ClientPermissContact;
import com.selletec.xhhelper.module.presenter.ClientPermissPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.IconCenterEditText;

import java.util.List;

public class ClientPermissionFragment extends BaseFragment<ClientPermissPresenter> implements ClientPermissContact.View {

    @BindView(R.id.recy_permission)
    RecyclerView recy_permission;
    @BindView(R.id.edit_search)
    IconCenterEditText editSearch;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    private ClientListAdapter clientListAdapter;

    /**
     * Kept as a string but parsed with Integer.parseInt in initAdapter, so it must hold a number
     * such as "1"; any other text throws NumberFormatException there.
     */
    private String type;
    private String member_id;
    private String team_id;
    /**
     * Last search text, or empty for the unfiltered list; it is also passed to the detail screen.
     */
    private String value;

    public ClientPermissionFragment() {
    }

    /**
     * Besides setting the fields, the values are stored in the arguments so that onActivityCreated
     * can read them back through mBundle when the no-argument constructor was used.
     */
    public ClientPermissionFragment(String type, String member_id, String team_id) {
        this.type = type;
        this.member_id = member_id;
        this.team_id = team_id;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("member_id", member_id);
        args.putString("team_id", team_id);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null type marks the no-argument constructor path, so all three values are restored
        // from the bundle.
        if (type == null) {
            type = mBundle.getString("type");
            member_id = mBundle.getString("member_id");
            team_id = mBundle.getString("team_id");
        }
        initView();
        initListener();

    }

    private void initListener() {
        editSearch.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Only the keyboard search action is handled and consumed with true. Other actions return
     * false and keep their default behaviour.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                value = v.getText().toString().trim();
                KeyboardUtils.hideSoftInput(getActivity());
                mPresenter.get_member_customer_search(type, member_id, value, member_id);
                return true;
            }
            return false;
        }
    };

    /**
     * The empty view is set before the first request so that an empty answer shows it at once.
     */
    public void initView() {
        initAdapter();
        clientListAdapter.setEmptyView(getEmptyView());
        requestData();
    }

    /**
     * The bus subscription lasts from onStart until onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        BusUtils.register(this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    public void requestData() {
        mPresenter.get_auth_customer(type, member_id, team_id);
    }


    private void initAdapter() {
        // The adapter takes the type as an int, so "2" becomes 2.
        clientListAdapter = new ClientListAdapter(R.layout.item_client_list, Integer.parseInt(type));
        recy_permission.setAdapter(clientListAdapter);
        recy_permission.setLayoutManager(new LinearLayoutManager(getContext()));
        clientListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, so after a search the position
                // refers to the filtered list.
                ClientBean.DataBean item = (ClientBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", item.customer_id);
                bundle.putString("team_id", team_id);
                bundle.putString("member_id", member_id);
                bundle.putString("value", value);
                // The detail screen gets type "5" for list type "1" and "6" for any other type.
                if ("1".equals(type)) {
                    bundle.putString("type", "5");
                } else {
                    bundle.putString("type", "6");
                }
                ActivityUtils.startActivity(bundle, ClientDetailActivity.class);
            }
        });
    }

    @Override
    public ClientPermissPresenter initPresenter() {
        return new ClientPermissPresenter();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_client_permission;
    }


    @OnClick({R.id.iv_search_del})
    public void onViewClicked(View view) {
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_search_del:
                // The box is always cleared, but the full list is reloaded only when a search was
                // in effect; clearing an unsearched box sends no request.
                editSearch.setText(null);
                if (!TextUtil.isEmpty(value)) {
                    value = "";
                    requestData();
                }
                break;
        }
    }

    /**
     * Shows the clear icon only while the box has text; a null value changes nothing.
     */
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        } else {
            if (s.length() > 0) {
                ivSearchDel.setVisibility(View.VISIBLE);
            } else {
                ivSearchDel.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Reloads only the fragment whose type matches; for example, with fragments for "1" and "2",
     * refresh("2") reloads just the second.
     */
    public void refresh(String type) {
        if (this.type.equals(type)) {
            requestData();
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Full and filtered results both come here and replace the list, rather than adding to it.
     */
    @Override
    public void success(List<ClientBean.DataBean> dataBeans) {
        clientListAdapter.setNewData(dataBeans);
    }

    @Override
    public void fail(String message) {
        toast(message);
    }

}
