/*
 * Fills each proofing row with its name, sample, remark and image, and adds a caption above the
 * image. The image is registered as a child view for clicks, so the adapter's owner receives the
 * tap through its child-click listener. All four item strings are read straight from the bean.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ProofingBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.TextUtil;

/**
 * 查看更多小样打样
 */

public class LookProofingAdapter extends BaseQuickAdapter<ProofingBean, BaseViewHolder> {


    public LookProofingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProofingBean item) {

        TextView tv_proofing_name = helper.getView(R.id.tv_proofing_name);
        TextView tv_sample_name = helper.getView(R.id.tv_sample_name);
        TextView tv_proofing_remark = helper.getView(R.id.tv_proofing_remark);
        TextView tv_about_pic = helper.getView(R.id.tv_about_pic);
        // The caption carries HTML-style small and font tags and is passed through
        // TextUtil.getCharSequence. It is set again on every bind, although its value never
        // changes.
        tv_about_pic.setText(TextUtil.getCharSequence("相关照片<small><font color=#7b7b7b>(点击可以放大照片进行查看)</font></small>"));

        String name = item.name;
        String sample = item.sample;
        String remark = item.remark;
        String image = item.image;

        int position = helper.getAdapterPosition();

        // The name must not be null. An empty name clears any text left over from a recycled row
        // and shows a hint numbered from one, so the row at adapter position 2 gets the hint
        // "客版3".
        if (!name.isEmpty()) {
            tv_proofing_name.setText(name);
        } else {
            tv_proofing_name.setText("");
            tv_proofing_name.setHint("客版" + (position+1));
        }

        // image must not be null. An empty one skips loading and shows the placeholder.
        ImageView iv_image = helper.getView(R.id.iv_image);
        if (!image.isEmpty()) {
            GlideUtils.displayImage(image, iv_image, R.mipmap.notepad_normal_icon);
        } else {
            GlideUtils.displayImage(null, iv_image, R.mipmap.notepad_normal_icon);
        }

        tv_sample_name.setText(sample);

        tv_proofing_remark.setText(remark);

        // This only registers the image for child clicks; the handler belongs to whoever set the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_image);
    }


}
