/*
 * Shows one proofing entry read-only: its name, or a numbered hint when the name is empty, then
 * sample, remark and an optional image loaded with GlideUtils. The bean and its position arrive
 * through the two-argument constructor, which also saves them in the arguments Bundle. When the
 * fields are still empty, as after the no-argument constructor, onActivityCreated reads them back
 * from mBundle under the same keys. Tapping the image opens ImageActivity with the image path, and
 * only when a path exists.
 */
package com.selletec.xhhelper.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.activity.ImageActivity;
import com.selletec.xhhelper.module.bean.ProofingBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.TextUtil;

public class ProofingFragment extends BaseFragment {

    @BindView(R.id.tv_proofing_name)
    TextView tvProofingName;
    @BindView(R.id.tv_sample_name)
    TextView tvSampleName;
    @BindView(R.id.tv_proofing_remark)
    TextView tvProofingRemark;
    @BindView(R.id.tv_about_pic)
    TextView tvAboutPic;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    private int positon;
    private ProofingBean proofingBean;
    /**
     * Copied from the bean in onActivityCreated so the click handler can read it. Until then it is
     * null, so a tap does nothing.
     */
    private String image;

    public ProofingFragment() {
    }

    public ProofingFragment(ProofingBean bean, int positon) {
        this.proofingBean = bean;
        this.positon = positon;
        Bundle args = new Bundle();
        args.putSerializable("proofingBean", bean);
        args.putInt("positon", positon);
        setArguments(args);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_look_proof;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * No presenter is supplied, and the dialog and error callbacks above and below are left empty.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void showError(String str) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (proofingBean == null) {
            proofingBean = (ProofingBean) mBundle.getSerializable("proofingBean");
            positon = mBundle.getInt("positon");
        }
        // A null or empty name leaves the text blank and shows a numbered hint.
        String name = proofingBean.name;
        if (!TextUtils.isEmpty(name)) {
            tvProofingName.setText(name);
        } else {
            // positon is zero-based, so the first entry (positon 0) shows the label followed by 1,
            // and the third (positon 2) shows it followed by 3.
            tvProofingName.setHint("客版" + (positon + 1));
        }
        tvSampleName.setText(proofingBean.sample);
        tvProofingRemark.setText(proofingBean.remark);

        tvAboutPic.setText(TextUtil.getCharSequence("相关照片<small><font color=#7b7b7b>(点击可以放大照片进行查看)</font></small>"));
        image = proofingBean.image;
        if (!TextUtils.isEmpty(image)) {
            GlideUtils.displayImage(image, ivImage, R.mipmap.notepad_normal_icon);
        }
    }

    /**
     * The "img" extra carries the same path that was loaded into ivImage, and "is_open" is always
     * sent as the fixed string "10".
     */
    @OnClick(R.id.iv_image)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(image)) {
            spl("image=" + image);
            Bundle bundle = new Bundle();
            bundle.putString("img", image);
            bundle.putString("is_open", "10");
            ActivityUtils.startActivity(bundle, ImageActivity.class);
        }
    }
}
