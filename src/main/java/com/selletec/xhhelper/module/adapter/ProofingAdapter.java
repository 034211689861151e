/*
 * Binds editable proofing rows, each with a name, sample, remark and picture, to ProofingBean
 * objects. Each text field gets a watcher on focus and loses it on blur. While attached, the
 * watcher copies the trimmed text back into the bean captured for that row and notifies an
 * optional change listener. Taps on the delete, picture and picture-delete icons go to the base
 * adapter's child click handling, so the host can react to them.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.bean.ProofingBean;
import com.selletec.xhhelper.utils.GlideUtils;

public class ProofingAdapter extends BaseQuickAdapter<ProofingBean, BaseViewHolder> {
    /**
     * Called after every text change while a watcher is attached; it may be left null.
     */
    private MyTextChangeListener listener;
    CreateModifyTaskActivity activity;

    public ProofingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProofingBean proofingBean) {
        EditText et_name = helper.getView(R.id.et_name);
        EditText et_sample = helper.getView(R.id.et_sample);
        EditText et_remark = helper.getView(R.id.et_remark);
        String name = proofingBean.name;
        String sample = proofingBean.sample;
        String picImg = proofingBean.image;
        String remark = proofingBean.remark;
        // The adapter position feeds both the placeholder hint and whether the delete icon is
        // shown.
        int position = helper.getAdapterPosition();
        // name and image must be non-null, because isEmpty is called on them directly. An empty
        // name clears recycled text and shows a numbered hint; for example, the row at position 2
        // gets suffix 3.
        if (!name.isEmpty()) {
            et_name.setText(name);
        } else {
            et_name.setText("");
            et_name.setHint("客版" + (position + 1));
        }
        // With an image, the picture-delete icon shows and the image loads with the notepad
        // placeholder. Without one, the take-picture icon is loaded and the picture-delete icon is
        // hidden.
        if (!picImg.isEmpty()) {
            helper.setVisible(R.id.iv_pic_delete, true);
            GlideUtils.displayImage(picImg, (ImageView) helper.getView(R.id.iv_pic), R.mipmap.notepad_normal_icon);
        } else {
            helper.setVisible(R.id.iv_pic_delete, false);
            GlideUtils.displayImage2(picImg, (ImageView) helper.getView(R.id.iv_pic), R.mipmap.take_pic);
        }
        et_sample.setText(sample);
        et_remark.setText(remark);
        // The first row keeps its delete icon hidden, and every later row shows it.
        if (position == 0) {
            helper.setVisible(R.id.iv_delete, false);
        } else {
            helper.setVisible(R.id.iv_delete, true);
        }
        // Registering these ids sends taps on the three icons to the host's item child click
        // listener.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_pic_delete);

        // Copies the trimmed name into this bind's bean only while the field has focus, so the
        // setText calls made during binding leave the bean unchanged. The listener is still told
        // about every change while the watcher is attached.
        final TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_name.hasFocus()) {
                    proofingBean.name = et_name.getText().toString().trim();
                }
                if (null != listener) {
                    listener.changeTextListner();
                }
            }
        };
        // Attaches the watcher on every focus gain and removes it on blur, so a reused row's
        // field writes only into the bean it shows.
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    et_name.addTextChangedListener(nameWatcher);
                } else {
                    // 此处为失去焦点时的处理内容
                    et_name.removeTextChangedListener(nameWatcher);
                }
            }
        });

        // Applies the same focus-gated write-back to the sample field.
        final TextWatcher sampleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_sample.hasFocus()) {
                    proofingBean.sample = et_sample.getText().toString().trim();
                }
                if (null != listener) {
                    listener.changeTextListner();
                }
            }
        };
        // setOnFocusChangeListener replaces the listener from the previous bind, so a recycled row
        // attaches the watcher for its new bean.
        et_sample.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    et_sample.addTextChangedListener(sampleWatcher);
                } else {
                    // 此处为失去焦点时的处理内容
                    et_sample.removeTextChangedListener(sampleWatcher);
                }
            }
        });

        // Applies the same focus-gated write-back to the remark field.
        final TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_remark.hasFocus()) {
                    proofingBean.remark = et_remark.getText().toString().trim();
                }
                if (null != listener) {
                    listener.changeTextListner();
                }
            }
        };
        et_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    et_remark.addTextChangedListener(remarkWatcher);
                } else {
                    // 此处为失去焦点时的处理内容
                    et_remark.removeTextChangedListener(remarkWatcher);
                }
            }
        });
    }

    /**
     * Registers the change callback; when none is set, text edits still update the beans.
     */
    public void setListener(final MyTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Passes no data, because the edited text is already stored in the bean when it fires.
     */
    public interface MyTextChangeListener {
        void changeTextListner();
    }


}
