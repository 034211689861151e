/*
 * Shows a dialog where the user enters an amount against a fixed total and picks a date, then
 * passes both to a listener. onCreate inflates the layout, looks up views in initView and builds
 * the date picker in initTimeClick. It then sets the title, button and label texts from shouType
 * and type, and hides the zherangL row when type is not 1. While the amount is typed, its
 * difference from all_jine is shown live. The date row opens the picker, whose selection fills the
 * date label and s_time, and the confirm button checks that both fields are filled before calling
 * OnZheRangListener.sure.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.TimeUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class ZheRangDialog extends AlertDialog{

    /**
     * Kept for the Toast messages and for building the time picker.
     */
    private Context context;
    /**
     * Optional; when it is null the confirm button still validates its fields but reports the
     * result to no one.
     */
    private OnZheRangListener listener;
    /**
     * The fixed total shown in jineAll and the value the typed amount is subtracted from.
     */
    private final double all_jine;
    private final int shouType;
    private final int type;
    /**
     * Built once in initTimeClick; the date row click only calls show() on it, so initTimeClick
     * must run before that row can be tapped.
     */
    private TimePickerView pvTime;
    private String time;
    /**
     * Stays 0 until a picked date is parsed by TimeUtils.dateToStamp, and is sent to the listener
     * as a decimal string.
     */
    private long s_time;

    private TextView dialogTitle;
    private TextView jineTv1;
    private TextView jineAll;
    private TextView jineTv2;
    private EditText shishoujine;
    private LinearLayout zhangkuanNameL;
    private TextView jineTv3;
    private TextView zherangJine;
    private LinearLayout zherangL;
    private TextView shoukuanDateTv;
    private LinearLayout shoukuanDateL;
    private TextView showAddCancel;
    private TextView showAddSure;

    /**
     * Only stores the arguments; the views don't exist until onCreate, so no view field may be
     * touched here.
     */
    public ZheRangDialog(Context context,double all_jine,int shouType,int type) {
        super(context);
        this.context = context;
        this.all_jine = all_jine;
        this.shouType = shouType;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zherang);
        // initView has to come first, because every later step calls methods on the view fields it
        // fills.
        initView();
        initTimeClick();
        // For shouType 1 the two amount labels keep their layout text, and any other value
        // rewrites both; type 1 keeps the zherangL row, and any other type hides it.
        if (shouType == 1){//收款
            if (type == 1) {//折让
                dialogTitle.setText("销货折让");
                showAddSure.setText("确认结算");
            }else {//一般收款
                dialogTitle.setText("一般收款");
                zherangL.setVisibility(View.GONE);
                showAddSure.setText("确认收款");
            }
        }else {//付款
            if (type == 1) {//折让
                dialogTitle.setText("进货折让");
                showAddSure.setText("确认结算");
                jineTv1.setText("应付金额");
                jineTv2.setText("实付金额");
            }else {//一般付款
                dialogTitle.setText("一般付款");
                zherangL.setVisibility(View.GONE);
                showAddSure.setText("确认付款");
                jineTv1.setText("应付金额");
                jineTv2.setText("实付金额");
            }
        }
        // Concatenating a double gives its Double.toString form, so a total of 100 shows as
        // "100.0".
        jineAll.setText(all_jine + "");
        shishoujine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. BigDecimal.valueOf uses the double's decimal string, so a
                // total of 100.5 with "30" entered shows 70.5 with no binary-rounding tail. An
                // entry above the total gives a negative result, so 100 with "120" entered shows
                // -20.
                String ss = s.toString();
                if (!TextUtil.isEmpty(ss)){
                    try {
                        BigDecimal jine = BigDecimal.valueOf(all_jine).subtract(new BigDecimal(ss));
                        zherangJine.setText(jine.toPlainString());
                    } catch (NumberFormatException e) {
                        zherangJine.setText("");
                    }
                }else {
                    zherangJine.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
                // The amount is checked before the date, so only the first missing field is
                // reported. In this class only onTimeSelect sets the date label's text.
                if (TextUtil.isEmpty(shishoujine.getText().toString())){
                    Toast.makeText(context, "请输入实收金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(shoukuanDateTv.getText().toString())){
                    Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount goes out as the raw typed text and the date as s_time's decimal
                // string; this click does not dismiss the dialog.
                if (listener != null){
                    if (type == 1){
                        listener.sure(shouType,shishoujine.getText().toString(),s_time + "");
                    }else {
                        listener.sure(shouType,shishoujine.getText().toString(),s_time + "");
                    }
                }

            }
        });

    }

    public interface OnZheRangListener{
        void sure(int shoukuan_type,String shoukuan_jine,String time);
    }

    public void setOnZheRangListener(OnZheRangListener listener){
        this.listener = listener;
    }

    private void initView(){
        dialogTitle = findViewById(R.id.dialog_title);
        jineTv1 = findViewById(R.id.jine_tv1);
        jineAll = findViewById(R.id.jine_all);
        jineTv2 = findViewById(R.id.jine_tv2);
        shishoujine = findViewById(R.id.shishoujine);
        zhangkuanNameL = findViewById(R.id.zhangkuan_name_l);
        jineTv3 = findViewById(R.id.jine_tv3);
        zherangJine = findViewById(R.id.zherang_jine);
        zherangL = findViewById(R.id.zherang_l);
        shoukuanDateTv = findViewById(R.id.shoukuan_date_tv);
        shoukuanDateL = findViewById(R.id.shoukuan_date_l);
        showAddCancel = findViewById(R.id.show_add_cancel);
        showAddSure = findViewById(R.id.show_add_sure);
    }

    private void initTimeClick(){
        // The picker opens on today's date. Calendar months are zero-based, so the range runs from
        // January 2000 to December 2100, and Calendar.set keeps the current time of day.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        //时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // If dateToStamp throws, the stack trace is printed and s_time keeps its previous
                // value, while the label still shows the new date.
                time = TimeUtils.getTime(date);
                try {
                    s_time = TimeUtils.dateToStamp(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                shoukuanDateTv.setText(time);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年、月、日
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

        // The container is stretched to full width and pinned to the bottom, and the window gets a
        // slide animation, bottom gravity and a 0.3 dim, so the picker sits along the screen's
        // bottom edge.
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
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


}
