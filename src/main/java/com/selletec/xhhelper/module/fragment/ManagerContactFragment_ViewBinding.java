/*
 * Looks up each of the fragment's bound views in the given root view and assigns it to the
 * matching field. Five of the views also get click listeners that forward to the fragment's
 * onViewClicked. The views that carry listeners are kept in fields so that unbind can detach those
 * listeners later. unbind nulls the fragment's view fields and detaches the listeners, and it may
 * run only once.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 库存
 */

public class ManagerContactFragment_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind, so a second unbind call finds null and throws.
   */
  private ManagerContactFragment target;

  /**
   * Each view that has a click listener is kept so that unbind can remove its listener.
   */
  private View llLocalClickView;
  private View llProcessingClickView;
  private View ivSearchDelClickView;
  private View mKucunAddClickView;
  private View mKucunAddBtnClickView;

  public ManagerContactFragment_ViewBinding(final ManagerContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView checks that the view has the expected type. The same view is then used both for the
    // field and for its click listener.
    view = Utils.findRequiredView(source, R.id.ll_common_use_contact, "field 'llLocal' and method 'onViewClicked'");
    target.llLocal = Utils.castView(view, R.id.ll_common_use_contact, "field 'llLocal'", LinearLayout.class);
    llLocalClickView = view;
    // This listener ignores rapid repeat clicks, and onViewClicked applies its own throttle check
    // on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.recy_commonused = Utils.findRequiredViewAsType(source, R.id.recy_commonused, "field 'recy_commonused'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llProcessing' and method 'onViewClicked'");
    target.llProcessing = Utils.castView(view, R.id.ll_contact, "field 'llProcessing'", LinearLayout.class);
    llProcessingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyProcessing = Utils.findRequiredViewAsType(source, R.id.recy_contact, "field 'recyProcessing'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", IconCenterEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onViewClicked'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    ivSearchDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", NestedScrollView.class);
    target.mKucunRv = Utils.findRequiredViewAsType(source, R.id.kucun_rv, "field 'mKucunRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.kucun_add, "field 'mKucunAdd' and method 'onViewClicked'");
    target.mKucunAdd = Utils.castView(view, R.id.kucun_add, "field 'mKucunAdd'", ImageView.class);
    mKucunAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.kucun_add_btn, "field 'mKucunAddBtn' and method 'onViewClicked'");
    target.mKucunAddBtn = Utils.castView(view, R.id.kucun_add_btn, "field 'mKucunAddBtn'", Button.class);
    mKucunAddBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mKucunEmptyL = Utils.findRequiredViewAsType(source, R.id.kucun_empty_l, "field 'mKucunEmptyL'", LinearLayout.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a repeated unbind throws IllegalStateException
    // instead of running twice.
    ManagerContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLocal = null;
    target.recy_commonused = null;
    target.llProcessing = null;
    target.recyProcessing = null;
    target.editSearch = null;
    target.ivSearchDel = null;
    target.mSv = null;
    target.mKucunRv = null;
    target.mKucunAdd = null;
    target.mKucunAddBtn = null;
    target.mKucunEmptyL = null;
    target.smartRefreshView = null;

    // The anonymous listeners hold a reference to the fragment, so removing them stops the views
    // from keeping it alive after unbind.
    llLocalClickView.setOnClickListener(null);
    llLocalClickView = null;
    llProcessingClickView.setOnClickListener(null);
    llProcessingClickView = null;
    ivSearchDelClickView.setOnClickListener(null);
    ivSearchDelClickView = null;
    mKucunAddClickView.setOnClickListener(null);
    mKucunAddClickView = null;
    mKucunAddBtnClickView.setOnClickListener(null);
    mKucunAddBtnClickView = null;
  }
}
