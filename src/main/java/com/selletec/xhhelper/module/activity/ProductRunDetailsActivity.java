/*
 * Shows one of four product detail lists that arrive through the launching intent. The int extra
 * "type" (2 to 5) decides which bean list is read from the serializable "data" extra and which
 * adapter add method receives it. The string extra "title" goes to the top bar. A null or empty
 * list hides the list view and shows the empty text instead. The screen uses no presenter, and its
 * listener and dialog hooks do nothing.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.adapter.ProductRunDetailsAdapter;
import com.selletec.xhhelper.module.bean.ProductDetailsBean;
import com.selletec.xhhelper.widget.TopBar;

import java.util.List;

public class ProductRunDetailsActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.huo_rv)
    RecyclerView mHuoRv;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    private List<ProductDetailsBean.TotalQuantityDetailBean> data;
    private List<ProductDetailsBean.QuantityLastMonthDetailBean> data2;
    private List<ProductDetailsBean.TotalRevenueDetailBean> data3;
    private List<ProductDetailsBean.RevenueLastMonthDetailBean> data4;
    /**
     * Holds the data kind. It is 0 when the extra is absent, and 0 matches no case in either
     * switch.
     */
    private int type;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", 0);
        switch (type) {
            case 2:
                // The cast does not check element types, so the sender must put a list of the bean
                // type that matches the type value.
                data = (List<ProductDetailsBean.TotalQuantityDetailBean>) intent.getSerializableExtra("data");
                break;
            case 3:
                data2 = (List<ProductDetailsBean.QuantityLastMonthDetailBean>) intent.getSerializableExtra("data");
                break;
            case 4:
                data3 = (List<ProductDetailsBean.TotalRevenueDetailBean>) intent.getSerializableExtra("data");
                break;
            case 5:
                data4 = (List<ProductDetailsBean.RevenueLastMonthDetailBean>) intent.getSerializableExtra("data");
                break;
        }
        mTopBar.setTitle(title);
        // The adapter is attached before any data is added, so the list fills in place once the
        // matching add call runs.
        ProductRunDetailsAdapter adapter = new ProductRunDetailsAdapter(this);
        mHuoRv.setLayoutManager(new LinearLayoutManager(this));
        mHuoRv.setAdapter(adapter);
        // Example: type 4 with three revenue beans calls add3 with those beans and 4. Type 4 with
        // a null or empty list hides the RecyclerView and shows the empty text. A type outside 2
        // to 5 runs no branch, which leaves the adapter empty and the empty text untouched.
        switch (type) {
            case 2:
                if (data != null && data.size() > 0) {
                    adapter.add1(data, type);
                } else {
                    mEmptyTv.setVisibility(View.VISIBLE);
                    mHuoRv.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (data2 != null && data2.size() > 0) {
                    adapter.add2(data2, type);
                } else {
                    mEmptyTv.setVisibility(View.VISIBLE);
                    mHuoRv.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (data3 != null && data3.size() > 0) {
                    adapter.add3(data3, type);
                } else {
                    mEmptyTv.setVisibility(View.VISIBLE);
                    mHuoRv.setVisibility(View.GONE);
                }
                break;
            case 5:
                if (data4 != null && data4.size() > 0) {
                    adapter.add4(data4, type);
                } else {
                    mEmptyTv.setVisibility(View.VISIBLE);
                    mHuoRv.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_run_details;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns no presenter, because this screen only renders data taken from the intent.
        return null;
    }
}
