/*
 * Connects the views of a ManagerClientFragment layout to the fragment's fields with Butter Knife,
 * routes their clicks and text edits to the fragment, and undoes all of it on unbind. The
 * constructor finds each view by id under the given root view and casts it to the field's type.
 * For each view that gets a listener, it also keeps the view in a private field so the listener
 * can be detached later. Seven views forward clicks to target.onViewClicked, and one edit box
 * forwards onTextChanged. unbind is valid once per instance: it clears the fragment's fields,
 * detaches every listener added here, and throws if called again.
 */
package com.selletec.xhhelper.module.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerClientFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here is what marks the bindings as already
   * cleared.
   */
  private ManagerClientFragment target;

  /**
   * This and the other private view fields let unbind reach each view that got a listener, even
   * after it has cleared the fragment's own fields.
   */
  private View llLocalClickView;

  private View llProcessingClickView;

  private View llFeedbackClickView;

  private View llEndClickView;

  private View ibAddClickView;

  private View ivSearchDelClickView;

  private View popCangkuDetailsEditView;

  /**
   * The same watcher instance has to be passed to removeTextChangedListener, which is why it is
   * stored rather than created inline.
   */
  private TextWatcher popCangkuDetailsEditTextWatcher;

  /**
   * tv_unfollow has no field on the fragment, so this reference is the only way unbind can reach
   * the view to detach its listener.
   */
  private View tvUnfollowClickView;

  /**
   * source is the root view that holds every id below; a missing id or a wrong view type fails
   * construction with the quoted description naming the field or method.
   */
  public ManagerClientFragment_ViewBinding(final ManagerClientFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_local, "field 'llLocal' and method 'onViewClicked'");
    target.llLocal = Utils.castView(view, R.id.ll_local, "field 'llLocal'", LinearLayout.class);
    llLocalClickView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this one handler, so onViewClicked must tell them apart
        // from the view it receives.
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener only fill the fragment's field and need no private reference
    // for unbind.
    target.tv_local_title = Utils.findRequiredViewAsType(source, R.id.tv_local_title, "field 'tv_local_title'", TextView.class);
    target.recy_local = Utils.findRequiredViewAsType(source, R.id.recy_local, "field 'recy_local'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_processing, "field 'llProcessing' and method 'onViewClicked'");
    target.llProcessing = Utils.castView(view, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
    llProcessingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProcessingTitle = Utils.findRequiredViewAsType(source, R.id.tv_processing_title, "field 'tvProcessingTitle'", TextView.class);
    target.recyProcessing = Utils.findRequiredViewAsType(source, R.id.recy_processing, "field 'recyProcessing'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'tvFeedbackTitle'", TextView.class);
    target.recyFeedback = Utils.findRequiredViewAsType(source, R.id.recy_feedback, "field 'recyFeedback'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
    target.recyEnd = Utils.findRequiredViewAsType(source, R.id.recy_end, "field 'recyEnd'", RecyclerView.class);
    target.tvSearchTime = Utils.findRequiredViewAsType(source, R.id.tv_search_time, "field 'tvSearchTime'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", IconCenterEditText.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onViewClicked'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    ivSearchDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    target.mLlEditPop = Utils.findRequiredViewAsType(source, R.id.ll_edit_pop, "field 'mLlEditPop'", LinearLayout.class);
    target.mIbSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'mIbSearch'", ImageView.class);
    // This view is bound both as a field and as the source of text events, so its description
    // names both.
    view = Utils.findRequiredView(source, R.id.pop_cangku_details_edit, "field 'mPopCangkuDetailsEdit' and method 'onTextChanged'");
    target.mPopCangkuDetailsEdit = Utils.castView(view, R.id.pop_cangku_details_edit, "field 'mPopCangkuDetailsEdit'", EditText.class);
    popCangkuDetailsEditView = view;
    // Only onTextChanged is forwarded; the before and after callbacks are required by TextWatcher
    // but left empty.
    popCangkuDetailsEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(popCangkuDetailsEditTextWatcher);
    target.mAddTeam = Utils.findRequiredViewAsType(source, R.id.add_team, "field 'mAddTeam'", ImageView.class);
    // This lookup has no cast because the fragment keeps no field for the view; it only needs the
    // click binding.
    view = Utils.findRequiredView(source, R.id.tv_unfollow, "method 'onViewClicked'");
    tvUnfollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets this.target be nulled first, so a second call hits the
    // check below instead of clearing fields twice.
    ManagerClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views, so the fragment keeps no
    // link to the view tree after unbind.
    target.llLocal = null;
    target.tv_local_title = null;
    target.recy_local = null;
    target.llProcessing = null;
    target.tvProcessingTitle = null;
    target.recyProcessing = null;
    target.llFeedback = null;
    target.tvFeedbackTitle = null;
    target.recyFeedback = null;
    target.llEnd = null;
    target.tvEndTitle = null;
    target.recyEnd = null;
    target.tvSearchTime = null;
    target.editSearch = null;
    target.sv = null;
    target.ibAdd = null;
    target.ivSearchDel = null;
    target.smartRefreshView = null;
    target.mLlEditPop = null;
    target.mIbSearch = null;
    target.mPopCangkuDetailsEdit = null;
    target.mAddTeam = null;

    // Each anonymous listener captures the fragment, so clearing it stops a view that outlives the
    // fragment from keeping it reachable.
    llLocalClickView.setOnClickListener(null);
    llLocalClickView = null;
    llProcessingClickView.setOnClickListener(null);
    llProcessingClickView = null;
    llFeedbackClickView.setOnClickListener(null);
    llFeedbackClickView = null;
    llEndClickView.setOnClickListener(null);
    llEndClickView = null;
    ibAddClickView.setOnClickListener(null);
    ibAddClickView = null;
    ivSearchDelClickView.setOnClickListener(null);
    ivSearchDelClickView = null;
    ((TextView) popCangkuDetailsEditView).removeTextChangedListener(popCangkuDetailsEditTextWatcher);
    // The watcher was just removed using this same instance, so both references can now be
    // dropped.
    popCangkuDetailsEditTextWatcher = null;
    popCangkuDetailsEditView = null;
    tvUnfollowClickView.setOnClickListener(null);
    tvUnfollowClickView = null;
  }
}
