/*
 * Renders team members with a portrait and a name-or-phone label, in one of two modes set by
 * setType. Mode 1 appends a role title and shows a selection marker while edit mode is on. Any
 * other mode uses a white rounded card, appends the phone and shows a second marker for selected
 * items. setEdit refreshes the list; setType does not.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.TextUtil;

public class TeamListAdapter extends BaseQuickAdapter<MannagerTeamListBean.DataBean, BaseViewHolder> {

    private boolean isEdit;

    private int type = 1;

    public TeamListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MannagerTeamListBean.DataBean item) {
        GlideUtils.displayImageNormal(item.portrait, (ImageView) helper.getView(R.id.iv_portrait));
        String s = TextUtil.isEmpty(item.real_name) ? item.phone : item.real_name;
        if (type == 1){
            // team_role must hold an integer string; a null or non-numeric value throws
            // NumberFormatException.
            int teamRole = Integer.valueOf(item.team_role);
            String teamRoleStr = "";
            // Roles outside 1 to 5 leave the title empty, so the label ends with "()".
            switch (teamRole) {
                case 1:
                    teamRoleStr = "老板";
                    break;
                case 2:
                    teamRoleStr = "财务管理";
                    break;
                case 3:
                    teamRoleStr = "业务管理";
                    break;
                case 4:
                    teamRoleStr = "一般成员";
                    break;
                case 5:
                    teamRoleStr = "业务管理,财务管理";
                    break;

            }
            helper.setText(R.id.tv_name_phone,  s + "(" + teamRoleStr + ")");
            helper.setVisible(R.id.iv_select_status,isEdit);
            helper.getView(R.id.iv_select_status).setSelected(item.isSelected);
        }else {
            helper.setBackgroundRes(R.id.ll,R.drawable.shape_corner12_white);
            helper.setText(R.id.tv_name_phone, s + "(" + item.phone + ")");

            helper.setGone(R.id.item_team_tv,false);
            helper.setGone(R.id.item_team_arrow,false);
            // setGone shows the view when the flag is true, so iv_select2 is visible only for
            // selected items.
            helper.setGone(R.id.iv_select2,item.isSelected);
        }
    }

    public void setEdit(boolean b){
        this.isEdit = b;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }
}
