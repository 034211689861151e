/*
 * Connects the views of the client detail layout to fields of a ClientDetailActivity and forwards
 * its text edits and clicks to that activity. The constructor finds each view by id under a root
 * view, casts it to the field's type and stores it on the target. For views that have handlers, it
 * also keeps its own reference so that unbind can detach the listener later. Text changes on the
 * input box go to target.onTextChanged, and taps on the clickable views go to target.onViewClicked
 * with the tapped view. unbind clears everything and may succeed only once; a second call throws
 * IllegalStateException.
 */
package com.selletec.xhhelper.module.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ClientDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, or null once unbind has run; unbind uses this null value to detect a
   * second call.
   */
  private ClientDetailActivity target;

  /**
   * Held apart from target.edtInput because unbind nulls the target's fields before it removes the
   * listener, so it needs this reference to reach the view.
   */
  private View edtInputView;

  /**
   * The same watcher instance must be passed to removeTextChangedListener in unbind; a new
   * instance would not match the registered one and would leave it attached.
   */
  private TextWatcher edtInputTextWatcher;

  private View audioRecordView;

  private View ivVoiceView;

  private View ivCameraView;

  private View tvChangeView;

  private View tvSendView;

  private View ibAddView;

  private View tvPhotoView;

  private View tvCatchView;

  private View tvAddTaskView;

  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The description string names the field and method for the error that is raised when the id
    // is not present in the layout.
    view = Utils.findRequiredView(source, R.id.edt_input, "field 'edtInput' and method 'onTextChanged'");
    target.edtInput = Utils.castView(view, R.id.edt_input, "field 'edtInput'", EditText.class);
    edtInputView = view;
    // Only onTextChanged is forwarded, passing the same four arguments through; the before and
    // after callbacks do nothing.
    edtInputTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.audioRecord, "field 'audioRecord' and method 'onViewClicked'");
    target.audioRecord = Utils.castView(view, R.id.audioRecord, "field 'audioRecord'", Button.class);
    audioRecordView = view;
    // The debouncing listener filters rapid repeated taps before doClick runs, so one burst of
    // taps does not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamerta' and method 'onViewClicked'");
    target.ivCamerta = Utils.castView(view, R.id.iv_camera, "field 'ivCamerta'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", LinearLayout.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without handlers are only looked up and assigned, and no separate reference is kept
    // because unbind has no listener to remove from them.
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.ll_input_msg, "field 'rlInput'", LinearLayout.class);
    target.llPhotoCatch = Utils.findRequiredViewAsType(source, R.id.ll_photo_catch, "field 'llPhotoCatch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catch, "field 'tvCatch' and method 'onViewClicked'");
    target.tvCatch = Utils.castView(view, R.id.tv_catch, "field 'tvCatch'", TextView.class);
    tvCatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.timer, "field 'time'", Chronometer.class);
    target.timerTip = Utils.findRequiredViewAsType(source, R.id.timer_tip, "field 'timerTip'", TextView.class);
    // layoutPlayAudio is taken as a plain View with no cast, so any view type with this id is
    // accepted.
    target.layoutPlayAudio = Utils.findRequiredView(source, R.id.layoutPlayAudio, "field 'layoutPlayAudio'");
    target.timerTipContainer = Utils.findRequiredViewAsType(source, R.id.timer_tip_container, "field 'timerTipContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_task, "field 'tvAddTask' and method 'onViewClicked'");
    target.tvAddTask = Utils.castView(view, R.id.tv_add_task, "field 'tvAddTask'", TextView.class);
    tvAddTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ib_add has a click handler but no field on the target, so ibAddView is the only reference
    // used to detach it in unbind.
    view = Utils.findRequiredView(source, R.id.ib_add, "method 'onViewClicked'");
    ibAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClientDetailActivity target = this.target;
    // Reading and clearing this.target first makes the second unbind fail fast before any listener
    // is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once binding ends.
    target.topBar = null;
    target.viewpager = null;
    target.edtInput = null;
    target.audioRecord = null;
    target.ivVoice = null;
    target.ivCamerta = null;
    target.tvChange = null;
    target.tvSend = null;
    target.rlInput = null;
    target.llPhotoCatch = null;
    target.tvPhoto = null;
    target.tvCatch = null;
    target.time = null;
    target.timerTip = null;
    target.layoutPlayAudio = null;
    target.timerTipContainer = null;
    target.tvAddTask = null;

    ((TextView) edtInputView).removeTextChangedListener(edtInputTextWatcher);
    edtInputTextWatcher = null;
    edtInputView = null;
    audioRecordView.setOnClickListener(null);
    audioRecordView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvCatchView.setOnClickListener(null);
    tvCatchView = null;
    tvAddTaskView.setOnClickListener(null);
    tvAddTaskView = null;
    ibAddView.setOnClickListener(null);
    ibAddView = null;
  }
}
