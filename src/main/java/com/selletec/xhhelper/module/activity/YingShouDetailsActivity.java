/*
 * Shows one receivable or payable record and lets the user revoke it, edit its invoice number,
 * open its goods list or edit the customer or supplier. The shou_Type extra chooses the mode: 1
 * selects the receivable labels and requests, and any other value selects the payable ones.
 * initData asks the presenter for the record, and yingShouDetailsSuccess stores the answer in
 * bean, which the click handlers, dialogs and editor launch then read. Confirmed dialogs send
 * their requests through the presenter. The presenter's callbacks then toast, reload the record,
 * or finish the screen. A discount or payment request can go out twice: first with an empty flag,
 * then with "1" after the user confirms the message that zheRangFail shows.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.YingShouDetailsBean;
import com.selletec.xhhelper.module.contact.YingShouDetailsContact;
import com.selletec.xhhelper.module.dialogs.FaPiaoDialog;
import com.selletec.xhhelper.module.dialogs.SureDialog;
import com.selletec.xhhelper.module.dialogs.ZheRangDialog;
import com.selletec.xhhelper.module.presenter.YingShouDetailsPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.selletec.xhhelper.widget.TopBar;

import java.io.Serializable;
import java.util.List;

public class YingShouDetailsActivity extends BaseActivity<YingShouDetailsPresenter> implements YingShouDetailsContact.View {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.kehu_name)
    TextView mKehuName;
    @BindView(R.id.bianji1)
    ImageView mBianji1;
    @BindView(R.id.daibiao_name)
    TextView mDaibiaoName;
    @BindView(R.id.bianji2)
    ImageView mBianji2;
    @BindView(R.id.jiesuanfanshi_name)
    TextView mJiesuanfanshiName;
    @BindView(R.id.bianji3)
    ImageView mBianji3;
    @BindView(R.id.jiesuanri_name)
    TextView mJiesuanriName;
    @BindView(R.id.bianji4)
    ImageView mBianji4;
    @BindView(R.id.yingshou_money)
    TextView mYingshouMoney;
    @BindView(R.id.yishou_money)
    TextView mYishouMoney;
    @BindView(R.id.jiesuan_month)
    TextView mJiesuanMonth;
    @BindView(R.id.shoukuan_riqi)
    TextView mShoukuanRiqi;
    @BindView(R.id.fapiao_bianji)
    ImageView mFapiaoBianji;
    @BindView(R.id.yingshou_all)
    TextView mYingshouAll;
    @BindView(R.id.chakan_details)
    LinearLayout mChakanDetails;
    @BindView(R.id.zherang_tv)
    TextView mZherangTv;
    @BindView(R.id.shoukuan_tv)
    TextView mShoukuanTv;
    @BindView(R.id.back_tv)
    TextView mBackTv;
    @BindView(R.id.fapiao_name)
    TextView mFapiaoName;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.l1)
    LinearLayout mL1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv7)
    TextView mTv7;
    @BindView(R.id.fapiao_l)
    LinearLayout mFapiaoL;
    /**
     * Every value other than 1, including the default 0 when the extra is missing, takes the
     * payable branch throughout this class.
     */
    private int shou_type;//标识是应收还是应付
    private int id;//应收/应付详情id
    private String user;//用户
    private List<YingShouDetailsBean.OrderDetailBean> order_detail;
    /**
     * 1 for the discount button and 2 for the general payment button. It is set just before
     * showZheRangDialog so that the dialog is built in the matching mode.
     */
    private int clickType;//点击标记
    /**
     * money and date keep the last values confirmed in the discount/payment dialog, so that
     * showSureDialog can resend the same request with the "1" flag.
     */
    private String money;
    private String date;
    /**
     * Replaced by every yingShouDetailsSuccess call, even with null. The view-details click
     * returns early while it is null.
     */
    private YingShouDetailsBean bean;//数据

    @Override
    protected YingShouDetailsPresenter initPresenter() {
        return new YingShouDetailsPresenter();
    }

    @Override
    protected void initData() {
        // The labels and section visibility are set before the request goes out, so the screen
        // shows the right mode before any data arrives.
        shou_type = getIntent().getIntExtra("shou_Type", 0);
        if(shou_type == 1){
            mTopBar.setTitle("应收详情");
            mTv1.setText("客户名称:");
            mTv2.setText("结款方式:");
            mTv3.setText("出货结算日:");
            mTv4.setText("已收金额:");
            mTv5.setText("收款日期:");
            mTv6.setText("当前应收累计:");
            mTv7.setText("查看出货详情:");
            mZherangTv.setText("销货折让");
            mShoukuanTv.setText("一般收款");
            // Both action buttons are hidden in both modes. Their listeners below still set
            // clickType if the buttons are shown.
            mZherangTv.setVisibility(View.GONE);
            mShoukuanTv.setVisibility(View.GONE);
            mFapiaoL.setVisibility(View.VISIBLE);
            mL1.setVisibility(View.VISIBLE);
        }else{
            mTopBar.setTitle("应付详情");
            mTv1.setText("供应商名称:");
            mTv3.setText("进货结算日:");
            mTv4.setText("已付金额:");
            mTv5.setText("付款日期:");
            mTv6.setText("当前应付累计:");
            mTv7.setText("查看进货详情:");
            mZherangTv.setText("进货折让");
            mShoukuanTv.setText("一般付款");
            mZherangTv.setVisibility(View.GONE);
            mShoukuanTv.setVisibility(View.GONE);
            mFapiaoL.setVisibility(View.GONE);
            mL1.setVisibility(View.GONE);
        }
        mTopBar.setRightTextColor(Color.parseColor("#ff0000"));
        Intent intent = getIntent();
        // id defaults to 0 when the extra is absent. The receivable request also sends user, and
        // the payable request sends only id.
        id = intent.getIntExtra("id", 0);
        user = intent.getStringExtra("user");
        if(shou_type == 1){
            mPresenter.yingShouDetailsData(id, user);//请求数据
        }else{
            mPresenter.yingfuDetailsData(id);//应付数据
        }

    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });//返回
        // The button label is read from shou_type when this line runs, so it is correct only after
        // initData has set shou_type.
        mTopBar.setRightButtonListener(shou_type==1?"撤销应收" : "撤销应付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date string from TimeUtils goes with the record id.
                // chexiaoDismissSuccessOrFail handles the reply.
                String dayTime = TimeUtils.getDayTime();
                mPresenter.chexiaoDismiss(id,dayTime);//撤销应收/应付
            }
        });//撤销应收/应付
        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFapiaoBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaPiaoDialog();//编辑发票号
            }
        });//发票编辑
        mZherangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                showZheRangDialog();//销货折让或进货折让
            }
        });//弹窗
        mShoukuanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 2;
               showZheRangDialog();//一般收款或 一般付款
            }
        });//弹窗
        // All four edit icons open the same editor through showBianji.
        mBianji1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBianji();
            }
        });//编辑客户
        mBianji2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBianji();
            }
        });//编辑客户
        mBianji3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBianji();
            }
        });//编辑客户
        mBianji4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBianji();
            }
        });//编辑客户
        mChakanDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情，进入货品详情
                if(bean == null){
                    return;
                }
                Intent intent = new Intent(YingShouDetailsActivity.this, HuoDetailsActivity.class);
                if(shou_type == 1){
                    // Receivable records pass their order_detail list and payable records their
                    // order_list, each cast to Serializable to fit in the intent. type tells the
                    // next screen which list it got.
                    intent.putExtra("data", (Serializable) bean.getOrder_detail());
                }else{
                    intent.putExtra("data", (Serializable) bean.getOrder_list());
                }
                intent.putExtra("type", shou_type);
                startActivity(intent);
            }
        });//查看详情，进入货品详情
    }
    //编辑客户
    private void showBianji() {
        // Both branches open the same editor in update mode with request code 100 and pass the
        // record's create_id as customer_id. They differ only in type: 1 for a customer and 2 for
        // a supplier. onActivityResult handles the return.
        if(shou_type == 1){
            //应收，编辑客户
            Bundle bundle = new Bundle();
            bundle.putString("customer_id", bean.getCreate_id());
            Intent intent = new Intent(YingShouDetailsActivity.this,AddClientAcitivty.class);
            intent.putExtra("type", 1);
            intent.putExtra("isBian", true);
            intent.putExtra("update", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, 100);
        }else{
            //应付，编辑供应商
            Bundle bundle = new Bundle();
            bundle.putString("customer_id", bean.getCreate_id());
            Intent intent = new Intent(YingShouDetailsActivity.this,AddClientAcitivty.class);
            intent.putExtra("type", 2);
            intent.putExtra("isBian", true);
            intent.putExtra("update", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, 100);
        }
    }

    //弹窗
    private void showZheRangDialog() {
        // The dialog gets the record's loan amount, the mode and clickType. The window is adjusted
        // only after show(). Clearing the not-focusable flags lets the dialog's input fields take
        // the keyboard. The soft-input mode starts with the keyboard hidden and resizes the window
        // when the keyboard opens.
        final ZheRangDialog zheRangDialog = new ZheRangDialog(this, bean.getLoan(),shou_type, clickType);
        zheRangDialog.show();
        Window dialogWindow = zheRangDialog.getWindow();
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        zheRangDialog.setOnZheRangListener(new ZheRangDialog.OnZheRangListener() {
            @Override
            public void sure(int type, String money, String date) {
                // An empty create_id returns without dismissing, so the dialog stays open.
                if(TextUtils.isEmpty(bean.getCreate_id())){
                    return;
                }
                // Stored for a possible confirmed retry from showSureDialog.
                YingShouDetailsActivity.this.money = money;
                YingShouDetailsActivity.this.date = date;
                if(shou_type == 1){
                    // The receivable and payable calls take their arguments in different orders.
                    // The empty last argument marks a first attempt, and showSureDialog sends "1"
                    // instead.
                    mPresenter.zheRangShouKuan(money, Integer.valueOf(bean.getCreate_id()), bean.getCustomer_name(), date,"");
                }else{
                    mPresenter.fukuan(Integer.valueOf(bean.getCreate_id()), bean.getCustomer_name(), money, date, "");
                }
                zheRangDialog.dismiss();
            }
        });
    }

    //发票编辑
    private void showFaPiaoDialog() {
        // Sends the record id, create_id and the typed invoice number. fapiaoSuccessOrFail reloads
        // the record afterwards.
        final FaPiaoDialog faPiaoDialog = new FaPiaoDialog(this);
        faPiaoDialog.show();
        Window dialogWindow = faPiaoDialog.getWindow();
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        faPiaoDialog.setOnFaPiaoListener(new FaPiaoDialog.OnFaPiaoListener() {
            @Override
            public void sure(String invice) {
                // create_id must be a numeric string here. Like the other dialogs, an empty one
                // returns first.
                if(bean == null || TextUtils.isEmpty(bean.getCreate_id())){
                    return;
                }
                mPresenter.faPiaoBianJi(id, Integer.valueOf(bean.getCreate_id()), invice);
                faPiaoDialog.dismiss();
            }
        });
    }

    //应收详情成功
    @Override
    public void yingShouDetailsSuccess(YingShouDetailsBean bean) {
        // Even a null result replaces the stored record. The views keep their previous text in
        // that case because showData is skipped.
        this.bean = bean;
        if (bean != null) {
            order_detail = bean.getOrder_detail();
            showData(bean);
        }
    }

    //显示数据
    private void showData(YingShouDetailsBean bean) {
        // Text fields are written only when the value is non-empty, so a blank value leaves the
        // earlier or layout text in place. The three amounts are always written, turned into text
        // by string concatenation. The mode selects customer name and receipt time, or supplier
        // name and pay time, and loan_in or loan_out for the collected amount.
        if(shou_type == 1){
            if(!TextUtils.isEmpty(bean.getCustomer_name())){
                mKehuName.setText(bean.getCustomer_name());
            }
            if(!TextUtils.isEmpty(bean.getReceipt_time())){
                mShoukuanRiqi.setText(bean.getReceipt_time());
            }
        }else{
            if(!TextUtils.isEmpty(bean.getSupplier_name())){
                mKehuName.setText(bean.getSupplier_name());
            }
            if(!TextUtils.isEmpty(bean.getPay_time())){
                mShoukuanRiqi.setText(bean.getPay_time());
            }
        }
        if(!TextUtils.isEmpty(bean.getDuty_user())){
            mDaibiaoName.setText(bean.getDuty_user());
        }
        if(!TextUtils.isEmpty(bean.getPayment())){
            mJiesuanfanshiName.setText(bean.getPayment());
        }
        if(!TextUtils.isEmpty(bean.getDeadline())){
            mJiesuanriName.setText(bean.getDeadline());
        }
        mYingshouMoney.setText(""+bean.getLoan());
        if(shou_type == 1){
            mYishouMoney.setText(""+bean.getLoan_in());
        }else{
            mYishouMoney.setText(""+bean.getLoan_out());
        }
        if(!TextUtils.isEmpty(bean.getMonth())){
            mJiesuanMonth.setText(bean.getMonth());
        }
        if(!TextUtils.isEmpty(bean.getInvoice())){
            mFapiaoName.setText(bean.getInvoice());
        }
        mYingshouAll.setText(""+bean.getLoan_total());
    }

    //应收详情失败
    @Override
    public void yingShouDetailsFail(String msg) {
        // Only a toast; the screen keeps whatever data it already shows.
        toast(msg);
    }

    /**
     * No loading indicator is shown, so presenter calls to show or hide it have no visible effect.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    //发票编辑后返回成功或失败
    @Override
    public void fapiaoSuccessOrFail(String msg) {
        // The reload always uses the receivable request with id and user, whatever the message.
        // The invoice row is visible only in receivable mode.
        toast(msg);
        mPresenter.yingShouDetailsData(id, user);
    }

    //撤销应收成功或失败
    @Override
    public void chexiaoDismissSuccessOrFail(String msg) {
        // Finishes with result code 1 on both success and failure, so the caller cannot tell the
        // two apart by result code.
        toast(msg);
        setResult(1);
        finish();
    }

    @Override
    public void zheRangSuccess(String msg) {
        // Only a toast; no reload follows a successful discount or payment.
        toast(msg);
    }

    @Override
    public void zheRangFail(String msg) {
        // A message equal to the success text is ignored. Any other message is shown for
        // confirmation, and confirming resends the stored money and date with the "1" flag.
        if(!msg.equals("操作成功")){
            showSureDialog(msg);
        }
    }

    /**
     * The dialog background is made transparent. Its confirm handler repeats the request for the
     * current mode with the money and date kept from the first attempt.
     */
    private void showSureDialog(String msg) {
        final SureDialog sureDialog = new SureDialog(this);
        sureDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        sureDialog.setTitle(msg);
        sureDialog.show();
        sureDialog.setOnSureListener(new SureDialog.OnSureListener() {
            @Override
            public void sure() {
                if(TextUtils.isEmpty(bean.getCreate_id())){
                    return;
                }
                if(shou_type == 1){
                    mPresenter.zheRangShouKuan(money, Integer.valueOf(bean.getCreate_id()), bean.getCustomer_name(), date, "1");
                }else{
                    mPresenter.fukuan(Integer.valueOf(bean.getCreate_id()), bean.getCustomer_name(), money, date, "1");
                }
                sureDialog.dismiss();
            }
        });
    }

    //编辑返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so that the base class sees the result before this screen reloads.
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, including cancel and any request code, through the request
        // that matches shou_type.
        if(shou_type == 1){
            mPresenter.yingShouDetailsData(id, user);
        }else{
            mPresenter.yingfuDetailsData(id);
        }
        if (data != null) {
            // Only request 100 with result code 200 copies the returned name, method and day into
            // their views. Each one is applied only when non-empty, so a missing extra leaves that
            // field unchanged.
            if (requestCode == 100 && resultCode == 200) {
                String name = data.getStringExtra("name");
                String method = data.getStringExtra("method");
                String day = data.getStringExtra("day");
                if(!TextUtils.isEmpty(name)){
                    mKehuName.setText(name);
                }
                if(!TextUtils.isEmpty(method)){
                    mJiesuanfanshiName.setText(method);
                }
                if(!TextUtils.isEmpty(day)){
                    mJiesuanriName.setText(day);
                }
            }
        }

    }



    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by the fields above.
        return R.layout.activity_ying_shou_details;
    }
}
