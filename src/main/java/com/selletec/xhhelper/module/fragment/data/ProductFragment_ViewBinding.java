/*
 * Wires the views of a product-statistics layout into the fields of a ProductFragment and releases
 * them later. The constructor fetches 19 views from the given root by id, checks each one's type
 * and assigns it to the fragment. unbind sets each of those fields back to null. Creation comes
 * first and unbind may run only once; a repeated call throws IllegalStateException.
 */
package com.selletec.xhhelper.module.fragment.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment being bound until unbind clears it; the cleared value is what makes a
   * second unbind fail.
   */
  private ProductFragment target;

  /**
   * Each lookup names its field in the text that ButterKnife puts in its error. So a layout
   * without R.id.product_rv, or with a different view type there, makes construction throw.
   */
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.mProductAllNumTv = Utils.findRequiredViewAsType(source, R.id.product_all_num_tv, "field 'mProductAllNumTv'", TextView.class);
    target.mProductAllNumC = Utils.findRequiredViewAsType(source, R.id.product_all_num_c, "field 'mProductAllNumC'", ConstraintLayout.class);
    target.mTimeTipTv = Utils.findRequiredViewAsType(source, R.id.time_tip_tv, "field 'mTimeTipTv'", TextView.class);
    target.mTimeArrowImg = Utils.findRequiredViewAsType(source, R.id.time_arrow_img, "field 'mTimeArrowImg'", ImageView.class);
    target.mProductScreenTimeTv = Utils.findRequiredViewAsType(source, R.id.product_screen_time_tv, "field 'mProductScreenTimeTv'", TextView.class);
    target.mProductScreenC = Utils.findRequiredViewAsType(source, R.id.product_screen_c, "field 'mProductScreenC'", ConstraintLayout.class);
    target.mNewProductNumTv = Utils.findRequiredViewAsType(source, R.id.new_product_num_tv, "field 'mNewProductNumTv'", TextView.class);
    target.mNewProductNumC = Utils.findRequiredViewAsType(source, R.id.new_product_num_c, "field 'mNewProductNumC'", ConstraintLayout.class);
    target.mNewProductMoneyTv = Utils.findRequiredViewAsType(source, R.id.new_product_money_tv, "field 'mNewProductMoneyTv'", TextView.class);
    target.mNewProductMoneyC = Utils.findRequiredViewAsType(source, R.id.new_product_money_c, "field 'mNewProductMoneyC'", ConstraintLayout.class);
    target.mMoneyImg = Utils.findRequiredViewAsType(source, R.id.money_img, "field 'mMoneyImg'", ImageView.class);
    target.mMoneyL = Utils.findRequiredViewAsType(source, R.id.money_l, "field 'mMoneyL'", LinearLayout.class);
    target.mOutImg = Utils.findRequiredViewAsType(source, R.id.out_img, "field 'mOutImg'", ImageView.class);
    target.mOutL = Utils.findRequiredViewAsType(source, R.id.out_l, "field 'mOutL'", LinearLayout.class);
    target.mSignL = Utils.findRequiredViewAsType(source, R.id.sign_l, "field 'mSignL'", LinearLayout.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'mProductRv'", RecyclerView.class);
    // mNormalL and mProductTimeL are bound as TextView, not LinearLayout, so the layout must
    // declare plain text views or subclasses for these ids.
    target.mNormalL = Utils.findRequiredViewAsType(source, R.id.normal_l, "field 'mNormalL'", TextView.class);
    target.mProductTimeL = Utils.findRequiredViewAsType(source, R.id.product_time_l, "field 'mProductTimeL'", TextView.class);
    target.mChangePersonImg = Utils.findRequiredViewAsType(source, R.id.change_person_img, "field 'mChangePersonImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing below after the field itself has
    // been set to null.
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these 19 fields, the same set the constructor filled, lets the views of the
    // destroyed layout be collected even if the fragment object is kept.
    target.mProductAllNumTv = null;
    target.mProductAllNumC = null;
    target.mTimeTipTv = null;
    target.mTimeArrowImg = null;
    target.mProductScreenTimeTv = null;
    target.mProductScreenC = null;
    target.mNewProductNumTv = null;
    target.mNewProductNumC = null;
    target.mNewProductMoneyTv = null;
    target.mNewProductMoneyC = null;
    target.mMoneyImg = null;
    target.mMoneyL = null;
    target.mOutImg = null;
    target.mOutL = null;
    target.mSignL = null;
    target.mProductRv = null;
    target.mNormalL = null;
    target.mProductTimeL = null;
    target.mChangePersonImg = null;
  }
}
