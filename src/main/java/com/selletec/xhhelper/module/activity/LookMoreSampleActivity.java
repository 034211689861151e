/*
 * Shows a list of sample items that arrive as JSON in the "stuff" extra, with column headings that
 * depend on the "stringkey" int extra. initData parses the JSON with Gson into SampleBean objects
 * and builds the list adapter. It then picks a quantity unit from the suffix of the first item's
 * num and writes it into the quantity heading. Tapping a child view in a row opens a confirmation
 * dialog, and confirming removes that row from the adapter. The top bar's back button finishes the
 * activity.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.adapter.LookMoreSampleAdapter;
import com.selletec.xhhelper.module.bean.SampleListBean;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LookMoreSampleActivity extends BaseActivity {
    private List<SampleListBean.SampleBean> sampleBeanList;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    private LookMoreSampleAdapter moreSampleAdapter;
    @BindView(R.id.tv_stuff_name)
    TextView tv_stuff_name;
    @BindView(R.id.tv_num_unit)
    TextView tvNumUnit;
    @BindView(R.id.ll_unit_price)
    LinearLayout llUnitPrice;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    private String stuff;
    /**
     * Default quantity unit; it may be replaced by the stored "modId1" preference and then by the
     * first item's suffix.
     */
    private String unit = "g";
    private int fromType;
    private String numUnit;


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setHeadName("查看");
        Bundle bundle = getIntent().getExtras();
        stuff = bundle.getString("stuff");
        // A missing key yields -1, which falls into the else branch below.
        fromType = bundle.getInt("stringkey", -1);

        // Only 35 shows the unit-price column; 35 and 34 each set their own name heading and skip
        // the stored-unit lookup.
        if (fromType == 35) {
            llUnitPrice.setVisibility(View.VISIBLE);
            tv_stuff_name.setText("产品名称");
        } else if (fromType == 34) {
            tv_stuff_name.setText("货品名称");
        } else {
            // An empty or absent preference keeps the default "g".
            String unit1 = SharedPreUtil.getString(this, "modId1");
            if (!TextUtils.isEmpty(unit1))
                unit = unit1;
        }
        // Gson returns the JSON array as a list; a null or empty result skips the suffix check
        // below.
        sampleBeanList = new Gson().fromJson(stuff, new TypeToken<List<SampleListBean.SampleBean>>() {
        }.getType());
        // The adapter is built here with unit as it stands at this point, before the suffix check
        // below reassigns it.
        initSampleItemAdapter(fromType);

        // Derive the unit from the suffix of the first item's quantity
        if (sampleBeanList !=null && sampleBeanList.size() > 0){
            String num = sampleBeanList.get(0).num;
            // Order matters here: "kg" is tested before "g" because "2kg" also ends in "g". "5ml"
            // does not end with uppercase "L", so it reaches the "ml" test. Any other ending, such
            // as "3", falls through to "吨".
            if (num.endsWith("件"))
                unit = "件";
            else if (num.endsWith("kg"))
                unit = "kg";
            else if (num.endsWith("g"))
                unit = "g";
            else if (num.endsWith("L"))
                unit = "L";
            else if (num.endsWith("ml"))
                unit = "ml";
            else
                unit = "吨";

        }
        // Heading markup with the unit inside a colored font tag; for example, unit "kg" gives
        // 数量(<font color=#0099FF>kg</font>), which is handed to TextUtil.getCharSequence for
        // display.
        numUnit ="数量(<font color=#0099FF>" +unit +"</font>)";
        tvUnitPrice.setText(TextUtil.getCharSequence("单价(<font color=#0099FF>¥</font>)"));
        tvNumUnit.setText(TextUtil.getCharSequence(numUnit));
    }

    /**
     * Uses a vertical list layout, builds the adapter with the current unit and the source type,
     * and then hands it sampleBeanList.
     */
    private void initSampleItemAdapter(int type) {
        recyItem.setLayoutManager(new LinearLayoutManager(this));
        moreSampleAdapter = new LookMoreSampleAdapter(R.layout.item_sample_item_look,unit,type);
        // A click on any child view in a row asks for confirmation before that row's position is
        // removed.
        moreSampleAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> showConfirmDialog(position));
        recyItem.setAdapter(moreSampleAdapter);
        moreSampleAdapter.setNewData(sampleBeanList);
    }

    /**
     * The confirm listener is registered after show(), and the captured pos is removed from the
     * adapter only on confirm. Touching outside the dialog cancels it without removing anything.
     */
    private void showConfirmDialog(int pos) {
        ConfirmDialog dialog = new ConfirmDialog(LookMoreSampleActivity.this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(getString(R.string.sure_delete_item), getString(R.string.sure));
        dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                moreSampleAdapter.remove(pos);
            }
        });
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(Integer.valueOf(R.mipmap.back), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_sample_look;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields to views in this activity's window after super.onCreate has
        // run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
