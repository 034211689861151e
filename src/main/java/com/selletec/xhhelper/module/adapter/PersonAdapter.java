/*
 * Lists contacts for choosing who receives warehouse permissions. Each row shows an avatar,
 * "name(phone)", a select toggle and an open/close pair. Clicks write isSelect and is_open
 * straight into the bean, so the host reads the choices from the data list. Rows with isShow set
 * hide the toggle and show a tip for their team_role instead.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.widget.CircleImageView;

public class PersonAdapter extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {
    public PersonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactsBean.DataBean item) {
        // The portrait loads only when present. An empty or null one shows the default head.
        if (!TextUtils.isEmpty(item.portrait)) {
            CircleImageView head = helper.getView(R.id.item_ku_person_head);
            GlideUtils.displayImageNormal(item.portrait, head);
        } else {
            GlideUtils.displayImageNormal(null, (CircleImageView) helper.getView(R.id.item_ku_person_head));
        }
        // String concatenation is used here, so real_name "A" with phone "123" shows "A(123)", and
        // a null field shows as "null".
        helper.setText(R.id.item_ku_person_name, item.real_name+"("+item.phone+")");
        final ImageView itemImgSelected = helper.getView(R.id.item_ku_person_selected);
        final TextView tipsView = helper.getView(R.id.ku_tips);
        final TextView itemPersonOpen = helper.getView(R.id.item_person_open);
        final TextView itemPersonClose = helper.getView(R.id.item_person_close);
        final LinearLayout itemPermissionL = helper.getView(R.id.item_permission_l);
        // Selection is restored from the bean on each bind, because views are reused. The
        // permission panel is shown only for selected rows.
        itemImgSelected.setSelected(item.isSelect);
        if (item.isSelect) {
            itemPermissionL.setVisibility(View.VISIBLE);
        } else {
            itemPermissionL.setVisibility(View.GONE);
        }
        //是否开放
        if (item.is_open == 1) {
            // Any value other than 1 counts as closed.
            itemPersonOpen.setSelected(true);
            itemPersonClose.setSelected(false);
        } else{
            itemPersonClose.setSelected(true);
            itemPersonOpen.setSelected(false);
        }
        //item.isShow ；用于做判断是否拥有仓库管理权限的
        if (item.isShow) {
            //  item.team_role：值为 1 或 5  代表财务管理人员  ；4 仓库管理人员
            switch (item.team_role){
                // Roles 1 and 5 get the same message. Roles other than 1, 4 and 5 set no text
                // here.
                case 1:
                    tipsView.setText("已是财务管理人员,拥有仓库管理所有操作权限");
                    break;
                case 5:
                    tipsView.setText("已是财务管理人员,拥有仓库管理所有操作权限");
                    break;
                case 4:
                    tipsView.setText("已是仓库管理人员,拥有仓库相关管理权限");
                    break;
            }
            // Hiding the toggle keeps these rows from being selected.
            itemImgSelected.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
        } else {
            itemImgSelected.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.GONE);
        }

        itemImgSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state mirrors item.isSelect as set during bind. The click
                // flips both the view and the bean and shows or hides the panel without a rebind.
                if (itemImgSelected.isSelected()) {
                    itemImgSelected.setSelected(false);
                    item.isSelect = false;
                    itemPermissionL.setVisibility(View.GONE);
                } else {
                    itemImgSelected.setSelected(true);
                    item.isSelect = true;
                    itemPermissionL.setVisibility(View.VISIBLE);
                }
            }
        });
        itemPersonOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open and close act as a pair: open stores 1, close stores 0, and the two
                // selected states are always set opposite to each other.
                item.is_open = 1;
                itemPersonOpen.setSelected(true);
                itemPersonClose.setSelected(false);
            }
        });
        itemPersonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.is_open = 0;
                itemPersonOpen.setSelected(false);
                itemPersonClose.setSelected(true);
            }
        });
    }
}
