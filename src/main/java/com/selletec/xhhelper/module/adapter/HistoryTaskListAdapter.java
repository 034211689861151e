/*
 * Binds history task rows for several task modules chosen by mod_id, which is parsed on every
 * bind. The module decides which item fields build the title line. The task status decides which
 * action icon iv_delete shows. Type 4 then forces the delete image, with visibility decided by
 * team role. Finished tasks show their finish date and report contact clicks. setMod_id switches
 * module and can rebind every row.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;
import com.selletec.xhhelper.utils.UnitUtil;

public class HistoryTaskListAdapter extends BaseQuickAdapter<HistoryTaskBean.DataBean, BaseViewHolder> {
    private String mod_id = "";
    private int type;

    public HistoryTaskListAdapter(int layoutResId, int type, String mod_id) {
        super(layoutResId);
        this.type = type;
        this.mod_id = mod_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryTaskBean.DataBean item) {
        // A null customer becomes empty; concatenating other fields with "" turns a null field into
        // the text "null", which counts as non-empty below.
        String name = item.customer == null ? "" : "" + item.customer;
        String number = "";
        int mod_id_int = UnitUtil.toInt(this.mod_id);
        String content;
        // Module 1 or -1 uses sample name and number. Module 2 uses only the proofing number,
        // module 3 only the title, module 4 complaint name and number, module 5 order name and
        // number. Any other value gives no content.
        if (mod_id_int == 1 || mod_id_int == -1) {//样板
            content = item.sample_name == null ? "" : "" + item.sample_name;
            number = item.sample_num == null ? "" : "" + item.sample_num;
        } else if (mod_id_int == 2) {
            content = item.proofing_num == null ? "" : "" + item.proofing_num;
        } else if (mod_id_int == 3) {
            content = item.title == null ? "" : "" + item.title;
        } else if (mod_id_int == 4) {
            content = item.complain_name == null ? "" : "" + item.complain_name;
            number = item.complain_num == null ? "" : "" + item.complain_num;
        } else if (mod_id_int == 5) {
            // These are taken without the null guard; TextUtils.isEmpty treats a null as empty
            // below.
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
        helper.addOnClickListener(R.id.rl_task_content);

        helper.addOnClickListener(R.id.tv_finish_time);
        int task_status = item.status;
        // In module 5, status 2 hides the icon and registers no click. Status 0 or 3 shows delete.
        // Status 1 outside modules 3 and 4 shows finish. Status 2, or any status in modules 3 and
        // 4, shows close. Other combinations, such as status 4 in module 1, leave the icon as it
        // was while still registering the click.
        if (task_status == 2 && mod_id_int == 5) {
            helper.setVisible(R.id.iv_delete, false);
        } else {
            if (task_status == 0 || task_status == 3) {
                helper.setVisible(R.id.iv_delete, true);
                helper.setImageResource(R.id.iv_delete, R.mipmap.task_delete);
            } else if (task_status == 1 && mod_id_int != 3 && mod_id_int != 4) {
                helper.setVisible(R.id.iv_delete, true);
                int send_type = item.send_type;
                // Send type 0 or 10 uses the plain finish image; any other send type uses the blue
                // one.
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

        // Runs after the status branch, so for type 4 it replaces whatever image was chosen; team
        // role 4 or 2 hides the icon.
        if (type == 4) {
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
        // Status 2 or 3, or is_finish 1, counts as finished. Only such rows show the finish date
        // and report ll_contact clicks.
        if (task_status == 2 || task_status == 3 || is_finish == 1) {
            String finishTime = item.finish_time;
            if (!TextUtils.isEmpty(finishTime)) {
                helper.setText(R.id.tv_finish_time, "完成日期：" + finishTime);
                helper.setVisible(R.id.tv_finish_time, true);
            } else {
                helper.setVisible(R.id.tv_finish_time, false);
            }
            helper.addOnClickListener(R.id.ll_contact);
        } else {
            helper.setVisible(R.id.tv_finish_time, false);
        }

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
