/*
 * Renders a task's group chat log. Each item is either a notice (info_type 1), shown as a tip line
 * with the matching action phrase passed for coloring, or a message. A message goes in the left
 * bubble when someone else sent it and in the right bubble when the current user did, checked
 * against AppConst.getUserId. Inside a bubble, type 1 shows text, 2 shows an image loaded through
 * GlideUtils with a click target, and 3 shows a voice clip whose label width grows with its
 * duration. Every row registers long-click targets on all six content views.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.utils.DensityUtil;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.UnitUtil;

/**
 * @Description 群聊列表
 */

public class ChatLogAdapter extends BaseQuickAdapter<TaskChartLogBean.ListsBean, BaseViewHolder> {

    private long time1 = 0;

    public ChatLogAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskChartLogBean.ListsBean item) {

        // info_type chooses between a notice and a message; type chooses the content kind inside a
        // message bubble.
        int info_type = item.getInfo_type();
        int type = item.getType();
        String add_time = item.getAdd_time();

        helper.addOnLongClickListener(R.id.tv_content_left);
        helper.addOnLongClickListener(R.id.iv_img_left);
        helper.addOnLongClickListener(R.id.tv_duration_left);

        helper.addOnLongClickListener(R.id.tv_content_right);
        helper.addOnLongClickListener(R.id.iv_img_right);
        helper.addOnLongClickListener(R.id.tv_duration_right);

        // Each row shows its own date when add_time is set and hides the date view otherwise, so a
        // recycled row never keeps a stale date.
        if (!TextUtils.isEmpty(add_time)) {
            helper.setText(R.id.tv_date, TextUtil.StringToDate(add_time));
            helper.setGone(R.id.tv_date, true);
        } else {
            helper.setGone(R.id.tv_date, false);
        }

        // Holds the phrase handed to matcherSearchText; it stays empty when the notice contains
        // none of the three phrases.
        String color = "";
        if (info_type == 1) {
            String content = item.getContent();
            if (!content.isEmpty()) {
                // Order matters because the first phrase found wins: a notice that contains both
                // "将任务发送给" and "修改了" passes "将任务发送给".
                if (content.contains("将任务发送给")) {
                    color = "将任务发送给";
                } else if (content.contains("邀请了")) {
                    color = "邀请了";
                } else if (content.contains("修改了")) {
                    color = "修改了";
                }
                helper.setText(R.id.tv_content_tips, TextUtil.matcherSearchText(mContext.getResources().getColor(R.color.white), content, color));
                helper.setGone(R.id.tv_content_tips, true);
            } else {
                helper.setText(R.id.tv_content_tips, "");
                helper.setGone(R.id.tv_content_tips, false);
            }
            // Notices hide both bubbles, because a recycled row may have held a message.
            helper.setGone(R.id.ll_chat_left, false);
            helper.setGone(R.id.ll_chat_right, false);
        } else {
            // A message can also carry a tip line above the bubble; that line is hidden when
            // content_tips is null or empty.
            String contentTips = item.getContent_tips();
            if (contentTips != null && !contentTips.isEmpty()) {
                helper.setText(R.id.tv_content_tips, contentTips);
                helper.setGone(R.id.tv_content_tips, true);
            } else {
                helper.setText(R.id.tv_content_tips, "");
                helper.setGone(R.id.tv_content_tips, false);
            }
            int user_id = item.getUser_id();
            // The current user id from AppConst goes through UnitUtil.toInt so it can be compared
            // with the sender's int id; unequal ids go left and equal ids go right.
            int userId = UnitUtil.toInt(AppConst.getUserId());
            String content_ext = item.getContent_ext();
            if (user_id != userId) {
                helper.setText(R.id.tv_name_left, item.getName());
                if (type == 1) {
                    helper.setText(R.id.tv_content_left, item.getContent());
                    helper.setGone(R.id.tv_content_left, true);
                    // Each content kind sets the visibility of all three views itself, because the
                    // row may have been recycled from another kind.
                    helper.setGone(R.id.iv_img_left, false);
                    helper.setGone(R.id.tv_duration_left, false);

                    helper.addOnLongClickListener(R.id.tv_content_left);

                } else if (type == 2) {
                    GlideUtils.displayImage(item.getContent(), (ImageView) helper.getView(R.id.iv_img_left), R.mipmap.notepad_normal_icon);
                    helper.setGone(R.id.tv_content_left, false);
                    helper.setGone(R.id.iv_img_left, true);
                    helper.setGone(R.id.tv_duration_left, false);
                    helper.addOnClickListener(R.id.iv_img_left);
                } else if (type == 3) {
                    helper.setGone(R.id.tv_content_left, false);
                    helper.setGone(R.id.iv_img_left, false);
                    helper.setGone(R.id.tv_duration_left, true);
                    // Defaults to "1" when content_ext is empty; one second is below the widening
                    // threshold, so such clips keep the original width.
                    String duration = "1";
                    if (!TextUtils.isEmpty(content_ext)) {//防止解析异常
                        duration = TextUtil.getNumber(content_ext);
                    }
                    helper.setText(R.id.tv_duration_left, String.format(mContext.getString(R.string.voice_length), duration));
                    helper.addOnClickListener(R.id.tv_duration_left);

                    // Clips longer than two seconds are widened; shorter ones fall through to the
                    // restore branch.
                    int sec = UnitUtil.toInt(duration);
                    if (sec > 2) {
                        TextView tvDuration = helper.getView(R.id.tv_duration_left);
                        // The first widening saves the layout's original width in the view tag;
                        // only this saved value lets a recycled row shrink back later.
                        if (tvDuration.getTag() == null) {
                            tvDuration.setTag(tvDuration.getLayoutParams().width);
                        }
                        // maxWidth takes sec below 100 and 80 from 100 up; the extra width is
                        // maxWidth / 2 steps of dip2px(5), using integer division. For example,
                        // sec 7 gives 3 steps, so the width is dip2px(80) + 3 * dip2px(5), and sec
                        // 150 gives 40 steps.
                        int maxWidth = 80;
                        if (sec < 100) {
                            maxWidth = sec;
                        }
                        int width = DensityUtil.dip2px(mContext, 80) + (maxWidth / 2) * DensityUtil.dip2px(mContext, 5);
                        tvDuration.getLayoutParams().width = width;

                    } else {
                        TextView tvDuration = helper.getView(R.id.tv_duration_left);
                        // A short clip on a row that was widened before gets the saved width back;
                        // a row that was never widened has no tag and keeps its width.
                        if (tvDuration.getTag() != null) {
                            tvDuration.getLayoutParams().width = (Integer) tvDuration.getTag();
                        }
                    }
                }
                helper.setGone(R.id.ll_chat_left, true);
                helper.setGone(R.id.ll_chat_right, false);
            } else {

                // The user's own messages are labeled "我" in place of the sender's name.
                helper.setText(R.id.tv_name_right, "我");

                if (type == 1) {
                    helper.setText(R.id.tv_content_right, item.getContent());
                    helper.setGone(R.id.tv_content_right, true);
                    helper.setGone(R.id.iv_img_right, false);
                    helper.setGone(R.id.tv_duration_right, false);

                    helper.addOnLongClickListener(R.id.tv_content_right);

                } else if (type == 2) {
                    GlideUtils.displayImage(item.getContent(), (ImageView) helper.getView(R.id.iv_img_right), R.mipmap.notepad_normal_icon);
                    helper.setGone(R.id.tv_content_right, false);
                    helper.setGone(R.id.iv_img_right, true);
                    helper.setGone(R.id.tv_duration_right, false);
                    helper.addOnClickListener(R.id.iv_img_right);
                } else if (type == 3) {

                    // The right bubble repeats the left side's voice handling: the same default,
                    // the same width rule, and the same tag saving and restore.
                    String durationStr = "1";
                    if (!TextUtils.isEmpty(content_ext)) {//防止解析异常
                        durationStr = TextUtil.getNumber(content_ext);
                    }
                    helper.setText(R.id.tv_duration_right, String.format(mContext.getString(R.string.voice_length), durationStr));
                    helper.setGone(R.id.tv_content_right, false);
                    helper.setGone(R.id.iv_img_right, false);
                    helper.setGone(R.id.tv_duration_right, true);
                    helper.addOnClickListener(R.id.tv_duration_right);

                    int sec = UnitUtil.toInt(durationStr);

                    if (sec > 2) {
                        TextView tvDuration = helper.getView(R.id.tv_duration_right);
                        if (tvDuration.getTag() == null) {
                            tvDuration.setTag(tvDuration.getLayoutParams().width);
                        }
                        int maxWidth = 80;
                        if (sec < 100) {
                            maxWidth = sec;
                        }
                        int width = DensityUtil.dip2px(mContext, 80) + (maxWidth / 2) * DensityUtil.dip2px(mContext, 5);
                        tvDuration.getLayoutParams().width = width;
                    } else {
                        TextView tvDuration = helper.getView(R.id.tv_duration_right);
                        if (tvDuration.getTag() != null) {
                            tvDuration.getLayoutParams().width = (Integer) tvDuration.getTag();
                        }
                    }
                }
                // Showing the right bubble and hiding the left completes the row so only one side
                // is visible.
                helper.setGone(R.id.ll_chat_right, true);
                helper.setGone(R.id.ll_chat_left, false);
            }
        }


    }
}
