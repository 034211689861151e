/*
 * Inventory screen that lists warehouses from the presenter and opens a bottom popup with the
 * selected warehouse's stock. From that popup the user can search, see goods details, open inbound
 * or outbound order dialogs, or export a sheet. Each user action calls a presenter method, and the
 * matching result comes back through one of the View success or fail callbacks below. The fields
 * stockName and stockId hold the warehouse that was last opened, and tag records which order
 * dialog is open. Dialog and popup callbacks and result handlers all read this shared state. The
 * warehouse table is reloaded on resume, on pull-to-refresh, and after the add or edit screen
 * returns result code 100.
 */
package com.selletec.xhhelper.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.WebActivity;
import com.selletec.xhhelper.module.activity.kucun.AddNewKuActivity;
import com.selletec.xhhelper.module.activity.kucun.GoodsDetailsActivity;
import com.selletec.xhhelper.module.adapter.ContactListAdapter;
import com.selletec.xhhelper.module.adapter.KuCunAdapter;
import com.selletec.xhhelper.module.bean.CangKuDetailsBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.RuKuDialogBean;
import com.selletec.xhhelper.module.bean.StockDetailsBean;
import com.selletec.xhhelper.module.bean.StockInOutBean;
import com.selletec.xhhelper.module.contact.MannagerContactContact;
import com.selletec.xhhelper.module.dialogs.AddOutOrderDialog;
import com.selletec.xhhelper.module.dialogs.CangkuDetailsPopWindow;
import com.selletec.xhhelper.module.dialogs.ChuKuDialog;
import com.selletec.xhhelper.module.presenter.MannagerContactPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.NetUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 库存
 */

public class ManagerContactFragment extends BaseFragment<MannagerContactPresenter> implements MannagerContactContact.View {

    @BindView(R.id.ll_contact)
    LinearLayout llProcessing;
    @BindView(R.id.recy_contact)
    RecyclerView recyProcessing;
    @BindView(R.id.ll_common_use_contact)
    LinearLayout llLocal;
    @BindView(R.id.recy_commonused)
    RecyclerView recy_commonused;
    @BindView(R.id.edit_search)
    IconCenterEditText editSearch;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    @BindView(R.id.sv)
    NestedScrollView mSv;
    @BindView(R.id.kucun_rv)
    RecyclerView mKucunRv;
    @BindView(R.id.kucun_add)
    ImageView mKucunAdd;
    @BindView(R.id.kucun_add_btn)
    Button mKucunAddBtn;
    @BindView(R.id.kucun_empty_l)
    LinearLayout mKucunEmptyL;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;

