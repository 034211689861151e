/*
 * Lets the user pick people from two server-loaded contact lists (common and ordinary) and a live
 * search list, and returns the picks to the caller. The picks live in selectList, which is shown
 * as a four-column grid and sent back as the "member_id" extra when the user confirms. initData
 * reads the preselected members from the Intent, builds all four adapters and then asks the
 * presenter for the member list. The result fills the lists, and markSelect copies selection state
 * onto rows with the same user_id. Checkbox taps add or remove selectList entries and copy the
 * flag onto the same user in the other list. Removing an already-added member needs a confirm
 * dialog and a server call, whose reply is told apart by msgType.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.selletec.xhhelper.module.adapter.ContactAdapter2;
import com.selletec.xhhelper.module.adapter.SelectContactAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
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
 * Serves as the View for SelectContactContact: the presenter reports back through the three
 * success overloads and fail, each of which refreshes adapters from this activity's lists.
 */
public class SelectContactActivity2 extends BaseActivity<SelectContactPresenter> implements SelectContactContact.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contact2;
    }

    /**
     * These view fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.recy_select_item)
    RecyclerView recy_select_item;
    @BindView(R.id.recy_contact_item)
    RecyclerView recy_contact_item;
    @BindView(R.id.recy_common_item)
    RecyclerView recy_common_item;
    @BindView(R.id.recy_search_contact)
    RecyclerView recy_search_contact;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.select_all_img)
    ImageView selectAllImg;
    @BindView(R.id.select_all_text)
    TextView selectAllText;
    @BindView(R.id.select_all_layout)
    RelativeLayout selectAllLayout;
    @BindView(R.id.tv_common_use)
    TextView tv_common_use;
    @BindView(R.id.tv_common)
    TextView tv_common;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.sv_contact)
    NestedScrollView svContact;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;

    /**
     * Each adapter is handed one of the lists below through setNewData. The code then changes
     * those lists in place and calls notifyDataSetChanged, so each adapter must keep the list
     * instance it was given.
     */
    private ContactAdapter2 commonContactAdapter;
    private ContactAdapter ordinaryAdapter;
    private ContactAdapter searchAdapter;
    private SelectContactAdapter selectAdapter;

    /**
     * Starts as the "mapkey" extra and is returned on confirm. Entries can be the same objects as
     * rows in commonList or ordinaryList, or separate objects from the Intent, so every match
     * against them is by user_id, never by reference.
     */
    private List<ContactsBean.DataBean> selectList = new ArrayList<>();
    private List<ContactsBean.DataBean> commonList = new ArrayList<>();
    private List<ContactsBean.DataBean> ordinaryList = new ArrayList<>();
    private List<ContactsBean.DataBean> searchList = new ArrayList<>();
    /**
     * When equal to "client", the select-all bar is shown and the common list's checkbox only
     * flips the row flag before rebuilding the selection.
     */
    private String from;
    /**
     * A user whose id matches this string is left out of both lists in success(ContactsBean).
     */
    private String duty_user_id;
    private String mod_id = "";
    private String value = "";
    /**
     * Keeps "-1" only until initData overwrites it from options; it is sent with delete requests
     * and posted in MsgEvent.
     */
    private String task_id = "-1";
    /**
     * Picks the branch in success(String); the delete dialog sets it to 1.
     */
    private int msgType;
    /**
     * Index in selectList of the member whose server-side removal is pending; success(String)
     * removes it once the server confirms.
     */
    private int delPos;
    /**
     * Written by selectNum and by select-all, and shown in the select-all label.
     */
    private int selectNumber = 0;//选择的总发送人数
    /**
     * Created on the first search and reused for later ones, with its two keys overwritten each
     * time.
     */
    private Map mSearch;
    private Map options;
    private int fromType;

    @Override
    protected SelectContactPresenter initPresenter() {
        return new SelectContactPresenter();
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without that unregister the bus would keep a
        // reference to a finished activity.
        EventBus.getDefault().register(this);
        headBack();
        setHeadName("选择业务助理");
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        duty_user_id = intent.getStringExtra("duty_user_id");
        // The caller must supply "mapkey", because selectList.addAll with a null list throws
        // NullPointerException.
        List<ContactsBean.DataBean> mapList = (List<ContactsBean.DataBean>) intent.getSerializableExtra("mapkey");
        options = (Map) intent.getSerializableExtra("stringkey");
        fromType = UnitUtil.toInt(TextUtil.getData(options,"type"));
        mod_id = TextUtil.getData(options, "mod_id");
        value = TextUtil.getData(options, "value");
        selectList.addAll(mapList);
        task_id = TextUtil.getData(options, "task_id");
        // All four adapters are built before the request starts, because success(ContactsBean) and
        // markSelect notify them.
        initAdapter();
        commonContactAdapter();
        ordinaryAdapter();
        searchAdapter();
        // Both branches issue the same member_list request.
        if (!task_id.equals("-1"))
            request();
        else
            request();
        if ("client".equals(from)) {
            selectAllLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The response comes back through success(ContactsBean) on success or fail(String) on error.
     */
    private void request() {
        mPresenter.member_list();
    }

    /**
     * Runs on the main thread for any DataBean posted to the default bus. It reloads the member
     * list only when is_exist is 1 and ignores every other value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(ContactsBean.DataBean member) {
        int is_exist = member.is_exist;
        spl( "刷新=" + is_exist);
        if (is_exist == 1) {
            if (!task_id.equals("-1"))
                request();
            else
                request();
        }
    }

    /**
     * Marks every common and ordinary row whose user_id is in selectList, copying is_open and
     * unEdited from the selected entry; the inner loops stop at the first match per list. Rows not
     * in selectList keep whatever flag they had. changeBottomView then rebuilds selectList from
     * the common rows' flags, so only members present in commonList stay selected. Example:
     * selectList holds user 7 with is_open 1 and commonList has user 7, so that row becomes
     * selected with is_open 1 and stays in selectList.
     */
    private void markSelect() {
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                ContactsBean.DataBean mSelect = selectList.get(i);
                int user_id = mSelect.user_id;
                for (int j = 0; j < commonList.size(); j++) {
                    ContactsBean.DataBean common = commonList.get(j);
                    if (user_id == common.user_id) {
                        common.isSelect = true;
                        common.is_open = mSelect.is_open;
                        common.unEdited = mSelect.unEdited;// 这个参数需要每次赋值
                        break;
                    }
                }
                for (int j = 0; j < ordinaryList.size(); j++) {
                    ContactsBean.DataBean ordinary = ordinaryList.get(j);
                    if (user_id == ordinary.user_id) {
                        ordinary.isSelect = true;
                        ordinary.is_open = mSelect.is_open;
                        ordinary.unEdited = mSelect.unEdited;
                        break;
                    }
                }
            }
            commonContactAdapter.notifyDataSetChanged();
            ordinaryAdapter.notifyDataSetChanged();
        } else {
            // With nothing selected, every row in both lists is cleared.
            for (int i = 0; i < commonList.size(); i++) {
                ContactsBean.DataBean bean = commonList.get(i);
                bean.isSelect = false;
            }
            for (int i = 0; i < ordinaryList.size(); i++) {
                ContactsBean.DataBean bean = ordinaryList.get(i);
                bean.isSelect = false;
            }
            commonContactAdapter.notifyDataSetChanged();
            ordinaryAdapter.notifyDataSetChanged();
        }
        changeBottomView();

    }

    /**
     * Sets isSelect on each search result whose user_id is in selectList, in an O(results ×
     * selected) scan. It never clears a flag, and when selectList is empty it neither changes nor
     * re-notifies anything; the search success handler has already notified by then.
     */
    private void markSearchSelect() {
        if (selectList.size() > 0) {
            for (int i = 0; i < searchList.size(); i++) {
                ContactsBean.DataBean bean = searchList.get(i);
                int user_id = bean.user_id;
                for (int j = 0; j < selectList.size(); j++) {
                    ContactsBean.DataBean mSelect = selectList.get(j);
                    if (user_id == mSelect.user_id) {
                        bean.isSelect = true;
                    }
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

    //最后选中
    private void initAdapter() {
        // Selected members are laid out four per row.
        recy_select_item.setLayoutManager(new GridLayoutManager(this, 4));
        selectAdapter = new SelectContactAdapter(R.layout.item_select_contact, 0);
        recy_select_item.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping a chip in the selection grid removes that member. Position indexes
                    // selectList directly because this adapter displays that list.
                    case R.id.rl_root:
                        ContactsBean.DataBean bean = selectList.get(position);
                        // Chips marked unEdited cannot be removed from here.
                        if (bean.unEdited)//禁止操作
                            return;
                        int is_exist = bean.is_exist;
                        int user_id = bean.user_id;
                        // A member not yet added on the server is removed locally and unticked in
                        // both lists. Any other is_exist value goes through the confirm dialog and
                        // a server delete.
                        if (is_exist == 0) {//0表示未添加
                            selectList.remove(position);
                            for (int j = 0; j < commonList.size(); j++) {
                                ContactsBean.DataBean common = commonList.get(j);
                                if (user_id == common.user_id) {
                                    common.isSelect = false;
                                    commonContactAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            for (int j = 0; j < ordinaryList.size(); j++) {
                                ContactsBean.DataBean ordinary = ordinaryList.get(j);
                                if (user_id == ordinary.user_id) {
                                    ordinary.isSelect = false;
                                    ordinaryAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            // Rebuilds selectList from the common rows' flags, so the grid and
                            // count reflect the unticking above.
                            changeBottomView();
                        } else {
                            // Saved so success(String) knows which chip to drop after the server
                            // replies.
                            delPos = position;
                            showSureDeleteCooper(user_id);
                        }
                        break;
                }
            }
        });
        selectAdapter.setNewData(selectList);
        selectNum();
    }

    /**
     * 删除协作人
     */
    private void showSureDeleteCooper(int member_id) {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(this);
        mConfirmDialog.setCanceledOnTouchOutside(true);
        mConfirmDialog.show(getString(R.string.sure_delete_member), getString(R.string.sure));
        mConfirmDialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                Map map = new HashMap();
                map.put("mod_id", mod_id);//   Y    int       模块id
                map.put("task_id", task_id);//   Y    int       业务助理
                map.put("member_id", member_id);//   Y    int array 成员id集合
                msgType = 1;
                mPresenter.del_task_member(map);
            }
        });
    }

    /**
     * Recounts from selectList and updates both labels. For three picks they read "已选择：3人" and
     * "确定(3/10)".
     */
    private void selectNum() {
        selectNumber = selectList.size();
        tvSelectNum.setText("已选择：" + selectNumber + "人");
        tvSure.setText("确定(" + selectNumber + "/10)");
    }

    /**
     * A row tap flips isSelect and rebuilds the selection through changeBottomView.
     */
    private void commonContactAdapter() {
        recy_common_item.setLayoutManager(new LinearLayoutManager(this));
        commonContactAdapter = new ContactAdapter2(R.layout.item_contact2);
        commonContactAdapter.setFrom(from);
        commonContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean data = (ContactsBean.DataBean) adapter.getData().get(position);
                data.isSelect = !data.isSelect;
                adapter.notifyDataSetChanged();
                changeBottomView();

            }
        });

        commonContactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean commonBean = commonContactAdapter.getData().get(position);
                int common_user_id = commonBean.user_id;
                switch (view.getId()) {
                    // Outside the "client" path, isSelect is read as the row's new state. false
                    // removes the selectList entry with the same user_id, and true appends this
                    // row object. The flag and is_open are then copied to the same user in
                    // ordinaryList.
                    case R.id.cb_box:
                        if ("client".equals(from)) {
                            // Here the flag is flipped directly and selectList is rebuilt from the
                            // common rows only.
                            commonBean.isSelect = !commonBean.isSelect;
                            changeBottomView();
                            return;
                        }
                        if (!commonBean.isSelect) {
                            for (int i = 0; i < selectList.size(); i++) {
                                ContactsBean.DataBean mSelect = selectList.get(i);
                                int select_user_id = mSelect.user_id;
                                if (common_user_id == select_user_id) {
                                    selectList.remove(mSelect);
                                    break;
                                }
                            }
                        } else {
                            selectList.add(commonBean);
                        }
                        for (int j = 0; j < ordinaryList.size(); j++) {
                            ContactsBean.DataBean ordinary = ordinaryList.get(j);
                            if (common_user_id == ordinary.user_id) {
                                ordinary.isSelect = commonBean.isSelect;
                                ordinary.is_open = commonBean.is_open;
                                break;
                            }
                        }
                        ordinaryAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        selectNum();
                        break;
                    // Copies the row's is_open to the matching selectList entry and returns after
                    // the first match. A row that is not selected changes nothing.
                    case R.id.rb_open:
                    case R.id.rb_close:
                        for (int i = 0; i < selectList.size(); i++) {
                            ContactsBean.DataBean mCommon = selectList.get(i);
                            int select_user_id = mCommon.user_id;
                            if (common_user_id == select_user_id) {
                                mCommon.is_open = commonBean.is_open;
                                spl("开放=" + commonBean.is_open);
                                return;
                            }
                        }
                        break;
                }
            }
        });

        commonContactAdapter.setNewData(commonList);
        recy_common_item.setAdapter(commonContactAdapter);
    }

    /**
     * Mirrors the common list's checkbox handling with the lists swapped: the flag and is_open are
     * copied onto the same user in commonList. This list has no "client" special case and no
     * row-tap listener.
     */
    private void ordinaryAdapter() {
        recy_contact_item.setLayoutManager(new LinearLayoutManager(this));
        ordinaryAdapter = new ContactAdapter(R.layout.item_contact);
        ordinaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean ordinary_bean = ordinaryAdapter.getData().get(position);
                int ordinary_user_id = ordinary_bean.user_id;
                switch (view.getId()) {
                    case R.id.cb_box:
                        if (!ordinary_bean.isSelect) {
                            for (int i = 0; i < selectList.size(); i++) {
                                ContactsBean.DataBean mSelect = selectList.get(i);
                                int select_user_id = mSelect.user_id;
                                if (ordinary_user_id == select_user_id) {
                                    selectList.remove(mSelect);
                                    break;
                                }
                            }
                        } else {
                            selectList.add(ordinary_bean);
                        }
                        for (int j = 0; j < commonList.size(); j++) {
                            ContactsBean.DataBean common = commonList.get(j);
                            if (ordinary_user_id == common.user_id) {
                                common.isSelect = ordinary_bean.isSelect;
                                common.is_open = ordinary_bean.is_open;
                                break;
                            }
                        }

                        commonContactAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        selectNum();
                        break;
                    case R.id.rb_open:
                    case R.id.rb_close:
                        for (int i = 0; i < selectList.size(); i++) {
                            ContactsBean.DataBean mCommon = selectList.get(i);
                            int select_user_id = mCommon.user_id;
                            if (ordinary_user_id == select_user_id) {
                                mCommon.is_open = ordinary_bean.is_open;
                                return;
                            }
                        }
                        break;
                }
            }
        });
        ordinaryAdapter.setNewData(ordinaryList);
        recy_contact_item.setAdapter(ordinaryAdapter);
    }

    /**
     * Search rows use the same checkbox and open/close handling.
     */
    private void searchAdapter() {
        recy_search_contact.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new ContactAdapter(R.layout.item_search_contact);
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean databean = searchAdapter.getData().get(position);
                int search_user_id = databean.user_id;
                switch (view.getId()) {
                    case R.id.cb_box:
                        // Unticking a search result removes it from selectList and resets both the
                        // flag and is_open to 0 on the same user in the common and ordinary lists.
                        if (!databean.isSelect) {
                            for (int i = 0; i < selectList.size(); i++) {
                                ContactsBean.DataBean mSelect = selectList.get(i);
                                if (search_user_id == mSelect.user_id) {
                                    selectList.remove(mSelect);
                                    break;
                                }
                            }
                            for (int j = 0; j < commonList.size(); j++) {
                                ContactsBean.DataBean common = commonList.get(j);
                                if (search_user_id == common.user_id) {
                                    common.isSelect = false;
                                    common.is_open = 0;
                                    break;
                                }
                            }
                            for (int j = 0; j < ordinaryList.size(); j++) {
                                ContactsBean.DataBean ordinary = ordinaryList.get(j);
                                if (search_user_id == ordinary.user_id) {
                                    ordinary.isSelect = false;
                                    ordinary.is_open = 0;
                                    break;
                                }
                            }

                            commonContactAdapter.notifyDataSetChanged();
                            ordinaryAdapter.notifyDataSetChanged();

                        } else {
                            spl("开放=" + databean.is_open);
                            // Ticking only appends the search row; the main lists' flags are set
                            // later, when cancleSearch calls markSelect.
                            selectList.add(databean);
                        }
                        selectAdapter.notifyDataSetChanged();
                        selectNum();
                        break;
                    case R.id.rb_open:
                    case R.id.rb_close:
                        for (int i = 0; i < selectList.size(); i++) {
                            ContactsBean.DataBean mCommon = selectList.get(i);
                            int select_user_id = mCommon.user_id;
                            if (search_user_id == select_user_id) {
                                mCommon.is_open = databean.is_open;
                                return;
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
        // Opens the permission screen with type "2", which the existing comment marks as the
        // business-assistant view.
        topBar.setRightButtonListener("查看权限", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");//业务助理
                ActivityUtils.startActivity(bundle, LookPremissionActivity.class);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {//搜索
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This local value hides the field of the same name, so the options value is not
                // touched here.
                String value = etSearch.getText().toString().trim();
                // A request is sent on every change of non-empty trimmed text. Clearing the box
                // sends nothing and empties the results.
                if (!value.isEmpty()) {
                    if (mSearch == null)
                        mSearch = new HashMap<>();
                    mSearch.put("type", 0);
                    mSearch.put("value", value);
                    mPresenter.get_contacts_search(mSearch);
                } else {
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * The presenter calls these around requests; they show and hide BaseActivity's loading dialog.
     */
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
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_sure, R.id.iv_contact_add, R.id.select_all_layout,
            R.id.tv_common_use, R.id.tv_common, R.id.tv_cancel_search, R.id.iv_common_add})
    public void onViewClicked(View view) {
        if (!CommonUtil.throttleFirst())
            return;
        switch (view.getId()) {
            case R.id.iv_contact_add:
                IntentUtil.jump(AddContactActivity.class);
                break;
            case R.id.iv_common_add:
                IntentUtil.jump(AddCommonContactActivity.class);
                break;
            // Flips isSelectAll and applies it to every common row. changeBottomView then rebuilds
            // selectList, recomputes isSelectAll and overwrites selectNumber. Example: with five
            // common rows, selecting all gives five picks and a label of "确定(5/10)".
            case R.id.select_all_layout://全选
                List<ContactsBean.DataBean> data = commonContactAdapter.getData();
                isSelectAll = !isSelectAll;
                if (data != null) {
                    for (ContactsBean.DataBean dataBean : data) {
                        dataBean.isSelect = isSelectAll;
                    }
                    selectNumber = isSelectAll ? data.size() : 0;
                    changeBottomView();
                }
                commonContactAdapter.notifyDataSetChanged();

                break;
            // Returns selectList, an ArrayList and so Serializable, as the "member_id" result and
            // closes the screen.
            case R.id.tv_sure://确定选择人员
                Intent intent = new Intent().putExtra("member_id", (Serializable) selectList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_common://普通通讯录
                // Collapses or expands the ordinary section and swaps the arrow icon to match.
                if (recy_contact_item.getVisibility() == View.VISIBLE) {
                    recy_contact_item.setVisibility(View.GONE);
                    tv_common.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.contact_icon, 0, R.mipmap.arrow_gray_up, 0);
                } else {
                    recy_contact_item.setVisibility(View.VISIBLE);
                    tv_common.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.contact_icon, 0, R.mipmap.arrow_gray_down, 0);
                }
                break;
            case R.id.tv_common_use://我常用的通讯录
                // Does the same for the common section.
                if (recy_common_item.getVisibility() == View.VISIBLE) {
                    recy_common_item.setVisibility(View.GONE);
                    tv_common_use.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_use_contact, 0, R.mipmap.arrow_gray_up, 0);
                } else {
                    recy_common_item.setVisibility(View.VISIBLE);
                    tv_common_use.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_use_contact, 0, R.mipmap.arrow_gray_down, 0);
                }
                break;

            case R.id.tv_cancel_search:
                cancleSearch();
                break;
        }
    }

    /**
     * Hides the keyboard and clears the search box, which also empties the results through the
     * text watcher. It then restores the main views and reapplies the selection marks, because
     * picks made during the search were added only to selectList.
     */
    private void cancleSearch() {
        CommonUtil.closeSoftInputMethod(SelectContactActivity2.this);
        etSearch.setText("");
        searchList.clear();
        searchAdapter.notifyDataSetChanged();
        llSearch.setVisibility(View.GONE);
        recy_search_contact.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
        selectAllLayout.setVisibility(View.VISIBLE);
        recy_select_item.setVisibility(View.VISIBLE);
        svContact.setVisibility(View.VISIBLE);
        markSelect();//搜索完成后返回要给原来的选中的进行重新赋值
    }

    /**
     * Rebuilds both lists from the response and drops the duty user by comparing strings. Example:
     * with duty_user_id "12", user 12 is left out. The common list must be present in the
     * response; the ordinary list may be null. The second comparison is written the other way
     * round so that a null duty_user_id never matches.
     */
    @Override
    public void success(ContactsBean contactsBean) {
        commonList.clear();
        ordinaryList.clear();
        if (!TextUtil.isEmpty(duty_user_id)) {
            for (ContactsBean.DataBean dataBean : contactsBean.list) {
                if (!duty_user_id.equals("" + dataBean.user_id)) {
                    commonList.add(dataBean);
                }
            }
        } else
            commonList.addAll(contactsBean.list);
        if (contactsBean.ordinary != null) {
            for (ContactsBean.DataBean dataBean : contactsBean.ordinary) {
                if (!("" + dataBean.user_id).equals(duty_user_id)) {
                    ordinaryList.add(dataBean);
                }
            }
        }
        commonContactAdapter.notifyDataSetChanged();
        ordinaryAdapter.notifyDataSetChanged();
        // Runs after both lists are filled, so it can reapply the earlier selection to the new row
        // objects.
        markSelect();
    }


    @Override
    public void success(List<ContactsBean.DataBean> dataBean) {
        // A null or empty result empties the search list on screen.
        searchList.clear();
        if (dataBean != null) {
            searchList.addAll(dataBean);
        }
        searchAdapter.notifyDataSetChanged();
        // Marking happens after the results are replaced, because the new rows arrive without
        // selection flags.
        markSearchSelect();
    }

    /**
     * msgType 1 means a member delete succeeded: drop the chip, reload the lists and post a
     * MsgEvent. msgType 2 returns selectList like the confirm button. Any other value posts the
     * event and closes the screen without a result.
     */
    @Override
    public void success(String message) {
        if (msgType == 1) {
            toast(message);
            // Removal is by the saved index, so selectList must not shift between the dialog and
            // this reply.
            selectList.remove(delPos);
            selectAdapter.notifyDataSetChanged();
            selectNum();
            if (!task_id.equals("-1"))
                request();
            else
                request();
            MsgEvent showEvent = new MsgEvent(true, task_id);
            EventBus.getDefault().post(showEvent);
        } else if (msgType == 2) {
            toast(message);
            Intent intent = new Intent().putExtra("member_id", (Serializable) selectList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            MsgEvent showEvent = new MsgEvent(true, task_id);
            EventBus.getDefault().post(showEvent);
            finish();
        }
    }

    /**
     * Every failed request only shows its error message; no list is changed.
     */
    @Override
    public void fail(String error) {
        toast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * While the search bar is open, Back closes the search instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (llSearch.getVisibility() == View.VISIBLE) {
            cancleSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True when every common row is selected. The select-all button flips it, and changeBottomView
     * recomputes it.
     */
    private boolean isSelectAll;

    /**
     * Both branches set the same label text with the current selectNumber; only the icon's
     * selected state follows isSelectAll.
     */
    private void updateSelectAllView() {
        if (isSelectAll) {
            selectAllImg.setSelected(true);
            selectAllText.setText(getString(R.string.select_all, "" + selectNumber));
        } else {
            selectAllImg.setSelected(false);
            selectAllText.setText(getString(R.string.select_all, "" + selectNumber));
        }
    }

    /**
     * After the first changeBottomView, this points at the common adapter's own data list, which
     * isSelectAll() then scans.
     */
    private List<ContactsBean.DataBean> list = new ArrayList<>();

    /**
     * Clears selectList and refills it only with selected rows of the common list, so picks held
     * only in the ordinary or search lists are left out. It then recomputes the select-all state,
     * the count labels and the grid.
     */
    private void changeBottomView() {
        selectList.clear();
        list = commonContactAdapter.getData();
        for (ContactsBean.DataBean dataBean : list) {
            if (dataBean.isSelect) {
                selectList.add(dataBean);
            }
        }
        isSelectAll = isSelectAll();
        selectNum();
        updateSelectAllView();
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only if no row in list is unselected, so an empty list yields true.
     */
    public boolean isSelectAll() {
        for (ContactsBean.DataBean dataBean : list) {
            if (!dataBean.isSelect) {
                return false;
            }
        }
        return true;
    }


}
