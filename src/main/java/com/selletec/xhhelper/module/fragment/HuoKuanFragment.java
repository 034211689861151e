/*
 * Shows two summary cards, one built from getLoanInHome and one from getLoanOutHome, loaded
 * through a presenter and reloaded by pull-to-refresh. After the activity is created, initView
 * requests the data and initListener wires the clicks. The presenter answers through
 * huokuanSuccess or huokuanFail, and both end the refresh animation. The last result is cached in
 * huoKuanBean, so the first card's edit icon can hand its total to the settings screen. showData
 * fills each card only when its part of the result is non-null.
 */
package com.selletec.xhhelper.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.HuoKuanDetailsActivity;
import com.selletec.xhhelper.module.activity.HuoKuanSettingActivity;
import com.selletec.xhhelper.module.bean.HuoKuanBean;
import com.selletec.xhhelper.module.contact.HuoKuanContact;
import com.selletec.xhhelper.module.presenter.HuoKuanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 货款
 */

public class HuoKuanFragment extends BaseFragment<HuoKuanPresenter> implements HuoKuanContact.View  {

    /**
     * Holds whatever showData last received, null included. The item_ku_update click handler reads
     * it, and it stays null until a load succeeds.
     */
    private HuoKuanBean huoKuanBean;

    /**
     * Filled by HuoKuanFragment_ViewBinding and reset to null by its unbind, so these views are
     * only usable between those two calls.
     */
    @BindView(R.id.huokuan_icon)
    ImageView mHuokuanIcon;
    @BindView(R.id.item_huokuan_name)
    TextView mItemHuokuanName;
    @BindView(R.id.item_huokuan_update_time)
    TextView mItemHuokuanUpdateTime;
    @BindView(R.id.item_ku_update)
    ImageView mItemKuUpdate;
    @BindView(R.id.guan_tv)
    TextView mGuanTv;
    @BindView(R.id.item_huokuan_guan_name)
    TextView mItemHuokuanGuanName;
    @BindView(R.id.huokuan_tv)
    TextView mHuokuanTv;
    @BindView(R.id.item_huokuan_zhineng)
    TextView mItemHuokuanZhineng;
    @BindView(R.id.huokuan_v)
    View mHuokuanV;
    @BindView(R.id.huokuan_money)
    TextView mHuokuanMoney;
    @BindView(R.id.item_ku_look_details)
    TextView mItemKuLookDetails;
    @BindView(R.id.fukuan_icon)
    ImageView mFukuanIcon;
    @BindView(R.id.item_fukuan_name)
    TextView mItemFukuanName;
    @BindView(R.id.item_fukuan_update_time)
    TextView mItemFukuanUpdateTime;
    @BindView(R.id.item_fukuan_update)
    ImageView mItemFukuanUpdate;
    @BindView(R.id.fukuanguan_tv)
    TextView mFukuanguanTv;
    @BindView(R.id.item_fukuan_guan_name)
    TextView mItemFukuanGuanName;
    @BindView(R.id.fukuan_tv)
    TextView mFukuanTv;
    @BindView(R.id.item_fukuan_zhineng)
    TextView mItemFukuanZhineng;
    @BindView(R.id.fukuan_v)
    View mFukuanV;
    @BindView(R.id.fukuan_money)
    TextView mFukuanMoney;
    @BindView(R.id.yingshou_c)
    ConstraintLayout mYingShouC;
    @BindView(R.id.yingfu_c)
    ConstraintLayout mYingFuC;
    @BindView(R.id.item_fukuan_look_details)
    TextView mItemFukuanLookDetails;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;


