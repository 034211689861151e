/*
 * Attaches ProofingFragment's five layout views to its fields and sends debounced clicks on
 * iv_image to the no-argument onViewClicked. Only the image view gets a listener, so it is the
 * only view this class keeps a reference to. unbind clears the five fields and detaches that
 * listener. It is guarded by the nulled target, so a second call throws.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class ProofingFragment_ViewBinding implements Unbinder {
  private ProofingFragment target;

  private View viewIvImage;

  public ProofingFragment_ViewBinding(final ProofingFragment target, View source) {
    this.target = target;

    View view;
    target.tvProofingName = Utils.findRequiredViewAsType(source, R.id.tv_proofing_name, "field 'tvProofingName'", TextView.class);
    target.tvSampleName = Utils.findRequiredViewAsType(source, R.id.tv_sample_name, "field 'tvSampleName'", TextView.class);
    target.tvProofingRemark = Utils.findRequiredViewAsType(source, R.id.tv_proofing_remark, "field 'tvProofingRemark'", TextView.class);
    target.tvAboutPic = Utils.findRequiredViewAsType(source, R.id.tv_about_pic, "field 'tvAboutPic'", TextView.class);
    // findRequiredView throws with the given description if iv_image is missing, and castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulling target first keeps a repeated call from clearing fields twice. The listener is
   * detached last so the view no longer holds the fragment.
   */
  @Override
  public void unbind() {
    ProofingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProofingName = null;
    target.tvSampleName = null;
    target.tvProofingRemark = null;
    target.tvAboutPic = null;
    target.ivImage = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
  }
}
