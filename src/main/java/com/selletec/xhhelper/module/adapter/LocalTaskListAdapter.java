/*
 * Binds task list rows for several modules chosen by mod_id, which is parsed on every bind. The
 * module decides which fields build the title line. The task status picks the action icon. Type 4
 * also registers row, date and contact clicks and forces the delete image, with visibility set by
 * team role. The date line shows a finish date for finished tasks and an add or creation date for
 * open ones. setMod_id switches module and can rebind every row.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.utils.UnitUtil;

public class LocalTaskListAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> {
    private String mod_id = "";
    private int type;

    public LocalTaskListAdapter(int layoutResId, int type, String mod_id) {
        super(layoutResId);
        this.type = type;
        this.mod_id = mod_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean item) {
        // A null customer becomes an empty string, which counts as empty below.
        String name = text(item.customer);
        String number = "";
        int mod_id_int = UnitUtil.toInt(this.mod_id);
        String content;
        // Module mapping is the same as in the history list. Module 5 order fields skip text(), so
        // they may stay null, which TextUtils.isEmpty treats as empty.
        if (mod_id_int == 1 || mod_id_int == -1) {//样板
            content = text(item.sample_name);
            number = text(item.sample_num);
        } else if (mod_id_int == 2) {
            content = text(item.proofing_num);
        } else if (mod_id_int == 3) {
            content = text(item.title);
        } else if (mod_id_int == 4) {
            content = text(item.complain_name);
            number = text(item.complain_num);
        } else if (mod_id_int == 5) {
            content = item.order_name;
            number = item.order_num;
        } else {
            content = "";
        }
        // Name A, content B and number 7 give "A\t\tB\t\t7"; no name with content B gives
        // "未填写\t\tB"; all three empty give "未填写内容".
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(content) && TextUtils.isEmpty(number)) {
            helper.setText(R.id.tv_name, "未填写内容");
        } else {
            if (TextUtils.isEmpty(name)) {
                name = "未填写";
            }
            if (!TextUtils.isEmpty(content)) {
                name = name + "\t\t" + content;
            }
            helper.setText(R.id.tv_name, !TextUtils.isEmpty(number) ? name + "\t\t" + number : name);
        }

        int task_status = item.status;
        // Same icon rules as the history list. Module 5 with status 2 hides the icon and registers
        // no click. Unmatched combinations leave the icon unchanged but still register the click.
        if (task_status == 2 && mod_id_int == 5) {
            helper.setVisible(R.id.iv_delete, false);
        } else {
            if (task_status == 0 || task_status == 3) {
                helper.setVisible(R.id.iv_delete, true);
                helper.setImageResource(R.id.iv_delete, R.mipmap.task_delete);
            } else if (task_status == 1 && mod_id_int != 3 && mod_id_int != 4) {
                helper.setVisible(R.id.iv_delete, true);
                int send_type = item.send_type;
                if (send_type == 0 || send_type == 10) {
                    helper.setImageResource(R.id.iv_delete, R.mipmap.task_finish);
                } else {
                    helper.setImageResource(R.id.iv_delete, R.mipmap.task_finish_blue);
                }
            } else if (task_status == 2 || mod_id_int == 3 || mod_id_int == 4) {
                helper.setVisible(R.id.iv_delete, true);
                helper.setImageResource(R.id.iv_delete, R.mipmap.task_close);
            }
            helper.addOnClickListener(R.id.iv_delete);
        }

        // Only type 4 rows register clicks on the row body, date and contact; other types report
        // only the icon.
        if (type == 4) {
            helper.addOnClickListener(R.id.rl_task_content);
            helper.addOnClickListener(R.id.tv_finish_time);
            helper.addOnClickListener(R.id.ll_contact);
            helper.setImageResource(R.id.iv_delete, R.mipmap.task_delete);
            if ("4".equals(AppConst.getTeamRole()) || "2".equals(AppConst.getTeamRole())) {
                helper.setVisible(R.id.iv_delete, false);
            } else {
                helper.setVisible(R.id.iv_delete, true);
            }
        }

        // A read flag other than 0 or 1 leaves the red dot as it was.
        if (item.is_read == 0) {
            helper.setVisible(R.id.iv_red_dot, true);
        } else if (item.is_read == 1) {
            helper.setVisible(R.id.iv_red_dot, false);
        }
        int is_finish = item.is_finish;
        // The label is 完成日期 in module 5 and 结束日期 elsewhere.
        if (task_status == 3 || is_finish == 1) {
            String finishTime = item.finish_time;
            if (!TextUtils.isEmpty(finishTime)) {
                helper.setText(R.id.tv_finish_time, (mod_id_int == 5 ? "完成日期：" : "结束日期：") + finishTime);
                helper.setVisible(R.id.tv_finish_time, true);
            } else {
                helper.setVisible(R.id.tv_finish_time, false);
            }
        } else {
            helper.setVisible(R.id.tv_finish_time, false);
        }
        // Runs after the finish-date step, so a status 1 row with is_finish 1 shows its creation
        // date instead; an empty add_time then hides the line even if a finish date was set.
        if (task_status == 1 || task_status == 0) {
            String addTime = item.add_time;
            if (!TextUtils.isEmpty(addTime)) {
                helper.setText(R.id.tv_finish_time, (task_status == 0 ? "添加日期：" : "创建日期：") + addTime);
                helper.setVisible(R.id.tv_finish_time, true);
            } else {
                helper.setVisible(R.id.tv_finish_time, false);
            }
        }

    }

    /**
     * Null becomes ""; anything else uses String.valueOf, so a numeric field becomes its digits.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * With needNotify false, the new module applies only to rows bound from then on.
     */
    public void setMod_id(String mod_id, boolean needNotify) {
        this.mod_id = mod_id;
        if (needNotify) {
            notifyDataSetChanged();
        }
    }

}
