/*
 * Edits a list of sample, product or goods rows, writing what the user types back into each row's
 * SampleBean, so the list data holds the entered values. On each bind, convert removes the
 * previous bind's watchers, refills the fields from the item, then stores new watchers in each
 * field's tag. A watcher is attached only while its field has focus, and a watcher writes only
 * while its field is focused. The name field offers suggestions from a GoodListAdapter built with
 * customer_id; picking one copies its name and money into the item. The unit is appended to every
 * quantity, and type chooses the name hint and whether the price field is shown.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.GoodBean;
import com.selletec.xhhelper.module.bean.SampleListBean;
import com.selletec.xhhelper.utils.TextUtil;

/**
 * 添加更多样品
 */

public class MoreSampleAdapter extends BaseQuickAdapter<SampleListBean.SampleBean, BaseViewHolder> {

    /**
     * 35 shows the price field and uses the "产品名称" hint, 34 uses "货品名称", and any other value uses
     * "样品名称".
     */
    private int type;

    /**
     * Suffix appended to every quantity, both when shown and when stored in item.num.
     */
    private String unit;

    private Listener listener;

    /**
     * Passed to each row's GoodListAdapter; it stays null when the three-argument constructor is
     * used.
     */
    private String customer_id;

    public MoreSampleAdapter(int layoutResId, String unit, int type) {
        super(layoutResId);
        this.unit = unit;
        this.type = type;
    }

    public MoreSampleAdapter(int layoutResId, String unit, int type, String customer_id) {
        super(layoutResId);
        this.customer_id = customer_id;
        this.unit = unit;
        this.type = type;
    }


    /**
     * notifyDataSetChanged rebinds the rows on screen, and convert rewrites their item.num with
     * the new unit. Rows that are not bound keep the old suffix until they are bound again.
     */
    public void setUnit(String u) {
        this.unit = u;
        this.notifyDataSetChanged();
    }


