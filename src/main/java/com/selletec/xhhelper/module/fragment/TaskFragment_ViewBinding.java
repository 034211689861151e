/*
 * Connects TaskFragment's fields to the views of its inflated layout, and sends clicks from eight
 * views to target.onViewClicked. The constructor resolves each resource id under source and casts
 * it to the field's declared type. For clickable views it also stores the view privately and
 * attaches a debouncing listener. unbind, which may run only once, nulls the fragment fields it
 * set, detaches those listeners and drops the stored views.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null until unbind, which uses null to detect a repeated
   * call.
   */
  private TaskFragment target;

  /**
   * Each clickable view is kept so unbind can clear its listener. tv_search_time has no fragment
   * field, so tvSearchTimeView is its only stored reference.
   */
  private View llLocalView;

  private View llProcessingView;

  private View llFeedbackView;

  private View llEndView;

  private View cbProcessingNotifyView;

  private View cbFeedbackNotifyView;

  private View cbEndNotifyView;

  private View tvSearchTimeView;

  /**
   * Every id below must exist under source. Otherwise Utils throws IllegalStateException with the
   * quoted description, and so does a view whose class does not match its field. The final target
   * is captured by each anonymous listener.
   */
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    // Clickable views are found as a plain View first and then cast. The same reference is stored
    // in the fragment, kept in llLocalView and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_local, "field 'llLocal' and method 'onViewClicked'");
    target.llLocal = Utils.castView(view, R.id.ll_local, "field 'llLocal'", LinearLayout.class);
    llLocalView = view;
    // Debouncing drops any click that arrives before the re-enable posted after the previous click
    // has run. This holds across all debouncing listeners, not just this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onViewClicked with the clicked view, so that method
        // has to branch on which view it receives.
        target.onViewClicked(v);
      }
    });
    target.tv_local_title = Utils.findRequiredViewAsType(source, R.id.tv_local_title, "field 'tv_local_title'", TextView.class);
    target.recy_local = Utils.findRequiredViewAsType(source, R.id.recy_local, "field 'recy_local'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_processing, "field 'llProcessing' and method 'onViewClicked'");
    target.llProcessing = Utils.castView(view, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
    llProcessingView = view;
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
    llFeedbackView = view;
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
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.recyEnd = Utils.findRequiredViewAsType(source, R.id.recy_end, "field 'recyEnd'", RecyclerView.class);
    target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    // cb_processing_notify, like the other two notify views below, is cast to ImageView. The
    // layout views with these ids must be ImageView or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.cb_processing_notify, "field 'cbProcessingNotify' and method 'onViewClicked'");
    target.cbProcessingNotify = Utils.castView(view, R.id.cb_processing_notify, "field 'cbProcessingNotify'", ImageView.class);
    cbProcessingNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llProcessingNotify = Utils.findRequiredViewAsType(source, R.id.ll_processing_notify, "field 'llProcessingNotify'", LinearLayout.class);
    target.tvFeedbackNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_notify_title, "field 'tvFeedbackNotifyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_feedback_notify, "field 'cbFeedbackNotify' and method 'onViewClicked'");
    target.cbFeedbackNotify = Utils.castView(view, R.id.cb_feedback_notify, "field 'cbFeedbackNotify'", ImageView.class);
    cbFeedbackNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFeedbackNotify = Utils.findRequiredViewAsType(source, R.id.ll_feedback_notify, "field 'llFeedbackNotify'", LinearLayout.class);
    target.tvEndNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_notify_title, "field 'tvEndNotifyTitle'", TextView.class);
    target.tv_stastic = Utils.findRequiredViewAsType(source, R.id.tv_stastic, "field 'tv_stastic'", TextView.class);
    // view_line is taken as a plain View with no cast, so any view class is accepted for that id.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.cb_end_notify, "field 'cbEndNotify' and method 'onViewClicked'");
    target.cbEndNotify = Utils.castView(view, R.id.cb_end_notify, "field 'cbEndNotify'", ImageView.class);
    cbEndNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEndNotify = Utils.findRequiredViewAsType(source, R.id.ll_end_notify, "field 'llEndNotify'", LinearLayout.class);
    // tv_search_time is bound only for its click, so the description names just the method and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.tv_search_time, "method 'onViewClicked'");
    tvSearchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * This may be called at most once. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps, so a failure partway through still leaves the
    // binding marked as released.
    this.target = null;

    // Nulling the fragment's fields lets it outlive this layout without keeping the old views
    // reachable.
    target.llRoot = null;
    target.smartRefreshView = null;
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
    target.tv_unread = null;
    target.tv_read = null;
    target.recyEnd = null;
    target.tvNotifyTitle = null;
    target.cbProcessingNotify = null;
    target.llProcessingNotify = null;
    target.tvFeedbackNotifyTitle = null;
    target.cbFeedbackNotify = null;
    target.llFeedbackNotify = null;
    target.tvEndNotifyTitle = null;
    target.tv_stastic = null;
    target.view_line = null;
    target.cbEndNotify = null;
    target.llEndNotify = null;

    // Detaching each listener also releases the captured fragment reference, so none of the views
    // still points back at the fragment.
    llLocalView.setOnClickListener(null);
    llLocalView = null;
    llProcessingView.setOnClickListener(null);
    llProcessingView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    cbProcessingNotifyView.setOnClickListener(null);
    cbProcessingNotifyView = null;
    cbFeedbackNotifyView.setOnClickListener(null);
    cbFeedbackNotifyView = null;
    cbEndNotifyView.setOnClickListener(null);
    cbEndNotifyView = null;
    tvSearchTimeView.setOnClickListener(null);
    tvSearchTimeView = null;
  }
}
