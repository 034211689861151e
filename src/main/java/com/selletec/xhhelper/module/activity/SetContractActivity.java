/*
 * Lets the user edit a contract's supplier details, buyer details and regulations text, then hands
 * the edited values back to the screen that opened it. initData reads the launch extras and asks
 * SetContractPresenter for the contract example. The presenter answers through
 * success(ContractExampleBean), which fills the form, or through fail, which shows a toast. The
 * showInfo flag is set by the two fetch buttons in onViewClicked before each request, and it
 * decides whether that answer overwrites only the regulations or every party field as well. The
 * top bar's save button copies every form field into a result Intent and closes the screen.
 */
package com.selletec.xhhelper.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.ContractExampleBean;
import com.selletec.xhhelper.module.contact.SetContractContact;
import com.selletec.xhhelper.module.presenter.SetContractPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.OnSingleClickListener;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.MyDialog;

import java.util.HashMap;

public class SetContractActivity extends BaseActivity<SetContractPresenter> implements SetContractContact.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_account_buy)
    EditText edtAccountBuy;
    @BindView(R.id.edt_tax_certificate_number)
    EditText edtTaxCertificateNumber;
    @BindView(R.id.edt_tax_certificate_number_buy)
    EditText edtTaxCertificateNumberBuy;
    @BindView(R.id.edt_example)
    EditText edtExample;
    @BindView(R.id.tv_get_pre)
    TextView tvGetPre;
    @BindView(R.id.edt_company_address)
    EditText edtCompanyAddress;
    @BindView(R.id.edt_company_phone)
    EditText edtCompanyPhone;
    @BindView(R.id.edt_company_fax)
    EditText edtCompanyFax;
    @BindView(R.id.edt_company_address_buy)
    EditText edtCompanyAddressBuy;
    @BindView(R.id.edt_company_phone_buy)
    EditText edtCompanyPhoneBuy;
    @BindView(R.id.edt_company_fax_buy)
    EditText edtCompanyFaxBuy;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_get_example)
    TextView tvGetExample;
    @BindView(R.id.edt_invoice_name)
    EditText edtInvoiceName;
    @BindView(R.id.edt_legal_represent)
    EditText edtLegalRepresent;
    @BindView(R.id.edt_entrust_agent)
    EditText edtEntrustAgent;
    @BindView(R.id.edt_bank)
    EditText edtBank;
    @BindView(R.id.edt_invoice_name_buy)
    EditText edtInvoiceNameBuy;
    @BindView(R.id.edt_legal_represent_buy)
    EditText edtLegalRepresentBuy;
    @BindView(R.id.edt_entrust_agent_buy)
    EditText edtEntrustAgentBuy;
    @BindView(R.id.edt_bank_buy)
    EditText edtBankBuy;
    /**
     * llSupplier and llBuyer act as two tabs: onViewClicked keeps exactly one of them selected and
     * shows the matching info panel, llSupplierInfo or llBuyerInfo.
     */
    @BindView(R.id.ll_supplier)
    LinearLayout llSupplier;
    @BindView(R.id.ll_buyer)
    LinearLayout llBuyer;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_supplier_info)
    LinearLayout llSupplierInfo;
    @BindView(R.id.ll_buyer_info)
    LinearLayout llBuyerInfo;
    /**
     * Filled from the launch extras in initData; customer_id is the value sent with presenter
     * requests.
     */
    private String bank, account, customer_id, mod_id, task_id, regulations, company_phone, company_fax,
            invoiceName, legalRepresent, entrustAgent, taxCertificateNumber, company_address;
    private boolean isInit;
    private MyDialog myDialog;

    @Override
    protected SetContractPresenter initPresenter() {
        return new SetContractPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_contract;
    }

    @Override
    protected void initData() {
        // The launching screen must pass extras; a missing key only leaves its field null.
        Bundle bundle = getIntent().getExtras();
        customer_id = bundle.getString("customer_id");
        mod_id = bundle.getString("mod_id");
        task_id = bundle.getString("task_id");
        invoiceName = bundle.getString("invoiceName");
        legalRepresent = bundle.getString("legalRepresent");
        entrustAgent = bundle.getString("entrustAgent");
        bank = bundle.getString("bank");
        account = bundle.getString("account");
        taxCertificateNumber = bundle.getString("taxCertificateNumber");
        regulations = bundle.getString("regulations");
        company_address = bundle.getString("company_address");
        topBar.setTitle("设置合同");
        // Unlike getExample, this first request puts customer_id even when it is null or empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_id", customer_id);
        mPresenter.getRegulations(map);
        // The screen starts on the supplier tab. showInfo still holds its initial true here, so
        // this first example response fills every party field, not just the regulations.
        llSupplier.setSelected(true);
        llBuyer.setSelected(false);
    }

    @Override
    protected void initListener() {
        // The back button finishes without calling setResult, so the caller receives the default
        // RESULT_CANCELED and no data.
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Nothing is validated before returning: every field is trimmed and sent back, so an
        // untouched empty field arrives as "".
        topBar.setRightButtonListener("保存", new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Intent intent = new Intent();
                String accountSup = edtAccount.getText().toString().trim();
                String banSup = edtBank.getText().toString().trim();
                String entrustAgentSUp = edtEntrustAgent.getText().toString().trim();
                String invoiceNameSup = edtInvoiceName.getText().toString().trim();
                String legalRepresentSup = edtLegalRepresent.getText().toString().trim();
                String taxCertificateNumberSup = edtTaxCertificateNumber.getText().toString().trim();
                String company_address_sup = edtCompanyAddress.getText().toString().trim();
                String company_tel_sup = edtCompanyPhone.getText().toString().trim();
                String company_fax_sup = edtCompanyFax.getText().toString().trim();
                String entrustAgentBuy = edtEntrustAgentBuy.getText().toString().trim();
                String invoiceNameBuy = edtInvoiceNameBuy.getText().toString().trim();
                String legalRepresentBuy = edtLegalRepresentBuy.getText().toString().trim();
                String taxCertificateNumberBuy = edtTaxCertificateNumberBuy.getText().toString().trim();
                String company_address_buy = edtCompanyAddressBuy.getText().toString().trim();
                String company_tel_buy = edtCompanyPhoneBuy.getText().toString().trim();
                String company_fax_buy = edtCompanyFaxBuy.getText().toString().trim();
                String account_buy = edtAccountBuy.getText().toString().trim();
                String bankBuy = edtBankBuy.getText().toString().trim();
                String regulations = edtExample.getText().toString().trim();
                String remark = edtRemark.getText().toString().trim();
                // Supplier values use keys ending in _sup. Buyer values use the bare key, except
                // address, phone and fax, which end in _buy. The caller must read these exact
                // keys.
                intent.putExtra("bank_account_num_sup", accountSup);
                intent.putExtra("bank_account_sup", banSup);
                intent.putExtra("mandator_sup", entrustAgentSUp);
                intent.putExtra("company_name_sup", invoiceNameSup);
                intent.putExtra("legalperson_sup", legalRepresentSup);
                intent.putExtra("taxpayer_num_sup", taxCertificateNumberSup);
                intent.putExtra("company_address_sup", company_address_sup);
                intent.putExtra("company_tel_sup", company_tel_sup);
                intent.putExtra("company_fax_sup", company_fax_sup);
                intent.putExtra("bank_account_num", account_buy);
                intent.putExtra("bank_account", bankBuy);
                intent.putExtra("mandator", entrustAgentBuy);
                intent.putExtra("company_name", invoiceNameBuy);
                intent.putExtra("legalperson", legalRepresentBuy);
                intent.putExtra("taxpayer_num", taxCertificateNumberBuy);
                intent.putExtra("company_address_buy", company_address_buy);
                intent.putExtra("company_tel_buy", company_tel_buy);
                intent.putExtra("company_fax_buy", company_fax_buy);
                // regulations and remark belong to neither party and carry no suffix.
                intent.putExtra("regulations", regulations);
                intent.putExtra("remark", remark);
                // RESULT_OK plus finish() delivers this Intent to the screen that started this one
                // for a result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void save() {
        if (myDialog == null) {
            myDialog = new MyDialog();
        }
        myDialog.createBooleanDialog(this, "检测到合同内容有更新,是否需要保存？", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                String account = edtAccount.getText().toString().trim();
                String bank = edtBank.getText().toString().trim();
                String entrustAgent = edtEntrustAgent.getText().toString().trim();
                String invoiceName = edtInvoiceName.getText().toString().trim();
                String legalRepresent = edtLegalRepresent.getText().toString().trim();
                String taxCertificateNumber = edtTaxCertificateNumber.getText().toString().trim();
                String regulations = edtExample.getText().toString().trim();
                String remark = edtRemark.getText().toString().trim();
                HashMap<String, String> map = new HashMap<>();
                if (!TextUtil.isEmpty(mod_id)) {
                    map.put("mod_id", mod_id);
                }
                if (!TextUtil.isEmpty(task_id)) {
                    map.put("task_id", task_id);
                }
                map.put("regulations", regulations);
                map.put("company_name", invoiceName);
                map.put("legalperson", legalRepresent);
                map.put("mandator", entrustAgent);
                map.put("bank_account", bank);
                map.put("bank_account_num", account);
                map.put("taxpayer_num", taxCertificateNumber);
                map.put("customer_id", customer_id);
                map.put("remark", remark);
                mPresenter.outMpdf(map);
            }
        }, false);
        myDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until bind returns, so view access has to come
        // after this line.
        ButterKnife.bind(this);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void success(Object o) {
        Bundle bundle = new Bundle();
        bundle.putString("url", (String) o);
        ActivityUtils.startActivity(bundle, ShareContractActivity.class);
    }

    @Override
    public void success(ContractExampleBean bean) {
        // The regulations are always replaced, so any fetch discards edits already made to
        // edtExample.
        edtExample.setText(bean.regulations);
        // showInfo is read when the response arrives, not when the request was sent. If the user
        // taps both fetch buttons before either answer comes back, both answers use the last value
        // set.
        if (showInfo) {
            // The supplier panel takes the bean's _sup fields, which are the same names the save
            // button writes for the supplier side.
            edtAccount.setText(bean.bank_account_num_sup);
            edtBank.setText(bean.bank_account_sup);
            edtEntrustAgent.setText(bean.mandator_sup);
            edtInvoiceName.setText(bean.company_name_sup);
            edtLegalRepresent.setText(bean.legalperson_sup);
            edtTaxCertificateNumber.setText(bean.taxpayer_num_sup);
            edtCompanyAddress.setText(bean.company_address_sup);
            edtCompanyFax.setText(bean.company_fax_sup);
            edtCompanyPhone.setText(bean.company_tel_sup);

            // The buyer panel takes the unsuffixed fields, except address, fax and phone, which
            // take the _buy variants, matching the save button's buyer keys.
            edtAccountBuy.setText(bean.bank_account_num);
            edtBankBuy.setText(bean.bank_account);
            edtEntrustAgentBuy.setText(bean.mandator);
            edtInvoiceNameBuy.setText(bean.company_name);
            edtLegalRepresentBuy.setText(bean.legalperson);
            edtTaxCertificateNumberBuy.setText(bean.taxpayer_num);
            edtCompanyAddressBuy.setText(bean.company_address_buy);
            edtCompanyFaxBuy.setText(bean.company_fax_buy);
            edtCompanyPhoneBuy.setText(bean.company_tel_buy);
        }
    }


    @Override
    public void fail(String error) {
        // Presenter errors are only shown as a toast; the form keeps its current contents.
        toast(error);
    }

    @OnClick({R.id.ll_supplier, R.id.tv_get_pre, R.id.tv_get_example, R.id.ll_buyer})
    public void onViewClicked(View view) {
        // When throttleFirst returns false the click is dropped entirely. This comes on top of the
        // debouncing done by the binding's click listeners.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_supplier:
                // Both tab branches hide tvGetPre, and nothing here shows it again. After the
                // first tab tap, only tv_get_example remains as a way to fetch.
                tvGetPre.setVisibility(View.GONE);
                llSupplier.setSelected(true);
                llBuyer.setSelected(false);
                llSupplierInfo.setVisibility(View.VISIBLE);
                llBuyerInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_buyer:
                tvGetPre.setVisibility(View.GONE);
                llSupplier.setSelected(false);
                llBuyer.setSelected(true);
                llSupplierInfo.setVisibility(View.GONE);
                llBuyerInfo.setVisibility(View.VISIBLE);
                break;
            // Full fetch: the next response overwrites the regulations and all eighteen party
            // fields.
            case R.id.tv_get_pre:
                showInfo = true;
                getExample();
                break;
            // Regulations-only fetch: party details the user typed are kept.
            case R.id.tv_get_example:
                showInfo = false;
                getExample();
                break;
            default:
                break;
        }
    }

    // When false, only the contract regulations are filled in from the loaded example
    private boolean showInfo = true;

    private void getExample() {
        HashMap<String, String> map = new HashMap<>();
        // When customer_id is null or empty the request is sent with an empty map.
        if (!TextUtil.isEmpty(customer_id)) {
            map.put("customer_id", customer_id);
        }
        mPresenter.getRegulations(map);
    }


    // Enables the save button only when the required supplier fields and the regulations are filled in
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String account = edtAccount.getText().toString().trim();
            String bank = edtBank.getText().toString().trim();
            String entrustAgent = edtEntrustAgent.getText().toString().trim();
            String invoiceName = edtInvoiceName.getText().toString().trim();
            String legalRepresent = edtLegalRepresent.getText().toString().trim();
            String taxCertificateNumber = edtTaxCertificateNumber.getText().toString().trim();
            String regulations = edtExample.getText().toString().trim();
            if (!TextUtil.isEmpty(account) && !TextUtil.isEmpty(bank) && !TextUtil.isEmpty(entrustAgent) && !TextUtil.isEmpty(invoiceName) &&
                    !TextUtil.isEmpty(legalRepresent) && !TextUtil.isEmpty(taxCertificateNumber) && !TextUtil.isEmpty(regulations)) {
                topBar.setRightTextColor(getResources().getColor(R.color.color0099FF));
                topBar.getRightView().setClickable(true);
            } else {
                topBar.setRightTextColor(getResources().getColor(R.color.color999999));
                topBar.getRightView().setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
