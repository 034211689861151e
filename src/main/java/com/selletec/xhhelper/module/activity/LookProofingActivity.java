/*
 * Pages through a list of ProofingBean items in a ViewPager, with one ProofingFragment per item.
 * initData reads the list from the serializable "mapkey" extra and the starting page from the
 * "stringkey" extra. It builds the fragments, wires them through ViewPagerAdapter and then jumps
 * to the starting page.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapter;
import com.selletec.xhhelper.module.bean.ProofingBean;
import com.selletec.xhhelper.module.fragment.ProofingFragment;

import java.util.ArrayList;
import java.util.List;

public class LookProofingActivity extends BaseActivity {


    /**
     * Fragments handed to the pager adapter; they are added in the same order as proofingLists, so
     * page i shows item i.
     */
    List<Fragment> mFragment = new ArrayList<>();


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ViewPagerAdapter viewPagerAdapter;
    private List<ProofingBean> proofingLists;
    private int pos;


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        headBack();
        setHeadName("客版");
        Intent intent = getIntent();
        proofingLists = (List<ProofingBean>) intent.getSerializableExtra("mapkey");
        // Starting page; it defaults to 0 when the extra is absent.
        pos = intent.getIntExtra("stringkey", 0);

        for (int i = 0; i < proofingLists.size(); i++) {
            ProofingBean proofingBean = proofingLists.get(i);
            // Each fragment receives its bean and that bean's index in the list.
            mFragment.add(new ProofingFragment(proofingBean,i));
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragment);
        viewpager.setAdapter(viewPagerAdapter);
        // Called after the adapter is set, so the pager has pages to select from.
        viewpager.setCurrentItem(pos);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proofing_detail;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
