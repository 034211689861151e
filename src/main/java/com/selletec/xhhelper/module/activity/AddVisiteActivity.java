/*
 * Screen for creating or editing a customer visit record, with a live customer search on the name
 * field and an optional quick customer-team setup before saving. initData fills the form from
 * intent extras and switches to edit mode when a visit bean is passed. Typing a name sends fuzzy
 * searches through the presenter; success(List) fills a dropdown, and picking a row stores
 * customer_id and pickedCustomerName. Saving runs sureBack, then checkCustomerExist with isCheck
 * set, then success(CustomerListBean), which either saves at once or opens the team popup. The
 * team request returns through success(CustomerBean); every save path ends in saveOrFinish, whose
 * presenter reply finishes the activity.
 */
package com.selletec.xhhelper.module.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.adapter.CustomerListAdapter;
import com.selletec.xhhelper.module.adapter.SelectContactAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.CustomerListBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.bean.VisitDetailBean;
import com.selletec.xhhelper.module.contact.AddVisiteContact;
import com.selletec.xhhelper.module.presenter.AddVisitePresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.DensityUtil;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.OnSingleClickListener;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.example.zhouwei.library.CustomPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @项目描述：添加拜访页面
 */

public class AddVisiteActivity extends BaseActivity<AddVisitePresenter> implements AddVisiteContact.View {

