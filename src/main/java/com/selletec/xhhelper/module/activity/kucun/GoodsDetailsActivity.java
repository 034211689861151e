/*
 * Shows the stock details of one goods entry and lets the user void that stock change or view its
 * change history. initData reads the ids and names from the starting Intent, sets the title and
 * asks GoodsDetailsPresenter for the details. The presenter answers through the *Success and *Fail
 * callbacks. Success fills the text views, voids the change and closes the screen, or opens a
 * change-history popup. The tag and taskId read at start are reused by the void action, and
 * goodsName and stockName by the history lookup.
 */
package com.selletec.xhhelper.module.activity.kucun;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.CancelStockBean;
import com.selletec.xhhelper.module.bean.ChangeHistoryBean;
import com.selletec.xhhelper.module.bean.GoodsDetailsBean;
import com.selletec.xhhelper.module.contact.GoodsDetailsContact;
import com.selletec.xhhelper.module.dialogs.ChangeHistoryPopWindow;
import com.selletec.xhhelper.module.presenter.GoodsDetailsPresenter;
import com.selletec.xhhelper.widget.TopBar;

import java.util.List;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> implements GoodsDetailsContact.View {


    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.goods_name_tv)
    TextView mGoodsNameTv;
    @BindView(R.id.goods_kucun_num)
    TextView mGoodsKucunNum;
    @BindView(R.id.goods_zuijin_change_tv)
    TextView mGoodsZuijinChangeTv;
    @BindView(R.id.goods_change_date_tv)
    TextView mGoodsChangeDateTv;
    @BindView(R.id.goods_operation_person_tv)
    TextView mGoodsOperationPersonTv;
    @BindView(R.id.goods_work_tv)
    TextView mGoodsWorkTv;
    @BindView(R.id.goods_price_tv)
    TextView mGoodsPriceTv;
    @BindView(R.id.goods_base_tv)
    TextView mGoodsBaseTv;
    @BindView(R.id.goods_info_tv)
    TextView mGoodsInfoTv;
    @BindView(R.id.goods_remark_tv)
    TextView mGoodsRemarkTv;
    @BindView(R.id.look_history_l)
    LinearLayout mLookHistoryL;
    private int tag;
    private int taskId;
    private int stockId;
    private String stockName;
    private String goodsName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected GoodsDetailsPresenter initPresenter() {
        return new GoodsDetailsPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getIntExtra returns 0 for any of these ids that the caller did not supply. That 0 is
        // then passed on unchanged to the presenter calls.
        tag = intent.getIntExtra("tag", 0);
        taskId = intent.getIntExtra("taskId", 0);
        stockId = intent.getIntExtra("stockId", 0);
        stockName = intent.getStringExtra("stockName");
        goodsName = intent.getStringExtra("goodsName");
        // The details arrive later through stockDetailSuccess or stockDetailFail.
        mPresenter.getStockDetail(tag, stockName, stockId, taskId);
        mTopBar.setTitle(goodsName);
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopBar.setRightTextColor(getResources().getColor(R.color.colorE92B17));
        // Voids the change identified by tag and taskId. If that succeeds,
        // cancelStockDetailsSuccess shows a toast and finishes the screen.
        mTopBar.setRightButtonListener("作废此变更", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.cancelStockDetails(tag, taskId);
            }
        });
        mLookHistoryL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the history by goods name and stock name. The result is shown in a
                // popup through lookChangeHistorySuccess.
                mPresenter.lookChangeHistoryList(goodsName, stockName);
            }
        });
    }

    @Override
    public void stockDetailSuccess(GoodsDetailsBean bean) {
        showInfo(bean);
    }

    /**
     * Fills the views from the bean. The goods name is replaced only when it is non-empty,
     * otherwise the layout's text stays. Numbers are joined with "" so that setText gets a String;
     * an int would be read as a resource id.
     */
    private void showInfo(GoodsDetailsBean bean) {
        if (!TextUtils.isEmpty(bean.getGoods_name())) {
            mGoodsNameTv.setText(bean.getGoods_name());
        }
        mGoodsKucunNum.setText(bean.getStock_current() + "");
        mGoodsZuijinChangeTv.setText(bean.getStock_change() + "");
        mGoodsChangeDateTv.setText(bean.getFormated_operate_time());
        mGoodsOperationPersonTv.setText(bean.getOperator());
        mGoodsWorkTv.setText(bean.getUnit());
        // mGoodsBaseTv is set again at the end of this method, so the text left on screen is
        // getBase_material_mobile.
        mGoodsBaseTv.setText(bean.getBase_material());
        mGoodsPriceTv.setText(bean.getPrice() + "");
        mGoodsWorkTv.setText(bean.getUnit());
        mGoodsBaseTv.setText(bean.getBase_material_mobile());

    }

    @Override
    public void stockDetailFail(String msg) {
        toast(msg);
    }

    @Override
    public void cancelStockDetailsSuccess(CancelStockBean bean) {
        Toast.makeText(activity, "作废成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void cancelStockDetailsFail(String msg) {
        toast(msg);
    }

    @Override
    public void lookChangeHistorySuccess(List<ChangeHistoryBean> beans) {
        showChangeHistoryPop(beans);
    }

    private void showChangeHistoryPop(List<ChangeHistoryBean> beans) {
        // The popup is built from the returned list and shown at the bottom of the window.
        // mLookHistoryL only supplies the window token; the popup is not placed relative to it.
        ChangeHistoryPopWindow popWindow = new ChangeHistoryPopWindow(this,beans);
        popWindow.showAtLocation(mLookHistoryL, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void lookChangeHistoryFail(String msg) {
        toast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
