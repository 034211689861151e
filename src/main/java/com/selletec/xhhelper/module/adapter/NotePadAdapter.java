/*
 * Shows notepad entries in three layouts chosen by each entry's item type: 1 for text, 2 for image
 * and 3 for voice. Every layout gets the entry's add_time, and convert then fills the content by
 * type. Text sets content, image loads content as an image source, and voice formats content_ext
 * into a duration string. Long clicks on the image or content view, and clicks on the image or
 * duration view, reach the host's listeners.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.utils.GlideUtils;

import java.util.List;

/**
 * 记事本项目内容
 */

public class NotePadAdapter extends BaseMultiItemQuickAdapter<NotepadBean.DataBean, BaseViewHolder> {

    public NotePadAdapter(List<NotepadBean.DataBean> data) {
        super(data);
        // 1 文字, 2 图片, 3 语音
        addItemType(1, R.layout.layout_text_view);
        addItemType(2, R.layout.layout_image_view);
        addItemType(3, R.layout.layout_voice_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotepadBean.DataBean item) {
        helper.setText(R.id.tv_time, item.add_time);
        helper.addOnLongClickListener(R.id.iv_img);
        helper.addOnLongClickListener(R.id.tv_content);
        // The view type comes from the item's type registered in the constructor. A type other
        // than 1, 2 or 3 gets only the time and listeners set above.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_content, item.content);
                break;
            case 2:
                helper.addOnClickListener(R.id.iv_img);
                ImageView img = helper.getView(R.id.iv_img);
                GlideUtils.displayImageNormal(item.content, img);
                break;
            case 3:
                helper.addOnClickListener(R.id.tv_duration);
                // voice_length is a format string, and content_ext is substituted into it.
                helper.setText(R.id.tv_duration, String.format(mContext.getString(R.string.voice_length), item.content_ext));
                break;
        }
    }
}