    @BindView(R.id.rg_visit)
    RadioGroup rgVisit;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.recy_customer)
    RecyclerView recyCustomer;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.ll_select_customer)
    LinearLayout llSelectCustomer;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.topBar)
    TopBar topBar;

    /**
     * True only when sureBack was reached from the top-bar save button; the back arrow and system
     * back clear it, so sureBack takes the leave-with-confirmation path.
     */
    private boolean isClickSave;
    /**
     * Set just before a save-time existence check, so success(CustomerListBean) acts only on that
     * reply and ignores checks started by picking a row.
     */
    private boolean isCheck;
    private String userRealName;
    /**
     * Leader returned by SetAgentActivity; it is passed back as "bean" the next time the leader
     * picker opens.
     */
    private MannagerContactListBean.DataBean bean;
    private SelectContactAdapter selectAdapter,selectAdapter7;
    private CustomerListAdapter customerAdapter;
    private CustomPopWindow popAddressList, popCustomerList, popInviteMember,popFastManager;
    private String type = "1";//1-普通拜访   2-其他拜访
    private VisitDetailBean.ListsBean visiteBean;//拜访实体类
    private View addressListView, customerListView, inviteView,fastManagerView;
    private String name, content;
    private String rightText = "建立";
    private List<CustomerBean> customerList = new ArrayList<>();
    /**
     * While true, edits that keep the name equal to pickedCustomerName do not trigger a new
     * search.
     */
    private boolean isSearchCustomer;//是否已经选择了客户
    private String pickedCustomerName;
    private List<ContactsBean.DataBean> selectList = new ArrayList<>();
    /**
     * Assistants chosen for the quick team popup; the popup adapter holds this same list instance,
     * so it is cleared and refilled in place and never reassigned.
     */
    private List<ContactsBean.DataBean> selectList7 = new ArrayList<>();
    private final int selectContact = 4;
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches 7 and 6.
     */
    private final int selectContact7 = 7;
    private final int jumpForLeader = 6;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_visit;
    }

    @Override
    protected void initData() {
        // With no extras the screen stays in create mode: type "1", empty fields and the create
        // label on the save button.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            visiteBean = (VisitDetailBean.ListsBean) bundle.getSerializable("bean");
            name = bundle.getString("name");
            content = bundle.getString("content");

            // A non-empty "content" extra preselects type "2", because that type is the one that
            // shows the content box.
            if (!TextUtil.isEmpty(content)) {
                type = "2";
                edtContent.setText(content);
            }
            if (visiteBean != null) {
                // The visit's customer id must be a numeric string, or parseInt throws and the
                // screen fails to load.
                customer_id = Integer.parseInt(visiteBean.getCustomer_id());
                edtContent.setText(visiteBean.getVisit_desc());
                name = visiteBean.getCustomer();
                // The loaded customer counts as picked, so renaming it drops its id as well.
                isSearchCustomer = true;
                pickedCustomerName = name;
                type = visiteBean.getType();
                rightText = "确认修改";
            }
            edtName.setText(name);
            // Any type other than "1", including a null type from the bean, selects the
            // other-visit radio and shows the content area.
            if ("1".equals(type)) {
                rbNormal.setChecked(true);
                llOther.setVisibility(View.GONE);
            } else {
                rbOther.setChecked(true);
                llOther.setVisibility(View.VISIBLE);
            }
        }
        setHeadName("拜访");
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickSave = false;
                sureBack();
            }
        });
        // The reply lands in success(UserInfoBean), which sets userRealName; the team popup later
        // uses it as the default leader.
        mPresenter.getUserInfo();

    }

    @Override
    protected AddVisitePresenter initPresenter() {
        return new AddVisitePresenter();
    }

    /**
     * The save button is greyed out and made unclickable while the trimmed name is empty, so
     * sureBack never starts a save with a blank name from the button.
     */
    public void updateRightView(){
        if (TextUtil.isEmpty(edtName.getText().toString().trim())) {
            topBar.setRightTextColor(getResources().getColor(R.color.color999999));
            topBar.getRightView().setClickable(false);
        } else {
            topBar.setRightTextColor(getResources().getColor(R.color.color0099FF));
            topBar.getRightView().setClickable(true);
        }
    }

    @Override
    protected void initListener() {
        // The label is whatever rightText holds when this runs; initData changes it to the edit
        // label when a visit bean is passed in.
        topBar.setRightButtonListener(rightText, new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                isClickSave = true;
                sureBack();
            }
        });
        updateRightView();
        // Keeps type in step with the radio buttons, so the type sent by saveOrFinish is the one
        // on screen.
        rgVisit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_normal:
                        type = "1";
                        llOther.setVisibility(View.GONE);
                        break;
                    case R.id.rb_other:
                        type = "2";
                        llOther.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A local that hides the content field; here it holds the trimmed name.
                String content = edtName.getText().toString().trim();
                // Clearing the name empties and hides the dropdown and resets the pick, so stale
                // results are not shown for an empty field.
                if (TextUtils.isEmpty(content)) {
                    isSearchCustomer = false;
                    llSelectCustomer.setVisibility(View.GONE);
                    customerList.clear();
                    if (customerAdapter != null) customerAdapter.notifyDataSetChanged();
                }
                // Searches on every edit until a customer has been picked. Once one is picked,
                // changing the name away from it drops the pick and searches again.
                if (isSearchCustomer && !content.equals(pickedCustomerName)) {
                    isSearchCustomer = false;
                    customer_id = 0;
                }
                if (!TextUtils.isEmpty(content) && !isSearchCustomer) {
                    getCustomerSearch();
                }
                updateRightView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Validates the form and sends either the add or the edit request; the presenter's reply goes
     * to success(String) or editsuccess. A name is always required, and visit content only for
     * type "2". The name and content fields are updated here, before validation can stop, because
     * editsuccess copies them back into the bean.
     */
    private void saveOrFinish() {
        name = edtName.getText().toString().trim();
        if (TextUtil.isEmpty(name)) {
            toast("请输入客户名称");
            return;
        }
        content = edtContent.getText().toString().trim();
        if ("2".equals(type)) {
            if (TextUtil.isEmpty(content)) {
                toast("请输入拜访内容");
                return;
            }
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("mod_id", "6");
        data.put("customer", name);
        data.put("type", type);
        data.put("visit_desc", content);
        // 0 means no customer was picked, for example a typed name that was never chosen from the
        // list; a picked customer with id 15 is sent as "15".
        data.put("customer_id",customer_id+"");
        // Edit mode is decided only by whether a visit bean came in; it adds visit_id so the
        // server updates that record.
        if (visiteBean != null) {
            data.put("visit_id", visiteBean.getVisit_id());
            mPresenter.editVisite(data);
        } else {
            mPresenter.addVisite(data);
        }
    }


    /**
     * Fills the search dropdown. The list height is 51dp per row, capped at 459dp (nine rows);
     * above nine results the "show more" label appears. For example, 4 results give 204dp, and 12
     * results give 459dp plus the label.
     */
    @Override
    public void success(List<CustomerBean> list) {
        // The list is cleared in place, not replaced, because the adapter was given this same
        // instance by setNewData.
        customerList.clear();
        if (list != null && list.size() > 0) {
            customerList.addAll(list);
            recyCustomer.setLayoutManager(new LinearLayoutManager(this));
            ViewGroup.LayoutParams layoutParams = recyCustomer.getLayoutParams();
            if (customerList.size() > 9) {
                layoutParams.height = DensityUtil.dip2px(this, 459);
                tvShowMore.setVisibility(View.VISIBLE);
            } else {
                layoutParams.height = DensityUtil.dip2px(this, customerList.size() * 51);
                tvShowMore.setVisibility(View.GONE);
            }
            recyCustomer.setLayoutParams(layoutParams);
            // The adapter and its click handler are created once; later results only update the
            // highlight text and refresh the shared list.
            if(customerAdapter == null){
                customerAdapter = new CustomerListAdapter(R.layout.item_customer, 1);
                customerAdapter.setSearchText(edtName.getText().toString().trim());
                customerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Marks the name as chosen from the list, so the setText below does not
                        // start another search. The flag is cleared when the name field no
                        // longer holds the picked name.
                        isSearchCustomer = true;
                        CustomerBean bean = customerList.get(position);
                        String customerName = bean.getCustomer_name();
                        pickedCustomerName = customerName.trim();
                        customer_id = customerList.get(position).getCustomer_id();
                        edtName.setText(customerName);
                        edtName.setSelection(customerName.length());
                        // The existence check started next returns to success(CustomerListBean),
                        // which does nothing here because isCheck is only set by a save attempt.
                        llSelectCustomer.setVisibility(View.GONE);

                        //查询客户是否存在
                        checkCustomerExist();

                    }
                });
                recyCustomer.setAdapter(customerAdapter);
                customerAdapter.setEmptyView(getEmptyView("暂无数据", Gravity.CENTER));
                customerAdapter.setNewData(customerList);
            }else{
                customerAdapter.setSearchText(edtName.getText().toString().trim());
                customerAdapter.notifyDataSetChanged();
            }
            // The name may have been cleared while the search was in flight, so visibility follows
            // the field's current text, not the request.
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                llSelectCustomer.setVisibility(View.GONE);
            } else {
                llSelectCustomer.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or null result hides the dropdown but leaves the adapter as it was.
            llSelectCustomer.setVisibility(View.GONE);
        }

    }

    /**
     * The customer id sent with the visit; 0 until a customer is picked or loaded, and reset to 0
     * when the name moves away from the picked one.
     */
    private int customer_id;

    @Override
    public void success(CustomerListBean bean) {
        List<CustomerListBean.ListsBean> lists = bean.getLists();
        if (isCheck) {
            isCheck = false;
            int isExist = bean.getIs_exist();
            // The server's "exists" answer is kept only if a returned customer's name matches the
            // trimmed input exactly; for example, input "ABC" with only "ABC Ltd" returned is
            // treated as not existing.
            if (isExist == 1) {
                String customerName = edtName.getText().toString().trim();
                boolean isInCustomerList = false;
                for(CustomerListBean.ListsBean listsBean: lists) {
                    if (listsBean.getCustomer_name().equals(customerName)){
                        isInCustomerList = true;
                        break;
                    }
                }
                isExist = isInCustomerList ? 1 : 0;
            }

            /**
             * 判断客户是否存在，如果存在就直接添加拜访，如果不存在了解是否添快速建立客户管理团队
             * isExist参数
             * 0：客户不存在
             * 1：客户存在
             */
            if (isExist == 0) {
                // For an unknown customer the team popup opens instead of saving; its buttons then
                // decide whether and how the visit is saved.
                showFastManager();
            } else {
                saveOrFinish();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields after the base class has created the activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        isClickSave = false;
        sureBack();
    }

    /**
     * Routes both save and leave actions. Save needs a non-empty name, then waits on the existence
     * check. Leave finishes at once unless visit content is filled in, and then asks for
     * confirmation first.
     */
    private void sureBack() {
        String name = edtName.getText().toString().trim();
        if (isClickSave) {
            if (TextUtil.isEmpty(name)) {
                toast("客户名称不能为空");
                return;
            }
            isCheck = true;
            checkCustomerExist();
        } else {
            String content = edtContent.getText().toString().trim();
            if (!TextUtil.isEmpty(content)) {
                new CustomDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.visit_exit))
                        .setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            } else {
                finish();
            }
        }
    }

    /**
     * Reply to addVisite: the new visit was created, so the screen closes without returning a
     * result.
     */
    @Override
    public void success(String msg) {
        toast(msg);
        finish();
    }

    /**
     * Reply to editVisite: the visit bean is updated with the values just sent and returned to the
     * caller as "bean" with RESULT_OK. In create mode the bean is null, so a null extra is
     * returned.
     */
    @Override
    public void editsuccess(String msg) {
        toast(msg);
        if (visiteBean != null) {
            visiteBean.setCustomer(name);
            visiteBean.setType(type);
            visiteBean.setVisit_desc(content);
        }
        Intent intent = new Intent();
        intent.putExtra("bean", visiteBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The quick team was created, so the visit itself is saved next; the returned customer is not
     * read.
     */
    @Override
    public void success(CustomerBean baen) {
        saveOrFinish();
    }

    /**
     * The raw real name is written to preferences before the fallback, so preferences may hold an
     * empty value while userRealName falls back to the stored phone.
     */
    @Override
    public void success(UserInfoBean userInfoBean) {
        userRealName = userInfoBean.real_name;
        SharedPreUtil.putString(this, "realName", userInfoBean.real_name);
        if (TextUtils.isEmpty(userRealName)) {
            userRealName = SPUtils.getInstance().getString("phone");
        }
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    /**
     * 通过name模糊查询客户列表
     */
    private void getCustomerSearch() {
        String name = edtName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {//如果搜索框不为空
            // Replies arrive in success(List); the fixed value 3 is sent with every search.
            mPresenter.get_customer_search(name, 3);
        }
    }

    /**
     * 查询客户是否存在
     */
    private void checkCustomerExist() {
        String content = edtName.getText().toString().trim();
        if (!TextUtils.isEmpty(content))
            mPresenter.check_customer(content);
    }


    /**
     * 快速添加客户管理成员
     */
    private void showFastManager() {
        // The layout is inflated once and reused, but handleFastManager rebinds it and a new popup
        // is built and centred over the top bar on every call.
        CommonUtil.closeSoftInputMethod(this);
        if(fastManagerView == null){
            fastManagerView = LayoutInflater.from(this)
                    .inflate(R.layout.pop_fast_manager, null);
        }
        handleFastManager(fastManagerView);
        popFastManager = new CustomPopWindow.
                PopupWindowBuilder(this)
                .setView(fastManagerView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.5f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(topBar, Gravity.CENTER, 0, 0);
    }

    /**
     * These views are looked up again on every handleFastManager call, and onActivityResult writes
     * to them, so the popup must have been opened before a leader is picked.
     */
    private TextView tvLeader;
    private ImageView iv_del;
    /**
     * The chosen leader's user id; null or empty means no leader, and it then counts as unset when
     * the popup is confirmed.
     */
    private String duty_user_id;

    /**
     * Resets the assistant list from selectList and wires the popup's buttons. When the user's
     * name is known, the current user becomes the default leader; otherwise duty_user_id keeps any
     * earlier value.
     */
    private void handleFastManager(View view) {
        selectList7.clear();
        selectList7.addAll(selectList);
        tvLeader = view.findViewById(R.id.tv_customer_leader);
        iv_del = view.findViewById(R.id.iv_del);
        if (!TextUtils.isEmpty(userRealName)) {
            duty_user_id = AppConst.getUserId();
            tvLeader.setText(userRealName);
            tvLeader.setHint("");
            iv_del.setVisibility(View.VISIBLE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_add_leader:
                        Bundle bundle = new Bundle();
                        bundle.putString("add", "1");
                        bundle.putSerializable("bean", bean);
                        ActivityUtils.startActivityForResult(bundle,
                                AddVisiteActivity.this, SetAgentActivity.class, jumpForLeader);
                        break;
                    case R.id.ll_add_cooper:
                        jumpSelectContact7();
                        break;
                    // Cancel closes the whole screen, so the visit is discarded, not saved without
                    // a team.
                    case R.id.btn_cancel:
                        if (popFastManager != null) {
                            popFastManager.dissmiss();
                        }
                        finish();
                        break;
                    case R.id.btn_sure:
                        // With no leader and no assistants the team request is skipped and the
                        // visit is saved directly; otherwise the save follows in
                        // success(CustomerBean).
                        if (TextUtils.isEmpty(duty_user_id) && selectList7.size() <= 0) {
                            saveOrFinish();
                        } else {
                            fastManager();
                        }
                        if (popFastManager != null) {
                            popFastManager.dissmiss();
                        }
                        break;
                    // Tapping the leader row clears the leader, so with no assistants, confirming
                    // falls back to a plain save.
                    case R.id.ll_leader_name:
                        tvLeader.setText(null);
                        tvLeader.setHint("请选择业务代表");
                        iv_del.setVisibility(View.GONE);
                        duty_user_id = "";
                        break;

                }
            }
        };
        view.findViewById(R.id.iv_add_leader).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_leader_name).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_add_cooper).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_sure).setOnClickListener(onClickListener);
        RecyclerView recyCooper = view.findViewById(R.id.recy_cooper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyCooper.setLayoutManager(layoutManager);
        // The adapter is bound once to selectList7; a later call only re-attaches it to the newly
        // looked-up RecyclerView and refreshes it.
        if(selectAdapter7 == null){
            selectAdapter7 = new SelectContactAdapter(R.layout.item_select_teamworker, 2);
            selectAdapter7.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Removes the tapped assistant from the shared list, so the next fastManager
                    // or picker launch no longer includes them.
                    selectList7.remove(position);
                    selectAdapter7.notifyDataSetChanged();
                }
            });
            recyCooper.setAdapter(selectAdapter7);
            selectAdapter7.setEmptyView(getEmptyView("请选择业务助理", Gravity.CENTER_VERTICAL));
            selectAdapter7.setNewData(selectList7);
        }else{
            recyCooper.setAdapter(selectAdapter7);
            selectAdapter7.notifyDataSetChanged();
        }
    }
    // 快速建立客户管理团队
    private void fastManager() {
        // Builds the quick-team request from the trimmed name, the leader id and the assistant
        // ids. Each user_id must be a numeric string for Integer.valueOf, and no assistants gives
        // the literal "[]".
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_name", edtName.getText().toString().trim());
        map.put("duty_user", duty_user_id);

        List<Integer> idList = new ArrayList<>();
        for (ContactsBean.DataBean dataBean : selectList7) {
            idList.add(Integer.valueOf(dataBean.user_id));
        }
        String json = "[]";
        if (idList.size() > 0) {
            json = CommonUtil.toJson(idList);
        }

        spl("快速添加客户管理成员=" + json);
        map.put("collaborators", json);
        mPresenter.fast_customer_member(map);
    }

    /**
     * Opens the contact picker with the current assistants under "mapkey" and the picker settings
     * under "stringkey"; the choice comes back under request code 7. task_id is the visit id when
     * editing and empty when creating.
     */
    private void jumpSelectContact7() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mapkey", (Serializable) selectList7);
        Map<String, Object> map = new HashMap<>();
        map.put("mod_id", "6");
        map.put("task_id",   visiteBean != null ? visiteBean.getVisit_id() : "");
        map.put("value", "选择业务助理");//显示
        map.put("type", 99);
        bundle.putSerializable("stringkey", (HashMap<String, Object>) map);
        ActivityUtils.startActivityForResult(bundle, this, SelectContactActivity.class, selectContact7);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; data is read only on RESULT_OK.
        if (resultCode == RESULT_OK) {//成功返回码
            switch (requestCode) {
                case jumpForLeader:
                    // The leader label falls back to the phone number when the real name is empty,
                    // matching the fallback in success(UserInfoBean).
                    bean = (MannagerContactListBean.DataBean) data.getSerializableExtra("bean");
                    duty_user_id =  bean.user_id ;
                    tvLeader.setText(TextUtils.isEmpty(bean.real_name) ? bean.phone : bean.real_name);
                    tvLeader.setHint("");
                    iv_del.setVisibility(View.VISIBLE);
                    break;
                case selectContact7:
                    // The picker's "member_id" list replaces the assistants in place, so the popup
                    // adapter sees the new selection after the refresh below.
                    selectList7.clear();
                    List<ContactsBean.DataBean> result = (List<ContactsBean.DataBean>) data.getSerializableExtra("member_id");
                    selectList7.addAll(result);
                    if (selectList7.size() > 0) {
                        // The button text is changed only when assistants were chosen, and an
                        // emptier later result does not set it back.
                        topBar.setRightText("保存并发送");
                    }
                    if(selectAdapter7 != null)  selectAdapter7.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Loading indicators are not shown on this screen; the presenter's calls to these methods do
     * nothing.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