    /**
     * Layout resource for this fragment; every id bound below is looked up as required, so each
     * must exist in it.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_huokuan;
    }

    @Override
    public HuoKuanPresenter initPresenter() {
        return new HuoKuanPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load before listeners are attached; the result arrives later through
        // huokuanSuccess or huokuanFail.
        initView();
        initListener();
    }

    private void initView() {
        mPresenter.huokuanData();
    }

    private void initListener() {
        // Both cards open the same details screen; only the shou_Type extra tells it which side
        // was tapped.
        mYingShouC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HuoKuanDetailsActivity.class);
                intent.putExtra("shou_Type",1);  // 应收--1
                startActivity(intent);
            }
        });
        mYingFuC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HuoKuanDetailsActivity.class);
                intent.putExtra("shou_Type",2);  // 应付--2
                startActivity(intent);
            }
        });
        // Only the first card's edit icon gets a listener here. It sends getTotalLoan as the
        // string extra money, together with type 1.
        mItemKuUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data not loaded yet
                if (huoKuanBean == null || huoKuanBean.getLoanInHome() == null) {
                    return;
                }
                // The total comes from the cached huoKuanBean, i.e. the last result showData
                // stored, not a fresh request.
                Intent intent = new Intent(getActivity(), HuoKuanSettingActivity.class);
                intent.putExtra("money",huoKuanBean.getLoanInHome().getTotalLoan());
                intent.putExtra("type",1);  // 应收--1
                startActivity(intent);
            }
        });
        // A pull repeats the same request; finishRefresh in showData or huokuanFail stops the
        // spinner either way.
        smartRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.huokuanData();
            }
        });

    }
    @Override
    public void huokuanSuccess(HuoKuanBean huoKuanBean) {
        // A null bean is passed straight through: it clears the cache and leaves every view as it
        // was.
        showData(huoKuanBean);
    }

    private void showData(HuoKuanBean huoKuanBean) {
        // Runs before any null check, so the spinner stops even when the bean is null.
        smartRefreshView.finishRefresh();
        // Stored before the null check, so a null result also makes the edit icon do nothing until
        // the next successful load.
        this.huoKuanBean = huoKuanBean;
        if (huoKuanBean !=null){
            if (huoKuanBean.getLoanInHome() !=null){
                // Both branches write the label prefix, so an empty time replaces any earlier
                // value instead of leaving it on screen.
                if (!TextUtils.isEmpty(huoKuanBean.getLoanInHome().getOperateTime())){
                    mItemHuokuanUpdateTime.setText("最近变更日期:"+huoKuanBean.getLoanInHome().getOperateTime());
                }else {
                    mItemHuokuanUpdateTime.setText("最近变更日期:");
                }
                // Joins keeper names with commas and skips null or empty user_name values. For
                // example, names A, empty, B give "A,B,", and the trailing comma is removed below.
                StringBuilder huokuanSBuilder = new StringBuilder();
                if (huoKuanBean.getLoanInHome().getLoanKeepers() !=null&&huoKuanBean.getLoanInHome().getLoanKeepers().size() !=0){
                    for (int i=0 ; i<huoKuanBean.getLoanInHome().getLoanKeepers().size();i++) {
                        String name =huoKuanBean.getLoanInHome().getLoanKeepers().get(i).getUser_name();
                        if (!StringUtils.isEmpty(name) &&name !="") {
                            huokuanSBuilder.append(name);
                            huokuanSBuilder.append(",");
                        }
                    }
                }
                // Written only when at least one name was appended; an empty or null keeper list
                // leaves the previous text in place.
                if (!TextUtils.isEmpty(huokuanSBuilder.toString())){
                    // Deleting the last index drops the trailing comma, so "A,B," becomes "A,B".
                    String nameStr = huokuanSBuilder.deleteCharAt(huokuanSBuilder.toString().length()-1).toString();
                    mItemHuokuanGuanName.setText(nameStr);
                }
                // getAutoCheckOff is an Integer: 1 shows 是, any other value shows 否, and null
                // leaves the view unchanged.
                if (huoKuanBean.getLoanInHome().getAutoCheckOff() !=null){
                    if (huoKuanBean.getLoanInHome().getAutoCheckOff().intValue() == 1){
                        mItemHuokuanZhineng.setText("是");
                    }else {
                        mItemHuokuanZhineng.setText("否");
                    }
                }
                // getTotalLoan is a string; an empty one still shows the label with nothing after
                // it.
                if (!TextUtils.isEmpty(huoKuanBean.getLoanInHome().getTotalLoan())){
                    mHuokuanMoney.setText("应收合计:"+huoKuanBean.getLoanInHome().getTotalLoan());
                }else {
                    mHuokuanMoney.setText("应收合计:");
                }
            }

            // Mirrors the block above, writing into the fukuan views. The two parts are checked
            // independently, so one can be null while the other is still shown.
            if (huoKuanBean.getLoanOutHome() !=null){
                if (!TextUtils.isEmpty(huoKuanBean.getLoanOutHome().getOperateTime())){
                    mItemFukuanUpdateTime.setText("最近变更日期:"+huoKuanBean.getLoanOutHome().getOperateTime());
                }else {
                    mItemFukuanUpdateTime.setText("最近变更日期:");
                }
                StringBuilder fukuanSBuilder = new StringBuilder();
                if (huoKuanBean.getLoanOutHome().getLoanKeepers() !=null&&huoKuanBean.getLoanOutHome().getLoanKeepers().size() !=0){
                    for (int i=0 ; i<huoKuanBean.getLoanOutHome().getLoanKeepers().size();i++) {
                        String name =huoKuanBean.getLoanOutHome().getLoanKeepers().get(i).getUser_name();
                        if (!StringUtils.isEmpty(name) &&name !="") {
                            fukuanSBuilder.append(huoKuanBean.getLoanOutHome().getLoanKeepers().get(i).getUser_name());
                            fukuanSBuilder.append(",");
                        }
                    }
                }
                if (!TextUtils.isEmpty(fukuanSBuilder.toString())){
                    String nameStr = fukuanSBuilder.deleteCharAt(fukuanSBuilder.toString().length()-1).toString();
                    mItemFukuanGuanName.setText(nameStr);
                }
                if (huoKuanBean.getLoanOutHome().getAutoCheckOff() !=null){
                    if (huoKuanBean.getLoanOutHome().getAutoCheckOff().intValue() == 1){
                        mItemFukuanZhineng.setText("是");
                    }else {
                        mItemFukuanZhineng.setText("否");
                    }
                }
                if (!TextUtils.isEmpty(huoKuanBean.getLoanOutHome().getTotalLoan())){
                    mFukuanMoney.setText("应付合计:"+huoKuanBean.getLoanOutHome().getTotalLoan());
                }else {
                    mFukuanMoney.setText("应付合计:");
                }
            }
        }
    }

    @Override
    public void huokuanFail(String msg) {
        // Failure stops the spinner and toasts the message but keeps huoKuanBean and the views
        // from the last success.
        smartRefreshView.finishRefresh();
        toast(msg);
    }
}
