/*
 * Lets the user change an approval's responsible person and its collaborators, then submit the
 * change. initData reads the approval id from the launching intent and asks the presenter for the
 * current content. success(UpdateApprovalBean) fills the name field, the leader field and a row of
 * collaborator chips from JSON strings. The leader and collaborator pickers return in
 * onActivityResult, which updates dutyBean, duty_user_id and selectList. selectList is shared by
 * the chips, the collaborator picker and submit; after a successful submit, success(String) hands
 * the leader bean and a comma-joined list of names back to the caller and finishes.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CooperatorBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.UpdateApprovalBean;
import com.selletec.xhhelper.module.contact.UpdateApprovalContact;
import com.selletec.xhhelper.module.presenter.UpdateApprovalPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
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

/**
 * Acts as the View side of UpdateApprovalContact, with UpdateApprovalPresenter loading the
 * approval content and saving changes to it.
 */
public class UpdateApprovalActivity extends BaseActivity<UpdateApprovalPresenter>implements UpdateApprovalContact.View{
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.edt_client_name)
    EditText edtClientName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.edt_client_customer_leader)
    EditText edtClientCustomerLeader;
    @BindView(R.id.add_leader)
    ImageView addLeader;
    @BindView(R.id.edt_client_customer_coordinator)
    EditText edtClientCustomerCoordinator;
    @BindView(R.id.ll_coordinator)
    LinearLayout llCoordinator;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.add_coordinator)
    ImageView addCoordinator;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Current responsible person, or null until the server reply or SetAgentActivity supplies one;
     * it is sent to the picker as the preselection and returned to the caller on success.
     */
    private MannagerContactListBean.DataBean dutyBean;
    /**
     * Collaborators currently shown; the server reply and the picker fill it, chip delete buttons
     * shrink it, and submit reads both ids and names from it.
     */
    private List<ContactsBean.DataBean> selectList=new ArrayList<>();
    private String approval_id;//审批id
    /**
     * Starts empty so that submit sends "" when no responsible person was ever loaded or picked.
     */
    private String duty_user_id="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_approval;
    }

    @Override
    protected UpdateApprovalPresenter initPresenter() {
        return new UpdateApprovalPresenter();
    }

    @Override
    protected void initData() {
        setHeadName("\u4fee\u6539\u5ba1\u6279");
        // The same id is reused by the submit call in onViewClicked, so it must be present in the
        // launching intent.
        approval_id=getIntent().getStringExtra("approval_id");
        mPresenter.get_approval_content(approval_id);
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
    public void success(UpdateApprovalBean bean) {
        edtClientName.setText(bean.customer_name);
        // duty_user arrives as a JSON string; if parsing yields null, the leader field and
        // duty_user_id keep their previous values.
        dutyBean=GsonUtils.fromJson(bean.duty_user,MannagerContactListBean.DataBean.class);
        if(dutyBean!=null){
            duty_user_id=dutyBean.user_id;
            edtClientCustomerLeader.setText(dutyBean.name);
        }
        //协助人
        Type type = new TypeToken<List<ContactsBean.DataBean>>() {}.getType();
        // The TypeToken keeps the element type, so each entry becomes a ContactsBean.DataBean
        // rather than a generic map.
        List<ContactsBean.DataBean> list= new Gson().fromJson(bean.collaborators,type);
        // A null or empty list leaves the chip row hidden and the placeholder coordinator field
        // visible.
        if(list!=null&&list.size()>0){
            selectList.addAll(list);
            showCooperatorView(list);
        }
    }

    /**
     * Only appends one chip per entry to llCoordinator and never clears existing chips, so a
     * caller that passes the full list must first remove the old views, as onActivityResult does.
     */
    private void showCooperatorView(List<ContactsBean.DataBean> list){
        for(ContactsBean.DataBean listsBean:list){
            CooperatorBean cooperatorBean=new CooperatorBean(listsBean.user_id+"",listsBean.is_open);
            View view=   getLayoutInflater().inflate(R.layout.item_select_contact_detail,null);
            TextView tename=view.findViewById(R.id.tv_name);
            String name;
            // The label falls back from name to real_name to phone; for example, an empty name and
            // empty real_name show the phone number.
            if(TextUtils.isEmpty(listsBean.name)){
                name=listsBean.real_name ;
            }else {
                name=listsBean.name;
            }
            if(TextUtils.isEmpty(name)){
                name=listsBean.phone;
            }
            tename.setText(name);

            // Deleting a chip removes that exact captured bean from selectList. When the last chip
            // goes, the scroll row hides and the placeholder field returns.
            view.findViewById(R.id.iv_edit).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    llCoordinator.removeView(view);
                    selectList.remove(listsBean);
                    if(selectList.size()==0){
                        scrollView.setVisibility(View.GONE);
                        edtClientCustomerCoordinator.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Each added chip shows the scroll row and hides the placeholder field.
            llCoordinator.addView(view);
            scrollView.setVisibility(View.VISIBLE);
            edtClientCustomerCoordinator.setVisibility(View.GONE);
        }
    }

    @Override
    public void fail(String string) {
        toast(string);
    }

    @Override
    public void success(String sucess) {
        toast(sucess);
        Intent intent=new Intent();
        intent.putExtra("dutyBean",dutyBean);
        // For the returned names, the fallback order is name, then note_name, then phone, which
        // differs from the chip label's real_name fallback; the trailing comma is cut, so "A," and
        // "B," become "A,B".
        StringBuffer coper=new StringBuffer();
        for(ContactsBean.DataBean bean:selectList){
            String names ;
            if(TextUtil.isEmpty(bean.name)){
                names=TextUtil.isEmpty(bean.note_name)?bean.phone:bean.note_name;
            }else {
                names=bean.name;
            }
            coper.append(names+",");
        }
        String name=null;
        if(coper.length()>0){
            name=coper.substring(0,coper.length()-1);
        }
        // An empty selection returns "" rather than a null extra.
        intent.putExtra("coper",TextUtils.isEmpty(name)?"":name);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through
        // UpdateApprovalActivity_ViewBinding, which looks views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.add_leader, R.id.add_coordinator, R.id.tv_sure})
    public void onViewClicked(View view) {
        // The click is ignored whenever CommonUtil.throttleFirst() returns false.
        if(!CommonUtil.throttleFirst())return;
        switch (view.getId()) {
            case R.id.add_leader:
                Bundle bundle = new Bundle();
                // The picker gets the flag "add" = "1" and the current leader; its answer arrives
                // in onActivityResult with request code 1.
                bundle.putString("add", "1");
                bundle.putSerializable("bean",dutyBean);
                ActivityUtils.startActivityForResult(bundle,this, SetAgentActivity.class,1);
                break;
            case R.id.add_coordinator:
                Bundle budd = new Bundle();
                // The current selection goes along as the preselection, together with a map whose
                // task_id is "-1"; the answer arrives with request code 4.
                budd.putSerializable("mapkey", (Serializable) selectList);
                Map<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("task_id", "-1");
                budd.putSerializable("stringkey", (HashMap<String, String>) stringStringHashMap);
                ActivityUtils.startActivityForResult(budd,this, SelectContactActivity.class,4);
                break;
            case R.id.tv_sure:
                // only the user ids are sent
                List<String> mlist= new ArrayList<>();
                for(ContactsBean.DataBean bean:selectList){
                    CooperatorBean cooperatorBean=new CooperatorBean(bean.user_id+"");
                    mlist.add(cooperatorBean.user_id);
                }
                // Collaborators are sent as a JSON array of id strings, for example ids 5 and 9
                // become ["5","9"]. An empty selection sends "" instead of "[]".
                mPresenter.change_approval_content(approval_id,duty_user_id,mlist.size()>0?GsonUtils.toJson(mlist):"");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker results change nothing.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 1:
                    // Replaces the leader with the picked bean; the label falls back from name to
                    // real_name to phone.
                    dutyBean=(MannagerContactListBean.DataBean)data.getSerializableExtra("bean");
                    duty_user_id=dutyBean.user_id;
                    edtClientCustomerLeader.setText(TextUtil.isEmpty(dutyBean.name)?TextUtil.isEmpty(dutyBean.real_name)?dutyBean.phone:dutyBean.real_name:dutyBean.name);
                    break;
                case 4:
                    // Picked entries whose user_id already appears in selectList are skipped and
                    // the others are appended, so existing chips keep their order.
                    List<ContactsBean.DataBean> result= (List<ContactsBean.DataBean>) data.getSerializableExtra("member_id");
                    for(ContactsBean.DataBean bean:result){
                        boolean isLeader=false;
                        for(ContactsBean.DataBean dataBean:selectList){

                            if(bean.user_id==dataBean.user_id){
                                isLeader=true;
                            }
                        }
                        if(!isLeader){
                            selectList.add(bean);
                        }
                    }
                    // Clears every chip and rebuilds the row from the whole selectList, because
                    // showCooperatorView only appends.
                    llCoordinator.removeAllViews();
                    showCooperatorView(selectList);
                    break;
            }
        }
    }
}
