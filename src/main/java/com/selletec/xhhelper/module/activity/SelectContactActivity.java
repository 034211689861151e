/*
 * Lets the user pick collaborators from a list of common contacts, a list of ordinary contacts and
 * a search panel. The picks show in a four-column grid with a running count, and are either
 * returned to the caller or sent to the server. Intent extras supply the preselected entries and
 * an options map whose type, mod_id, value and task_id steer the flow. selectList is the shared
 * state: each check box handler adds or removes the row's own object and copies isSelect and
 * is_open onto the row with the same user_id in the other list, while markSelect and
 * markSearchSelect lay the picks back onto freshly loaded rows. Three success overloads handle
 * results: a ContactsBean rebuilds the contact lists, a list fills the search rows, and a String
 * ends a delete or save according to msgType.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ContactAdapter;
import com.selletec.xhhelper.module.adapter.SelectContactAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CooperatorBean;
import com.selletec.xhhelper.module.bean.MsgEvent;
import com.selletec.xhhelper.module.contact.SelectContactContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.presenter.SelectContactPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.UnitUtil;
import com.selletec.xhhelper.widget.TopBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of SelectContactContact. mPresenter, created by initPresenter, runs
 * member_list, get_contacts_search, del_task_member and add_collaborator.
 */
public class SelectContactActivity extends BaseActivity<SelectContactPresenter>
        implements SelectContactContact.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_search_contact)
    RecyclerView recy_search_contact;
    @BindView(R.id.recy_select_item)
    RecyclerView recy_select_item;
    @BindView(R.id.tv_common_use)
    TextView tv_common_use;
    @BindView(R.id.tv_common)
    TextView tv_common;
    @BindView(R.id.recy_common_item)
    RecyclerView recy_common_item;
    @BindView(R.id.sv_contact)
    NestedScrollView svContact;
    @BindView(R.id.recy_contact_item)
    RecyclerView recy_contact_item;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Current picks in the order they were made. The grid adapter shows this list and its size
     * drives selectNum. Entries may be the same objects as rows in commonList, ordinaryList or
     * searchList, or objects passed in through the intent.
     */
    private List<ContactsBean.DataBean> selectList = new ArrayList<>();
    /**
     * Rows of ContactsBean.list with the task's responsible user filtered out. The list is rebuilt
     * in place on every member list result.
     */
    private List<ContactsBean.DataBean> commonList = new ArrayList<>();
    /**
     * Rows of ContactsBean.ordinary, filtered the same way. It stays empty when that field is
     * null.
     */
    private List<ContactsBean.DataBean> ordinaryList = new ArrayList<>();
    /**
     * Rows of the latest search. The list is cleared when the search text becomes blank or the
     * search panel closes.
     */
    private List<ContactsBean.DataBean> searchList = new ArrayList<>();
    private SelectContactAdapter selectAdapter;
    private ContactAdapter commonContactAdapter;
    private ContactAdapter searchAdapter;
    private String mod_id = "";//模块ID
    /**
     * Defaults to "-1" but is overwritten from options in initData. It goes into the delete and
     * save requests.
     */
    private String task_id = "-1";//任务ID
    /**
     * Also takes 2 and 3 for the two save paths in onViewClicked. success(String) reads it to
     * decide what the reply means, and any value other than 1 or 2 takes its last branch.
     */
    private int msgType;//1:删除协作人
    /**
     * Set just before the confirm dialog opens, then read back in success(String) to remove that
     * grid entry.
     */
    private int delPos;//当前删除的协作人index
    private String duty_user_id;//负责人id
    /**
     * Passed only to the common contacts adapter.
     */
    private String from;//跳转来源
    /**
     * Parsed from the options entry "type". The values 99 and 100 change which preselected entries
     * are kept and what the confirm button does.
     */
    private int fromType;
    /**
     * Taken from options. When non-empty it replaces the header title, and the confirm button
     * writes to the server unless fromType is 99.
     */
    private String value = "";
    /**
     * Options map read from the "stringkey" extra; it supplies type, mod_id, value and task_id.
     */
    private Map options;
    private ContactAdapter ordinaryAdapter;
    /**
     * Query map for get_contacts_search, created on the first non-blank input and reused
     * afterwards.
     */
    private Map mSearch;

    @Override
    protected SelectContactPresenter initPresenter() {
        return new SelectContactPresenter();
    }

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy, so MsgEvent receives refresh
        // events only while the screen exists.
        EventBus.getDefault().register(this);
        headBack();
        // Default title, replaced below by value when that option is non-empty.
        setHeadName("选择协作人");
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        duty_user_id = intent.getStringExtra("duty_user_id");
        // Preselected entries from the caller, read from the "mapkey" extra.
        List selected = (List) intent.getSerializableExtra("mapkey");
        options = (Map) intent.getSerializableExtra("stringkey");
        fromType = UnitUtil.toInt(TextUtil.getData(options, "type"));
        mod_id = TextUtil.getData(options, "mod_id");
        value = TextUtil.getData(options, "value");
        // With a value set, the preselected entries are kept only for type 99 or 100. For example,
        // type 5 with value "X" starts with an empty grid, while an empty value always keeps them.
        if (!value.isEmpty()) {
            setHeadName(value);
            if (fromType == 99 || fromType == 100) {
                selectList.addAll(selected);
            }
        } else {
            selectList.addAll(selected);
        }
        task_id = TextUtil.getData(options, "task_id");
        // The four adapters are built before the first request, so the callbacks that notify them
        // find them set.
        initAdapter();
        commonContactAdapter();
        ordinaryAdapter();
        searchAdapter();
        // Loads the contact lists whichever task_id is set.
        if (!task_id.equals("-1")) {
            request();
        } else {
            request();
        }
    }

    /**
     * Asks the presenter for the member lists. Start-up, the refresh event and a finished delete
     * all go through here.
     */
    private void request() {
        mPresenter.member_list();
    }

    /**
     * Runs on the main thread for any ContactsBean.DataBean posted on the default bus. Only an
     * entry with is_exist 1 reloads the lists; other values are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(ContactsBean.DataBean event) {
        int is_exist = event.is_exist;
        spl("刷新=" + is_exist);
        if (is_exist == 1) {
            if (!task_id.equals("-1")) {
                request();
            } else {
                request();
            }
        }
    }

    /**
     * 勾选已选择的
     */
    private void markSelect() {
        // For each pick, the first row in each contact list with the same user_id is checked and
        // takes the pick's is_open and unEdited, because reloaded rows are new objects. Picks
        // missing from a list are skipped, and rows not picked keep their flags. Example: picks 7
        // and 9 with only 7 in commonList mark just that one row there.
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                ContactsBean.DataBean selectBean = selectList.get(i);
                int user_id = selectBean.user_id;
                for (int j = 0; j < commonList.size(); j++) {
                    ContactsBean.DataBean beanj = commonList.get(j);
                    if (user_id == beanj.user_id) {
                        beanj.isSelect = true;
                        beanj.is_open = selectBean.is_open;
                        beanj.unEdited = selectBean.unEdited;
                        break;
                    }
                }
                for (int j = 0; j < ordinaryList.size(); j++) {
                    ContactsBean.DataBean beanj = ordinaryList.get(j);
                    if (user_id == beanj.user_id) {
                        beanj.isSelect = true;
                        beanj.is_open = selectBean.is_open;
                        beanj.unEdited = selectBean.unEdited;
                        break;
                    }
                }
            }
            commonContactAdapter.notifyDataSetChanged();
            ordinaryAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < commonList.size(); i++) {
                ContactsBean.DataBean selectBean = commonList.get(i);
                selectBean.isSelect = false;
            }
            for (int i = 0; i < ordinaryList.size(); i++) {
                ContactsBean.DataBean selectBean = ordinaryList.get(i);
                selectBean.isSelect = false;
            }
            commonContactAdapter.notifyDataSetChanged();
            ordinaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 标记搜索的人员
     */
    private void markSearchSelect() {
        // Marks search rows whose user_id is in selectList. Flags are only set here, never
        // cleared, and with no picks nothing is touched because success already notified the
        // adapter.
        if (selectList.size() > 0) {
            for (int i = 0; i < searchList.size(); i++) {
                ContactsBean.DataBean searchBean = searchList.get(i);
                int user_id = searchBean.user_id;
                for (int j = 0; j < selectList.size(); j++) {
                    ContactsBean.DataBean beanj = selectList.get(j);
                    if (user_id == beanj.user_id) {
                        searchBean.isSelect = true;
                    }
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        // Picks are laid out four to a row.
        recy_select_item.setLayoutManager(new GridLayoutManager(this, 4));
        selectAdapter = new SelectContactAdapter(R.layout.item_select_contact, 0);
        recy_select_item.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on an item's rl_root view act, and entries flagged unEdited cannot be
                // removed.
                if (view.getId() == R.id.rl_root) {
                    ContactsBean.DataBean dataBean = selectList.get(position);
                    if (dataBean.unEdited) {
                        return;
                    }
                    int is_exist = dataBean.is_exist;
                    int user_id = dataBean.user_id;
                    // With is_exist 0 the entry is removed locally at once and unchecked in both
                    // lists. Any other value goes through the confirm dialog and a server delete,
                    // and the grid then changes only in success(String).
                    if (is_exist == 0) {
                        selectList.remove(position);
                        selectAdapter.notifyDataSetChanged();
                        //去掉勾选
                        selectNum();
                        for (int j = 0; j < commonList.size(); j++) {
                            ContactsBean.DataBean beanj = commonList.get(j);
                            if (user_id == beanj.user_id) {
                                {
                                    beanj.isSelect = false;
                                    commonContactAdapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                        for (int j = 0; j < ordinaryList.size(); j++) {
                            ContactsBean.DataBean beanj = ordinaryList.get(j);
                            if (user_id == beanj.user_id) {
                                beanj.isSelect = false;
                                ordinaryAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    } else {
                        delPos = position;
                        // The pick's user_id is what the dialog sends as member_id.
                        showSureDeleteCooper(user_id);
                    }
                }
            }
        });
        // The grid shows selectList, and every later change to that list is followed by
        // notifyDataSetChanged on selectAdapter.
        selectAdapter.setNewData(selectList);
        selectNum();
    }

    /**
     * 删除协作人提示框
     *
     * @param memberId 协作人member_id
     */
    private void showSureDeleteCooper(final int memberId) {
        // Tapping outside the dialog closes it without sending a request.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show(getString(R.string.sure_delete_member), getString(R.string.sure));
        confirmDialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                Map map = new HashMap();
                map.put("mod_id", mod_id);
                map.put("task_id", task_id);
                map.put("member_id", memberId);
                // msgType is set before the call so that the String reply is read as a delete.
                msgType = 1;
                mPresenter.del_task_member(map);
            }
        });
    }

    private void selectNum() {
        // Writes the count into two views; for example, 3 picks give "已选择：3人" and "确定(3/10)". Call
        // it after every change to selectList.
        int size = selectList.size();
        tvSelectNum.setText("已选择：" + size + "人");
        tvSure.setText("确定(" + size + "/10)");
    }

    private void commonContactAdapter() {
        recy_common_item.setLayoutManager(new LinearLayoutManager(this));
        commonContactAdapter = new ContactAdapter(R.layout.item_contact);
        // Only this adapter is given from.
        commonContactAdapter.setFrom(from);
        commonContactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean bean = commonContactAdapter.getData().get(position);
                int user_id = bean.user_id;
                switch (view.getId()) {
                    // When the row's isSelect is false, the pick with the same user_id leaves
                    // selectList. Otherwise the row object itself is appended, so the grid and
                    // this row share one object.
                    case R.id.cb_box:
                        if (!bean.isSelect) {
                            for (int j = 0; j < selectList.size(); j++) {
                                ContactsBean.DataBean beanj = selectList.get(j);
                                if (user_id == beanj.user_id) {
                                    selectList.remove(beanj);
                                    break;
                                }
                            }
                        } else {
                            selectList.add(bean);
                        }
                        // The ordinary list may hold the same person, so its row takes the same
                        // isSelect and is_open to keep both lists in step.
                        for (int j = 0; j < ordinaryList.size(); j++) {
                            ContactsBean.DataBean beanj = ordinaryList.get(j);
                            if (user_id == beanj.user_id) {
                                beanj.isSelect = bean.isSelect;
                                beanj.is_open = bean.is_open;
                                break;
                            }
                        }
                        ordinaryAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        selectNum();
                        break;
                    // Changing the open state only updates the matching pick; if the person is not
                    // picked, nothing is stored.
                    case R.id.rb_open:
                    case R.id.rb_close:
                        for (int j = 0; j < selectList.size(); j++) {
                            ContactsBean.DataBean beanj = selectList.get(j);
                            if (user_id == beanj.user_id) {
                                beanj.is_open = bean.is_open;
                                spl("开放=" + bean.is_open);
                                break;
                            }
                        }
                        break;
                }
            }
        });
        // commonList is handed over before the first result arrives, and success refills it in
        // place.
        commonContactAdapter.setNewData(commonList);
        recy_common_item.setAdapter(commonContactAdapter);
    }

    private void ordinaryAdapter() {
        recy_contact_item.setLayoutManager(new LinearLayoutManager(this));
        // Works like the common contacts adapter with the two lists swapped, except that it is not
        // given from.
        ordinaryAdapter = new ContactAdapter(R.layout.item_contact);
        ordinaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean bean = ordinaryAdapter.getData().get(position);
                int user_id = bean.user_id;
                switch (view.getId()) {
                    case R.id.cb_box:
                        if (!bean.isSelect) {
                            for (int j = 0; j < selectList.size(); j++) {
                                ContactsBean.DataBean beanj = selectList.get(j);
                                if (user_id == beanj.user_id) {
                                    selectList.remove(beanj);
                                    break;
                                }
                            }
                        } else {
                            selectList.add(bean);
                        }
                        // Keeps the common list's row for the same user_id in step with this one.
                        for (int j = 0; j < commonList.size(); j++) {
                            ContactsBean.DataBean beanj = commonList.get(j);
                            if (user_id == beanj.user_id) {
                                {
                                    beanj.isSelect = bean.isSelect;
                                    beanj.is_open = bean.is_open;
                                    break;
                                }
                            }
                        }
                        commonContactAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        selectNum();
                        break;
                    case R.id.rb_open:
                    case R.id.rb_close:
                        for (int j = 0; j < selectList.size(); j++) {
                            ContactsBean.DataBean beanj = selectList.get(j);
                            if (user_id == beanj.user_id) {
                                beanj.is_open = bean.is_open;
                                break;
                            }
                        }
                        break;
                }
            }
        });
        ordinaryAdapter.setNewData(ordinaryList);
        recy_contact_item.setAdapter(ordinaryAdapter);
    }

    private void searchAdapter() {
        recy_search_contact.setLayoutManager(new LinearLayoutManager(this));
        // Search rows use their own item layout.
        searchAdapter = new ContactAdapter(R.layout.item_search_contact);
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean bean = searchAdapter.getData().get(position);
                int user_id = bean.user_id;
                switch (view.getId()) {
                    case R.id.cb_box:
                        // Unchecking a search row also unchecks that person in both contact lists
                        // and resets their is_open to 0. Checking only appends the search row
                        // object, and the main lists are re-marked when the search closes.
                        if (!bean.isSelect) {
                            for (int j = 0; j < selectList.size(); j++) {
                                ContactsBean.DataBean beanj = selectList.get(j);
                                if (user_id == beanj.user_id) {
                                    selectList.remove(beanj);
                                    break;
                                }
                            }
                            for (int j = 0; j < commonList.size(); j++) {
                                ContactsBean.DataBean beanj = commonList.get(j);
                                if (user_id == beanj.user_id) {
                                    beanj.isSelect = false;
                                    beanj.is_open = 0;
                                    break;
                                }
                            }
                            for (int j = 0; j < ordinaryList.size(); j++) {
                                ContactsBean.DataBean beanj = ordinaryList.get(j);
                                if (user_id == beanj.user_id) {
                                    beanj.isSelect = false;
                                    beanj.is_open = 0;
                                    break;
                                }
                            }
                            commonContactAdapter.notifyDataSetChanged();
                            ordinaryAdapter.notifyDataSetChanged();
                        } else {
                            spl("开放=" + bean.is_open);
                            selectList.add(bean);
                        }
                        selectAdapter.notifyDataSetChanged();
                        selectNum();
                        break;
                    case R.id.rb_open:
                    case R.id.rb_close:
                        for (int j = 0; j < selectList.size(); j++) {
                            ContactsBean.DataBean beanj = selectList.get(j);
                            if (user_id == beanj.user_id) {
                                beanj.is_open = bean.is_open;
                                break;
                            }
                        }
                        break;
                }
            }
        });
        recy_search_contact.setAdapter(searchAdapter);
        searchAdapter.setNewData(searchList);
    }

    @Override
    protected void initListener() {
        // Opens the permission screen with an empty type extra.
        topBar.setRightButtonListener("查看权限", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "");
                ActivityUtils.startActivity(bundle, LookPremissionActivity.class);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String searchContent = etSearch.getText().toString().trim();
                // Blank or whitespace-only input sends no request and empties the results. The
                // same map is reused, with type 0 and the trimmed text overwriting the
                // previous values.
                if (!searchContent.isEmpty()) {
                    if (mSearch == null) {
                        mSearch = new HashMap();
                    }
                    mSearch.put("type", 0);
                    mSearch.put("value", searchContent);
                    // Each text change sends its own request.
                    mPresenter.get_contacts_search(mSearch);
                } else {
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the @OnClick handler; those fields are null
        // until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel_search, R.id.iv_contact_add, R.id.iv_common_add, R.id.tv_sure, R.id.tv_common, R.id.tv_common_use})
    public void onViewClicked(View view) {
        // Clicks that CommonUtil.throttleFirst() rejects are dropped before any case runs.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_common_use:
                // The arrow points up while the list is hidden and down while it is shown.
                if (recy_common_item.getVisibility() == View.VISIBLE) {
                    recy_common_item.setVisibility(View.GONE);
                    tv_common_use.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_use_contact, 0, R.mipmap.arrow_gray_up, 0);
                } else {
                    recy_common_item.setVisibility(View.VISIBLE);
                    tv_common_use.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_use_contact, 0, R.mipmap.arrow_gray_down, 0);
                }
                break;
            case R.id.tv_common:
                if (recy_contact_item.getVisibility() == View.VISIBLE) {
                    recy_contact_item.setVisibility(View.GONE);
                    tv_common.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.contact_icon, 0, R.mipmap.arrow_gray_up, 0);
                } else {
                    recy_contact_item.setVisibility(View.VISIBLE);
                    tv_common.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.contact_icon, 0, R.mipmap.arrow_gray_down, 0);
                }
                break;
            case R.id.tv_sure:
                // Writing to the server happens only with a non-empty value and a type other than
                // 99. Otherwise the picks go back to the caller under "member_id" and the screen
                // closes. Example: value "X" with type 100 posts and sets msgType 2, type 5 posts
                // with msgType 3, and type 99 returns the list.
                if (!value.isEmpty() && fromType != 99) {
                    List<CooperatorBean> cooper = new ArrayList<>();
                    for (ContactsBean.DataBean data : selectList) {
                        int member_id = 0;
                        if (fromType == 100) {
                            member_id = data.is_exist;
                            // Each pick becomes a CooperatorBean holding its user_id as text and
                            // its is_open; both branches build it the same way.
                            cooper.add(new CooperatorBean(data.user_id + "", data.is_open));
                        } else {
                            cooper.add(new CooperatorBean(data.user_id + "", data.is_open));
                        }
                    }
                    String json = CommonUtil.toJson(cooper);
                    // An empty JSON text sends nothing and leaves the screen open.
                    if (!TextUtils.isEmpty(json)) {
                        spl("json字符串=" + json);
                        Map map = new HashMap();
                        map.put("mod_id", mod_id);
                        map.put("task_id", task_id);
                        map.put("collaborators", json);
                        if (fromType == 100) {
                            msgType = 2;
                        } else {
                            msgType = 3;
                        }
                        mPresenter.add_collaborator(map);
                    }
                } else {
                    // The list is cast to Serializable so it can go into the result intent.
                    setResult(RESULT_OK, new Intent().putExtra("member_id", (Serializable) selectList));
                    finish();
                }
                break;
            case R.id.tv_cancel_search:
                cancleSearch();
                break;
            case R.id.iv_common_add:
                IntentUtil.jump(AddCommonContactActivity.class);
                break;
            case R.id.iv_contact_add:
                IntentUtil.jump(AddContactActivity.class);
                break;
            default:
                break;
        }
    }

    private void cancleSearch() {
        // Hides the keyboard first, then clears the text, which also fires the watcher's blank
        // branch.
        CommonUtil.closeSoftInputMethod(SelectContactActivity.this);
        etSearch.setText("");
        searchList.clear();
        searchAdapter.notifyDataSetChanged();
        // Hides the search panel and brings back the top bar, the picks grid and the contact
        // lists.
        llSearch.setVisibility(View.GONE);
        recy_search_contact.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
        recy_select_item.setVisibility(View.VISIBLE);
        svContact.setVisibility(View.VISIBLE);
        // Re-marks the contact lists so that picks made while searching show there.
        markSelect();
    }

    @Override
    public void success(ContactsBean bean) {
        // Both lists are cleared and refilled in place rather than replaced, because the adapters
        // were set up with these list fields.
        commonList.clear();
        ordinaryList.clear();
        // The responsible user is matched by comparing user_id as text; for example, duty_user_id
        // "12" drops the row with user_id 12. With no duty_user_id, every row of list is kept.
        if (!TextUtil.isEmpty(duty_user_id)) {
            for (ContactsBean.DataBean item : bean.list) {//任务负责人不显示在协作人列表
                if (!duty_user_id.equals(item.user_id + "")) {
                    commonList.add(item);
                }
            }
        } else {
            commonList.addAll(bean.list);
        }
        // ordinary may be null, in which case ordinaryList stays empty.
        if (bean.ordinary != null) {
            for (ContactsBean.DataBean item : bean.ordinary) {
                if (!(item.user_id + "").equals(duty_user_id)) {
                    ordinaryList.add(item);
                }
            }
        }
        commonContactAdapter.notifyDataSetChanged();
        ordinaryAdapter.notifyDataSetChanged();
        // Runs after the refill so that flags from selectList land on the new rows.
        markSelect();
    }

    @Override
    public void success(List<ContactsBean.DataBean> bean) {
        // An empty or null result empties the search rows on screen.
        searchList.clear();
        if (bean != null) {
            searchList.addAll(bean);
        }
        searchAdapter.notifyDataSetChanged();
        // Marking comes after the notify, and markSearchSelect notifies again only when something
        // is picked.
        markSearchSelect();
    }

    @Override
    public void success(String bean) {
        // msgType 1 is a finished delete: the entry at delPos leaves the grid, the lists reload,
        // and a MsgEvent for task_id is posted.
        if (msgType == 1) {
            toast(bean);
            selectList.remove(delPos);
            selectAdapter.notifyDataSetChanged();
            selectNum();
            if (!task_id.equals("-1")) {
                request();
            } else {
                request();
            }
            MsgEvent event = new MsgEvent(true, task_id);
            EventBus.getDefault().post(event);
        } else if (msgType == 2) {
            toast(bean);
            setResult(RESULT_OK, new Intent().putExtra("member_id", (Serializable) selectList));
            finish();
        } else {
            // Any other msgType posts a MsgEvent for task_id and closes without setting a result.
            MsgEvent event = new MsgEvent(true, task_id);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void fail(String bean) {
        // A failure only shows the message; msgType and the lists are left as they were.
        toast(bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the search panel first when it is showing, so only a second press leaves the
        // screen.
        if (llSearch.getVisibility() == View.VISIBLE) {
            cancleSearch();
        } else {
            super.onBackPressed();
        }
    }
}
