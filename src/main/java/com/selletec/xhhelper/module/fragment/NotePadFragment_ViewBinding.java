/*
 * Wires NotePadFragment's layout views into the fragment's fields and routes their events back to
 * it. The constructor looks up each required view in source, casts it and assigns the field, then
 * attaches click or text listeners that forward to target.onViewClicked(v) or
 * target.onTextChanged. It keeps its own reference to each view that received a listener, so
 * unbind can detach them later. It must be built once the layout exists, and unbind may run only
 * once; after that the fragment's bound fields are null.
 */
package com.selletec.xhhelper.module.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target fragment until unbind, plus one View reference per listener it installed. Views
 * bound only as fields are not tracked here, because nothing has to be removed from them.
 */
public class NotePadFragment_ViewBinding implements Unbinder {
  private NotePadFragment target;

  private View viewLlDate;

  /**
   * unbind must pass this exact watcher instance to removeTextChangedListener. A new instance
   * would not match, and the old watcher would stay attached.
   */
  private TextWatcher viewEdtInputTextWatcher;

  private View viewEdtInput;

  private View viewIvVoice;

  private View viewIvCamera;

  private View viewTvChange;

  private View viewAudioRecord;

  private View viewTvPhoto;

  private View viewTvSend;

  private View viewTvCatch;

  public NotePadFragment_ViewBinding(final NotePadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    // Each click listener debounces, so a burst of rapid taps reaches onViewClicked once. Every
    // clickable view shares that one handler, which receives the clicked view v and so can tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyNotepad = Utils.findRequiredViewAsType(source, R.id.recy_notepad, "field 'recyNotepad'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_input, "field 'edtInput' and method 'onTextChanged'");
    target.edtInput = Utils.castView(view, R.id.edt_input, "field 'edtInput'", EditText.class);
    viewEdtInput = view;
    // Only onTextChanged is forwarded, with all four arguments unchanged. The before and after
    // callbacks are required by TextWatcher but do nothing.
    viewEdtInputTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewEdtInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamerta' and method 'onViewClicked'");
    target.ivCamerta = Utils.castView(view, R.id.iv_camera, "field 'ivCamerta'", ImageView.class);
    viewIvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    // tv_send is cast to LinearLayout, not TextView, so the layout must declare it as a
    // LinearLayout or a subclass, or castView throws.
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", LinearLayout.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_input_msg = Utils.findRequiredViewAsType(source, R.id.ll_input_msg, "field 'll_input_msg'", LinearLayout.class);
    // ll_photo_catch and layoutPlayAudio are bound as plain View with no cast, so any view type at
    // those ids is accepted.
    target.ll_photo_catch = Utils.findRequiredView(source, R.id.ll_photo_catch, "field 'll_photo_catch'");
    view = Utils.findRequiredView(source, R.id.audioRecord, "field 'audioRecord' and method 'onViewClicked'");
    target.audioRecord = Utils.castView(view, R.id.audioRecord, "field 'audioRecord'", Button.class);
    viewAudioRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPlayAudio = Utils.findRequiredView(source, R.id.layoutPlayAudio, "field 'layoutPlayAudio'");
    target.time = Utils.findRequiredViewAsType(source, R.id.timer, "field 'time'", Chronometer.class);
    target.timerTip = Utils.findRequiredViewAsType(source, R.id.timer_tip, "field 'timerTip'", TextView.class);
    target.timerTipContainer = Utils.findRequiredViewAsType(source, R.id.timer_tip_container, "field 'timerTipContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_catch, "field 'tv_catch' and method 'onViewClicked'");
    target.tv_catch = Utils.castView(view, R.id.tv_catch, "field 'tv_catch'", TextView.class);
    viewTvCatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_photo gets a click listener but no field in the fragment. viewTvPhoto is the only
    // reference kept, and unbind uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    viewTvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call nulled this.target. The
   * fragment's fields are cleared before the listeners are removed.
   */
  @Override
  public void unbind() {
    NotePadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDate = null;
    target.recyNotepad = null;
    target.edtInput = null;
    target.ivVoice = null;
    target.ivCamerta = null;
    target.tvChange = null;
    target.smartRefreshView = null;
    target.tv_date = null;
    target.tvSend = null;
    target.ll_input_msg = null;
    target.ll_photo_catch = null;
    target.audioRecord = null;
    target.layoutPlayAudio = null;
    target.time = null;
    target.timerTip = null;
    target.timerTipContainer = null;
    target.tv_catch = null;

    // Nulling each listener drops the anonymous listener objects, which hold the fragment through
    // target, so the views no longer keep it reachable.
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    ((TextView) viewEdtInput).removeTextChangedListener(viewEdtInputTextWatcher);
    viewEdtInputTextWatcher = null;
    viewEdtInput = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewAudioRecord.setOnClickListener(null);
    viewAudioRecord = null;
    viewTvCatch.setOnClickListener(null);
    viewTvCatch = null;
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;
  }
}
