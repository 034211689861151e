/*
 * Shows one approval as two swipeable detail pages. initData sends the approval_id from the
 * launching intent's extras to the presenter. success then builds one ApprovalDetailFragment from
 * the updated data for page 0 and one from the original data for page 1. A header row above the
 * pager shows only on page 0, and clicking it toggles a tip text and swaps the icon.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapter;
import com.selletec.xhhelper.module.bean.ApprovalDetailBean;
import com.selletec.xhhelper.module.contact.LookApprovalContact;
import com.selletec.xhhelper.module.fragment.ApprovalDetailFragment;
import com.selletec.xhhelper.module.presenter.LookApprovalPresenter;
import com.selletec.xhhelper.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class LookApprovalActivity extends BaseActivity<LookApprovalPresenter> implements LookApprovalContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    /**
     * Flipped by each header click; true shows the tip with right_icon, false hides it with
     * left_icon.
     */
    boolean isExpand;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Filled in success, and its order sets the page order: updated data first, original second.
     */
    List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_look;
    }

    @Override
    protected LookApprovalPresenter initPresenter() {
        return new LookApprovalPresenter();
    }

    @Override
    protected void initData() {
        topBar.setTitle("查看审批");
        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is requested and the pager never gets an adapter.
        if (bundle != null) {
            String approval_id = bundle.getString("approval_id");
            mPresenter.approval_contrast(approval_id);
        }
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the header once the user leaves the first page and shows it again on
                // return to page 0.
                llHead.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
    public void success(ApprovalDetailBean data) {
        mFragment.add(new ApprovalDetailFragment(data.update));
        mFragment.add(new ApprovalDetailFragment(data.original));
        // The adapter is built only after both fragments are in the list, so the pager gets both
        // pages together.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragment);
        viewpager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void fail(String data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the ll_head click once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_head})
    public void onViewClicked() {
        // Each click inverts the state: starting from false, one click shows the tip with
        // right_icon, and a second hides it and sets left_icon.
        isExpand = !isExpand;
        ivIcon.setImageResource(isExpand ? R.mipmap.right_icon : R.mipmap.left_icon);
        tvTip.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }
}
