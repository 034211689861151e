/*
 * Shows one of four product lists in a RecyclerView, picked by an integer mode that is stored with
 * whichever list was supplied last. Each add method replaces one list and the mode, then forces a
 * full rebind. getItemCount and onBindViewHolder both use the mode to choose a list, so they read
 * the same list. Rows in modes 2 to 4 pass their time and product to a click listener that the
 * host registers. All modes share one row layout and one view holder.
 */
package com.selletec.xhhelper.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ProductDataBean;

import java.util.List;

public class ProductFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProductDataBean.ProductListBean> normalData;
    private List<ProductDataBean.ProductListByQuantityBean> quanData;
    private List<ProductDataBean.ProductListByRevenueBean> revenueData;
    private List<ProductDataBean.ProductListByTimeBean> timeData;
    private OnProductClickListener listener;
    /**
     * Mode 1 reads normalData, 2 revenueData, 3 quanData and 4 timeData. Starting at 1 means the
     * count comes from normalData, which is null until set, so the list starts with zero rows.
     */
    private int type = 1;

    public ProductFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list by reference and sets the mode together with it, then rebinds everything,
     * because both the row count and every row's content may change at once. The other three lists
     * are kept, but they are not shown while this mode is active.
     */
    public void addNormalData(List<ProductDataBean.ProductListBean> normalData, int type) {
        this.normalData = normalData;
        this.type = type;
        notifyDataSetChanged();
    }

    public void addQuanData(List<ProductDataBean.ProductListByQuantityBean> quanData, int type) {
        this.quanData = quanData;
        this.type = type;
        notifyDataSetChanged();
    }

    public void addRevenueData(List<ProductDataBean.ProductListByRevenueBean> revenueData, int type) {
        this.revenueData = revenueData;
        this.type = type;
        notifyDataSetChanged();
    }

    public void addTimeData(List<ProductDataBean.ProductListByTimeBean> timeData, int type) {
        this.timeData = timeData;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all four modes; the mode changes only which list fills it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder viewholder = (ProductViewHolder) holder;
        // This must choose the same list that getItemCount chose for the mode, so that position
        // stays within the list read here.
        switch (type) {
            case 1:
                // An empty name or time leaves the view's current text in place. Mode 1 shows no
                // revenue or quantity, so both are cleared explicitly to wipe text left over from
                // a recycled row of another mode.
                if (!TextUtils.isEmpty(normalData.get(position).getProduct())) {
                    viewholder.itemProductName.setText(normalData.get(position).getProduct());
                }
                viewholder.itemProductMoney.setText("");  //revenue营收
                viewholder.itemProductOut.setText(""); //out出货
                if (!TextUtils.isEmpty(normalData.get(position).getTime())) {
                    viewholder.itemProductTime.setText(normalData.get(position).getTime());
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(revenueData.get(position).getProduct())) {
                    viewholder.itemProductName.setText(revenueData.get(position).getProduct());
                }
                if (!TextUtils.isEmpty(revenueData.get(position).getRevenue())) {
                    viewholder.itemProductMoney.setText(revenueData.get(position).getRevenue());
                }
                // Appending an empty string turns the quantity into text, so the CharSequence
                // overload of setText is used whatever type getQuantity returns.
                viewholder.itemProductOut.setText(revenueData.get(position).getQuantity() + "");
                if (!TextUtils.isEmpty(revenueData.get(position).getTime())) {
                    viewholder.itemProductTime.setText(revenueData.get(position).getTime());
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(quanData.get(position).getProduct())) {
                    viewholder.itemProductName.setText(quanData.get(position).getProduct());
                }
                if (!TextUtils.isEmpty(quanData.get(position).getRevenue())) {
                    viewholder.itemProductMoney.setText(quanData.get(position).getRevenue());
                }
                viewholder.itemProductOut.setText(quanData.get(position).getQuantity() + "");
                if (!TextUtils.isEmpty(quanData.get(position).getTime())) {
                    viewholder.itemProductTime.setText(quanData.get(position).getTime());
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(timeData.get(position).getProduct())) {
                    viewholder.itemProductName.setText(timeData.get(position).getProduct());
                }
                if (!TextUtils.isEmpty(timeData.get(position).getRevenue())) {
                    viewholder.itemProductMoney.setText(timeData.get(position).getRevenue());
                }
                viewholder.itemProductOut.setText(timeData.get(position).getQuantity() + "");
                if (!TextUtils.isEmpty(timeData.get(position).getTime())) {
                    viewholder.itemProductTime.setText(timeData.get(position).getTime());
                }
                break;
        }
        // The handler reads the list again at click time, using the position captured during this
        // bind, and passes time first, then product. Mode 1 matches no case, so its rows report
        // nothing. The listener must be registered before a row in modes 2 to 4 is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 2:
                        listener.productClick(revenueData.get(position).getTime(), revenueData.get(position).getProduct());
                        break;
                    case 3:
                        listener.productClick(quanData.get(position).getTime(), quanData.get(position).getProduct());
                        break;
                    case 4:
                        listener.productClick(timeData.get(position).getTime(), timeData.get(position).getProduct());
                        break;
                }

            }
        });
    }


    @Override
    public int getItemCount() {

        // Any mode other than 1 to 3 falls through to timeData. A null list counts as zero rows;
        // for example, mode 2 before addRevenueData returns 0.
        if (type == 1) {
            return normalData != null ? normalData.size() : 0;
        } else if (type == 2) {
            return revenueData != null ? revenueData.size() : 0;
        } else if (type == 3) {
            return quanData != null ? quanData.size() : 0;
        } else {
            return timeData != null ? timeData.size() : 0;
        }
    }

    /**
     * Looks up the row's views once per inflated row, so that binding only has to set text.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView itemProductName;
        private TextView itemProductMoney;
        private TextView itemProductOut;
        private TextView itemProductTime;
        private LinearLayout signL;

        public ProductViewHolder(View itemView) {
            super(itemView);
            itemProductName = itemView.findViewById(R.id.item_product_name);
            itemProductMoney = itemView.findViewById(R.id.item_product_money);
            itemProductOut = itemView.findViewById(R.id.item_product_out);
            itemProductTime = itemView.findViewById(R.id.item_product_time);
            signL = itemView.findViewById(R.id.sign_l);
        }
    }

    /**
     * Receives the tapped row's time and product, in that order.
     */
    public interface OnProductClickListener {
        void productClick(String time, String product);
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }
}
