/*
 * Records a payment, either money received from a client (type 1) or money paid to a supplier (any
 * other type), through amount, counterparty and date fields. Tapping the counterparty row only
 * asks the listener for data. The caller then answers with addKeHuData, addSearchData or
 * upDateView, and each of these sets both the shown name and clientId. The date comes from a
 * bottom-sheet picker built in initTimeClick. Confirm checks the three fields and passes clientId,
 * name, amount and the picked timestamp to OnShouKuanListener.sure.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class ShouKuanDialog extends AlertDialog {
    private EditText shoukuanMoneyTv;
    private TextView shoukuanNameTv;
    private LinearLayout zhangkuanNameL;
    private TextView shoukuanDateTv;
    private LinearLayout shoukuanDateL;
    private TextView showAddCancel;
    private TextView showAddSure;
    private OnShouKuanListener listener;
    /**
     * Holds the id of the counterparty whose name is on screen. The name and this id are always
     * written together, so once the name check passes, the id matches the shown name.
     */
    private int clientId;
    private Context context;
    private TimePickerView pvTime;
    private String time;
    /**
     * This is the picked date converted by TimeUtils.dateToStamp. It is sent as text through
     * String.valueOf.
     */
    private long s_time;
    /**
     * Each popup is created once and then reused. Its width is fixed at the width shoukuanNameTv
     * had when the popup was first shown.
     */
    private AddKeHuPopWindow kehuPopWindow;
    private AddSearchClientPopWindow addPopupWindow;
    /**
     * Type 1 uses receipt wording. Every other value uses payment wording.
     */
    private final int type;
    private TextView title;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;

    public ShouKuanDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shoukuan);
        shoukuanMoneyTv = findViewById(R.id.shoukuan_money_tv);
        shoukuanNameTv = findViewById(R.id.shoukuan_name_tv);
        zhangkuanNameL = findViewById(R.id.zhangkuan_name_l);
        shoukuanDateTv = findViewById(R.id.shoukuan_date_tv);
        shoukuanDateL = findViewById(R.id.shoukuan_date_l);
        showAddCancel = findViewById(R.id.show_add_cancel);
        showAddSure = findViewById(R.id.show_add_sure);
        title = findViewById(R.id.title);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        //类型 1 应收，其他 应付
        if (type == 1) {
            title.setText("收款");
            tv1.setText("收款金额:");
            tv2.setText("收款客户:");
            tv3.setText("收款日期:");
        } else {
            title.setText("支付货款");
            tv1.setText("支付金额:");
            tv2.setText("支付对象:");
            tv3.setText("付款日期:");
        }

        // pvTime is built here, before the date row's click handler is set, because that handler
        // calls pvTime.show() and needs pvTime to exist.
        initTimeClick();

        zhangkuanNameL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // No list is shown here. The listener is expected to fetch data and call back
                    // with addKeHuData, addSearchData or upDateView.
                    listener.clientData();
                }
            }
        });

        shoukuanDateL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        showAddCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAddSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order amount, name, date. The first empty field shows a
                // toast and ends the click, so only one message appears.
                if (TextUtil.isEmpty(shoukuanMoneyTv.getText().toString())) {
                    Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(shoukuanNameTv.getText().toString())) {
                    Toast.makeText(context, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(shoukuanDateTv.getText().toString())) {
                    Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Confirm does not dismiss the dialog; the caller closes it after handling sure.
                if (listener != null) {
                    listener.sure(clientId, shoukuanNameTv.getText().toString(), shoukuanMoneyTv.getText().toString()
                            , String.valueOf(s_time));
                }
            }
        });
    }

    /**
     * Lets the caller set the counterparty directly, without a popup. It must be called after the
     * dialog has been shown, because shoukuanNameTv is assigned in onCreate.
     */
    public void upDateView(String name, int id) {
        shoukuanNameTv.setText(name);
        this.clientId = id;
    }

    public interface OnShouKuanListener {
        void sure(int clientId, String name, String money, String time);

        void clientData();
    }

    public void setOnShouKuanListener(OnShouKuanListener shoukuanListener) {
        this.listener = shoukuanListener;
    }

    public void addKeHuData(List<CustomerBean> data) {
        showKeHuPop(data);
    }

    /**
     * An existing popup is dismissed before it is reused, so showAsDropDown never runs on a popup
     * that is already showing. Later calls only swap the list through upDate.
     */
    private void showKeHuPop(List<CustomerBean> list) {
        if (kehuPopWindow != null) {
            kehuPopWindow.dismiss();
        }
        if (kehuPopWindow == null) {
            kehuPopWindow = new AddKeHuPopWindow(context, shoukuanNameTv.getWidth(), list);
        } else {
            kehuPopWindow.upDate(list);
        }
        kehuPopWindow.showAsDropDown(shoukuanNameTv, 0, 10, Gravity.BOTTOM);
        // The listener is set again on every show. A pick overwrites both the shown name and
        // clientId, then closes the popup.
        kehuPopWindow.setAddKeHuListener(new AddKeHuPopWindow.AddKeHuListener() {
            @Override
            public void chooseClient(String kefu, int id) {
                shoukuanNameTv.setText(kefu);
                clientId = id;
                kehuPopWindow.dismiss();
            }
        });
    }

    public void addSearchData(List<GongYingSearchBean> searchBeans) {
       showKuPop(searchBeans);
    }

    /**
     * This mirrors showKeHuPop for supplier search results, using its own popup instance.
     */
    private void showKuPop(List<GongYingSearchBean> searchBeans) {
        if (addPopupWindow != null) {
            addPopupWindow.dismiss();
        }
        if (addPopupWindow == null) {
            addPopupWindow = new AddSearchClientPopWindow(context, shoukuanNameTv.getWidth(), searchBeans);
        } else {
            addPopupWindow.upDate(searchBeans);
        }
        addPopupWindow.showAsDropDown(shoukuanNameTv, 0, 10, Gravity.BOTTOM);

        addPopupWindow.setAddSearchClientListener(new AddSearchClientPopWindow.AddSearchClientListener() {
            @Override
            public void chooseClient(String client_name, int ku_id) {
                shoukuanNameTv.setText(client_name);
                clientId = ku_id;
                addPopupWindow.dismiss();
            }
        });
    }


    private void initTimeClick() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so the range runs from 1 January 2000 (month 0) to 31
        // December 2100 (month 11). The time of day comes from the current moment.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted with TimeUtils.getTime and then parsed back into a
                // stamp. If parsing throws, s_time keeps its earlier value (0 before any
                // successful parse), but the text field is still filled in.
                time = TimeUtils.getTime(date);
                try {
                    s_time = TimeUtils.dateToStamp(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                shoukuanDateTv.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The picker is built with isDialog(true), so it has its own Dialog. That dialog is
        // restyled here into a full-width sheet at the bottom of the screen.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim amount of 0.3 darkens the screen behind the picker lightly.
                dialogWindow.setDimAmount(0.3f);
            }

        }
    }

}
