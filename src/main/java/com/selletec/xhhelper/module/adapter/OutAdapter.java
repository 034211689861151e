/*
 * Lists materials going out of stock. Each row shows a name and quantity, plus an EditText for the
 * quantity being sent; edits to that field are written straight into the row bean's num. The typed
 * set records which beans the user has edited, so a rebound row shows its value again. addData
 * must set a list before addOneData or getData are used, and getData returns that same list with
 * the edits applied.
 */
package com.selletec.xhhelper.module.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.AddCaiLiaoBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用于添加材料出库中产品数量
 */

public class OutAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AddCaiLiaoBean> list;
    // Rows whose send quantity the user typed; the others show the field empty, with its hint.
    private Set<AddCaiLiaoBean> typed = new HashSet<>();
    public OutAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference; it is not copied. Edits therefore change the caller's
     * beans, and typed is not cleared.
     */
    public void addData(List<AddCaiLiaoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addOneData(){
        // The list must already be set by addData. This appends a blank bean to that list and
        // rebinds every row.
        list.add(new AddCaiLiaoBean("",""));
        notifyDataSetChanged();
    }

    public List<AddCaiLiaoBean> getData(){
        return list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_out_add_view, parent, false);
        return new OutViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        OutViewHolder outViewHolder= (OutViewHolder) holder;
        outViewHolder.chanpinNameEdit.setText(list.get(position).getName());
        outViewHolder.chanpinNumEdit.setText(list.get(position).getNum());
        // The old watcher is detached before setText; otherwise setText would write into the
        // previous row's bean and add it to typed.
        if (outViewHolder.sendNumWatcher != null) {
            outViewHolder.chanpinSendNumEdit.removeTextChangedListener(outViewHolder.sendNumWatcher);
        }
        // Membership is checked with the bean's equals and hashCode, as HashSet does. The new
        // watcher is attached only after this setText, so filling the field does not mark the bean
        // as typed.
        outViewHolder.chanpinSendNumEdit.setText(typed.contains(list.get(position)) ? list.get(position).getNum() : "");
        outViewHolder.sendNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher writes to num, the same field the quantity column shows, so after
                // typing, a rebind shows the sent number in both views.
                typed.add(list.get(position));
                list.get(position).setNum(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        outViewHolder.chanpinSendNumEdit.addTextChangedListener(outViewHolder.sendNumWatcher);

    }

    @Override
    public int getItemCount() {
        // With no list set, there are zero rows, so binding never runs before addData.
        return list != null ? list.size() : 0;
    }

    class OutViewHolder extends RecyclerView.ViewHolder{

        private  TextView chanpinNameEdit;
        private  TextView chanpinNumEdit;
        private  EditText chanpinSendNumEdit;
        /**
         * Kept on the holder so the next bind of this recycled view can remove it.
         */
        private  TextWatcher sendNumWatcher;
        public OutViewHolder(View itemView) {
            super(itemView);
            chanpinNameEdit=itemView.findViewById(R.id.chanpin_name_edit);
            chanpinNumEdit=itemView.findViewById(R.id.chanpin_num_edit);
            chanpinSendNumEdit=itemView.findViewById(R.id.chanpin_send_num_edit);
        }
    }
    private void initView() {
    }
}
