/*
 * Shows a searchable, filterable list of customers for one member and lets the user tick customers
 * to add as relations for the role given by the "type" extra. The presenter fills the list through
 * success and fills the relation-user popup through memberListSuccess. Typing a search, picking
 * from the popup and tapping the clear icon each update value or select_id and call request again.
 * Ticks live in each item's check field, and changeBottomView recomputes selectedList, the
 * counters and the submit button after every change. Submitting sends selectedList as JSON to
 * add_customer_relation; on success a bus event tagged "Client_permiss_list" carries type, and the
 * screen closes.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.AddClientListAdapter;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.CommitClientBean;
import com.selletec.xhhelper.module.bean.MemberBean;
import com.selletec.xhhelper.module.contact.AddPermissionClientContact;
import com.selletec.xhhelper.module.presenter.AddPermissionClientPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.selletec.xhhelper.widget.ListPopupWindow;
import com.selletec.xhhelper.widget.OnSingleClickListener;
import com.selletec.xhhelper.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class AddClientPermissionAcitivty extends BaseActivity<AddPermissionClientPresenter> implements AddPermissionClientContact.View, ListPopupWindow.Listener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.edit_search)
    IconCenterEditText editSearch;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    @BindView(R.id.recy_list)
    RecyclerView recy_list;
    @BindView(R.id.tv_select_name)
    TextView tv_select_name;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.select_all_img)
    ImageView selectAllImg;
    @BindView(R.id.select_all_text)
    TextView selectAllText;
    private String type;
    /**
     * Relation-user filter sent with every search; it stays "0" until a member is picked in the
     * popup, then holds that member's member_id.
     */
    private String select_id = "0";
    private String memberId = "";
    /**
     * Search keyword sent with every request; empty means no keyword, and the clear icon reloads
     * only when this was non-empty.
     */
    private String value = "";
    private AddClientListAdapter clientListAdapter;
    private ListPopupWindow listPopupWindow;
    private String team_id;
    /**
     * Tracks whether every loaded item is ticked; the select-all click flips it, and
     * changeBottomView then recomputes it from the items.
     */
    private boolean isSelectAll;
    /**
     * Count shown in the select-all label; select-all sets it from the item count, and
     * changeBottomView sets it from selectedList.
     */
    private int selectNumber = 0;

    @Override
    protected AddPermissionClientPresenter initPresenter() {
        return new AddPermissionClientPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_permissionclient;
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, type, team_id and memberId keep their defaults; type is then null, so
        // the title uses the second string.
        if (bundle != null) {
            type = bundle.getString("type");
            team_id = bundle.getString("team_id");
            memberId = bundle.getString("member_id");
        }
        topBar.setTitle("1".equals(type) ? "添加业务代表" : "添加业务助理");
        // The adapter is created before the first load because success writes straight into it.
        initAdapter();
        request();
        // Loads the relation users for the popup; until that answer arrives, listPopupWindow is
        // null and tapping the name does nothing.
        mPresenter.get_relation_user(type, team_id);
    }

    private void request() {
        // Every reload sends the current role, member, keyword and filter together, so changing
        // one of them keeps the others.
        mPresenter.get_member_customer_search(type, memberId, value, select_id);
    }


    private void initAdapter() {
        clientListAdapter = new AddClientListAdapter(R.layout.item_add_client_list, type);
        recy_list.setAdapter(clientListAdapter);
        recy_list.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightButtonListener("查看权限", new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                ActivityUtils.startActivity(bundle, LookPremissionActivity.class);
            }
        });

        clientListAdapter.setOnItemClickListener(this);
        editSearch.setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void success(List<ClientBean.DataBean> dataBeans) {
        // The counters are rebuilt from the check values of the new items, since the old selection
        // belonged to the previous data.
        clientListAdapter.setNewData(dataBeans);
        changeBottomView();
    }

    @Override
    public void memberListSuccess(List<MemberBean> list) {
        // A new popup is built on each answer and replaces any earlier one; this screen is both
        // its owner and its selection listener.
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setListener(this);
        listPopupWindow.setList(list);
    }

    @Override
    public void addClientSuccess(String msg) {
        // The event carries type alongside the tag before the screen closes.
        BusUtils.post("Client_permiss_list", type);
        toast(msg);
        finish();
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    public void onSelectPostion(MemberBean postion) {
        listPopupWindow.dismiss();
        tv_select_name.setText(postion.name);
        // The picked member becomes the filter, and the list reloads with the existing keyword.
        select_id = postion.member_id;
        request();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

    @OnClick({R.id.iv_search_del, R.id.tv_select_name, R.id.select_all_layout, R.id.tv_next})
    public void onViewClicked(View view) {
        //防重复点击
        boolean isClickEnable = CommonUtil.throttleFirst();
        // A click rejected by this throttle is ignored entirely, on top of the binding's own
        // debouncing.
        if (!isClickEnable) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_search_del:
                // Clearing the field also fires the text watcher, which hides the clear icon.
                editSearch.setText(null);
                if (!TextUtil.isEmpty(value)) {
                    value = "";
                    request();
                }
                break;
            case R.id.tv_select_name:
                if (listPopupWindow != null) {
                    listPopupWindow.showPopupWindow(view);
                }
                break;
            case R.id.select_all_layout:
                List<ClientBean.DataBean> list = clientListAdapter.getData();
                // The flag is toggled before the loop, so every item gets the new state: e.g.
                // going from false, every check becomes 1 and selectNumber becomes the item count.
                isSelectAll = !isSelectAll;
                if (list != null) {
                    for (ClientBean.DataBean item : list) {
                        item.check = isSelectAll ? 1 : 0;
                    }
                    selectNumber = isSelectAll ? list.size() : 0;
                    changeBottomView();
                }
                clientListAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_next:
                List<CommitClientBean> list1 = new ArrayList<>();
                // selectedList holds only items with check 1, so every entry is sent with check 1;
                // e.g. two ticked customers give a JSON array of two CommitClientBean objects.
                for (ClientBean.DataBean bean : selectedList) {
                    list1.add(new CommitClientBean(bean.customer_id, bean.check));
                }
                String jsonParam = GsonUtils.toJson(list1);
                mPresenter.add_customer_relation(type, memberId, jsonParam);
                break;

        }
    }


    private void updateSelectAllView() {
        if (isSelectAll) {
            selectAllImg.setSelected(true);
            // The image's selected state follows the flag; the label shows selectNumber in either
            // case.
            selectAllText.setText(getString(R.string.select_all, "" + selectNumber));
        } else {
            selectAllImg.setSelected(false);
            selectAllText.setText(getString(R.string.select_all, "" + selectNumber));
        }
    }

    /**
     * Called by the binding's text watcher on each edit; it shows the clear icon only while the
     * field has text.
     */
    void onTextChanged(CharSequence s, int start, int before,
                       int count) {
        if (s != null) {
            if (s.length() > 0) {
                ivSearchDel.setVisibility(View.VISIBLE);
            } else {
                ivSearchDel.setVisibility(View.GONE);
            }
        }
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action triggers a load; returning true consumes it, while
            // other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text becomes the keyword, so input of only spaces searches with an
                // empty keyword.
                value = v.getText().toString().trim();
                KeyboardUtils.hideSoftInput(AddClientPermissionAcitivty.this);
                request();
                return true;
            }
            return false;
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ClientBean.DataBean> list = adapter.getData();
        ClientBean.DataBean bean = list.get(position);
        // Toggles the tick: check 1 becomes 0, and any other value becomes 1.
        if (bean.check == 1) {
            bean.check = 0;
        } else {
            bean.check = 1;
        }
        adapter.notifyDataSetChanged();
        changeBottomView();
    }

    /**
     * Points at the adapter's data after changeBottomView runs; isSelectAll reads it, so it must
     * be refreshed first.
     */
    private List<ClientBean.DataBean> list = new ArrayList<>();
    /**
     * Rebuilt by changeBottomView from items with check 1, and read when submitting.
     */
    private List<ClientBean.DataBean> selectedList = new ArrayList<>();

    private void changeBottomView() {
        // Example: three items with checks 1, 0, 1 give two entries, enable tvNext, show the count
        // 2 and leave isSelectAll false.
        selectedList.clear();
        list = clientListAdapter.getData();
        for (ClientBean.DataBean bean : list) {
            if (bean.check == 1) {
                selectedList.add(bean);
            }
        }
        // isSelectAll() reads the list assigned just above, so this call must follow that
        // assignment.
        isSelectAll = isSelectAll();
        tvNext.setEnabled(selectedList.size() != 0);
        selectNumber = selectedList.size();
        // With no selection a fixed prompt is shown; otherwise the count fills the selected_client
        // format string.
        tvSelectNum.setText(selectedList.size() == 0 ? "请选择" : String.format(getString(R.string.selected_client), "" + selectedList.size()));
        updateSelectAllView();
    }


    /**
     * Only check 0 counts as unticked; an empty list returns true.
     */
    public boolean isSelectAll() {
        for (ClientBean.DataBean bean : list) {
            if (bean.check == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * These two views are bound by the binding's constructor like the ones declared above.
     */
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
}
