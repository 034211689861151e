/*
 * Binds one row of a client's history log, and info_type chooses among three layouts that share
 * one item view: an information-change notice, a chat message or a task link. A chat message goes
 * to the left or right bubble depending on whether its user_id matches the logged-in user's id.
 * Within a bubble, messageType picks text, an image or a voice duration. Image, voice and task
 * views are registered as child click targets, so taps reach the adapter's item-child click
 * listener rather than being handled here.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.UnitUtil;

public class ClientDetailChatLogAdapter extends BaseQuickAdapter<TaskChartLogBean.ListsBean, BaseViewHolder> {

    public ClientDetailChatLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChartLogBean.ListsBean item) {
        int type = item.getInfo_type();//1客户信息变动,2沟通记录,3.任务信息变动
        int messageType = item.getType();//1文字，2图片，其他语音
        // Every branch sets the visibility of the tips line and of all three containers, because a
        // recycled row may still show the layout of a different kind of entry.
        if (type == 1) {
            helper.setText(R.id.tv_date, item.getAdd_time());
            // The item's content is shown followed by a fixed phrase saying the information was
            // changed; empty content hides the tips line.
            if (!item.getContent().isEmpty()) {
                helper.setText(R.id.tv_content_tips, item.getContent() + "修改了信息");
                helper.setVisible(R.id.tv_content_tips, true);
            } else {
                helper.setText(R.id.tv_content_tips, "");
                helper.setVisible(R.id.tv_content_tips, false);
            }
            helper.setVisible(R.id.ll_chat_left, false);
            helper.setVisible(R.id.ll_chat_right, false);
            helper.setVisible(R.id.ll_task, false);
        } else if (type == 2) {
            helper.setText(R.id.tv_date, item.getAdd_time());
            String contentTips = item.getContent_tips();
            // Null and empty tips both hide the line, so an earlier row's text is not left behind.
            if (contentTips != null && !contentTips.isEmpty()) {
                helper.setText(R.id.tv_content_tips, contentTips);
                helper.setVisible(R.id.tv_content_tips, true);
            } else {
                helper.setText(R.id.tv_content_tips, "");
                helper.setVisible(R.id.tv_content_tips, false);
            }
            // The current user's id is converted with UnitUtil.toInt before comparing. Any other
            // sender is drawn on the left under their own name, while the current user's messages
            // go on the right under a fixed label.
            if (item.getUser_id() != UnitUtil.toInt(AppConst.getUserId())) {
                helper.setText(R.id.tv_name_left, item.getName());
                if (messageType == 1) {
                    helper.setText(R.id.tv_content_left, item.getContent());
                    helper.setVisible(R.id.tv_content_left, true);
                    helper.setVisible(R.id.iv_img_left, false);
                    helper.setVisible(R.id.tv_duration_left, false);
                } else if (messageType == 2) {
                    GlideUtils.displayImageNormal(item.getContent(), (ImageView) helper.getView(R.id.iv_img_left));
                    helper.setVisible(R.id.tv_content_left, false);
                    helper.setVisible(R.id.iv_img_left, true);
                    helper.setVisible(R.id.tv_duration_left, false);
                    helper.addOnClickListener(R.id.iv_img_left);
                } else {
                    helper.setVisible(R.id.tv_content_left, false);
                    helper.setVisible(R.id.iv_img_left, false);
                    helper.setVisible(R.id.tv_duration_left, true);
                    helper.addOnClickListener(R.id.tv_duration_left);
                    // The voice_length string resource is filled in from content_ext.
                    helper.setText(R.id.tv_duration_left,
                            String.format(mContext.getString(R.string.voice_length), item.getContent_ext()));
                }
                helper.setVisible(R.id.ll_chat_left, true);
                helper.setVisible(R.id.ll_chat_right, false);
                helper.setVisible(R.id.ll_task, false);
            } else {
                helper.setText(R.id.tv_name_right, "我");
                if (messageType == 1) {
                    helper.setText(R.id.tv_content_right, item.getContent());
                    helper.setVisible(R.id.tv_content_right, true);
                    helper.setVisible(R.id.iv_img_right, false);
                    helper.setVisible(R.id.ll_voice_right, false);
                } else if (messageType == 2) {
                    GlideUtils.displayImageNormal(item.getContent(), (ImageView) helper.getView(R.id.iv_img_right));
                    helper.setVisible(R.id.tv_content_right, false);
                    helper.setVisible(R.id.ll_voice_right, false);
                    helper.setVisible(R.id.iv_img_right, true);
                    helper.addOnClickListener(R.id.iv_img_right);
                } else {
                    helper.setVisible(R.id.tv_content_right, false);
                    helper.setVisible(R.id.iv_img_right, false);
                    // On the right side the ll_voice_right container is toggled, while the click
                    // target and the duration text are tv_duration_right.
                    helper.setVisible(R.id.ll_voice_right, true);
                    helper.addOnClickListener(R.id.tv_duration_right);
                    helper.setText(R.id.tv_duration_right,
                            String.format(mContext.getString(R.string.voice_length), item.getContent_ext()));
                }
                helper.setVisible(R.id.ll_chat_right, true);
                helper.setVisible(R.id.ll_chat_left, false);
                helper.setVisible(R.id.ll_task, false);
            }
        } else {
            helper.setText(R.id.tv_date, item.getAdd_time());
            helper.setVisible(R.id.tv_content_tips, false);
            helper.setVisible(R.id.ll_chat_left, false);
            helper.setVisible(R.id.ll_chat_right, false);
            helper.setVisible(R.id.ll_task, true);
            // The task name and task number are joined with two tab characters on one line.
            helper.setText(R.id.tv_name, item.task_name + "\t\t" + item.task_num);
            helper.addOnClickListener(R.id.ll_task);
        }
    }

}
