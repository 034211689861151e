/*
 * Binds a grid of picture slots, each showing its image through GlideUtils or the take-picture
 * image when it has none. The delete badge shows only for a slot with an image when type is not 2.
 * Picture and badge both register clicks on every bind, so the host receives taps on empty slots
 * as well.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ProofingBean;
import com.selletec.xhhelper.utils.GlideUtils;

public class DevelopPicAdapter extends BaseQuickAdapter<ProofingBean, BaseViewHolder> {
    private int type;//1 可编辑  2仅仅查看

    public DevelopPicAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProofingBean item) {
        ImageView img_pro = helper.getView(R.id.iv_pic);
        // Set first so that a recycled view which held an image shows the take-picture image when
        // this item's image is empty.
        img_pro.setImageResource(R.mipmap.take_pic);
        String pic = item.image;
        if (!TextUtils.isEmpty(pic)) {
            GlideUtils.displayImage(pic, img_pro, R.mipmap.take_pic);
            if (type == 2) {
                helper.setVisible(R.id.iv_pic_delete, false);
            } else {
                helper.setVisible(R.id.iv_pic_delete, true);
            }
        } else {
            helper.setVisible(R.id.iv_pic_delete, false);
        }
        // Registered whatever the badge visibility, so the click handler must check the item
        // itself.
        helper.addOnClickListener(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_pic_delete);

    }
}
