/*
 * Collects a client name, an amount and a date for a new receivable or payable entry, then hands
 * them to an OnAddZhangKuanListener. The constructor's type picks the wording: 1 gives the
 * receivable labels and any other value gives the payable ones. Tapping the name row only asks the
 * listener for data through clientData. The host answers with addKeHuData or addSearchData, whose
 * drop-down lists write the picked name and id back, or sets them directly with upDateView. The
 * date row opens a year-month-day picker built in initTimeClick, and confirm validates all three
 * fields before calling sure.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.TimeUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddZhangKuanDialog extends AlertDialog {
    private final Context context;
    /**
     * 1 selects the receivable wording in onCreate; every other value selects the payable wording.
     */
    private final int type;
    private LinearLayout zhangkuanNameL;
    private LinearLayout zhangkuanDateL;
    private TextView showAddCancel;
    private TextView showAddSure;
    private TextView title;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private EditText zhangkuanMoneyTv;
    private TextView zhangkuanDateTv;
    private TextView zhangkuanNameTv;
    private TimePickerView pvTime;
    /**
     * Formatted date from the picker; it is shown in the date field and parsed into s_time.
     */
    private String time;
    /**
     * Timestamp parsed from time by TimeUtils.dateToStamp, sent to sure as a decimal string; it
     * stays 0 until a date is picked and keeps its previous value if parsing fails.
     */
    private long s_time;
    /**
     * Created on the first addKeHuData call and reused afterwards, so its width comes from the
     * name view at that first call.
     */
    private AddKeHuPopWindow kehuPopWindow;
    /**
     * Id of the chosen client, stays 0 until upDateView or a drop-down selection sets it; both
     * drop-downs write here, so the latest selection wins.
     */
    private int clientId;
    private OnAddZhangKuanListener listener;
    private AddSearchClientPopWindow addPopupWindow;

    public AddZhangKuanDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhangkuan);
        zhangkuanNameTv = findViewById(R.id.zhangkuan_name_tv);
        zhangkuanNameL = findViewById(R.id.zhangkuan_name_l);
        zhangkuanMoneyTv = findViewById(R.id.zhangkuan_money_tv);
        zhangkuanDateTv = findViewById(R.id.zhangkuan_date_tv);
        zhangkuanDateL = findViewById(R.id.zhangkuan_date_l);
        showAddCancel = findViewById(R.id.show_add_cancel);
        showAddSure = findViewById(R.id.show_add_sure);
        title = findViewById(R.id.title);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        // Only the labels differ between the two modes; the fields, validation and listener calls
        // are the same.
        if (type == 1) {
            title.setText("新增应收账款");
            tv1.setText("应收客户:");
            tv2.setText("应收金额:");
            tv3.setText("新增日期:");
        } else {
            title.setText("新增应付货款");
            tv1.setText("应付对象:");
            tv2.setText("应付金额:");
            tv3.setText("新增日期:");
        }
        // Must run before the date row can be tapped, because pvTime is only assigned here.
        initTimeClick();
        zhangkuanNameL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The dialog itself loads nothing; the listener is expected to fetch
                    // candidates and call addKeHuData, addSearchData or upDateView.
                    listener.clientData();
                }
            }
        });
        zhangkuanDateL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });
        showAddCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        showAddSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order name, amount, date; the first empty one shows a toast
                // and stops, so sure never sees an empty field.
                if (TextUtil.isEmpty(zhangkuanNameTv.getText().toString())) {
                    Toast.makeText(context, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtil.isEmpty(zhangkuanMoneyTv.getText().toString())) {
                    Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtil.isEmpty(zhangkuanDateTv.getText().toString())) {
                    Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    // The amount goes out as raw text and the date as s_time; the dialog is not
                    // dismissed here, so closing is left to the listener.
                    listener.sure(clientId, zhangkuanNameTv.getText().toString(),
                            zhangkuanMoneyTv.getText().toString(), String.valueOf(s_time));
                }
            }
        });

    }

    public void setOnAddZhangKuanListener(OnAddZhangKuanListener listener) {
        this.listener = listener;
    }

    /**
     * Sets name and id without a drop-down, e.g. when the host already knows the client.
     */
    public void upDateView(String name, int id) {
        zhangkuanNameTv.setText(name);
        clientId = id;
    }

    public void addKeHuData(List<CustomerBean> list) {
        showKeHuPop(list);
    }

    private void showKeHuPop(List<CustomerBean> list) {
        // Any visible list is closed first so a repeated call does not leave two shown; an
        // existing window only gets its list replaced via upDate.
        if (null != kehuPopWindow) kehuPopWindow.dismiss();
        if (null == kehuPopWindow) {
            kehuPopWindow = new AddKeHuPopWindow(context, zhangkuanNameTv.getWidth(), list);
        } else {
            kehuPopWindow.upDate(list);
        }
        // Anchored under the name field, 10 pixels down.
        kehuPopWindow.showAsDropDown(zhangkuanNameTv, 0, 10, Gravity.BOTTOM);
        // Re-registered on every show; a pick copies name and id into the dialog and closes the
        // list.
        kehuPopWindow.setAddKeHuListener(new AddKeHuPopWindow.AddKeHuListener() {
            @Override
            public void chooseClient(String name, int id) {
                zhangkuanNameTv.setText(name);
                clientId = id;
                kehuPopWindow.dismiss();
            }
        });

    }

    public void addSearchData(List<GongYingSearchBean> data) {
        showKuPop(data);
    }

    /**
     * Same reuse pattern as showKeHuPop but for supplier search results, held in a separate pop
     * window.
     */
    private void showKuPop(List<GongYingSearchBean> data) {
        if (null != addPopupWindow) addPopupWindow.dismiss();
        if (null == addPopupWindow) {
            addPopupWindow = new AddSearchClientPopWindow(context, zhangkuanNameTv.getWidth(), data);
        } else {
            addPopupWindow.upDate(data);
        }
        addPopupWindow.showAsDropDown(zhangkuanNameTv, 0, 10, Gravity.BOTTOM);
        addPopupWindow.setAddSearchClientListener(new AddSearchClientPopWindow.AddSearchClientListener() {
            @Override
            public void chooseClient(String name, int id) {
                zhangkuanNameTv.setText(name);
                clientId = id;
                addPopupWindow.dismiss();
            }
        });
    }

    public interface OnAddZhangKuanListener {
        void sure(int id, String name, String money, String time);

        void clientData();
    }

    /**
     * Builds the date picker: it opens on today, is limited to 1 Jan 2000 through 31 Dec 2100, and
     * shows only the year, month and day columns, the first three true flags of setType.
     */
    private void initTimeClick() {
        //时间选择器
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January here and 11 is December below.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //获取时间
                time = TimeUtils.getTime(date);
                try {
                    // On a ParseException the date text still updates while s_time keeps its old
                    // value.
                    s_time = TimeUtils.dateToStamp(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                zhangkuanDateTv.setText(time);
            }
        })
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Only when the picker runs as a dialog is its container stretched to full width and
        // pinned to the bottom, with the window sliding in and dimming the screen behind to 30%.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(layoutParams);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
}
