/*
 * Shows one supplier's details and its task list, and lets the user edit, delete or open
 * quotations for that supplier. initData reads the supplier name and id from the launching intent,
 * builds the task list adapter and asks the presenter for both the details and the tasks. The
 * presenter answers through the GongYingDetailsContact.View callbacks: the details feed showData,
 * and the tasks feed the adapter. Editing starts another screen for a result with request code 5,
 * and the bean it returns is drawn again through the same showData path. A successful delete
 * closes the screen.
 */
package com.selletec.xhhelper.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.GongYingTaskAdapter;
import com.selletec.xhhelper.module.bean.ContactBean;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.GongYingShangDetailsBean;
import com.selletec.xhhelper.module.bean.GongYingTaskBean;
import com.selletec.xhhelper.module.contact.GongYingDetailsContact;
import com.selletec.xhhelper.module.presenter.GongYingShangDetailsPresenter;
import com.selletec.xhhelper.widget.TopBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 查看供应商详情
 */

public class GongYingShangDetailsActivity extends BaseActivity<com.selletec.xhhelper.module.presenter.GongYingShangDetailsPresenter> implements GongYingDetailsContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.tv_client_fax)
    TextView tvClientFax;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.tv_client_desc)
    TextView tvClientDesc;
    @BindView(R.id.tv_supplier_payment)
    TextView tvSupplierPayment;
    @BindView(R.id.tv_supplier_deadline)
    TextView tvSupplierDeadline;
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.tv_legal_represent)
    TextView tvLegalRepresent;
    @BindView(R.id.tv_entrust_agent)
    TextView tvEntrustAgent;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_tax_certificate_number)
    TextView tvTaxCertificateNumber;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_client_info)
    LinearLayout llClientInfo;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.recy_chart_log)
    RecyclerView recyChartLog;
    @BindView(R.id.tv_show_more)
    TextView mTvShowMore;
    @BindView(R.id.tv_quotation)
    TextView mTvQuotation;
    /**
     * Both come from the launching intent and are then reused by every presenter call and passed
     * on as the "customer_id" extra.
     */
    private String name;
    /**
     * Defaults to 0 when the intent carries no "id" extra, and that 0 is still sent to the
     * presenter.
     */
    private int id;
    private GongYingTaskAdapter gongYingTaskAdapter;

    @Override
    protected com.selletec.xhhelper.module.presenter.GongYingShangDetailsPresenter initPresenter() {
        return new GongYingShangDetailsPresenter();
    }

    /**
     * The adapter is attached before the two requests go out, so taskSuccess always finds
     * gongYingTaskAdapter set when it calls setNewData.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        id = intent.getIntExtra("id", 0);
        topBar.setTitle("查看供应商");

        topBar.setRightTextColor(Color.parseColor("#0099FF"));

        gongYingTaskAdapter = new GongYingTaskAdapter(R.layout.item_client_detail_chat_log);
        recyChartLog.setLayoutManager(new LinearLayoutManager(this));
        recyChartLog.setAdapter(gongYingTaskAdapter);

        // The two requests are independent; details come back through gongYingDetailsSuccess or
        // gongYingDetailsFail, and tasks through taskSuccess or taskFail.
        mPresenter.gongYingDetails(name, id);
        mPresenter.gongYingTask(id);
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the edit screen with request code 5, which onActivityResult matches. The id goes
        // in as a string under "customer_id", the same form the quotation button uses.
        topBar.setRightButtonListener("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", String.valueOf(id));
                startActivityForResult(new Intent(GongYingShangDetailsActivity.this, AddClientAcitivty.class)
                        .putExtra("type", 2)
                        .putExtra("isBian", true)
                        .putExtra("name", name)
                        .putExtras(bundle), 5);
            }
        });
        // Only sends the request; the screen closes in deleteSuccess, and stays open with a toast
        // in deleteFail.
        topBar.setRightDeleteListener("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除供应商
                mPresenter.deleteGongYingShang(id);
            }
        });
        mTvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and arrow are picked from the visibility before the toggle below, so
                // they describe the state the toggle produces. These lines must stay ahead of the
                // setVisibility calls.
                mTvShowMore.setText(llClientInfo.getVisibility() == View.GONE ? "收起" : "展开");

                Drawable drawableTop = getResources().getDrawable(llClientInfo.getVisibility() == View.GONE ? R.mipmap.zk_up : R.mipmap.zk_down);
                mTvShowMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTop, null);

                // Example: when the panel starts GONE, the label becomes "收起", the arrow becomes
                // zk_up, and then this branch makes the panel VISIBLE. The next tap reverses all
                // three.
                if (llClientInfo.getVisibility() == View.VISIBLE) {
                    llClientInfo.setVisibility(View.GONE);
                } else {
                    llClientInfo.setVisibility(View.VISIBLE);
                }
            }
        });
        // The quotation screen gets only the supplier id, as a string under "customer_id", through
        // ActivityUtils.
        mTvQuotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转供应商报价界面
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", String.valueOf(id));
                ActivityUtils.startActivity(bundle, QuotationActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_ying_shang_detail;
    }


    /**
     * All drawing happens in showData, which onActivityResult also uses after an edit.
     */
    @Override
    public void gongYingDetailsSuccess(GongYingShangDetailsBean bean) {
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        showData(bean);


    }

    /**
     * Copies each bean field into its text view as it is. Contacts come from the addr_json string,
     * which is parsed as a JSON list of ContactBean, and each one becomes its own row view in
     * llContact.
     */
    private void showData(GongYingShangDetailsBean bean) {
        tvClientName.setText(bean.supplier_name);
        tvClientPhone.setText(bean.company_tel);
        tvClientFax.setText(bean.company_fax);
        tvClientAddress.setText(bean.company_address);
        tvClientDesc.setText(bean.job_desc);

        tvSupplierPayment.setText(bean.payment);
        tvSupplierDeadline.setText(bean.deadline);
        tvInvoiceName.setText(bean.company_name);
        tvLegalRepresent.setText(bean.legalperson);
        tvEntrustAgent.setText(bean.mandator);
        tvAccount.setText(bean.bank_account_num);
        tvBank.setText(bean.bank_account);
        tvTaxCertificateNumber.setText(bean.taxpayer_num);

        //显示联系人
        Type type = new TypeToken<List<ContactsBean.DataBean>>() {
        }.getType();
        if (!TextUtils.isEmpty(bean.addr_json)) {
            // Strings of two characters or fewer, such as "[]", are not parsed. The rows already
            // in llContact are then left as they were, because removeAllViews is only reached
            // inside this branch.
            if (bean.addr_json.length() > 2) {

                Type contactListType = new TypeToken<List<ContactBean>>() {
                }.getType();
                List<ContactBean> contactBeans = new Gson().fromJson(bean.addr_json, contactListType);

                // Clearing first means that drawing again after an edit replaces the contact rows
                // instead of adding a second copy of each.
                llContact.removeAllViews();
                if (contactBeans != null && contactBeans.size() > 0) {

                    for (ContactBean contact :
                            contactBeans) {
                        showContactVIew(contact);
                    }
                }
            }
        }

    }

    /**
     * Inflates one contact row, fills its four text views from the bean, and appends it to
     * llContact. The row order therefore follows the order of the parsed list.
     */
    private void showContactVIew(ContactBean bean) {
        View view = getLayoutInflater().inflate(R.layout.item_client_detail_contact, null);
        TextView tv_business_name = view.findViewById(R.id.tv_business_name);
        TextView tv_business_address = view.findViewById(R.id.tv_business_address);
        TextView tv_business_phone = view.findViewById(R.id.tv_business_phone);
        TextView tv_contact_remark = view.findViewById(R.id.tv_contact_remark);

        tv_business_name.setText(bean.addressee);
        tv_business_address.setText(bean.address);
        tv_business_phone.setText(bean.phone);
        tv_contact_remark.setText(bean.remark);
        llContact.addView(view);
    }

    @Override
    public void gongYingDetailsFail(String msg) {
        toast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * setNewData replaces the adapter's whole list with the returned lists, so no rows are kept
     * from an earlier load.
     */
    @Override
    public void taskSuccess(GongYingTaskBean bean) {
        gongYingTaskAdapter.setNewData(bean.getLists());
    }

    @Override
    public void taskFail(String msg) {
        toast(msg);
    }

    /**
     * The toast is shown before finish closes this screen, so the message comes up as the user
     * leaves.
     */
    @Override
    public void deleteSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void deleteFail(String msg) {
        toast(msg);
    }


    /**
     * Only results for request code 5 with RESULT_OK are handled. The edited bean arrives as the
     * serializable "bean" extra and is shown directly, without a new details request. data must be
     * non-null on this path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            GongYingShangDetailsBean bean = (GongYingShangDetailsBean) data.getSerializableExtra("bean");
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            // Prints the returned bean as JSON to standard output before it is drawn.
            System.out.println(json);
            showData(bean);
        }
    }
}
