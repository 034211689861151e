/*
 * Shows a fixed list of twelve rows labelled 1 to 12 in the item_ruku layout, with no backing
 * data. Tapping a row passes its label text to the listener registered through
 * setSettingTimAdapterListener. Without a listener, the tap does nothing.
 */
package com.selletec.xhhelper.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.R;

public class SettingTimeAdapter extends RecyclerView.Adapter {
    private Context context;
    private SettingTimeAdapterListener listener;

    public SettingTimeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ruku, viewGroup, false);
        return new SettingTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SettingTimeViewHolder holder = (SettingTimeViewHolder) viewHolder;
        // Labels are 1-based: position 0 shows "1" and position 11 shows "12".
        holder.item_ku_query_tv.setText((i + 1) + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The value is read back from the label at tap time, so the listener gets the
                    // displayed string, e.g. "5" for position 4.
                    listener.time(holder.item_ku_query_tv.getText().toString());
                }

            }
        });
    }

    public void setSettingTimAdapterListener(SettingTimeAdapterListener listener) {
        this.listener = listener;
    }


    /**
     * 对外提供监听接口
     */
    public interface SettingTimeAdapterListener {
        void time(String time);
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the list never grows or shrinks.
        return 12;
    }

    class SettingTimeViewHolder extends RecyclerView.ViewHolder {

        private final TextView item_ku_query_tv;

        public SettingTimeViewHolder(View v) {
            super(v);
            item_ku_query_tv = v.findViewById(R.id.item_ku_query_tv
            );
        }
    }
}
