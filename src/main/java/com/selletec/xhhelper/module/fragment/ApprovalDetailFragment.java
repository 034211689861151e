/*
 * Displays one approval record read-only: fixed text fields for client name, phone, fax, duty user
 * and collaborators. Below them it adds one inflated row per contact and per address, parsed from
 * JSON strings held in the record. The record arrives through the constructor and is written to
 * the instance state as JSON. onActivityCreated restores it from that state when the fragment is
 * recreated without it.
 */
package com.selletec.xhhelper.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.bean.AddressBean;
import com.selletec.xhhelper.module.bean.ApprovalDetailBean;
import com.selletec.xhhelper.module.bean.ContactBean;
import com.selletec.xhhelper.module.presenter.ApprovalDetailPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ApprovalDetailFragment extends BaseFragment {
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.tv_client_fax)
    TextView tvClientFax;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_associates_name)
    TextView tvAssociatesName;
    @BindView(R.id.ll_contacts)
    LinearLayout llContacts;
    @BindView(R.id.ll_recipient)
    LinearLayout llRecipient;

    /**
     * Null when the fragment is created through the no-argument constructor; onSaveInstanceState
     * and onActivityCreated carry it across recreation.
     */
    private ApprovalDetailBean.DataBean approvalDetailBean;
    /**
     * Each inflated contact row is appended here, and address rows go to addressView, in the order
     * they are shown.
     */
    private List<View> contactsView = new ArrayList<>();
    private List<View> addressView = new ArrayList<>();

    /**
     * Bundle key under which the record is stored as a Gson JSON string.
     */
    private static final String KEY_DETAIL_JSON = "approval_detail_json";

    /**
     * The framework recreates fragments through a public no-argument constructor; the record then
     * has to come from the saved state.
     */
    public ApprovalDetailFragment() {
    }

    public ApprovalDetailFragment(ApprovalDetailBean.DataBean approvalDetailBean) {
        this.approvalDetailBean = approvalDetailBean;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when no record is held, so a later restore finds no key and leaves
        // the record null.
        if (approvalDetailBean != null) {
            outState.putString(KEY_DETAIL_JSON, new Gson().toJson(approvalDetailBean));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state is read only when no record came through the constructor, so a record passed
        // in takes priority.
        if (approvalDetailBean == null && savedInstanceState != null) {
            String json = savedInstanceState.getString(KEY_DETAIL_JSON);
            if (json != null) {
                approvalDetailBean = new Gson().fromJson(json, ApprovalDetailBean.DataBean.class);
            }
        }
        // Without a record, the bound views keep their layout text and no rows are added.
        if (approvalDetailBean == null) {
            return;
        }
        tvClientName.setText(approvalDetailBean.customer_name);
        tvClientPhone.setText(approvalDetailBean.company_tel);
        tvClientFax.setText(approvalDetailBean.company_fax);
        tvHeadName.setText(approvalDetailBean.duty_user);
        tvAssociatesName.setText(approvalDetailBean.collaborators);
        // Null or empty JSON skips parsing, and a Gson result that is null or an empty list, as
        // from "[]", adds no rows.
        if (!TextUtils.isEmpty(approvalDetailBean.contact_json)) {
            // The anonymous TypeToken subclass keeps the generic List<ContactBean> type, so Gson
            // builds ContactBean items rather than generic maps.
            Type typeToken = new TypeToken<List<ContactBean>>() {
            }.getType();
            List<ContactBean> contactBeans = new Gson().fromJson(approvalDetailBean.contact_json, typeToken);
            if (contactBeans != null && contactBeans.size() > 0) {
                for (int i = 0; i < contactBeans.size(); i++) {
                    showContactVIew(contactBeans.get(i));
                }
            }
        }
        if (!TextUtils.isEmpty(approvalDetailBean.addr_json)) {
            Type typeToken = new TypeToken<List<AddressBean>>() {
            }.getType();
            List<AddressBean> addressBeans = new Gson().fromJson(approvalDetailBean.addr_json, typeToken);
            if (addressBeans != null && addressBeans.size() > 0) {
                for (int i = 0; i < addressBeans.size(); i++) {
                    showAddressVIew(addressBeans.get(i));
                }
            }
        }
    }

    /**
     * Inflates one row without a parent, fills its name, position, phone and remark views from
     * addressee, address, phone and remark, then appends it to llContacts.
     */
    private void showContactVIew(ContactBean contactBean) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_detail_approval_contact, null);
        TextView tvName = inflate.findViewById(R.id.tv_business_name);
        TextView tvPosition = inflate.findViewById(R.id.tv_business_position);
        TextView tvPhone = inflate.findViewById(R.id.tv_business_phone);
        TextView tvRemark = inflate.findViewById(R.id.tv_remark);
        tvName.setText(contactBean.addressee);
        tvPosition.setText(contactBean.address);
        tvPhone.setText(contactBean.phone);
        tvRemark.setText(contactBean.remark);
        llContacts.addView(inflate);
        contactsView.add(inflate);
    }

    /**
     * Same pattern for one address: addressee, phone, address and remark fill the row's views, and
     * the row is appended to llRecipient.
     */
    private void showAddressVIew(AddressBean addressBean) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_detail_approval_address, null);
        TextView tvName = inflate.findViewById(R.id.tv_contact_name);
        TextView tvBusiness = inflate.findViewById(R.id.tv_contact_phone);
        TextView tvAddress = inflate.findViewById(R.id.tv_address);
        TextView tvRemark = inflate.findViewById(R.id.tv_remark);
        tvName.setText(addressBean.addressee);
        tvBusiness.setText(addressBean.phone);
        tvAddress.setText(addressBean.address);
        tvRemark.setText(addressBean.remark);
        llRecipient.addView(inflate);
        addressView.add(inflate);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_approval_detail;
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
    public void showError(String error) {

    }

    /**
     * Returns a new presenter on each call.
     */
    @Override
    public ApprovalDetailPresenter initPresenter() {
        return new ApprovalDetailPresenter();
    }

}
