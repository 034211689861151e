/*
 * Lists ArticleBean entries by writing each article's title into tv_title of the row layout that
 * the caller supplies.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ArticleBean;

public class UseInstructionAdapter extends BaseQuickAdapter<ArticleBean.DataBean, BaseViewHolder> {
    public UseInstructionAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.DataBean item) {
        helper.setText(R.id.tv_title,item.title);
    }
}
