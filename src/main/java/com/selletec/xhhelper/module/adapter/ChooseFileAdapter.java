/*
 * Lists files for single selection. addData hands over the FileBean rows, and each bound row reads
 * its name, size and modification time straight from the file at the bean's path. Tapping a row's
 * check icon toggles that bean's isSelected flag. selectedPosition remembers the chosen row, so
 * picking a new one clears the old one first. Callers read the marks back through getData, which
 * returns the same list the adapter edits.
 */
package com.selletec.xhhelper.module.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.FileBean;
import com.selletec.xhhelper.utils.FileUtils;
import com.selletec.xhhelper.utils.TimeUtils;

import java.io.File;
import java.util.List;

public class ChooseFileAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FileBean> list;
    // 10000 means no file is selected
    private int selectedPosition = 10000;

    public ChooseFileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy, so selection marks land in the caller's beans.
     */
    public void addData(List<FileBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<FileBean> getData() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
        return new ChooseFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // File.length and File.lastModified return 0 for a path that does not exist, so a missing
        // file shows a zero size instead of failing.
        File file = new File(list.get(position).path);
        ChooseFileViewHolder chooseHolder = (ChooseFileViewHolder) holder;
        chooseHolder.tvName.setText(file.getName());
        chooseHolder.tvFileSize.setText(Formatter.formatShortFileSize(context, file.length()));
        chooseHolder.tvModifyTime.setText(TimeUtils.getNewChatTime(file.lastModified()));
        chooseHolder.icIcon.setImageResource(FileUtils.getFileIconByPath(list.get(position).path));
        // The icon is set in both branches because a recycled holder still shows the previous
        // row's check state.
        if (list.get(position).isSelected) {
            chooseHolder.ivCheck.setImageResource(R.mipmap.ic_checkbox_checked);
        } else {
            chooseHolder.ivCheck.setImageResource(R.mipmap.ic_checkbox);
        }
        chooseHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).isSelected()) {
                    list.get(position).setSelected(false);
                    selectedPosition = 10000;
                } else {
                    // Example: with row 2 chosen, tapping row 5 clears row 2, marks row 5 and sets
                    // selectedPosition to 5; tapping row 5 again clears it and restores the
                    // sentinel.
                    if (selectedPosition != 10000) {
                        list.get(selectedPosition).setSelected(false);
                    }
                    list.get(position).setSelected(true);
                    selectedPosition = position;
                }
                // A full refresh is used because two rows can change at once.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until addData has supplied a list.
        return list != null ? list.size() : 0;
    }

    class ChooseFileViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCheck;
        private ImageView icIcon;
        private TextView tvName;
        private TextView tvFileSize;
        private TextView tvModifyTime;

        public ChooseFileViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            icIcon = itemView.findViewById(R.id.ic_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
            tvModifyTime = itemView.findViewById(R.id.tv_modify_time);
        }
    }

}
