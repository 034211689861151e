/*
 * Binds quotation rows to QuotationBean objects, with a product name, a ¥-prefixed unit price and
 * a third text field per row. An edit flag, switched through setEdit, enables the fields and gives
 * them a focus background, or disables them with no background. Watchers are attached on focus and
 * removed on blur. The name and price watchers write the edited text back into the row's bean, and
 * the price field is redrawn from the bean when it loses focus.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.QuotationBean;
import com.selletec.xhhelper.utils.TextUtil;

public class QuotationAdapter extends BaseQuickAdapter<QuotationBean, BaseViewHolder> {
    /**
     * When false, all three fields are disabled and lose their background. It is changed through
     * setEdit.
     */
    private boolean isEdit;
    private String customer_id;

    public QuotationAdapter(int layoutResId) {
        super(layoutResId);
    }

    public QuotationAdapter(int layoutResId, String customer_id) {
        super(layoutResId);
        this.customer_id = customer_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuotationBean quotationBean) {
        final EditText et_sample_name = helper.getView(R.id.et_sample_name);
        final EditText et_unit_price = helper.getView(R.id.et_unit_price);
        final EditText et_cangku_name = helper.getView(R.id.et_cangku_name);
        et_sample_name.removeTextChangedListener(null);
        et_unit_price.removeTextChangedListener(null);
        et_cangku_name.removeTextChangedListener(null);

        // good_name must be non-null. A set name also moves the cursor to its end. An empty one
        // clears recycled text and shows a numbered hint, so position 0 gets suffix 1.
        String good_name = quotationBean.good_name;
        if (!good_name.isEmpty()) {
            et_sample_name.setText(good_name);
            et_sample_name.setSelection(good_name.length());
        } else {
            et_sample_name.setText("");
            et_sample_name.setHint("产品名称" + (helper.getAdapterPosition() + 1));
        }

        // The stored price goes through TextUtil.getNumber and is shown with a ¥ prefix. An empty
        // result shows blank text rather than the symbol alone.
        String price = quotationBean.price;
        if (!TextUtil.isEmpty(price)) {
            price = TextUtil.getNumber(price);
        }
        et_unit_price.setText(!TextUtil.isEmpty(price) ? "¥" + price : "");
        helper.addOnClickListener(R.id.iv_delete);
        // In edit mode all three fields are enabled with the focus background. Otherwise they are
        // disabled and lose their background, so focus cannot attach a watcher.
        if (isEdit) {
            et_unit_price.setBackground(mContext.getResources().getDrawable(R.drawable.select_focuc_et_bg));
            et_sample_name.setBackground(mContext.getResources().getDrawable(R.drawable.select_focuc_et_bg));
            et_cangku_name.setBackground(mContext.getResources().getDrawable(R.drawable.select_focuc_et_bg));
            et_unit_price.setEnabled(true);
            et_sample_name.setEnabled(true);
            et_cangku_name.setEnabled(true);

        } else {
            et_unit_price.setBackground(null);
            et_sample_name.setBackground(null);
            et_cangku_name.setBackground(null);
            et_unit_price.setEnabled(false);
            et_sample_name.setEnabled(false);
            et_cangku_name.setEnabled(false);
        }

        // Copies the trimmed name into this row's bean only while the field has focus, so text set
        // during binding does not overwrite it.
        final TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_sample_name.hasFocus()) {
                    quotationBean.good_name = et_sample_name.getText().toString().trim();
                }
            }
        };
        et_sample_name.removeTextChangedListener(nameWatcher);
        et_sample_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    et_sample_name.addTextChangedListener(nameWatcher);
                } else {
                    // 此处为失去焦点时的处理内容
                    et_sample_name.removeTextChangedListener(nameWatcher);
                }
            }
        });

        // Stores getNumber's result with a ¥ prefix, which is the same form used for display, so
        // the bean and the field match after blur.
        final TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_unit_price.hasFocus()) {
                    String number = TextUtil.getNumber(et_unit_price.getText().toString().trim());
                    quotationBean.price = "¥" + number;
                }

            }
        };
        et_unit_price.removeTextChangedListener(priceWatcher);

        et_unit_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    et_unit_price.addTextChangedListener(priceWatcher);
                } else {
                    // 此处为失去焦点时的处理内容
                    et_unit_price.removeTextChangedListener(priceWatcher);
                    // The watcher is removed first so this setText does not run it again. The
                    // field then shows the bean's stored, prefixed price.
                    et_unit_price.setText(quotationBean.price);
                }
            }
        });

        final TextWatcher cangkuNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_cangku_name.hasFocus()) {
                    TextUtil.getNumber(et_cangku_name.getText().toString().trim());
                }
            }
        };

        et_cangku_name.removeTextChangedListener(cangkuNameWatcher);
        et_cangku_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    et_cangku_name.addTextChangedListener(cangkuNameWatcher);
                } else {
                    // 此处为失去焦点时的处理内容
                    et_cangku_name.removeTextChangedListener(cangkuNameWatcher);
                }
            }
        });

    }

    /**
     * Rebinds every row so that convert reapplies the enabled state and backgrounds under the new
     * flag.
     */
    public void setEdit(boolean flag) {
        this.isEdit = flag;
        notifyDataSetChanged();
    }
}
