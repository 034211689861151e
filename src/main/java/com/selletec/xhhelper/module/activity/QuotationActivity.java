/*
 * Lets the user view and edit a customer's quotation items in a list. On start it reads
 * customer_id from the intent extras, attaches a QuotationAdapter and asks the presenter for the
 * list, which comes back through success(List). The top bar's right button toggles edit mode.
 * Entering edit mode shows the add-item row; leaving it hides that row and the keyboard, then
 * sends the adapter's current items to the presenter as JSON. A click on an item's child view asks
 * for confirmation and then removes that row.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.QuotationAdapter;
import com.selletec.xhhelper.module.bean.QuotationBean;
import com.selletec.xhhelper.module.contact.QuotationContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.presenter.QuotationPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.SearchGoodPopupWindow;
import com.selletec.xhhelper.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuotationActivity extends BaseActivity<QuotationPresenter> implements QuotationContact.View{
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ll_unit_price)
    LinearLayout llUnitPrice;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.tv_stuff_name)
    TextView tv_stuff_name;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;

    private List<QuotationBean> list;
    private String customer_id;
    private View showView;
    private int showPOs;
    private String stuff;
    private View unitView;
    private SearchGoodPopupWindow goodPopupWindow;
    /**
     * Tracks edit mode. The right button acts on the old value, then flips it and passes the new
     * value to the adapter.
     */
    private boolean isEdit=false;
    private QuotationAdapter moreSampleAdapter;

    @Override
    protected QuotationPresenter initPresenter() {
        return new QuotationPresenter();
    }


    @Override
    protected void initData() {
        setHeadName("商品管理");
        // Requires extras that carry customer_id, because getExtras() returns null when the intent
        // has no extras and this line would then throw.
        customer_id=getIntent().getExtras().getString("customer_id");
        list=new ArrayList<>();
        initSampleItemAdapter();
    }

    private void initSampleItemAdapter() {
        recyItem.setLayoutManager(new LinearLayoutManager(this));
        moreSampleAdapter=new QuotationAdapter(R.layout.item_quotation_item,customer_id);
        moreSampleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               showConfirmDialog(position);
            }
        });
        recyItem.setAdapter(moreSampleAdapter);
        // The fetch starts only after the adapter is set, so success(List) has an adapter to fill.
        mPresenter.getQuotationList(customer_id);
    }

    private void showConfirmDialog(int pos) {
        ConfirmDialog dialog=new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(getString(R.string.sure_delete_item),getString(R.string.sure));
        dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                // pos is the position at the moment of the click, and it is not checked again
                // before the row is removed.
                moreSampleAdapter.remove(pos);
            }
        });
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureBack();
            }
        });
        topBar.setRightButtonListener("编辑", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Branches on the old state: false means entering edit mode, true means finishing
                // and saving. For example, the first tap shows the add row, and the second tap
                // hides it and calls save().
                if (!isEdit) {
                    topBar.setRightText("确定");
                    llAddItem.setVisibility(View.VISIBLE);
                }else{
                    topBar.setRightText("编辑");
                    llAddItem.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(QuotationActivity.this);
                    //保存编辑内容
                    save();
                }
                isEdit = !isEdit;
                moreSampleAdapter.setEdit(isEdit);
            }
        });
    }

    private void save() {
        // Sends every row the adapter holds, including blank rows that were added but not filled
        // in, serialized with Gson under quotation_json together with customer_id.
        list=moreSampleAdapter.getData();
        HashMap<String,String> map=new HashMap<>();
        map.put("customer_id",customer_id);
        map.put("quotation_json", GsonUtils.toJson(list));
        mPresenter.editQuotation(map);
    }

    private void sureBack(){
        finish();
    }

    private void showSaveDialog(){
        ConfirmDialog confirmDialog=new ConfirmDialog(this);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show(getString(R.string.sure_save),"不保存",getString(R.string.save));
        confirmDialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                save();
            }
        });
        confirmDialog.setOnCancelClickListener(new ConfirmDialog.onCancelListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_add_item})
    public void onViewClicked(View view) {
        // Returns early when throttleFirst returns false, so rapid repeated taps do not add
        // several rows.
        if(!CommonUtil.throttleFirst()){
            return;
        }
        if (view.getId() == R.id.ll_add_item) {
            list=moreSampleAdapter.getData();
            // Caps the list at 20 rows. With 19 rows a blank row is added to make 20; with 20 rows
            // the toast is shown instead.
            if (list.size() < 20) {
                // The new row is appended to the list object the adapter returned, and that list
                // is handed back through setNewData so the view redraws.
                list.add(new QuotationBean("", "", ""));
                moreSampleAdapter.setNewData(list);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyItem.getLayoutManager();
                // Scrolls so the new last row sits at the top edge of the list.
                linearLayoutManager.scrollToPositionWithOffset(list.size() - 1, 0);
                linearLayoutManager.setStackFromEnd(false);
            }else{
                toast("最多可添加20个样品");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen straight away and does not call save(), so edits not yet saved
        // are dropped.
        sureBack();
    }

    @Override
    public void success(List<QuotationBean> list) {
        // Replaces all rows with the quotation list the presenter loaded.
        moreSampleAdapter.setNewData(list);
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    public void success(String msg) {
        toast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation;
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }
}