    private boolean progressExpand;
    private boolean localExpand;
    private ContactListAdapter contactListAdapter;
    private ContactListAdapter commonlyListAdapter;
    private KuCunAdapter kuCunAdapter;
    /**
     * Created by the first stock list result and reused after that. It is set back to null after
     * goods details open, so the next result builds a new popup.
     */
    private CangkuDetailsPopWindow cangkuDetailsPopWindow;
    private AddOutOrderDialog addOutOrderDialog;
    private ChuKuDialog chuKuDialog;
    /**
     * Stays null until the popup's own pull-to-refresh hands over its layout. The stock list
     * success and fail handlers then stop that layout's spinner.
     */
    private SmartRefreshLayout popSmartRefreshLayout;
    /**
     * stockName and stockId hold the warehouse last tapped. They are read by the popup constructor
     * and by every dialog callback that creates or queries orders.
     */
    private String stockName;
    private int stockId;
    private String value;
    /**
     * Set to 1 when the inbound dialog opens and to 2 when the outbound dialog opens. It decides
     * which dialog receives goods query results, and it is passed into both create-order calls.
     */
    private int tag;//出库还是入库
    private List<String> kuData = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initLocalAdapter creates kuCunAdapter, which
        // initListener then attaches its listeners to.
        initView();
        initListener();
    }

    private void initListener() {
        kuCunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KuCunBean kuCunBean = (KuCunBean) adapter.getData().get(position);
                // The warehouse is stored before the request so that stockListSuccess and the
                // later dialog callbacks use it. An empty search string asks for the full stock
                // list.
                stockName = kuCunBean.getStockName();
                stockId = kuCunBean.getStockId();
                mPresenter.stockList(kuCunBean.getStockName(), kuCunBean.getStockId(), "");
            }
        });

        kuCunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KuCunBean kuCunBean = (KuCunBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.item_ku_update:
                        // Type 2 opens the editor for an existing warehouse, with its id, name and
                        // keepers. Request code 1 makes onActivityResult reload the table when the
                        // editor returns result code 100.
                        Intent intent = new Intent(getActivity(), AddNewKuActivity.class);
                        intent.putExtra("type",2);
                        intent.putExtra("id",kuCunBean.getStockId());
                        intent.putExtra("name",kuCunBean.getStockName());
                        intent.putExtra("data", (Serializable) kuCunBean.getStockKeepers());
                        startActivityForResult(intent,1);
                        break;
                }
            }
        });
    }

    private void showCangKuDetails(List<CangKuDetailsBean> cangKuDetailsBeans) {
        // Dims the whole activity window to 0.6 alpha while the popup is shown, and the dismiss
        // listener restores it to 1.
        cangkuDetailsPopWindow = new CangkuDetailsPopWindow(getActivity(), cangKuDetailsBeans, stockName, stockId);
        backgroundAlpha(0.6f);
        cangkuDetailsPopWindow.showAtLocation(mKucunAdd, Gravity.BOTTOM, 0, 0);
        cangkuDetailsPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // The popup passes the warehouse name and id back into each callback, so search and
        // refresh use the popup's own values rather than the fragment fields.
        cangkuDetailsPopWindow.setCangKuPopListener(new CangkuDetailsPopWindow.CangKuPopListener() {
            @Override
            public void searchListener(String search, String stockName, int stockId) {
                mPresenter.stockList(stockName, stockId, search);
            }

            @Override
            public void searchBtnListener(String value, String stockName, int stockId) {
                mPresenter.stockList(stockName, stockId, value);
            }

            @Override
            public void goodsDetails(int isProcess, String stockName, int stockId, int stockItemId, String goodsName) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                // The popup is dismissed and dropped after the details screen starts. The next
                // stock list result then goes through showCangKuDetails and builds a fresh popup.
                intent.putExtra("tag", isProcess);
                intent.putExtra("goodsName", goodsName);
                intent.putExtra("stockName", stockName);
                intent.putExtra("stockId", stockId);
                intent.putExtra("taskId", stockItemId);
                startActivity(intent);
                cangkuDetailsPopWindow.dismiss();
                cangkuDetailsPopWindow = null;
            }

            @Override
            public void ruKuListener() {
                // tag must be set before any query result arrives, because orderQueryGoodsSuccess
                // uses it to choose the inbound dialog.
                tag = 1;
                addOutOrderDialog = new AddOutOrderDialog(getActivity());
                addOutOrderDialog.show();
                addOutOrderDialog.getWindow().setBackgroundDrawable(null);
                // Clearing these flags lets the dialog's text fields take focus and show the
                // keyboard. The soft-input mode starts with the keyboard hidden and resizes the
                // dialog when it appears.
                addOutOrderDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                addOutOrderDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                addOutOrderDialog.setAddOutOrderListener(new AddOutOrderDialog.AddOutOrderListener() {
                    @Override
                    public void editChangeListener(String value) {
                        //入库查询商品
                        mPresenter.orderQueryStockGoods(stockName, stockId, value);
                    }

                    @Override
                    public void sureAddRuKu(String goodsName, String goodsId, String brand, String specs, String unit, long price, String address, int quantity, String supplierOrder, String color, String size, String level, String originPlace, String packingState, String createData) {
                        // The order is created in the current warehouse with tag 1. Both
                        // createInOrderSuccess and createInOrderFail dismiss the dialog.
                        mPresenter.createInOrder(tag, stockName, stockId, goodsName, goodsId, unit, price, quantity, brand, specs, supplierOrder, size, level, originPlace, packingState, createData, address);
                    }

                    @Override
                    public void queryStockDetails(String goodsName,int stockItemId) {
                        // The answer arrives in queryStockDetailsSuccess, which fills the average
                        // price and unit into this inbound dialog.
                        mPresenter.queryStockDetails(goodsName,stockItemId);
                    }
                });
            }

            @Override
            public void chuKuListener() {
                // tag 2 sends later goods query results to the outbound dialog instead of the
                // inbound one.
                tag = 2;
                chuKuDialog = new ChuKuDialog(getActivity());
                chuKuDialog.show();
                chuKuDialog.getWindow().setBackgroundDrawable(null);
                chuKuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                chuKuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                chuKuDialog.setChukuListener(new ChuKuDialog.ChukuListener() {
                    @Override
                    public void editChangeListener(String value) {
                        //出库查询商品
                        mPresenter.orderQueryStockGoods(stockName, stockId, value);
                    }

                    @Override
                    public void chukuClickListener(String batchId, int goodsId, String remark, long count,String goodsName) {
                        // The unit is sent as the fixed string "kg". Success and failure both
                        // dismiss the outbound dialog.
                        mPresenter.createOutOrder(tag, stockName, stockId,batchId,remark,"kg",count,goodsName,goodsId);
                    }
                });
            }

            @Override
            public void cangkuOut() {
                //下载详单
                mPresenter.getCangExcel(stockId,stockName);
            }

            @Override
            public void refresh(String search, String stockName, int stockId, SmartRefreshLayout refreshLayout) {
                // The refresh layout is kept so the stock list handlers can finish its spinner.
                // When TextUtil.isEmpty reports the search as empty, an empty string is sent
                // instead.
                popSmartRefreshLayout = refreshLayout;
                if (TextUtil.isEmpty(search)) {
                    mPresenter.stockList(stockName, stockId, "");
                } else {
                    mPresenter.stockList(stockName, stockId, search);
                }
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mannager_contact;
    }

    public void initView() {

        initLocalAdapter();
        //搜索
        editSearch.setHint(getResources().getString(R.string.search_contact_name_phone));
        // Load-more is switched off, so only pull-down reaches the listener, and that reloads the
        // whole warehouse table.
        smartRefreshView.setEnableLoadMore(false);
        smartRefreshView.setDragRate(1.0f);
        smartRefreshView.setHeaderHeight(50);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    public void requestData() {
        // Skipped while there is no presenter. The table arrives in kucunSuccess or kucunFail.
        if (mPresenter != null)
            mPresenter.getKuCunTable();
    }

    private void initProgressAdapter() {
    }

    private void initLocalAdapter() {
        kuCunAdapter = new KuCunAdapter(R.layout.item_kucun);
        mKucunRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mKucunRv.setAdapter(kuCunAdapter);
    }

    //控制背景透明度
    public void backgroundAlpha(Float bgAlpha) {
        // Changes the alpha of the whole activity window, not of a single view. The fragment
        // passes 0.6 while a popup is shown and 1 after it closes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public MannagerContactPresenter initPresenter() {
        return new MannagerContactPresenter();
    }

    /**
     * 查询库存表
     * @param kucunBeans
     */
    @Override
    public void kucunSuccess(List<KuCunBean> kucunBeans) {
        // The refresh spinner closes after a 200 ms delay. An empty list hides the recycler and
        // shows the empty layout: for example, 0 warehouses gives GONE and VISIBLE, and 3
        // warehouses gives the reverse.
        smartRefreshView.finishRefresh(200);
        if (kucunBeans.size()==0) {
            mKucunRv.setVisibility(View.GONE);
            mKucunEmptyL.setVisibility(View.VISIBLE);
        }else {
            mKucunRv.setVisibility(View.VISIBLE);
            mKucunEmptyL.setVisibility(View.GONE);
        }
        kuCunAdapter.setNewData(kucunBeans);
    }

    @Override
    public void kucunFail(String msg) {
        smartRefreshView.finishRefresh(200);
        // The decision is based on data already in the adapter, so a failed refresh keeps the
        // earlier list on screen and shows the empty layout only when nothing has loaded yet.
        if (kuCunAdapter.getData().size()==0) {
            mKucunRv.setVisibility(View.GONE);
            mKucunEmptyL.setVisibility(View.VISIBLE);
        }else {
            mKucunRv.setVisibility(View.VISIBLE);
            mKucunEmptyL.setVisibility(View.GONE);
        }
        toast(msg);
    }

    @Override
    public void stockListSuccess(List<CangKuDetailsBean> cangKuDetailsBeans) {
        if (popSmartRefreshLayout != null) {
            popSmartRefreshLayout.finishRefresh();
        }
        // With no popup, a new one is built. An existing popup that was dismissed is dimmed and
        // shown again before its data is replaced, and one that is still showing just gets new
        // data.
        if (cangkuDetailsPopWindow == null) {
            showCangKuDetails(cangKuDetailsBeans);
        } else {
            if (!cangkuDetailsPopWindow.isShowing()) {
                backgroundAlpha(0.6f);
                cangkuDetailsPopWindow.showAtLocation(mKucunAdd, Gravity.BOTTOM, 0, 0);
            }
            cangkuDetailsPopWindow.updateData(cangKuDetailsBeans, stockName, stockId);
        }

    }

    @Override
    public void stockListFail(String msg) {
        if (popSmartRefreshLayout != null) {
            popSmartRefreshLayout.finishRefresh();
        }
        toast(msg);
    }

    @Override
    public void orderQueryGoodsSuccess(List<RuKuDialogBean> ruKuDialogBeans) {
        kuData.clear();
        // A null or empty result leaves both dialogs untouched. A tag of 1 goes to the inbound
        // dialog, and any other tag goes to the outbound dialog.
        if (ruKuDialogBeans != null && ruKuDialogBeans.size() > 0) {
            if (tag == 1) {
                //入库查询回来的数据
                addOutOrderDialog.addData(ruKuDialogBeans);
            } else {
                //出库查询回来的数据
                chuKuDialog.addData(ruKuDialogBeans);
            }
        }
    }

    @Override
    public void orderQueryGoodsFail(String msg) {
        toast(msg);
    }

    @Override
    public void createInOrderSuccess(List<StockInOutBean> stockInOutBeans) {
        // The dialog is dismissed on failure as well, so a failed order is only reported by the
        // toast.
        addOutOrderDialog.dismiss();
        toast("建立成功");
    }

    @Override
    public void createInOrderFail(String msg) {
        addOutOrderDialog.dismiss();
        toast(msg);
    }

    @Override
    public void createOutOrderSuccess(List<StockInOutBean> stockInOutBeans) {
        chuKuDialog.dismiss();
        toast("建立成功");
    }

    @Override
    public void createOutOrderFail(String msg) {
        chuKuDialog.dismiss();
        toast(msg);
    }

    @Override
    public void excelSuccess(String url) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    public void excelFail(String msg) {
        toast(msg);
    }


    @Override
    public void queryStockDetailsSuccess(StockDetailsBean stockDetailsBean) {
        if (stockDetailsBean!=null) {
            // A null result is ignored. Otherwise the average price and unit are pushed into the
            // inbound dialog.
            addOutOrderDialog.updatePriceUnit(stockDetailsBean.getAverage_price(),stockDetailsBean.getUnit());
        }
    }

    @Override
    public void queryStockDetailsFail(String msg) {
        toast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void cangExcelSuccess(String url) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    public void cangExcelFail(String msg) {
        toast(msg);
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.kucun_add, R.id.kucun_add_btn, R.id.ll_contact, R.id.ll_common_use_contact, R.id.iv_search_del})
    public void onViewClicked(View view) {
        // When throttleFirst returns false, the tap is ignored. Only the add icon and add button
        // are acted on, and other bound views fall through the switch.
        if(!CommonUtil.throttleFirst())
            return;

        switch (view.getId()) {
            case R.id.kucun_add:
            case R.id.kucun_add_btn:
                Intent intent = new Intent(getActivity(), AddNewKuActivity.class);
                // Type 1 opens the editor in create mode, and the item edit button uses type 2.
                // Both use request code 1, so a saved warehouse reloads the table.
                intent.putExtra("type",1);
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    public void success(MannagerContactListBean mannagerContactListBean) {
        smartRefreshView.finishRefresh(200);

        commonlyListAdapter.setNewData(mannagerContactListBean.commonly);
        contactListAdapter.setNewData(mannagerContactListBean.ordinary);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The table is reloaded every time the fragment resumes, but only when a network is
        // available.
        if(NetUtil.isNetworkAvailable()) {
            requestData();
        }
    }

    @Override
    public void fail(String msg) {
        smartRefreshView.finishRefresh(200);
        toast(msg);
    }

    @Override
    public void getBaseMaterialSuccess() {

    }

    @Override
    public void getBaseMaterialFail(String msg) {

    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            requestData();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 100 reloads the table. Any other result, such as
        // backing out of the editor, leaves the list as it is.
        if (requestCode == 1 && resultCode == 100) {
            requestData();
        }
    }
}
