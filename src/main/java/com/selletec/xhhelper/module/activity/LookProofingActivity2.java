/*
 * Shows the ProofingBean list from the "mapkey" extra in a horizontal RecyclerView that snaps to
 * items, then scrolls toward the index given in the "stringkey" extra. Tapping a child view in an
 * item opens ImageActivity with that item's image, but only when the image string is non-empty.
 * When the list has no items, an empty view is shown instead.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.adapter.LookProofingAdapter;
import com.selletec.xhhelper.module.bean.ProofingBean;

import java.util.List;

public class LookProofingActivity2 extends BaseActivity {

    @BindView(R.id.recy_proofing)
    RecyclerView recyProofing;
    private LookProofingAdapter proofingAdapter;
    private List<ProofingBean> proofingLists;
    private int pos;
    /**
     * Image of the most recently tapped item; it is overwritten on each child click.
     */
    private String image;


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
        pos = intent.getIntExtra("stringkey", 0);
        initProofingAdapter();

    }

    @Override
    protected void initListener() {

    }

    private void initProofingAdapter() {
        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyProofing.setLayoutManager(linearLayoutManager);
        // LinearSnapHelper makes a drag or fling come to rest with one item centered.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyProofing);
        proofingAdapter = new LookProofingAdapter(R.layout.item_look_proof);
        proofingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                // The bean is looked up in the adapter's current data by the clicked position.
                ProofingBean itemBean = proofingAdapter.getData().get(pos);
                image = itemBean.image;
                if (!TextUtils.isEmpty(image)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("img", image);
                    bundle.putString("is_open","10");
                    ActivityUtils.startActivity(bundle, ImageActivity.class);
                }
            }
        });

        recyProofing.setAdapter(proofingAdapter);
        // Set before the data so that a list with no items shows this view.
        proofingAdapter.setEmptyView(getEmptyView("选择协作人",16));
        proofingAdapter.setNewData(proofingLists);
        // The smooth scroll is issued only after the adapter has its data; pos defaults to 0 when
        // the extra is absent.
        recyProofing.smoothScrollToPosition(pos);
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