    @Override
    protected void convert(final BaseViewHolder helper, final SampleListBean.SampleBean item) {

        final AutoCompleteTextView et_sample_name = helper.getView(R.id.et_sample_name);
        // A new suggestion adapter is made on every bind. The click handler below indexes into
        // this same instance's list.
        final GoodListAdapter goodListAdapter = new GoodListAdapter(mContext, customer_id);
        et_sample_name.setAdapter(goodListAdapter);
        et_sample_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes goodListAdapter.getList(). Clearing focus runs the focus
                // listener, which detaches the name watcher only if item.name is empty.
                // notifyItemChanged then rebinds the row, so the chosen money appears as a
                // "¥"-prefixed price.
                GoodBean.DataBean goodBean = goodListAdapter.getList().get(position);

                item.name = goodBean.good_name;
                item.money =goodBean.money;
                et_sample_name.clearFocus();
                MoreSampleAdapter.this.notifyItemChanged(helper.getAdapterPosition());
            }
        });

       final  EditText et_sample_num = helper.getView(R.id.et_sample_num);
       final EditText et_unit_price = helper.getView(R.id.et_unit_price);
        // The previous bind's watchers go before setText below, so they can't copy this row's text
        // into the item they were made for.
        for (EditText et : new EditText[]{et_sample_name, et_sample_num, et_unit_price}) {
            // Tags are keyed by the view's own id, the same key replaceWatcher writes, so only
            // watchers stored by this adapter are found.
            if (et.getTag(et.getId()) instanceof TextWatcher) {
                et.removeTextChangedListener((TextWatcher) et.getTag(et.getId()));
            }
        }

        String name = item.name;

        String tag = "";

        // This only ever sets the field visible and never hides it, so with other types the layout
        // decides.
        if (type ==35) {
            helper.setVisible(R.id.et_unit_price, true);
        }

        // item.name must not be null. Hints count from one: for type 35, the row at position 0
        // shows "产品名称1".
        if (!name.isEmpty()) {
            et_sample_name.setText(name);
            et_sample_name.setSelection(name.length());
        } else {
            et_sample_name.setText("");
            if (type == 35) {
                et_sample_name.setHint("产品名称"+(helper.getAdapterPosition()+1));
            } else if (type == 34) {
                et_sample_name.setHint("货品名称"+(helper.getAdapterPosition()+1));
            } else {
                et_sample_name.setHint("样品名称"+(helper.getAdapterPosition()+1));
            }
        }


        // The quantity is normalised on every bind and written back. If getNumber returns "12" and
        // unit is "kg", the field and item.num both become "12kg". An empty result clears both.
        String number = TextUtil.getNumber(item.num);
        if (!number.isEmpty()) {
            et_sample_num.setText(number + unit);
            item.num = number +unit;
        }else {
            et_sample_num.setText("");
            item.num = "";
        }

        // A non-empty money value is reduced by getNumber and shown with a "¥" prefix. Null or
        // empty money leaves the field blank.
        String price = item.money;
        if (!TextUtil.isEmpty(price)) {
            price = TextUtil.getNumber(price);
        }
        et_unit_price.setText(!TextUtil.isEmpty(price) ? tag + "¥"+price : "");

        helper.addOnClickListener(R.id.iv_delete);

        final TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check keeps programmatic setText calls, made while the field is not
                // focused, from overwriting item.name.
                if (et_sample_name.hasFocus()) {
                    item.name = et_sample_name.getText().toString().trim();
                }
            }
        };

        replaceWatcher(et_sample_name, nameWatcher);
        // Gaining focus attaches the watcher, removing it first so it is never registered twice.
        // Losing focus detaches it only when the name is empty.
        et_sample_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    et_sample_name.removeTextChangedListener(nameWatcher);
                    et_sample_name.addTextChangedListener(nameWatcher);
                } else {
                    if (item.name.isEmpty()) {
                        et_sample_name.removeTextChangedListener(nameWatcher);
                    }
                }
            }
        });

        final TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_sample_num.hasFocus()) {
                    String numText = et_sample_num.getText().toString().trim();
                    String number = TextUtil.getNumber(numText);
                    // What the user types is stored as number plus unit. Typing "5" with unit "kg"
                    // stores "5kg", and the field shows that text once focus leaves.
                    item.num = number + unit;
                }
            }
        };
        replaceWatcher(et_sample_num, numWatcher);
        et_sample_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_sample_num.removeTextChangedListener(numWatcher);
                    et_sample_num.addTextChangedListener(numWatcher);
                } else {
                    // item.num must not be null. The setText that follows runs while the field is
                    // not focused, so the watcher, if still attached, writes nothing.
                    if (item.num.isEmpty()) {
                        et_sample_num.removeTextChangedListener(numWatcher);
                    }
                    et_sample_num.setText(item.num);
                }
            }
        });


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
                    String priceText = et_unit_price.getText().toString().trim();
                    String number = TextUtil.getNumber(priceText);
                    // The stored money always carries the "¥" prefix, matching how the price is
                    // shown after focus leaves.
                    item.money = "¥"+number;
                }

            }
        };
        replaceWatcher(et_unit_price, priceWatcher);
        et_unit_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_unit_price.removeTextChangedListener(priceWatcher);
                    et_unit_price.addTextChangedListener(priceWatcher);
                } else {
                    // item.money must not be null. On blur, the field is reset to the stored "¥"
                    // value.
                    if (item.money.isEmpty()) {
                        et_unit_price.removeTextChangedListener(priceWatcher);
                    }
                    et_unit_price.setText(item.money);
                }
            }
        });

    }

    /** The previous bind's watcher is already gone (top of convert); this one takes its place. */
    private static void replaceWatcher(EditText et, TextWatcher watcher) {
        // Storing the watcher under the view's id lets the next convert find it and remove it. The
        // watcher is attached now only if the field already has focus; otherwise the focus
        // listener attaches it when focus arrives.
        et.setTag(et.getId(), watcher);
        if (et.hasFocus()) {
            et.addTextChangedListener(watcher);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void textChangeListener(String str, int position, View v);
    }

}
