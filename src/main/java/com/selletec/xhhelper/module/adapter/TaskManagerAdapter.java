/*
 * Renders task tab entries as name labels with an edit icon. setStatus shows or hides the icon on
 * every row and refreshes the list. The modId given at construction picks the label background and
 * icon.
 */
package com.selletec.xhhelper.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.TaskTabBean;

public class TaskManagerAdapter extends BaseQuickAdapter<TaskTabBean.DataBean, BaseViewHolder> {

    /**
     * An empty modId selects the add-style icon and a white bordered background. A null or
     * non-empty modId uses the grey rounded background.
     */
    private String modId = "";
    private boolean is_edit;

    public TaskManagerAdapter(int layoutResId, String modId) {
        super(layoutResId);
        this.modId = modId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTabBean.DataBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.value);


        ImageView iv_edit = helper.getView(R.id.iv_edit);

        iv_edit.setVisibility(is_edit?View.VISIBLE:View.GONE);
        // The click is registered even while the icon is hidden, but a GONE view receives no taps.
        helper.addOnClickListener(R.id.iv_edit);
        if(modId!=null&&modId.isEmpty()){
            iv_edit.setImageResource(R.mipmap.task_edit_add);
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.border_white_gray5));
        }else {
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner6_f5f5f5));
        }
        // item.mod_id must be non-null, or this call throws.
        if (item.mod_id.equals(modId)){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color333333));
        }else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color333333));
        }
    }

    /**
     * 设置编辑状态
     * @param status is_edit true 显示
     */
    public void setStatus(boolean status) {
        this.is_edit = status;
        notifyDataSetChanged();
    }
}
