/*
 * Lists instruction articles and opens the tapped one in MyWebViewActivity. initData sets the
 * title, attaches a vertical list with UseInstructionAdapter and asks the presenter for the
 * article list. success(ArticleBean) replaces the adapter's data with article.lists. The dialog,
 * failure and plain-message callbacks are empty, so a failed load just leaves the list empty with
 * no message.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.UseInstructionAdapter;
import com.selletec.xhhelper.module.bean.ArticleBean;
import com.selletec.xhhelper.module.contact.UseInstructionContact;
import com.selletec.xhhelper.module.presenter.UseInstructionPresenter;
import com.selletec.xhhelper.widget.TopBar;

public class UseInstructionActivity extends BaseActivity<UseInstructionPresenter> implements UseInstructionContact.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.recy_question)
    RecyclerView recyQuestion;

    /**
     * Created in initData and null before it; initListener attaches the item click handler to it.
     */
    UseInstructionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_instruction;
    }

    @Override
    protected UseInstructionPresenter initPresenter() {
        return new UseInstructionPresenter();
    }

    @Override
    protected void initData() {
        topBar.setTitle(getString(R.string.instructions));
        adapter = new UseInstructionAdapter(R.layout.item_use_instruct);
        recyQuestion.setLayoutManager(new LinearLayoutManager(this));
        recyQuestion.setAdapter(adapter);
        mPresenter.getArticleList();
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean at the tapped position from the adapter's current data, then
                // passes its title and article_id to the web page screen.
                ArticleBean.DataBean bean = (ArticleBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.title);
                bundle.putString("article_id", bean.article_id);
                ActivityUtils.startActivity(bundle, MyWebViewActivity.class);
            }
        });
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void success(ArticleBean article) {
        // Replaces the whole list rather than appending.
        adapter.setNewData(article.lists);
    }

    @Override
    public void fail(String string) {
    }

    @Override
    public void success(String sucess) {
    }
}
