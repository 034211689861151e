/*
 * Lets the user edit a list of sample rows (name, quantity, price) that share one quantity unit,
 * then hands the rows that have a name or quantity back to the caller. initData reads the mode
 * ("stringkey") and the customer id from the intent. It picks the unit from the first incoming
 * row's quantity suffix, or else from the last unit stored for that mode, and builds the adapter
 * padded to five rows. The unit popup changes the unit in both the header and the adapter, and the
 * add button appends rows up to twenty. The confirm button, the top-bar back button and the back
 * key all go through save when rows exist: save drops the empty rows, returns the rest under
 * "content" and stores the unit under a per-mode key.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.MoreSampleAdapter;
import com.selletec.xhhelper.module.bean.GoodBean;
import com.selletec.xhhelper.module.bean.SampleListBean;
import com.selletec.xhhelper.module.contact.MoreSampleContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.presenter.MoreSamplePresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.DensityUtil;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.SearchGoodPopupWindow;
import com.selletec.xhhelper.widget.TopBar;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 更多样品
 */
public class MoreSampleActivity extends BaseActivity<MoreSamplePresenter>
        implements MoreSampleContact.View, SearchGoodPopupWindow.Listener, MoreSampleAdapter.Listener {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ll_select_unit)
    LinearLayout llSelectUnit;
    @BindView(R.id.tv_stuff_name)
    TextView tv_stuff_name;
    @BindView(R.id.tv_num_unit)
    TextView tv_num_unit;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    /**
     * Mode read from "stringkey": 35 and 34 change the titles and the preference key for the unit,
     * and any other value, including the -1 default, uses "modId1".
     */
    private int fromType;
    /**
     * onViewClicked appends to this list and then only notifies the adapter, so this list is
     * expected to be the same object the adapter shows.
     */
    private List<SampleListBean.SampleBean> list;
    private CustomPopWindow popInviteMember;
    /**
     * Starts as "kg", is replaced by the stored per-mode unit when one exists, and is then
     * replaced again by the suffix of the first incoming row.
     */
    private String unit = "kg";
    private String numUnit;
    private MoreSampleAdapter moreSampleAdapter;
    private int customer_id;
    private String stuff;
    private SearchGoodPopupWindow goodPopupWindow;
    /**
     * Index of the row that onSelectPostion fills with the picked item's name and price.
     */
    private int showPOs;
    /**
     * Anchor view for the goods search popup shown in success.
     */
    private View showView;
    @BindView(R.id.ll_unit_price)
    LinearLayout llUnitPrice;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected MoreSamplePresenter initPresenter() {
        return new MoreSamplePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_sample;
    }

    @Override
    protected void initData() {
        setHeadName("样品名称");
        Intent intent = getIntent();
        // Both extras default to -1, so a missing mode falls into the "modId1" branch below.
        fromType = intent.getIntExtra("stringkey", -1);
        customer_id = intent.getIntExtra("cus_id", -1);
        // Only mode 35 shows the unit-price column.
        if (fromType == 35) {
            llUnitPrice.setVisibility(View.VISIBLE);
            setHeadName("产品名称");
            tv_stuff_name.setText("产品名称");
            // 获取存储的最后一次使用的单位
            String modId5 = SharedPreUtil.getString(this, "modId5");
            if (!TextUtils.isEmpty(modId5)) {
                unit = modId5;
            }
        } else if (fromType == 34) {
            setHeadName("货品名称");
            tv_stuff_name.setText("货品名称");
            String modId4 = SharedPreUtil.getString(this, "modId4");
            if (!TextUtils.isEmpty(modId4)) {
                unit = modId4;
            }
        } else {
            // 获取存储的最后一次使用的单位
            String modId1 = SharedPreUtil.getString(this, "modId1");
            if (!TextUtils.isEmpty(modId1)) {
                unit = modId1;
            }
        }
        Log.i("moreSample", "initData: 保存的:" + SharedPreUtil.getString(this, "modId1") + ",集合的:" + new Gson().toJson(list));
        // Unchecked cast of the caller's rows; it is null when the "mapkey" extra is absent.
        list = (List<SampleListBean.SampleBean>) intent.getSerializableExtra("mapkey");
        if (list == null) {
            list = new ArrayList<>();
        }
        // The suffix test order matters: "kg" is checked before "g", so "5kg" gives kg rather than
        // g. Any other suffix, such as "3吨", and also an empty num, falls through to 吨.
        if (list.size() > 0) {
            String num = list.get(0).num;
            if (num.endsWith("件")) {
                unit = "件";
            } else if (num.endsWith("kg")) {
                unit = "kg";
            } else if (num.endsWith("g")) {
                unit = "g";
            } else if (num.endsWith("L")) {
                unit = "L";
            } else if (num.endsWith("ml")) {
                unit = "ml";
            } else {
                unit = "吨";
            }
        }
        // Header markup colors the unit and is turned into text by TextUtil.getCharSequence; the
        // popup handler rebuilds the same string.
        numUnit = "数量(<font color=#0099FF>" + unit + "</font>)";
        tv_num_unit.setText(TextUtil.getCharSequence(numUnit));

        tvUnitPrice.setText(TextUtil.getCharSequence("单价(<font color=#0099FF>¥</font>)"));
        initSampleItemAdapter(fromType);
    }

    private void initSampleItemAdapter(int fromType) {
        recyItem.setLayoutManager(new LinearLayoutManager(this));
        // The customer id is passed as a string, so a missing extra arrives as "-1".
        moreSampleAdapter = new MoreSampleAdapter(R.layout.item_sample_item, unit, fromType, customer_id + "");
        moreSampleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showConfirmDialog(position);
            }
        });
        recyItem.setAdapter(moreSampleAdapter);
        moreSampleAdapter.setListener(this);

        //默认设置5个item
        for (int i = list.size(); i < 5; i++) {
            list.add(new SampleListBean.SampleBean("", "", ""));
        }
        moreSampleAdapter.setNewData(list);
    }

    /**
     * The row is removed only after the user confirms. pos is the position captured when the child
     * view was clicked.
     */
    private void showConfirmDialog(int pos) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show(getString(R.string.sure_delete_item), getString(R.string.sure));
        confirmDialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                moreSampleAdapter.remove(pos);
            }
        });
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreSampleActivity.this.sureBack();
            }
        });
        topBar.setRightButtonListener("确定", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                MoreSampleActivity.this.save();
            }
        });
    }

    /**
     * The filter works on the adapter's own data list through the iterator, so blank rows are
     * removed in place before it is returned. A row counts as empty when both name and num are
     * empty, even if money is set. The list is cast to Serializable for the result, and the unit
     * is stored afterwards so that the next opening in the same mode starts with it.
     */
    private void save() {
        List<SampleListBean.SampleBean> sampleBeans = moreSampleAdapter.getData();
        //剔除掉没有内容的item
        Iterator<SampleListBean.SampleBean> iterator = sampleBeans.iterator();
        while (iterator.hasNext()) {
            SampleListBean.SampleBean next = iterator.next();
            if (next.name.isEmpty() && next.num.isEmpty()) {
                iterator.remove();
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("content", (Serializable) sampleBeans));
        // 保存
        if (fromType == 35) {
            SharedPreUtil.putString(this, "modId5", this.unit);
        } else if (fromType == 34) {
            SharedPreUtil.putString(this, "modId4", this.unit);
        } else {
            SharedPreUtil.putString(this, "modId1", this.unit);
        }
        finish();
    }

    /**
     * When rows exist this saves instead of asking. With no rows it finishes without setting a
     * result.
     */
    private void sureBack() {
        List<SampleListBean.SampleBean> sampleBeans = moreSampleAdapter.getData();
        if (sampleBeans.size() > 0) {
            save();
        } else {
            finish();
        }
    }

    private void showSaveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(getString(R.string.sure_save), "不保存", getString(R.string.save));
        dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                save();
            }
        });
        dialog.setOnCancelClickListener(new ConfirmDialog.onCancelListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    private View unitView;

    /**
     * The throttle drops repeated taps, on top of the debouncing listener installed by the
     * binding.
     */
    @OnClick({R.id.ll_add_item, R.id.ll_select_unit})
    public void onViewClicked(View view) {
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_add_item:
                // The cap counts blank rows too, including the five added as padding.
                if (list.size() < 20) {
                    list.add(new SampleListBean.SampleBean("", "", ""));
                    moreSampleAdapter.notifyDataSetChanged();
                    //让其滚到最下面
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyItem.getLayoutManager();
                    // Scrolls so the new last row is at the top edge of the list.
                    layoutManager.scrollToPositionWithOffset(list.size() - 1, 0);
                    layoutManager.setStackFromEnd(false);
                } else {
                    toast("最多可添加20个样品");
                }
                break;
            case R.id.ll_select_unit:
                showUnitPop();
                break;
            default:
                break;
        }
    }

    /**
     * The content view is inflated once and reused, and its click handlers are reattached on each
     * call. A new popup window is built every time and kept in popInviteMember so that the option
     * handler can dismiss it.
     */
    private void showUnitPop() {
        if (unitView == null) {
            unitView = LayoutInflater.from(this).inflate(R.layout.pop_unit, null);
        }
        //处理popWindow 显示与隐藏
        int i = DensityUtil.dip2px(this, -10f);
        handleUnitSelect(unitView);
        popInviteMember = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(unitView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.5f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(tv_num_unit, 0, i);
    }

    /**
     * Each of the six options sets unit, refreshes the header and pushes the unit to the adapter.
     * Any click, matched or not, then dismisses the popup.
     */
    private void handleUnitSelect(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_kg:
                        unit = "kg";
                        numUnit = "数量(<font color=#0099FF>" + unit + "</font>)";
                        tv_num_unit.setText(TextUtil.getCharSequence(numUnit));
                        moreSampleAdapter.setUnit(unit);
                        break;
                    case R.id.ll_g:
                        unit = "g";
                        numUnit = "数量(<font color=#0099FF>" + unit + "</font>)";
                        tv_num_unit.setText(TextUtil.getCharSequence(numUnit));
                        moreSampleAdapter.setUnit(unit);
                        break;
                    case R.id.ll_litre:
                        unit = "L";
                        numUnit = "数量(<font color=#0099FF>" + unit + "</font>)";
                        tv_num_unit.setText(TextUtil.getCharSequence(numUnit));
                        moreSampleAdapter.setUnit(unit);
                        break;
                    case R.id.ll_milliliter:
                        unit = "ml";
                        numUnit = "数量(<font color=#0099FF>" + unit + "</font>)";
                        tv_num_unit.setText(TextUtil.getCharSequence(numUnit));
                        moreSampleAdapter.setUnit(unit);
                        break;
                    case R.id.ll_piece:
                        unit = "件";
                        numUnit = "数量(<font color=#0099FF>" + unit + "</font>)";
                        tv_num_unit.setText(TextUtil.getCharSequence(numUnit));
                        moreSampleAdapter.setUnit(unit);
                        break;
                    case R.id.ll_ton:
                        unit = "吨";
                        numUnit = "数量(<font color=#0099FF>" + unit + "</font>)";
                        tv_num_unit.setText(TextUtil.getCharSequence(numUnit));
                        moreSampleAdapter.setUnit(unit);
                        break;
                    default:
                        break;
                }
                if (null != popInviteMember)
                    popInviteMember.dissmiss();
            }
        };
        contentView.findViewById(R.id.ll_g).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_kg).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_piece).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_litre).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_milliliter).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_ton).setOnClickListener(listener);
    }

    /**
     * The back key takes the same path as the top-bar back button, so rows are saved rather than
     * discarded.
     */
    @Override
    public void onBackPressed() {
        sureBack();
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void fail(String msg) {

    }

    /**
     * Handles search results from the presenter. The popup is created once and reused. With
     * results it hides the keyboard and shows the list anchored on showView; with none it only
     * hides a popup that is already open.
     */
    @Override
    public void success(GoodBean dataBeans) {
        if (dataBeans.lists.size() > 0) {
            if (goodPopupWindow == null) {
                goodPopupWindow = new SearchGoodPopupWindow(this);
                goodPopupWindow.setListener(this);
            }
            goodPopupWindow.setList(dataBeans.lists);
            CommonUtil.closeSoftInputMethod(this);
            goodPopupWindow.showPopupWindow(showView);
        } else {
            if (goodPopupWindow != null) {
                goodPopupWindow.dismiss();
            }
        }
    }

    @Override
    public void textChangeListener(String text, int pos, View view) {
    }

    /**
     * Copies only money and good_name into the row at showPOs and leaves num untouched. The whole
     * list is then redrawn.
     */
    @Override
    public void onSelectPostion(GoodBean.DataBean item) {
        if (goodPopupWindow != null) {
            goodPopupWindow.dismiss();
        }
        List<SampleListBean.SampleBean> data = moreSampleAdapter.getData();
        SampleListBean.SampleBean sampleBean = data.get(showPOs);
        sampleBean.money = item.money;
        sampleBean.name = item.good_name;
        moreSampleAdapter.notifyDataSetChanged();
    }
}
