/*
 * Connects TaskDetailActivity's layout to its fields and handlers. The constructor finds each
 * required view by id under the source view (the window's decor view by default) and stores it in
 * the activity. It routes clicks on eight views (the pager, audio record button, voice and camera
 * icons, change, send, photo and catch) to one onViewClicked(View), which receives the clicked
 * view so it can tell them apart. Text edits in edt_input go to onTextChanged. unbind reverses all
 * of this: it nulls the fields, detaches every listener, and throws if called a second time.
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

/**
 * TaskDetailActivity的ViewBinding
 */
public class TaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind checks it to detect a repeated call.
     */
    private TaskDetailActivity target;

    /**
     * Each listener view is kept apart from the activity's fields so unbind can still reach it
     * after those fields are nulled.
     */
    private View viewpagerClickView;
    private View edtInputView;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher edtInputTextWatcher;
    private View audioRecordView;
    private View ivVoiceView;
    private View ivCameraView;
    private View tvChangeView;
    private View tvSendView;
    private View tvPhotoView;
    private View tvCatchView;

    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        View view;
        // The description string appears in the exception if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onViewClicked'");
        target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        viewpagerClickView = view;
        // The debouncing listener suppresses a rapid second click before the shared handler runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        // ilInput is bound as a plain View, so no cast or type check is made.
        target.ilInput = Utils.findRequiredView(source, R.id.il_input, "field 'ilInput'");
        view = Utils.findRequiredView(source, R.id.edt_input, "field 'edtInput' and method 'onTextChanged'");
        target.edtInput = Utils.castView(view, R.id.edt_input, "field 'edtInput'", EditText.class);
        edtInputView = view;
        // Only onTextChanged is forwarded, with its arguments unchanged; the before and after
        // callbacks do nothing.
        edtInputTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(edtInputTextWatcher);
        view = Utils.findRequiredView(source, R.id.audioRecord, "field 'audioRecord' and method 'onViewClicked'");
        target.audioRecord = Utils.castView(view, R.id.audioRecord, "field 'audioRecord'", Button.class);
        audioRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        ivVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
        target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        ivCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        tvChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        // tvSend is checked and cast as a LinearLayout, so the layout must declare tv_send as one.
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", LinearLayout.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field and id names differ here: rlInput takes the ll_input_msg view.
        target.rlInput = Utils.findRequiredViewAsType(source, R.id.ll_input_msg, "field 'rlInput'", LinearLayout.class);
        target.llPhotoCatch = Utils.findRequiredViewAsType(source, R.id.ll_photo_catch, "field 'llPhotoCatch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        tvPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_catch, "field 'tvCatch' and method 'onViewClicked'");
        target.tvCatch = Utils.castView(view, R.id.tv_catch, "field 'tvCatch'", TextView.class);
        tvCatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The timer id is bound to the Chronometer field time.
        target.time = Utils.findRequiredViewAsType(source, R.id.timer, "field 'time'", Chronometer.class);
        target.timerTip = Utils.findRequiredViewAsType(source, R.id.timer_tip, "field 'timerTip'", TextView.class);
        // layoutPlayAudio, like ilInput, stays an untyped View.
        target.layoutPlayAudio = Utils.findRequiredView(source, R.id.layoutPlayAudio, "field 'layoutPlayAudio'");
        target.timerTipContainer = Utils.findRequiredViewAsType(source, R.id.timer_tip_container, "field 'timerTipContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaskDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw.
        this.target = null;

        // Clearing these fields drops the activity's references to the views, so they are not used
        // after unbinding.
        target.topBar = null;
        target.viewpager = null;
        target.tv_finish = null;
        target.ilInput = null;
        target.edtInput = null;
        target.audioRecord = null;
        target.ivVoice = null;
        target.ivCamera = null;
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

        // Each listener is removed through the view kept at bind time, because the matching
        // activity fields are already null.
        viewpagerClickView.setOnClickListener(null);
        viewpagerClickView = null;
        ((TextView)edtInputView).removeTextChangedListener(edtInputTextWatcher);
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

    }
}
