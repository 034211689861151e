/*
 * Connects the views of a CreateModifyTaskActivity layout to the activity's fields, and sends
 * clicks on 23 of those views to the activity's single onViewClicked method. The constructor looks
 * up each view by resource id in a source view tree, which by default is the window's decor view.
 * It casts each view to its field's type and writes it into the activity. For each clickable view
 * it also keeps its own reference and attaches a debouncing click listener. unbind reverses all of
 * this: it clears the activity's fields, removes every listener and drops the kept references. It
 * works once, and a second call throws.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.ToggleRadioButton;
import com.selletec.xhhelper.widget.TopBar;

public class CreateModifyTaskActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It stays non-null from construction until unbind, and unbind uses null
     * here to mean the bindings are already cleared.
     */
    private CreateModifyTaskActivity target;

    /**
     * Each of these 23 fields holds a view that got a click listener, so unbind can remove that
     * listener later. For the last eight (tvAddMoreView to tvAddNumView) the activity has no field
     * at all, so this binding keeps the only reference to them.
     */
    private View etSampleNameView;
    private View etSampleNumView;
    private View tvEditView;
    private View tvExpressNumView;
    private View ivMoreView;
    private View tvSendView;
    private View ivVoiceView;
    private View ivCameraView;
    private View tvChangeView;
    private View tvPhotoView;
    private View tvCatchView;
    private View tvDeliveryDateView;
    private View llSelectCustomerView;
    private View llSelectAddressView;
    private View cbNotifyView;
    private View tvAddMoreView;
    private View llEditView;
    private View tvEmptyView;
    private View tvScanView;
    private View tvAddView;
    private View tvCopySnView;
    private View tvMinusNumView;
    private View tvAddNumView;

    /**
     * Binds against the decor view, so the activity's content view must already be set. Otherwise
     * the required lookups below find nothing, and the first missing id throws.
     */
    public CreateModifyTaskActivity_ViewBinding(CreateModifyTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous click listener below captures it. Lookups run in the
     * order written, so a missing or wrongly typed view stops binding at that point and leaves the
     * fields before it already set.
     */
    public CreateModifyTaskActivity_ViewBinding(final CreateModifyTaskActivity target, View source) {
        this.target = target;
        // Scratch variable reused for each view that needs both a field and a click listener.
        View view;

        // findRequiredViewAsType finds the view and casts it in one call. The quoted description
        // is used only to build the error message when the id is absent or the type doesn't match.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.llStuffItemTop = Utils.findRequiredViewAsType(source, R.id.ll_sample_top, "field 'llStuffItemTop'", LinearLayout.class);
        target.recySampleTop = Utils.findRequiredViewAsType(source, R.id.recy_sample_top, "field 'recySampleTop'", RecyclerView.class);
        target.osvRoot = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'osvRoot'", NestedScrollView.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        target.ll_cooperate = Utils.findRequiredViewAsType(source, R.id.ll_cooperate, "field 'll_cooperate'", LinearLayout.class);
        target.ll_chat_title = Utils.findRequiredViewAsType(source, R.id.ll_chat_title, "field 'll_chat_title'", LinearLayout.class);
        target.llEditDetail = Utils.findRequiredViewAsType(source, R.id.ll_edit_detail, "field 'llEditDetail'", LinearLayout.class);
        target.etCustomer = Utils.findRequiredViewAsType(source, R.id.et_customer, "field 'etCustomer'", EditText.class);
        // Views that also take clicks use two steps: an untyped find, then castView. The untyped
        // view is needed to attach the listener and is kept in the matching private field for
        // unbind.
        view = Utils.findRequiredView(source, R.id.et_sample_name, "field 'etSampleName' and method 'onViewClicked'");
        target.etSampleName = Utils.castView(view, R.id.et_sample_name, "field 'etSampleName'", EditText.class);
        etSampleNameView = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled. For example, a double tap on the sample-name field reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same method with the clicked view.
                // onViewClicked must therefore tell the sources apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_sample_num, "field 'etSampleNum' and method 'onViewClicked'");
        target.etSampleNum = Utils.castView(view, R.id.et_sample_num, "field 'etSampleNum'", EditText.class);
        etSampleNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Addressee, phone and address input fields are bound for reading and writing only;
        // nothing here listens to them.
        target.etAddressee = Utils.findRequiredViewAsType(source, R.id.et_addressee, "field 'etAddressee'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // The radio group and its three ToggleRadioButton children get no listener here. Any
        // reaction to their checked state must be registered by the activity itself.
        target.rgThree = Utils.findRequiredViewAsType(source, R.id.rg_three, "field 'rgThree'", RadioGroup.class);
        target.rbExpress = Utils.findRequiredViewAsType(source, R.id.rb_express, "field 'rbExpress'", ToggleRadioButton.class);
        target.rb_self = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'rb_self'", ToggleRadioButton.class);
        target.rb_other = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", ToggleRadioButton.class);
        target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
        target.etSendOrdernum = Utils.findRequiredViewAsType(source, R.id.et_send_ordernum, "field 'etSendOrdernum'", EditText.class);
        target.llDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'llDetailInfo'", LinearLayout.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tv_detail_left = Utils.findRequiredViewAsType(source, R.id.tv_detail_left, "field 'tv_detail_left'", TextView.class);
        target.tv_detail_right = Utils.findRequiredViewAsType(source, R.id.tv_detail_right, "field 'tv_detail_right'", TextView.class);
        // tv_edit is both a field and a click source, like the sample-name fields above.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
        target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ll_express_sn = Utils.findRequiredViewAsType(source, R.id.ll_express_sn, "field 'll_express_sn'", LinearLayout.class);
        // The express-number text is clickable; the same onViewClicked handles it alongside the
        // copy action bound later (tv_copy_sn).
        view = Utils.findRequiredView(source, R.id.tv_express_num, "field 'tv_express_num' and method 'onViewClicked'");
        target.tv_express_num = Utils.castView(view, R.id.tv_express_num, "field 'tv_express_num'", TextView.class);
        tvExpressNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This RecyclerView is only stored; its adapter and layout manager are set elsewhere,
        // after binding.
        target.recyContact = Utils.findRequiredViewAsType(source, R.id.recy_contact, "field 'recyContact'", RecyclerView.class);
        target.llStuffItem = Utils.findRequiredViewAsType(source, R.id.ll_stuff, "field 'llStuffItem'", LinearLayout.class);
        target.tvStuffType = Utils.findRequiredViewAsType(source, R.id.tv_stuff_type, "field 'tvStuffType'", TextView.class);
        target.recyStuffType = Utils.findRequiredViewAsType(source, R.id.recy_stuff_type, "field 'recyStuffType'", RecyclerView.class);
        // iv_more is an ImageView click source; its field keeps the underscore name used in the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id here is recy_chart_log while the field is recyChatLog. The lookup goes by id
        // only, so the field name does not matter.
        target.recyChatLog = Utils.findRequiredViewAsType(source, R.id.recy_chart_log, "field 'recyChatLog'", RecyclerView.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        // Despite its tv prefix, tvSend is cast to LinearLayout. The layout element with this id
        // must be a LinearLayout or a subclass, or castView throws and binding stops here.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", LinearLayout.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_input_msg = Utils.findRequiredViewAsType(source, R.id.ll_input_msg, "field 'll_input_msg'", LinearLayout.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        target.llPhotoCatch = Utils.findRequiredViewAsType(source, R.id.ll_photo_catch, "field 'llPhotoCatch'", LinearLayout.class);
        // audioRecord is bound as a plain Button with no click listener here, so any touch or
        // click handling for recording must be attached by the activity.
        target.audioRecord = Utils.findRequiredViewAsType(source, R.id.audioRecord, "field 'audioRecord'", Button.class);
        // The voice and camera icons and the following change, photo and catch texts each route
        // their clicks to onViewClicked.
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
        // The views from here to the delivery-date row are display-only bindings without
        // listeners.
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.llMidInfo = Utils.findRequiredViewAsType(source, R.id.ll_mid_info, "field 'llMidInfo'", LinearLayout.class);
        target.llStuffItemName = Utils.findRequiredViewAsType(source, R.id.ll_sample_name, "field 'llStuffItemName'", LinearLayout.class);
        // viewLine and layoutPlayAudio (further down) are stored as plain View, so they need no
        // cast and any view type with these ids will bind.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvProofingNum = Utils.findRequiredViewAsType(source, R.id.tv_proofing_num, "field 'tvProofingNum'", TextView.class);
        target.llAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.recyProofing = Utils.findRequiredViewAsType(source, R.id.recy_proofing, "field 'recyProofing'", RecyclerView.class);
        target.ll_addressee = Utils.findRequiredViewAsType(source, R.id.ll_addressee, "field 'll_addressee'", LinearLayout.class);
        target.ll_develop_parent = Utils.findRequiredViewAsType(source, R.id.ll_develop_parent, "field 'll_develop_parent'", LinearLayout.class);
        target.recy_develop_image = Utils.findRequiredViewAsType(source, R.id.recy_develop_image, "field 'recy_develop_image'", RecyclerView.class);
        target.et_develop_describe = Utils.findRequiredViewAsType(source, R.id.et_develop_describe, "field 'et_develop_describe'", EditText.class);
        target.ll_develop_img_describe = Utils.findRequiredViewAsType(source, R.id.ll_develop_img_describe, "field 'll_develop_img_describe'", LinearLayout.class);
        target.ll_about_pic = Utils.findRequiredViewAsType(source, R.id.ll_about_pic, "field 'll_about_pic'", LinearLayout.class);
        target.recy_develop_detail_image = Utils.findRequiredViewAsType(source, R.id.recy_develop_detail_image, "field 'recy_develop_detail_image'", RecyclerView.class);
        target.tv_develop_describe = Utils.findRequiredViewAsType(source, R.id.tv_develop_describe, "field 'tv_develop_describe'", TextView.class);
        target.tvSampleNum = Utils.findRequiredViewAsType(source, R.id.tv_sample_num, "field 'tvSampleNum'", TextView.class);
        target.tv_ke_content = Utils.findRequiredViewAsType(source, R.id.tv_ke_content, "field 'tv_ke_content'", TextView.class);
        target.tv_describe_title = Utils.findRequiredViewAsType(source, R.id.tv_describe_title, "field 'tv_describe_title'", TextView.class);
        target.tv_cooperate = Utils.findRequiredViewAsType(source, R.id.tv_cooperate, "field 'tv_cooperate'", TextView.class);
        target.ll_delivery_date = Utils.findRequiredViewAsType(source, R.id.ll_delivery_date, "field 'll_delivery_date'", LinearLayout.class);
        // The delivery-date text is a click source; its parent row ll_delivery_date above is only
        // stored.
        view = Utils.findRequiredView(source, R.id.tv_delivery_date, "field 'tvDeliveryDate' and method 'onViewClicked'");
        target.tvDeliveryDate = Utils.castView(view, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
        tvDeliveryDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a Chronometer in the field named time; starting or stopping it is left to the
        // activity.
        target.time = Utils.findRequiredViewAsType(source, R.id.timer, "field 'time'", Chronometer.class);
        target.timerTip = Utils.findRequiredViewAsType(source, R.id.timer_tip, "field 'timerTip'", TextView.class);
        target.layoutPlayAudio = Utils.findRequiredView(source, R.id.layoutPlayAudio, "field 'layoutPlayAudio'");
        target.timerTipContainer = Utils.findRequiredViewAsType(source, R.id.timer_tip_container, "field 'timerTipContainer'", LinearLayout.class);
        // Both the customer-selection and address-selection rows are whole LinearLayouts that take
        // clicks, not just their text.
        view = Utils.findRequiredView(source, R.id.ll_select_customer, "field 'll_select_customer' and method 'onViewClicked'");
        target.ll_select_customer = Utils.castView(view, R.id.ll_select_customer, "field 'll_select_customer'", LinearLayout.class);
        llSelectCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_customer = Utils.findRequiredViewAsType(source, R.id.recy_customer, "field 'recy_customer'", RecyclerView.class);
        target.tv_show_more = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tv_show_more'", TextView.class);
        target.ll_chat_log = Utils.findRequiredViewAsType(source, R.id.ll_chat_log, "field 'll_chat_log'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'll_select_address' and method 'onViewClicked'");
        target.ll_select_address = Utils.castView(view, R.id.ll_select_address, "field 'll_select_address'", LinearLayout.class);
        llSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.etOtherWay = Utils.findRequiredViewAsType(source, R.id.et_other_way, "field 'etOtherWay'", EditText.class);
        target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
        // cbNotify is an ImageView, not a CheckBox, so any checked state must be tracked and drawn
        // by onViewClicked and the activity.
        view = Utils.findRequiredView(source, R.id.cb_notify, "field 'cbNotify' and method 'onViewClicked'");
        target.cbNotify = Utils.castView(view, R.id.cb_notify, "field 'cbNotify'", ImageView.class);
        cbNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to the end, views are bound only as click sources. The description names just
        // the method, no field is written on the activity, and unbind therefore has nothing to
        // clear on the target for them.
        view = Utils.findRequiredView(source, R.id.tv_add_more, "method 'onViewClicked'");
        tvAddMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
        llEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_empty, tv_scan and tv_add follow the same click-only pattern; which action each
        // starts is decided inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onViewClicked'");
        tvEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
        tvScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_sn, "method 'onViewClicked'");
        tvCopySnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The minus and plus quantity controls are also click-only. Any bounds on the count they
        // change, such as not going below zero, must be enforced in onViewClicked, since nothing
        // here checks them.
        view = Utils.findRequiredView(source, R.id.tv_minus_num, "method 'onViewClicked'");
        tvMinusNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_num, "method 'onViewClicked'");
        tvAddNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. Calling it on a binding that is already cleared
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing. A second unbind call then
        // sees null and throws, instead of clearing a second time.
        CreateModifyTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views. Any code that reads
        // one after unbind gets null, so it must not touch them once the activity has unbound.
        target.topBar = null;
        target.llStuffItemTop = null;
        target.recySampleTop = null;
        target.osvRoot = null;
        target.llChat = null;
        target.ll_cooperate = null;
        target.ll_chat_title = null;
        target.llEditDetail = null;
        target.etCustomer = null;
        target.etSampleName = null;
        target.etSampleNum = null;
        target.etAddressee = null;
        target.etPhone = null;
        target.etAddress = null;
        target.rgThree = null;
        target.rbExpress = null;
        target.rb_self = null;
        target.rb_other = null;
        target.llExpress = null;
        target.etSendOrdernum = null;
        target.llDetailInfo = null;
        target.tvCustomer = null;
        target.tv_detail_left = null;
        target.tv_detail_right = null;
        target.tv_edit = null;
        target.llAddress = null;
        target.tvAddress = null;
        target.ll_express_sn = null;
        target.tv_express_num = null;
        target.recyContact = null;
        target.llStuffItem = null;
        target.tvStuffType = null;
        target.recyStuffType = null;
        target.iv_more = null;
        target.recyChatLog = null;
        target.llInput = null;
        target.tvFinish = null;
        target.tvSend = null;
        target.ll_input_msg = null;
        target.edtInput = null;
        target.llPhotoCatch = null;
        target.audioRecord = null;
        target.ivVoice = null;
        target.ivCamera = null;
        target.tvChange = null;
        target.tvPhoto = null;
        target.tvCatch = null;
        target.tv_group_name = null;
        target.llMidInfo = null;
        target.llStuffItemName = null;
        target.viewLine = null;
        target.tvProofingNum = null;
        target.llAddItem = null;
        target.tvNum = null;
        target.recyProofing = null;
        target.ll_addressee = null;
        target.ll_develop_parent = null;
        target.recy_develop_image = null;
        target.et_develop_describe = null;
        target.ll_develop_img_describe = null;
        target.ll_about_pic = null;
        target.recy_develop_detail_image = null;
        target.tv_develop_describe = null;
        target.tvSampleNum = null;
        target.tv_ke_content = null;
        target.tv_describe_title = null;
        target.tv_cooperate = null;
        target.ll_delivery_date = null;
        target.tvDeliveryDate = null;
        target.time = null;
        target.timerTip = null;
        target.layoutPlayAudio = null;
        target.timerTipContainer = null;
        target.ll_select_customer = null;
        target.recy_customer = null;
        target.tv_show_more = null;
        target.ll_chat_log = null;
        target.ll_select_address = null;
        target.llOther = null;
        target.etOtherWay = null;
        target.tvNotifyTitle = null;
        // This is the last field the activity owns; the eight click-only views after cbNotify
        // never had fields on the target.
        target.cbNotify = null;

        // Each kept view is non-null here, because a finished constructor assigned all 23 and a
        // failed one never produces a binding. Removing the listener breaks the chain from view to
        // anonymous listener to activity. Nulling the field then drops this binding's own
        // reference.
        etSampleNameView.setOnClickListener(null);
        etSampleNameView = null;
        etSampleNumView.setOnClickListener(null);
        etSampleNumView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvExpressNumView.setOnClickListener(null);
        tvExpressNumView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;
        ivCameraView.setOnClickListener(null);
        ivCameraView = null;
        tvChangeView.setOnClickListener(null);
        tvChangeView = null;
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        tvCatchView.setOnClickListener(null);
        tvCatchView = null;
        tvDeliveryDateView.setOnClickListener(null);
        tvDeliveryDateView = null;
        llSelectCustomerView.setOnClickListener(null);
        llSelectCustomerView = null;
        llSelectAddressView.setOnClickListener(null);
        llSelectAddressView = null;
        cbNotifyView.setOnClickListener(null);
        cbNotifyView = null;
        // From here the listeners removed are the ones on click-only views. After this step,
        // nothing in the binding refers to them.
        tvAddMoreView.setOnClickListener(null);
        tvAddMoreView = null;
        llEditView.setOnClickListener(null);
        llEditView = null;
        tvEmptyView.setOnClickListener(null);
        tvEmptyView = null;
        tvScanView.setOnClickListener(null);
        tvScanView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvCopySnView.setOnClickListener(null);
        tvCopySnView = null;
        tvMinusNumView.setOnClickListener(null);
        tvMinusNumView = null;
        // The last click source is cleared. The binding now holds no views and no target, and any
        // further unbind call throws at the check above.
        tvAddNumView.setOnClickListener(null);
        tvAddNumView = null;
    }
}
