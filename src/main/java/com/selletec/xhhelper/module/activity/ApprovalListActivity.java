/*
 * Shows a swipeable set of approval pages, one ApprovalFragment for each ApprovalBean the
 * presenter returns. initData sets the title and asks the presenter for the approval list. success
 * either builds the fragments and the pager adapter or, for a null or empty list, shows the empty
 * text; fail shows it too. The page listener keeps currentPos and approvalFragment pointing at the
 * visible page, and both nextFragment and onActivityResult act on them. The header row appears
 * only on the first page and toggles its tip text on each tap.
 */
package com.selletec.xhhelper.module.activity;

import android.app.Activity;
import android.content.Intent;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapter;
import com.selletec.xhhelper.module.bean.ApprovalBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.contact.ApprovalContact;
import com.selletec.xhhelper.module.fragment.ApprovalFragment;
import com.selletec.xhhelper.module.presenter.ApprovalPresenter;
import com.selletec.xhhelper.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class ApprovalListActivity extends BaseActivity<ApprovalPresenter> implements ApprovalContact.View {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    /**
     * Fragment on the visible page. It is set to the first page after loading and updated on every
     * page change. It receives the data returned to onActivityResult.
     */
    private ApprovalFragment approvalFragment;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Pages in list order. Its indexes match ViewPager positions, which is what lets
     * onPageSelected cast mFragment.get(position) to the visible fragment.
     */
    List<Fragment> mFragment = new ArrayList<>();
    /**
     * Index of the visible page. onPageSelected keeps it in step with the pager, and nextFragment
     * advances it.
     */
    private int currentPos;

    @Override
    protected ApprovalPresenter initPresenter() {
        return new ApprovalPresenter();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_list;
    }

    @Override
    protected void initData() {
        topBar.setTitle("授权审批");
        mPresenter.approval_list();
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens ApprovalRecordActivity with type "1". That screen uses the value both to choose
        // its title and in every record request.
        topBar.setRightButtonListener("记录", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                ActivityUtils.startActivity(bundle, ApprovalRecordActivity.class);
            }
        });


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                approvalFragment = (ApprovalFragment) mFragment.get(position);
                // The header shows only on page 0, matching the VISIBLE state set right after
                // loading.
                llHead.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void success(List<ApprovalBean> bean) {

        // A null or empty list takes the else branch, and the pager is then left without an
        // adapter.
        if (bean != null && bean.size() > 0) {
            for (int i = 0; i < bean.size(); i++) {
                ApprovalBean b = bean.get(i);
                // The second argument is one-based: the bean at index 0 gets 1, and the bean at
                // index 2 gets 3.
                ApprovalFragment fragment = new ApprovalFragment(b, i + 1);
                mFragment.add(fragment);
            }
            // The first page is visible as soon as the adapter is set, so it is the target for
            // onActivityResult until a page change fires.
            approvalFragment = (ApprovalFragment) mFragment.get(0);
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragment);
            viewpager.setAdapter(viewPagerAdapter);
            llHead.setVisibility(View.VISIBLE);
        } else {
            llHead.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
        }

    }

    @Override
    public void success(String msg) {

    }


    /**
     * Pre-increments currentPos so the stored index and the pager move together; from index 0 it
     * moves both to index 1.
     */
    public void nextFragment() {
        viewpager.setCurrentItem(++currentPos);
    }

    @Override
    public void fail(String msg) {
        tv_empty.setVisibility(View.VISIBLE);
        viewpager.setVisibility(View.GONE);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registers the activity with BusUtils so bus events can reach it; onDestroy unregisters
        // it.
        BusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK carries the chosen person as the serializable extra
        // dutyBean plus the string extra coper. Both are handed to the fragment on the current
        // page.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            MannagerContactListBean.DataBean dataBean = (MannagerContactListBean.DataBean) data.getSerializableExtra("dutyBean");
            String coper = data.getStringExtra("coper");
            approvalFragment.setData(dataBean, coper);
        }
    }

    /**
     * Header state, starting false. False shows left_icon and hides the tip; true shows right_icon
     * and the tip.
     */
    boolean isExpand;


    @OnClick(R.id.ll_head)
    public void onViewClicked() {
        isExpand = !isExpand;
        ivIcon.setImageResource(isExpand ? R.mipmap.right_icon : R.mipmap.left_icon);
        tvTip.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }


}
