/*
 * Runs one form screen that creates or edits either a customer (type 1) or a supplier (any other
 * type), filling and sending the same set of fields. initData reads the launch extras, and in edit
 * mode request() asks the presenter for details; the presenter answers through success or
 * gongyingSuccess, which copy the record into the fields with showData or showData2. The save
 * button gathers the fixed first contact plus every extra contact row into contactBeanList and
 * calls the presenter's add or modify method for the current type. After an edit succeeds,
 * editFinish is set and the details are requested again, so the next detail callback returns the
 * fresh record to the caller and closes instead of refilling the form. Leader and assistant
 * choices come back from other screens through onActivityResult, keyed by request code.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.ContactBean;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CooperatorBean;
import com.selletec.xhhelper.module.bean.GongYingShangDetailsBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.contact.AddClientContact;
import com.selletec.xhhelper.module.dialogs.FinishDayDialog;
import com.selletec.xhhelper.module.dialogs.FinishMethodDialog;
import com.selletec.xhhelper.module.presenter.AddClientPresenter;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddClientAcitivty extends BaseActivity<AddClientPresenter> implements AddClientContact.View {

    public static final int ADD_ADDRESS_LIMIT = 9;
    /**
     * Cap on extra contact rows held in contactsView; the fixed first contact block is not
     * counted. The add button is hidden once the row count reaches it, so 4 rows hide it and
     * removing one (3 left) shows it again.
     */
    public static final int ADD_CONTACT_LIMIT = 4;
    @BindView(R.id.topBar)
    TopBar topBar;
    /**
     * Customer record from the last detail response; while it is non-null a customer save calls
     * modify_customer instead of add_customer.
     */
    private ClientDetailBean.DataBean dataBean;

    @BindView(R.id.edt_client_name)
    EditText edtClientName;
    @BindView(R.id.edt_client_phone)
    EditText edtClientPhone;
    @BindView(R.id.edt_client_fax_phone)
    EditText edtClientFaxPhone;
    @BindView(R.id.edt_client_industry)
    EditText edtClientIndustry;
    @BindView(R.id.edt_client_address)
    EditText edtClientAddress;
    @BindView(R.id.edt_client_customer_leader)
    EditText edtClientCustomerLeader;
    @BindView(R.id.edt_client_customer_coordinator)
    EditText edtClientCustomerCoordinator;
    @BindView(R.id.edt_invoice_name)
    EditText edtInvoiceName;
    @BindView(R.id.edt_legal_represent)
    EditText edtLegalRepresent;
    @BindView(R.id.edt_entrust_agent)
    EditText edtEntrustAgent;
    @BindView(R.id.edt_bank)
    EditText edtBank;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_tax_certificate_number)
    EditText edtTaxCertificateNumber;
    @BindView(R.id.edt_client_business_contact)
    EditText edtClientBusinessContact;
    @BindView(R.id.edt_client_contact_phone)
    EditText edtClientContactPhone;
    @BindView(R.id.edt_client_contact_address)
    EditText edtClientPosition;
    @BindView(R.id.edt_client_contact_remark)
    EditText edt_client_contact_remark;
    @BindView(R.id.edt_recipient_name)
    EditText edtRecipientName;
    @BindView(R.id.edt_recipient_phone)
    EditText edtRecipientPhone;
    @BindView(R.id.edt_recipient_address)
    EditText edtRecipientAddress;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.scrollView)
    View scrollView;
    @BindView(R.id.ll_add_recipient)
    LinearLayout llAddRecipient;
    @BindView(R.id.ll_recipient)
    LinearLayout llRecipient;//收货人布局
    @BindView(R.id.ll_contacts)
    LinearLayout ll_contacts;//联系人布局
    @BindView(R.id.ll_add_contact)
    LinearLayout ll_add_contact;//添加联系人
    @BindView(R.id.iv_remove_recipient)
    ImageView ivRemoveRecipient;
    @BindView(R.id.tv_set_contract)
    TextView tvSetContract;
    @BindView(R.id.ll_coordinator) //协助人
    LinearLayout ll_coordinator;
    @BindView(R.id.client_finish_method_tv)
    TextView mClientFinishMethodTv;
    @BindView(R.id.client_finish_day_tv)
    TextView mClientFinishDayTv;
    @BindView(R.id.tv_genjin)
    TextView mTvGenjin;
    @BindView(R.id.ll_genjin)
    LinearLayout mLlGenjin;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.jiekuan_l)
    LinearLayout jiekuanL;
    @BindView(R.id.chuhuo_l)
    LinearLayout chuhuoL;


    private List<View> addressView = new ArrayList<>();
    /**
     * Inflated extra contact rows in screen order; getContactList reads them on save and
     * updateDefaultContact unchecks their default boxes.
     */
    private List<View> contactsView = new ArrayList<>();
    /**
     * Cleared at the start of each save, then filled with the first contact (if named) followed by
     * the extra rows, so index 0 is the head contact that showData reads back.
     */
    private List<ContactBean> contactBeanList = new ArrayList<>();//联系人列表

    @BindView(R.id.iv_is_default)
    CheckBox ivIsDefault;

    /**
     * Assistants currently chosen: seeded from the record's collaborators, replaced by the request
     * code 4 result, and shrunk when an item's remove button is used; their user ids are sent on
     * save.
     */
    private List<ContactsBean.DataBean> selectList = new ArrayList<>();
    /**
     * Record id from the launch bundle; in supplier edit mode it is passed through
     * Integer.parseInt, so it must then be a numeric string.
     */
    private String customer_id;
    /**
     * Edit mode flag: it triggers the detail request and picks the edit titles.
     */
    private boolean isBian;
    /**
     * Leader user id, set from the record's duty_user or the request code 1 result and sent as is
     * on save, empty when no leader was chosen.
     */
    private String duty_user_id = "";
    /**
     * 1 means customer; any other value, including the default 0 when the extra is absent, means
     * supplier.
     */
    private int type;
    private String name;
    /**
     * Default flag sent with the head contact, "1" or "0", kept in step with the head checkbox.
     */
    private String is_default = "1";
    /**
     * Set only by the request code 2 result; otherwise it stays null and is passed to the
     * presenter that way.
     */
    private String regulations;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_client;
    }

    /**
     * When true, save skips validation and all presenter calls and instead hands name, payment
     * method and day back with result code 200.
     */
    private boolean update = false;

    @Override
    protected AddClientPresenter initPresenter() {
        return new AddClientPresenter();
    }

    @Override
    protected void initData() {
        // request() reads type, isBian, name and customer_id, so every extra must be read before
        // it is called.
        Bundle bundle = getIntent().getExtras();
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        update = getIntent().getBooleanExtra("update",false);
        isBian = getIntent().getBooleanExtra("isBian", false);
        customer_id = bundle.getString("customer_id");
        request();
        if (type == 1) {
            mTv1.setText("客户名称");
            topBar.setTitle(isBian ? "编辑客户" : "添加客户");
        } else {
            mTvGenjin.setVisibility(View.GONE);
            mLlGenjin.setVisibility(View.GONE);
            mTv1.setText("供应商名称");
            topBar.setTitle(isBian ? "编辑供应商信息" : "新增供应商");
        }
    }

    /**
     * Does nothing outside edit mode. Customers are looked up by id with fixed extra arguments;
     * suppliers by name and numeric id. Also called again after an edit succeeds to fetch the
     * saved record.
     */
    private void request() {
        if (isBian) {
            if (type == 1) {
                mPresenter.customer_detail(customer_id, "1", "1", "3", "", "", "");
            } else {
                mPresenter.gongYingDetails(name,Integer.parseInt(customer_id));
            }
        }
    }

    /**
     * Copies dataBean into the form. The leader field falls back to the phone when the name is
     * empty; collaborators are parsed and both added to selectList and drawn; addr_json entries
     * are split so the first fills the fixed contact fields and the rest become extra rows.
     */
    private void showData() {
        if (dataBean != null) {
            duty_user_id = dataBean.duty_user;
            edtClientName.setText(dataBean.customer_name);
            edtClientPhone.setText(dataBean.company_tel);
            edtClientFaxPhone.setText(dataBean.company_fax);
            edtClientIndustry.setText(dataBean.job_desc);
            edtClientAddress.setText(dataBean.company_address);
            edtClientCustomerLeader.setText(TextUtils.isEmpty(dataBean.duty_name) ? dataBean.duty_phone : dataBean.duty_name);
            edtInvoiceName.setText(dataBean.company_name);
            edtLegalRepresent.setText(dataBean.legalperson);
            edtEntrustAgent.setText(dataBean.mandator);
            edtBank.setText(dataBean.bank_account);
            edtAccount.setText(dataBean.bank_account_num);
            edtTaxCertificateNumber.setText(dataBean.taxpayer_num);
            mClientFinishMethodTv.setText(dataBean.payment);
            mClientFinishDayTv.setText(dataBean.deadline);
            // A TypeToken keeps the generic element type that erasure would drop, so Gson builds
            // ContactsBean.DataBean items rather than plain maps.
            Type type = new TypeToken<List<ContactsBean.DataBean>>() {
            }.getType();
            List<ContactsBean.DataBean> contactList = new Gson().fromJson(dataBean.collaborators, type);
            if (contactList != null && contactList.size() > 0) {
                selectList.addAll(contactList);
                showCooperatorView(contactList);
            }

            if (!TextUtils.isEmpty(dataBean.addr_json)) {
                Type contactListType = new TypeToken<List<ContactBean>>() {
                }.getType();
                List<ContactBean> addressList = new Gson().fromJson(dataBean.addr_json, contactListType);
                if (addressList != null && addressList.size() > 0) {
                    ContactBean contactHead = addressList.get(0);
                    // Index 0 is skipped because it goes to the fixed fields below; with three
                    // saved contacts, entries 1 and 2 become two extra rows.
                    for (int i = 0; i < addressList.size(); i++) {
                        if (i != 0) {
                            showContactVIew(addressList.get(i));
                        }
                    }
                    if (contactHead != null) {
                        edtClientBusinessContact.setText(contactHead.addressee);
                        edtClientPosition.setText(contactHead.address);
                        edtClientContactPhone.setText(contactHead.phone);
                        edt_client_contact_remark.setText(contactHead.remark);
                        ivIsDefault.setChecked("1".equals(contactHead.is_default));
                    }


                }

            }
        }

    }

    /**
     * Greys out the save text and makes it unclickable while the trimmed name is empty; called on
     * each name edit and once when listeners are set up.
     */
    public void updateRightText() {
        if (TextUtil.isEmpty(edtClientName.getText().toString().trim())) {
            topBar.setRightTextColor(getResources().getColor(R.color.color999999));
            topBar.getRightView().setClickable(false);
        } else {
            topBar.setRightTextColor(getResources().getColor(R.color.color0099FF));
            topBar.getRightView().setClickable(true);
        }
    }

    @Override
    protected void initListener() {
        // Back returns result code 100 with the launch intent, so the caller can tell it apart
        // from a save.
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                setResult(100, intent);
                finish();
            }
        });

        // Debounced so a quick double tap does not send the same add or modify request twice.
        topBar.setRightButtonListener("保存", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Without this clear, each repeated save would append the same contacts again.
                contactBeanList.clear();
                String clientName = edtClientName.getText().toString().trim();
                if (update) {
                    Intent intent = getIntent();
                    intent.putExtra("name",clientName);
                    intent.putExtra("method",mClientFinishMethodTv.getText().toString());
                    intent.putExtra("day",mClientFinishDayTv.getText().toString());
                    setResult(200, intent);
                    finish();
                } else {
                    // The name check applies only here; the update path above returns even an
                    // empty name.
                    if (TextUtils.isEmpty(clientName)) {
                        ToastUtils.showShort(getString(R.string.please_input_client_name));
                        return;
                    }

                    String clientPhone = edtClientPhone.getText().toString().trim();
                    String clientFaxPhone = edtClientFaxPhone.getText().toString().trim();
                    String clientAddress = edtClientAddress.getText().toString().trim();
                    String clientIndustry = edtClientIndustry.getText().toString().trim();
                    String jiekuanf = mClientFinishMethodTv.getText().toString().trim();
                    String jiekuandf = mClientFinishDayTv.getText().toString().trim();
                    String invoiceName = edtInvoiceName.getText().toString().trim();
                    String legalRepresent = edtLegalRepresent.getText().toString().trim();
                    String entrustAgent = edtEntrustAgent.getText().toString().trim();
                    String bank = edtBank.getText().toString().trim();
                    String account = edtAccount.getText().toString().trim();
                    String taxCertificateNumber = edtTaxCertificateNumber.getText().toString().trim();
                    String clientBusinessContact = edtClientBusinessContact.getText().toString().trim();
                    String clientContactAddress = edtClientPosition.getText().toString().trim();
                    String clientContactPhone = edtClientContactPhone.getText().toString().trim();
                    String client_contact_remark = edt_client_contact_remark.getText().toString().trim();
                    // The head contact is sent only when its name is filled; its phone, address
                    // and remark are dropped otherwise.
                    if (!TextUtils.isEmpty(clientBusinessContact)) {
                        ContactBean contactBean = new ContactBean();
                        contactBean.addressee = clientBusinessContact;
                        contactBean.address = clientContactAddress;
                        contactBean.phone = clientContactPhone;
                        contactBean.remark = client_contact_remark;
                        contactBean.is_default = is_default;
                        contactBeanList.add(contactBean);
                    }


                    // Appends the extra rows after the head contact, keeping the head at index 0.
                    getContactList();//获取联系人
                    // Only each assistant's user id, as a string, ends up in the JSON list that is
                    // sent.
                    List<String> memberStr = new ArrayList<>();
                    for (ContactsBean.DataBean dataBean1 : selectList) {
                        CooperatorBean cooperatorBean = new CooperatorBean(dataBean1.user_id + "", dataBean1.is_open);
                        memberStr.add(cooperatorBean.user_id);
                    }

                    if (type == 1) {
                        if (AddClientAcitivty.this.dataBean != null) {
                            // modify_customer gets an empty string for an empty assistant list,
                            // while add_customer below always gets JSON, so no assistants becomes
                            // "[]".
                            mPresenter.modify_customer(customer_id, clientName, clientPhone, clientFaxPhone, clientAddress,
                                    contactBeanList.size() > 0 ? GsonUtils.toJson(contactBeanList) : "", duty_user_id, memberStr.size() > 0 ? GsonUtils.toJson(memberStr) : "", clientIndustry, jiekuanf,
                                    jiekuandf, invoiceName, legalRepresent, entrustAgent, bank, account, taxCertificateNumber, regulations);
                        } else {
                            mPresenter.add_customer(clientName, clientPhone, clientFaxPhone, clientAddress,
                                    contactBeanList.size() > 0 ? GsonUtils.toJson(contactBeanList) : "", duty_user_id, GsonUtils.toJson(memberStr), clientIndustry, jiekuanf,
                                    jiekuandf, invoiceName, legalRepresent, entrustAgent, bank, account, taxCertificateNumber, regulations);
                        }
                    } else {
                        // A loaded supplier record means edit. The supplier calls take the name
                        // after the payment day and the invoice name last, unlike the customer
                        // calls.
                        if (AddClientAcitivty.this.datagongyingbean != null) {
                            mPresenter.bianji_gongyingshang(Integer.parseInt(customer_id) , clientPhone, clientFaxPhone, clientAddress,
                                    contactBeanList.size() > 0 ? GsonUtils.toJson(contactBeanList) : "",clientIndustry, jiekuanf,
                                    jiekuandf, clientName, legalRepresent, entrustAgent, bank, account, taxCertificateNumber, regulations,invoiceName);
                        } else {
                            mPresenter.add_gongyingshang(clientPhone, clientFaxPhone, clientAddress,
                                    contactBeanList.size() > 0 ? GsonUtils.toJson(contactBeanList) : "",clientIndustry, jiekuanf,
                                    jiekuandf, clientName, legalRepresent, entrustAgent, bank, account, taxCertificateNumber, regulations,invoiceName);
                        }

                    }

                }


            }
        });

        // The payment row and its text view both open the same method dialog.
        jiekuanL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJieKuan();
            }
        });


        // Re-evaluates whether save is enabled on every change to the name.
        edtClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRightText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mClientFinishMethodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJieKuan();
            }
        });

        mClientFinishDayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDay();
            }
        });
        // Sets the initial save state for a name that starts empty.
        updateRightText();

        // Checking the head default sets "1" and unchecks every extra row, so the head and the
        // rows never show two defaults through this box; unchecking only sets "0".
        ivIsDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_default = "1";
                    updateDefaultContact();
                } else {
                    is_default = "0";
                }

            }
        });
    }

    /**
     * Window changes are made after show(), when the window is set up. Clearing FLAG_NOT_FOCUSABLE
     * and FLAG_ALT_FOCUSABLE_IM lets the dialog's inputs take focus and bring up the soft
     * keyboard. The chosen day replaces the text and closes the dialog.
     */
    private void showDay() {
        FinishDayDialog finishDayDialog = new FinishDayDialog(this);
        finishDayDialog.show();
        finishDayDialog.getWindow().setBackgroundDrawable(null);
        finishDayDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        finishDayDialog.setOnFinishDayListener(new FinishDayDialog.OnFinishDayListener() {
            @Override
            public void sure(String day) {
                mClientFinishDayTv.setText(day);
                finishDayDialog.dismiss();
            }
        });

    }

    /**
     * Same window setup as showDay; the chosen payment method replaces the text and closes the
     * dialog.
     */
    private void showJieKuan() {
        FinishMethodDialog finishMethodDialog = new FinishMethodDialog(this);
        finishMethodDialog.show();
        finishMethodDialog.getWindow().setBackgroundDrawable(null);
        finishMethodDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        finishMethodDialog.setOnMethodListener(new FinishMethodDialog.OnMethodListener() {
            @Override
            public void sure(String method) {
                mClientFinishMethodTv.setText(method);
                finishMethodDialog.dismiss();
            }
        });

    }

    /**
     * Reads each row's fields by view id and appends one ContactBean per row in screen order, even
     * when the row's name is empty; the default flag comes from the row's own checkbox.
     */
    private void getContactList() {
        if (contactsView != null && contactsView.size() > 0) {
            for (int i = 0; i < contactsView.size(); i++) {
                View contactView = contactsView.get(i);
                EditText edtClientBusinessContact = contactView.findViewById(R.id.edt_client_business_contact);
                EditText edtClientContactPhone = contactView.findViewById(R.id.edt_client_contact_phone);
                EditText edtContactAddress = contactView.findViewById(R.id.edt_client_contact_address);
                EditText edtClientContactRemark = contactView.findViewById(R.id.edt_client_contact_remark);
                CheckBox iv_is_default_layout = contactView.findViewById(R.id.iv_is_default_layout);

                String clientBusinessContact = edtClientBusinessContact.getText().toString().trim();
                String clientContactPhone = edtClientContactPhone.getText().toString().trim();
                String contactAddress = edtContactAddress.getText().toString().trim();
                String clientContactRemark = edtClientContactRemark.getText().toString().trim();
                ContactBean contactBean = new ContactBean();
                contactBean.addressee = clientBusinessContact;
                contactBean.phone = clientContactPhone;
                contactBean.address = contactAddress;
                contactBean.remark = clientContactRemark;
                contactBean.is_default = iv_is_default_layout.isChecked() ? "1" : "0";
                contactBeanList.add(contactBean);
            }
        }
    }


    /**
     * Unchecks every extra row; the rows' listeners act only on a true state, so this triggers
     * nothing further.
     */
    private void updateDefaultContact() {
        if (contactsView != null && contactsView.size() > 0) {
            for (int i = 0; i < contactsView.size(); i++) {
                View contactView = contactsView.get(i);
                CheckBox iv_is_default_layout = contactView.findViewById(R.id.iv_is_default_layout);
                iv_is_default_layout.setChecked(false);
            }
        }
    }


    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    /**
     * Closes without setting a result after a customer is created.
     */
    @Override
    public void addClientSuccess(String message) {
        toast(message);
        finish();
    }

    public void addSupplierSuccess(String message) {
        toast(message);
        finish();
    }

    /**
     * Set after an edit succeeds so the following detail callback returns the record and closes
     * instead of refilling the form.
     */
    private boolean editFinish;
    /**
     * Last leader picked, passed back to the leader picker as "bean".
     */
    private MannagerContactListBean.DataBean bean;

    /**
     * Re-fetches the record so success() can return the saved version to the caller.
     */
    @Override
    public void editClientSuccess(String message) {
        toast(message);
        editFinish = true;
        request();
    }

    @Override
    public void editSupplierSuccess(String message) {
        toast(message);
        editFinish = true;
        request();

    }


    /**
     * Keeps the previous dataBean when lists is null or empty. After an edit it returns RESULT_OK,
     * adding the record only when one is held; otherwise it fills the form.
     */
    @Override
    public void success(ClientDetailBean bean) {
        if (bean.lists != null && bean.lists.size() > 0) {
            this.dataBean = bean.lists.get(0);
        }

        if (editFinish) {
            //编辑完成获取详情后返回
            Intent intent = new Intent();
            if (this.dataBean != null) {
                intent.putExtra("bean", this.dataBean);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showData();
        }


    }

    /**
     * Storing the record here switches later supplier saves to the edit call.
     */
    @Override
    public void gongyingSuccess(GongYingShangDetailsBean datagongyingbean) {
        this.datagongyingbean = datagongyingbean;
        if (editFinish) {
            //编辑完成获取详情后返回
            Intent intent = new Intent();
            if (this.datagongyingbean != null) {
                intent.putExtra("bean", this.datagongyingbean);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showData2(datagongyingbean);
        }
    }

    @Override
    public void fail(String message) {
        toast(message);
    }

    private GongYingShangDetailsBean datagongyingbean;

    /**
     * Fills the same fields as showData from a supplier record, without leader or assistants;
     * contacts are split the same way, first entry into the fixed fields, the rest into extra
     * rows.
     */
    private void showData2(GongYingShangDetailsBean data) {
        edtClientName.setText(data.supplier_name);
        edtClientPhone.setText(data.company_tel);
        edtClientFaxPhone.setText(data.company_fax);
        edtClientIndustry.setText(data.job_desc);
        mClientFinishMethodTv.setText(data.payment);
        mClientFinishDayTv.setText(data.deadline);
        edtClientAddress.setText(data.company_address);
        edtInvoiceName.setText(data.company_name);
        edtLegalRepresent.setText(data.legalperson);
        edtEntrustAgent.setText(data.mandator);
        edtBank.setText(data.bank_account);
        edtAccount.setText(data.bank_account_num);
        edtTaxCertificateNumber.setText(data.taxpayer_num);
        Type type = new TypeToken<List<ContactsBean.DataBean>>() {
        }.getType();

        if (!TextUtils.isEmpty(data.addr_json)) {
            Type contactListType = new TypeToken<List<ContactBean>>() {
            }.getType();
            List<ContactBean> addressList = new Gson().fromJson(data.addr_json, contactListType);
            if (addressList != null && addressList.size() > 0) {
                ContactBean contactHead = addressList.get(0);
                for (int i = 0; i < addressList.size(); i++) {
                    if (i != 0) {
                        showContactVIew(addressList.get(i));
                    }
                }
                if (contactHead != null) {
                    edtClientBusinessContact.setText(contactHead.addressee);
                    edtClientPosition.setText(contactHead.address);
                    edtClientContactPhone.setText(contactHead.phone);
                    edt_client_contact_remark.setText(contactHead.remark);
                    ivIsDefault.setChecked("1".equals(contactHead.is_default));
                }

            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_delete, R.id.add_leader, R.id.add_coordinator, R.id.ll_add_contact, R.id.tv_set_contract, R.id.ll_add_recipient})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                edtClientName.setText(null);
                break;
            case R.id.add_leader:
                // Opens the leader picker with request code 1, passing the previous choice.
                Bundle bundle = new Bundle();
                bundle.putString("add", "1");
                bundle.putSerializable("bean", bean);
                ActivityUtils.startActivityForResult(bundle, AddClientAcitivty.this, SetAgentActivity.class, 1);
                break;
            case R.id.add_coordinator:
                // Opens the assistant picker with request code 4, passing the current selection
                // and leader id.
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("mapkey", (Serializable) selectList);
                Map<String, String> map = new HashMap<>();
                map.put("task_id", "-1");
                map.put("value", "选择业务助理");
                bundle2.putString("from", "client");
                bundle2.putString("duty_user_id", duty_user_id);
                bundle2.putSerializable("stringkey", (HashMap) map);
                ActivityUtils.startActivityForResult(bundle2, AddClientAcitivty.this, SelectContactActivity2.class, 4);
                break;
            case R.id.ll_add_contact:
                addContactVIew();
                break;
            // Opens the contract share screen for this record id; no result is awaited.
            case R.id.tv_set_contract:
                Bundle bundle1 = new Bundle();
                bundle1.putString("customer_id", customer_id);
                ActivityUtils.startActivity(bundle1, ShareContractActivity.class);
                break;

        }
    }

    /**
     * Adds an empty contact row. Its close button removes it from both the layout and contactsView
     * and rechecks the add button limit.
     */
    private void addContactVIew() {
        View layout = getLayoutInflater().inflate(R.layout.layout_add_contact, null);
        ImageView ivClose = layout.findViewById(R.id.iv_remove_contact);
        View viewLine = layout.findViewById(R.id.view_line);
        viewLine.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        CheckBox iv_is_default_layout = layout.findViewById(R.id.iv_is_default_layout);
        ivClose.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ll_contacts.removeView(layout);
                contactsView.remove(layout);
                ll_add_contact.setVisibility(contactsView.size() >= ADD_CONTACT_LIMIT ? View.GONE : View.VISIBLE);
            }
        });

        iv_is_default_layout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clears the head box and all rows, including this one, then rechecks this one.
                // CompoundButton does not call a box's listener again while that listener is
                // running, so the recheck does not recurse and only this row stays default.
                if (isChecked) {
                    ivIsDefault.setChecked(false);
                    updateDefaultContact();
                    iv_is_default_layout.setChecked(true);
                }
            }
        });
        ll_contacts.addView(layout);
        contactsView.add(layout);
        ll_add_contact.setVisibility(contactsView.size() >= ADD_CONTACT_LIMIT ? View.GONE : View.VISIBLE);

    }

    /**
     * Adds a row filled from a saved contact. Its default box is set before the listener is
     * attached, so loading a saved default does not uncheck the other boxes.
     */
    private void showContactVIew(ContactBean contactBean) {
        View layout = getLayoutInflater().inflate(R.layout.layout_add_contact, null, false);
        ImageView ivClose = layout.findViewById(R.id.iv_remove_contact);
        View viewLine = layout.findViewById(R.id.view_line);
        viewLine.setVisibility(View.VISIBLE);
        EditText edt_client_business_contact = layout.findViewById(R.id.edt_client_business_contact);
        EditText edt_client_contact_phone = layout.findViewById(R.id.edt_client_contact_phone);
        EditText edt_client_contact_address = layout.findViewById(R.id.edt_client_contact_address);
        EditText edt_client_contact_remark = layout.findViewById(R.id.edt_client_contact_remark);
        CheckBox iv_is_default_layout = layout.findViewById(R.id.iv_is_default_layout);
        edt_client_business_contact.setText(contactBean.addressee);
        edt_client_contact_address.setText(contactBean.address);
        edt_client_contact_phone.setText(contactBean.phone);
        edt_client_contact_remark.setText(contactBean.remark);
        iv_is_default_layout.setChecked("1".equals(contactBean.is_default));
        iv_is_default_layout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ivIsDefault.setChecked(false);
                    updateDefaultContact();
                    iv_is_default_layout.setChecked(true);
                }
            }
        });

        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ll_contacts.removeView(layout);
                contactsView.remove(layout);
                ll_add_contact.setVisibility(contactsView.size() >= ADD_CONTACT_LIMIT ? View.GONE : View.VISIBLE);
            }
        });
        ll_contacts.addView(layout);
        contactsView.add(layout);
        ll_add_contact.setVisibility(contactsView.size() >= ADD_CONTACT_LIMIT ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, keeping the current values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Stores the leader object, its id for the save call, and shows its name or
                    // else its phone.
                    bean = (MannagerContactListBean.DataBean) data.getSerializableExtra("bean");
                    duty_user_id = bean.user_id;
                    edtClientCustomerLeader.setText(TextUtils.isEmpty(bean.real_name) ? bean.phone : bean.real_name);
                    break;
                case 2:
                    // Fills the invoice and bank fields and keeps regulations for the next save.
                    regulations = data.getStringExtra("regulations");
                    String company_name = data.getStringExtra("company_name");
                    String legalperson = data.getStringExtra("legalperson");
                    String mandator = data.getStringExtra("mandator");
                    String bank_account = data.getStringExtra("bank_account");
                    String bank_account_num = data.getStringExtra("bank_account_num");
                    String taxpayer_num = data.getStringExtra("taxpayer_num");
                    edtInvoiceName.setText(company_name);
                    edtLegalRepresent.setText(legalperson);
                    edtEntrustAgent.setText(mandator);
                    edtBank.setText(bank_account);
                    edtAccount.setText(bank_account_num);
                    edtTaxCertificateNumber.setText(taxpayer_num);
                    break;
                case 4:
                    List<ContactsBean.DataBean> select_follow = (List<ContactsBean.DataBean>) data.getSerializableExtra("member_id");
                    // Replaces the selection and redraws it from scratch; the empty case is
                    // handled here because showCooperatorView does nothing for an empty list.
                    selectList.clear();
                    selectList.addAll(select_follow);
                    ll_coordinator.removeAllViews();
                    if (selectList.size() == 0) {
                        scrollView.setVisibility(View.GONE);
                        edtClientCustomerCoordinator.setVisibility(View.VISIBLE);
                    }
                    showCooperatorView(selectList);
                    break;
            }

        }
    }

    /**
     * Appends one item per assistant to ll_coordinator without clearing it first, so callers clear
     * when redrawing. Each item shows the list and hides the placeholder; removing the last item
     * brings the placeholder back.
     */
    private void showCooperatorView(List<ContactsBean.DataBean> options) {
        for (ContactsBean.DataBean opt : options) {
            CooperatorBean cooperatorBean = new CooperatorBean(opt.user_id + "", opt.is_open);
            View view = getLayoutInflater().inflate(R.layout.item_select_contact_detail, null);
            TextView name = view.findViewById(R.id.tv_name);
            name.setText(TextUtils.isEmpty(opt.real_name) ? opt.phone : opt.real_name);

            View ivEdit = view.findViewById(R.id.iv_edit);
            ivEdit.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    ll_coordinator.removeView(view);
                    selectList.remove(opt);
                    if (selectList.size() == 0) {
                        scrollView.setVisibility(View.GONE);
                        edtClientCustomerCoordinator.setVisibility(View.VISIBLE);
                    }
                }
            });
            ll_coordinator.addView(view);
            scrollView.setVisibility(View.VISIBLE);
            edtClientCustomerCoordinator.setVisibility(View.GONE);
        }

    }


    /**
     * Shows the delete icon while the text is non-empty and hides it when empty; a null sequence
     * leaves it unchanged.
     */
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            if (s.length() > 0) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
        }
    }
}
