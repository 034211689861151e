/*
 * Shows a fixed layout under a title bar, with no presenter and no data loading. Its only behavior
 * is the title set in initData and a back button that closes the screen.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.widget.TopBar;

public class ExampleActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_example_img;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setHeadName("查看例图");
    }

    @Override
    protected void initListener() {

        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated topBar field to this activity's views.
        ButterKnife.bind(this);

    }
}
