/*
 * Shows a product revenue list that arrives whole in the launching intent rather than from a
 * request, and opens the product detail screen for a tapped row. initData reads the title, time,
 * analysisRoll and serialized list extras and hands the list straight to the adapter. initListener
 * wires the back button and the row tap. The row tap forwards time and analysisRoll together with
 * the tapped product's name.
 */
package com.selletec.xhhelper.module.activity.data;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ProductClickAdapter;
import com.selletec.xhhelper.module.bean.ProductDataBean;
import com.selletec.xhhelper.module.contact.ProductClickContact;
import com.selletec.xhhelper.module.presenter.ProductClickPresenter;
import com.selletec.xhhelper.widget.TopBar;

import java.util.List;

public class ProductClickDetailsActivity extends BaseActivity<ProductClickPresenter> implements ProductClickContact.View{

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.product_click_rv)
    RecyclerView mProductClickRv;
    /**
     * Kept only so the row tap can pass them on to ProductDetailsActivity.
     */
    private String analysisRoll;
    private String time;
    private List<ProductDataBean.XinProductRevenueListBean> data;
    private ProductClickAdapter productClickAdapter;
    @Override
    protected ProductClickPresenter initPresenter() {
        return new ProductClickPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        analysisRoll = intent.getStringExtra("analysisRoll");
        // Unchecked cast: only the List type is checked here. The element cast in the row tap
        // fails if the entries are not XinProductRevenueListBean. A missing extra gives null.
        data = (List<ProductDataBean.XinProductRevenueListBean>) intent.getSerializableExtra("data");
        mTopBar.setTitle(title);
        productClickAdapter = new ProductClickAdapter(R.layout.item_client_details);
        mProductClickRv.setLayoutManager(new LinearLayoutManager(this));
        mProductClickRv.setAdapter(productClickAdapter);
        productClickAdapter.setNewData(data);
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Needs initData to have run first, since productClickAdapter is created there.
        productClickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the same list handed over
                // in setNewData.
                ProductDataBean.XinProductRevenueListBean bean = (ProductDataBean.XinProductRevenueListBean) adapter.getData().get(position);

                Intent intent = new Intent(ProductClickDetailsActivity.this, ProductDetailsActivity.class);
                // The keys time, name and analysisRoll match exactly what ProductDetailsActivity
                // reads in its initData.
                intent.putExtra("time", time);
                intent.putExtra("name", bean.getProduct());
                intent.putExtra("analysisRoll", analysisRoll);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_click_details;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
