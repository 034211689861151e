/*
 * Shows a read-only list passed in through the intent. initData reads an int "type" and a
 * serializable List "data", titles the top bar by type, and gives the list to a HuoAdapter created
 * with the same type on a vertical RecyclerView. The back button finishes the activity.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.adapter.HuoAdapter;
import com.selletec.xhhelper.widget.TopBar;

import java.util.List;

public class HuoDetailsActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.huo_rv)
    RecyclerView mHuoRv;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huo_details;
    }

    @Override
    protected void initData() {

        // A missing extra defaults to 0. Like any value other than 1, it falls to the else branch.
        type = getIntent().getIntExtra("type", 0);
        List data = (List) getIntent().getSerializableExtra("data");

        if (type == 1) {
            mTopBar.setTitle("出货详情");
        } else {
            mTopBar.setTitle("进货详情");
        }
        // The adapter gets the same type that chose the title, so the title and the rows follow
        // one choice.
        HuoAdapter huoAdapter = new HuoAdapter(R.layout.item_huo, type);
        mHuoRv.setLayoutManager(new LinearLayoutManager(this));
        mHuoRv.setAdapter(huoAdapter);
        huoAdapter.setNewData(data);

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used, because this screen only displays the data it receives in the
        // intent.
        return null;
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
