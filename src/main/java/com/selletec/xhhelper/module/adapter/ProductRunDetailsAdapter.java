/*
 * Lists per-customer figures for one product in a RecyclerView, showing one of four lists chosen
 * by an integer mode. add1 to add4 each store one list and the mode the caller passes, then rebind
 * everything. getItemCount and onBindViewHolder branch on that shared mode to read the same list.
 * Each row pairs a customer name with either a quantity or a revenue figure behind a fixed label.
 */
package com.selletec.xhhelper.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ProductDetailsBean;

import java.util.List;

public class ProductRunDetailsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ProductDetailsBean.TotalQuantityDetailBean> quantityData;
    private List<ProductDetailsBean.QuantityLastMonthDetailBean> lastMonthQuantityData;
    private List<ProductDetailsBean.TotalRevenueDetailBean> revenueData;
    private List<ProductDetailsBean.RevenueLastMonthDetailBean> lastMonthRevenueData;
    /**
     * Starts at 0, which getItemCount routes to lastMonthRevenueData. While that list is still
     * null, the view shows 0 rows before any add call.
     */
    private int type;

    public ProductRunDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The mode is not tied to the method. For the bound list to match the counted one, callers
     * pass 2 to add1, 3 to add2, 4 to add3 and 5 to add4.
     */
    public void add1(List<ProductDetailsBean.TotalQuantityDetailBean> quantityData, int type) {
        this.quantityData = quantityData;
        this.type = type;
        notifyDataSetChanged();
    }

    public void add2(List<ProductDetailsBean.QuantityLastMonthDetailBean> lastMonthQuantityData, int type) {
        this.lastMonthQuantityData = lastMonthQuantityData;
        this.type = type;
        notifyDataSetChanged();
    }

    public void add3(List<ProductDetailsBean.TotalRevenueDetailBean> revenueData, int type) {
        this.revenueData = revenueData;
        this.type = type;
        notifyDataSetChanged();
    }

    public void add4(List<ProductDetailsBean.RevenueLastMonthDetailBean> lastMonthRevenueData, int type) {
        this.lastMonthRevenueData = lastMonthRevenueData;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_run_details, parent, false);
        return new ProductRunDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductRunDetailsViewHolder viewHolder = (ProductRunDetailsViewHolder) holder;
        switch (type) {
            // Every mode writes the customer into the name view. Modes 2 and 3 put a quantity
            // behind a fixed label into the number view, and modes 4 and 5 put a revenue figure
            // behind another label.
            case 2:
                viewHolder.item_product_run_name.setText(quantityData.get(position).getCustomer());
                viewHolder.item_product_run_num.setText("出货数量:" + quantityData.get(position).getQuantity());
                break;
            case 3:
                viewHolder.item_product_run_name.setText(lastMonthQuantityData.get(position).getCustomer());
                viewHolder.item_product_run_num.setText("出货数量:" + lastMonthQuantityData.get(position).getQuantity());
                break;
            case 4:
                viewHolder.item_product_run_name.setText(revenueData.get(position).getCustomer());
                viewHolder.item_product_run_num.setText("营收:" + revenueData.get(position).getRevenue());
                break;
            case 5:
                viewHolder.item_product_run_name.setText(lastMonthRevenueData.get(position).getCustomer());
                viewHolder.item_product_run_num.setText("营收:" + lastMonthRevenueData.get(position).getRevenue());
                break;
        }
    }

    @Override
    public int getItemCount() {

        // Any mode outside 2 to 4 counts lastMonthRevenueData, including the initial 0. A null
        // list counts as zero rows.
        if (type == 2) {
            return quantityData != null ? quantityData.size() : 0;
        } else if (type == 3) {
            return lastMonthQuantityData != null ? lastMonthQuantityData.size() : 0;
        } else if (type == 4) {
            return revenueData != null ? revenueData.size() : 0;
        } else {
            return lastMonthRevenueData != null ? lastMonthRevenueData.size() : 0;
        }
    }

    class ProductRunDetailsViewHolder extends RecyclerView.ViewHolder {

        private final TextView item_product_run_name;
        private final TextView item_product_run_num;

        public ProductRunDetailsViewHolder(View itemView) {
            super(itemView);
            item_product_run_name = itemView.findViewById(R.id.item_product_run_name);
            item_product_run_num = itemView.findViewById(R.id.item_product_run_num);
        }
    }
}
