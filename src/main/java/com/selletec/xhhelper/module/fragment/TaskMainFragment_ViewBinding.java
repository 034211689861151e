/*
 * Binds TaskMainFragment's layout views to its fields and sends clicks from ten of them to its
 * single onViewClicked method. The constructor looks up each id under source, casts it to the
 * field's type, and fails at once if a view is missing or of the wrong type. Each clickable view
 * is also kept in a private field so that unbind can detach its listener. unbind may run only once
 * after construction. It nulls all 24 view fields on the fragment, then clears the ten listeners.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

public class TaskMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Once this is null, unbinding has happened and a second call
   * is refused.
   */
  private TaskMainFragment target;

  /**
   * These View fields keep their own reference to each clickable view, so unbind can still reach
   * it after the fragment's typed fields have been nulled.
   */
  private View ibTakePhotoView;

  private View ivVoiceView;

  private View ivCameraView;

  private View tvChangeView;

  private View tvSendView;

  private View llInputMsgView;

  private View tvPhotoView;

  private View tvCatchView;

  private View ivAddIconView;

  private View ibAddView;

  public TaskMainFragment_ViewBinding(final TaskMainFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent from
    // source or has another type. The quoted description is used only in that exception's message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // ilChatTool is bound as a plain View with no cast, so any view type at il_chat_tool is
    // accepted.
    target.ilChatTool = Utils.findRequiredView(source, R.id.il_chat_tool, "field 'ilChatTool'");
    // Lookup and cast are split because the same view serves both the field and the click
    // listener. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ib_take_photo, "field 'ibTakePhoto' and method 'onViewClicked'");
    target.ibTakePhoto = Utils.castView(view, R.id.ib_take_photo, "field 'ibTakePhoto'", ImageButton.class);
    ibTakePhotoView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has run on the main thread. All ten listeners call the same onViewClicked,
    // so that method must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.audioRecord = Utils.findRequiredViewAsType(source, R.id.audioRecord, "field 'audioRecord'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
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
    // Despite its prefix, tv_send is bound as a LinearLayout. The layout must hold a LinearLayout
    // or a subclass under that id, or castView throws.
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", LinearLayout.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_msg, "field 'll_input_msg' and method 'onViewClicked'");
    target.ll_input_msg = Utils.castView(view, R.id.ll_input_msg, "field 'll_input_msg'", LinearLayout.class);
    llInputMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_photo_catch = Utils.findRequiredViewAsType(source, R.id.ll_photo_catch, "field 'll_photo_catch'", LinearLayout.class);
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
    // The field name differs from its id here: target.time is the Chronometer found under
    // R.id.timer.
    target.time = Utils.findRequiredViewAsType(source, R.id.timer, "field 'time'", Chronometer.class);
    target.timerTip = Utils.findRequiredViewAsType(source, R.id.timer_tip, "field 'timerTip'", TextView.class);
    target.layoutPlayAudio = Utils.findRequiredView(source, R.id.layoutPlayAudio, "field 'layoutPlayAudio'");
    target.timerTipContainer = Utils.findRequiredViewAsType(source, R.id.timer_tip_container, "field 'timerTipContainer'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.iv_add_icon, "field 'ivAddIcon' and method 'onViewClicked'");
    target.ivAddIcon = Utils.castView(view, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    ivAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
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
    TaskMainFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views after its layout is gone.
    target.tabLayout = null;
    target.llTab = null;
    target.flRoot = null;
    target.vpView = null;
    target.ll_bottom = null;
    target.ilChatTool = null;
    target.ibTakePhoto = null;
    target.edtInput = null;
    target.audioRecord = null;
    target.ivVoice = null;
    target.ivCamera = null;
    target.tvChange = null;
    target.tvSend = null;
    target.ll_input_msg = null;
    target.ll_photo_catch = null;
    target.tvPhoto = null;
    target.tvCatch = null;
    target.time = null;
    target.timerTip = null;
    target.layoutPlayAudio = null;
    target.timerTipContainer = null;
    target.topBar = null;
    target.ivAddIcon = null;
    target.ibAdd = null;

    // Each anonymous listener captures target. Leaving them attached would keep the fragment
    // reachable from its views.
    ibTakePhotoView.setOnClickListener(null);
    ibTakePhotoView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llInputMsgView.setOnClickListener(null);
    llInputMsgView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvCatchView.setOnClickListener(null);
    tvCatchView = null;
    ivAddIconView.setOnClickListener(null);
    ivAddIconView = null;
    ibAddView.setOnClickListener(null);
    ibAddView = null;
  }
}
