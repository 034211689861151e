/*
 * Lets the user enter one or more material rows and returns them to a CaiLiaoListener as a JSON
 * array string. Each row is an inflated item layout that is appended to the container and also
 * stored in map under an increasing integer key. One row is created in onCreate and the add button
 * appends more. On confirm, every stored row is read into a CailiaoBean from its number and name
 * fields, the list is serialized with Gson and passed on, and the dialog stays open.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.CailiaoBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaiLiaoDialog extends AlertDialog {
    private TextView show_order_info_tv;
    private Context context;
    private TextView cailiaoCancel;
    private TextView cailiaoSure;
    private LinearLayout cailiaoAddL;
    private LinearLayout cailiaoAdd;
    /**
     * Key of the newest row: 0 for the row made in onCreate, incremented before each added row, so
     * keys are 0, 1, 2 and so on.
     */
    private int tag = 0;
    /**
     * Rebuilt from scratch on every confirm, so pressing confirm twice does not duplicate rows.
     */
    private List<CailiaoBean> list = new ArrayList<>();
    /**
     * Row views by key; the order of rows in the output follows this HashMap's iteration.
     */
    private Map<Integer, View> map = new HashMap<>();
    private CaiLiaoListener listener;

    public CaiLiaoDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected CaiLiaoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CaiLiaoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cailiao);
        cailiaoAddL = findViewById(R.id.cailiao_add_l);
        show_order_info_tv = findViewById(R.id.show_order_info_tv);
        cailiaoAdd = findViewById(R.id.cailiao_add);
        cailiaoCancel = findViewById(R.id.cailiao_cancel);
        cailiaoSure = findViewById(R.id.cailiao_sure);
        // An initial row ensures confirm always produces at least one entry.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cailiao, null);
        map.put(tag, view);
        cailiaoAddL.addView(view);
        cailiaoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag++;
                View vi = LayoutInflater.from(context).inflate(R.layout.item_cailiao, null);
                map.put(tag, vi);
                cailiaoAddL.addView(vi);
            }
        });
        cailiaoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cailiaoSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.clear();
                Set<Map.Entry<Integer, View>> entries = map.entrySet();
                Iterator<Map.Entry<Integer, View>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, View> next = iterator.next();
                    View value = next.getValue();
                    EditText cailiaoNameEdit = value.findViewById(R.id.cailiao_name_edit);
                    EditText cailiaoNumEdit = value.findViewById(R.id.cailiao_num_edit);
                    EditText cailiaoDaiweiEdit = value.findViewById(R.id.cailiao_daiwei_edit);
                    // Number comes first, then name; untouched fields give empty strings rather
                    // than skipping the row.
                    list.add(new CailiaoBean(cailiaoNumEdit.getText().toString(), cailiaoNameEdit.getText().toString()));
                }
                // Without a listener nothing is serialized and confirm has no effect beyond
                // refreshing list.
                if (listener != null) {
                    Gson gson = new Gson();
                    String s = gson.toJson(list);
                    listener.caiLiaoClickListener(s);
                }
            }
        });
    }

    public interface CaiLiaoListener {
        void caiLiaoClickListener(String value);
    }

    public void setCaiLiaoListener(CaiLiaoListener listener) {
        this.listener = listener;
    }
}
