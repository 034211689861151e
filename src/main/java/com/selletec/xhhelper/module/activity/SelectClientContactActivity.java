/*
 * Lets the user pick client collaborators from two contact lists and sends the picks back to the
 * caller. initData fills selectList from the "mapkey" extra, builds the three RecyclerViews and
 * then asks the presenter for contacts. The presenter answers through success(ContactsBean), which
 * swaps in the loaded lists and marks the rows already chosen. selectList holds the chosen beans,
 * and the isSelect flags on rows of commonList and ordinaryList follow it by matching user_id. The
 * confirm button returns selectList under "member_id" and closes the screen.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ContactAdapter;
import com.selletec.xhhelper.module.adapter.SelectContactAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.contact.SelectContactContact;
import com.selletec.xhhelper.module.presenter.SelectContactPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.TopBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择客户协作人
 */
public class SelectClientContactActivity extends BaseActivity<SelectContactPresenter> implements SelectContactContact.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.recy_select_item)
    RecyclerView recy_select_item;
    @BindView(R.id.recy_common_item)
    RecyclerView recy_common_item;
    @BindView(R.id.recy_contact_item)
    RecyclerView recy_contact_item;
    @BindView(R.id.iv_common_add)
    ImageView ivCommonAdd;
    @BindView(R.id.iv_contact_add)
    ImageView ivContactAdd;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Chosen contacts in the order they were picked. This field is never reassigned. After each
     * edit the code calls selectAdapter.notifyDataSetChanged() and selectNum() instead of calling
     * setNewData again.
     */
    private List<ContactsBean.DataBean> selectList = new ArrayList<>();
    private SelectContactAdapter selectAdapter;
    private ContactAdapter commonContactAdapter;
    private ContactAdapter ordinaryAdapter;
    /**
     * Rows of the first contact list. A row's isSelect is true when its user_id is also in
     * selectList. success(ContactsBean) replaces this list as a whole.
     */
    private List<ContactsBean.DataBean> commonList = new ArrayList<>();
    /**
     * Rows of the second contact list. It follows the same isSelect rule as commonList and is also
     * replaced by success(ContactsBean).
     */
    private List<ContactsBean.DataBean> ordinaryList = new ArrayList<>();
    private String mod_id = "";
    private String task_id = "";


    @Override
    protected SelectContactPresenter initPresenter() {
        return new SelectContactPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_client_contact;
    }

    @Override
    protected void initData() {
        headBack();
        setHeadName("选择客户协作人");
        Intent intent = getIntent();
        // The caller must pass the current selection as a serializable list under "mapkey",
        // because addAll below needs a non-null list. An empty list starts the screen with nothing
        // chosen.
        List<ContactsBean.DataBean> dataBeans = (List<ContactsBean.DataBean>) intent.getSerializableExtra("mapkey");
        task_id = TextUtil.getData((Map<String, String>) intent.getSerializableExtra("stringkey"), "task_id");
        selectList.addAll(dataBeans);
        // The adapters are built before the presenter call, so success(ContactsBean) can hand data
        // to commonContactAdapter and ordinaryAdapter as soon as it arrives.
        initAdapter();
        commonContactAdapter();
        ordinaryAdapter();
        mPresenter.contacts_list();
        // Rows are matched by user_id, not by object, so a row counts as chosen even when it is a
        // different object from the selected bean. For example, a selected bean with user_id 3
        // flags the row with user_id 3 in ordinaryList and leaves common rows 0 and 1 unflagged.
        if (selectList.size() > 0) {
            for (ContactsBean.DataBean dataBean : selectList) {
                int user_id = dataBean.user_id;
                for (int i = 0; i < commonList.size(); i++) {
                    ContactsBean.DataBean bean = commonList.get(i);
                    if (user_id == bean.user_id) {
                        bean.isSelect = true;
                    }
                }
                for (int i = 0; i < ordinaryList.size(); i++) {
                    ContactsBean.DataBean bean = ordinaryList.get(i);
                    if (user_id == bean.user_id) {
                        bean.isSelect = true;
                    }
                }
            }
            commonContactAdapter.notifyDataSetChanged();
            ordinaryAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets up the top grid of chosen contacts, four per row. Tapping an item's rl_root removes it
     * from selectList by position. It then clears isSelect on the matching row in each contact
     * list, so that row no longer shows as chosen.
     */
    private void initAdapter() {
        recy_select_item.setLayoutManager(new GridLayoutManager(this, 4));
        selectAdapter = new SelectContactAdapter(R.layout.item_select_contact, 0);
        recy_select_item.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_root) {
                    // user_id is read before remove(position), because that index holds a
                    // different bean, or nothing, once the removal is done.
                    int user_id = selectList.get(position).user_id;
                    selectList.remove(position);
                    selectAdapter.notifyDataSetChanged();
                    selectNum();
                    for (int i = 0; i < commonList.size(); i++) {
                        ContactsBean.DataBean bean = commonList.get(i);
                        if (user_id == bean.user_id) {
                            bean.isSelect = false;
                            commonContactAdapter.notifyDataSetChanged();
                            // Only the first row with this user_id in commonList is cleared. The
                            // ordinaryList loop below does the same for its own list.
                            break;
                        }
                    }
                    for (int i = 0; i < ordinaryList.size(); i++) {
                        ContactsBean.DataBean bean = ordinaryList.get(i);
                        if (user_id == bean.user_id) {
                            bean.isSelect = false;
                            ordinaryAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
        selectAdapter.setNewData(selectList);
        selectNum();
    }

    /**
     * Sets both counters from the size of selectList. For example, three chosen contacts give
     * "已选择：3人" and "确定(3/10)".
     */
    private void selectNum() {
        int size = selectList.size();
        tvSelectNum.setText("已选择：" + size + "人");
        tvSure.setText("确定(" + size + "/10)");
    }

    /**
     * Builds the vertical list for commonList. The row-click handler reads the tapped bean's
     * isSelect as it stands when the listener runs. If it is false, the first selectList entry
     * with the same user_id is removed; if it is true, the bean is appended. Either way the top
     * grid and the counters are refreshed afterwards.
     */
    private void commonContactAdapter() {
        recy_common_item.setLayoutManager(new LinearLayoutManager(this));
        commonContactAdapter = new ContactAdapter(R.layout.item_contact);
        commonContactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean dataBean = commonContactAdapter.getData().get(position);
                boolean isSelect = dataBean.isSelect;
                int user_id = dataBean.user_id;
                if (!isSelect) {
                    for (int i = 0; i < selectList.size(); i++) {
                        ContactsBean.DataBean bean = selectList.get(i);
                        if (user_id == bean.user_id) {
                            // The loop breaks right after the removal, so it never steps on
                            // through a list that has just become shorter.
                            selectList.remove(bean);
                            break;
                        }
                    }
                } else {
                    // The tapped bean itself is added, so the grid entry and the list row are the
                    // same object.
                    selectList.add(dataBean);
                }
                selectAdapter.notifyDataSetChanged();
                selectNum();
            }
        });
        recy_common_item.setAdapter(commonContactAdapter);
        // placeholder entries shown until the contact list is loaded
        for (int i = 0; i < 2; i++) {
            ContactsBean.DataBean bean = new ContactsBean.DataBean();
            bean.user_id = i;
            bean.real_name = "张" + i + "丰";
            bean.phone = "1300000000" + i;
            commonList.add(bean);
        }
        commonContactAdapter.setNewData(commonList);
    }

    /**
     * Works like commonContactAdapter but uses ordinaryList and recy_contact_item. The seeded rows
     * use user_id 2 to 5, so they never share an id with rows 0 and 1 in commonList.
     */
    private void ordinaryAdapter() {
        recy_contact_item.setLayoutManager(new LinearLayoutManager(this));
        ordinaryAdapter = new ContactAdapter(R.layout.item_contact);
        ordinaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean dataBean = ordinaryAdapter.getData().get(position);
                boolean isSelect = dataBean.isSelect;
                int user_id = dataBean.user_id;
                if (!isSelect) {
                    for (int i = 0; i < selectList.size(); i++) {
                        ContactsBean.DataBean bean = selectList.get(i);
                        if (user_id == bean.user_id) {
                            selectList.remove(bean);
                            break;
                        }
                    }
                } else {
                    selectList.add(dataBean);
                }
                selectAdapter.notifyDataSetChanged();
                selectNum();
            }
        });
        recy_contact_item.setAdapter(ordinaryAdapter);
        // placeholder entries shown until the contact list is loaded
        for (int i = 2; i < 6; i++) {
            ContactsBean.DataBean bean = new ContactsBean.DataBean();
            bean.user_id = i;
            bean.real_name = "张" + i + "丰";
            bean.phone = "1300000002" + i;
            ordinaryList.add(bean);
        }
        ordinaryAdapter.setNewData(ordinaryList);
    }

    /**
     * The search icon in the top bar only shows a toast. The listener ignores clicks that follow
     * too quickly.
     */
    @Override
    protected void initListener() {
        topBar.setRightButtonListener(R.mipmap.search_icon, new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                toast("功能可复用联系人模块查找");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects SelectClientContactActivity_ViewBinding to this activity. It fills the
        // @BindView fields and sends clicks on the three @OnClick views to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_common_add, R.id.iv_contact_add, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Every click here first passes CommonUtil.throttleFirst. When it returns false, the click
        // is dropped before the switch runs.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_common_add:
                toast("添加企业联系人");
                break;
            case R.id.iv_contact_add:
                toast("添加联系人");
                break;
            case R.id.tv_sure:
                // The Serializable cast holds because selectList is always the ArrayList created
                // when the field is declared. The caller receives the chosen beans with RESULT_OK.
                setResult(RESULT_OK, new Intent().putExtra("member_id", (Serializable) selectList));
                finish();
                break;
        }
    }

    /**
     * No progress dialog is shown while contacts load.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void success(List<ContactsBean.DataBean> beans) {

    }

    @Override
    public void success(String json) {

    }

    /**
     * Replaces both list fields with the loaded commonly and ordinary lists and gives them to the
     * adapters. It then sets isSelect on every loaded row whose user_id matches an entry in
     * selectList. The seeded rows and their flags are dropped along with the old lists. selectList
     * and its beans are left unchanged, so the top grid still shows the earlier objects.
     */
    @Override
    public void success(ContactsBean bean) {
        commonList = bean.commonly;
        ordinaryList = bean.ordinary;
        commonContactAdapter.setNewData(commonList);
        ordinaryAdapter.setNewData(ordinaryList);
        for (ContactsBean.DataBean dataBean : selectList) {
            for (int i = 0; i < commonContactAdapter.getData().size(); i++) {
                ContactsBean.DataBean item = commonContactAdapter.getData().get(i);
                if (dataBean.user_id == item.user_id) {
                    item.isSelect = true;
                }
            }
            for (int i = 0; i < ordinaryAdapter.getData().size(); i++) {
                ContactsBean.DataBean item = ordinaryAdapter.getData().get(i);
                if (dataBean.user_id == item.user_id) {
                    item.isSelect = true;
                }
            }
        }
        // A single refresh per list after all flags are set, instead of one refresh per match.
        commonContactAdapter.notifyDataSetChanged();
        ordinaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String msg) {
        // A failed request only shows the message. The lists keep whatever data they already had.
        toast(msg);
    }

}
