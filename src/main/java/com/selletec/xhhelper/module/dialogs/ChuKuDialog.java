/*
 * A dialog for recording an outbound item: name, quantity, time and remark, handed to
 * ChukuListener when the confirm button is pressed. Typing in the name field clears any chosen
 * goods id, and while the text is under four characters it asks the listener for suggestions.
 * Lists given to addData are shown in a KuPopupWindow under the field, and picking one fills the
 * name and records its id. The time comes from a bottom-anchored date-time picker built in
 * onCreate, which stores both the shown text and a timestamp in s_time.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.selletec.xhhelper.module.bean.RuKuDialogBean;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.TimeUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChuKuDialog extends AlertDialog {

   private EditText chukuNameEdit;
   private EditText chukuNumEdit;
   private TextView chuKuTimeTv;
   private LinearLayout chooseTimeL;
   private EditText chukuRemarkEdit;
   private TextView chukuCancel;
   private TextView chukuSure;

   /**
    * Kept for the Toasts and for building the suggestion popup and the time picker.
    */
   private Context context;

   private ChukuListener listener;
   private KuPopupWindow kuPopupWindow;
   private TimePickerView pvTime;
   /**
    * Timestamp from TimeUtils.dateToStamp for the picked time; it stays 0 until a time is picked.
    */
   private long s_time;
   private int goodsId;

   public ChuKuDialog(Context context) {
      super(context);
      this.context=context;
   }

   protected ChuKuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
      super(context, cancelable, cancelListener);
      this.context=context;
   }

   protected ChuKuDialog(Context context, int themeResId) {
      super(context, themeResId);
      this.context=context;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_chuku);
      chukuNameEdit = findViewById(R.id.chuku_name_edit);
      chukuNumEdit = findViewById(R.id.chuku_num_edit);
      chuKuTimeTv = findViewById(R.id.chu_ku_time_tv);
      chooseTimeL = findViewById(R.id.choose_time_l);
      chukuRemarkEdit = findViewById(R.id.chuku_remark_edit);
      chukuCancel = findViewById(R.id.chuku_cancel);
      chukuSure = findViewById(R.id.chuku_sure);

      // Must run before any click on chooseTimeL, whose handler calls pvTime.show() without a null
      // check.
      initTimeClick();

      chooseTimeL.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            pvTime.show();
         }
      });

      chukuNameEdit.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            goodsId=0;
            // Suggestions are requested only for texts of 0 to 3 characters. Typing a fourth
            // character stops further lookups, and deleting back to three resumes them.
            if (listener!=null&&s.length()<4){
               listener.editChangeListener(s.toString());
            }
         }

         @Override
         public void afterTextChanged(Editable s) {

         }
      });
      chukuCancel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dismiss();
         }
      });
      chukuSure.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Checks run in the order name, quantity, time, and the first empty one shows its
            // Toast and stops. The time check looks at the shown text, not s_time. On success the
            // dialog is not dismissed here.
            if(TextUtil.isEmpty(chukuNameEdit.getText().toString())){
               Toast.makeText(context,"请输入物品名称",Toast.LENGTH_SHORT).show();
               return;
            }
            if(TextUtil.isEmpty(chukuNumEdit.getText().toString())){
               Toast.makeText(context,"请输入数量",Toast.LENGTH_SHORT).show();
               return;
            }
            if (TextUtil.isEmpty(chuKuTimeTv.getText().toString())){
               Toast.makeText(context,"请选择时间",Toast.LENGTH_SHORT).show();
               return;
            }
            if (listener!=null){
               // goodsId stays 0 until a suggestion is picked. Editing the name afterwards resets
               // it to 0.
               listener.chukuClickListener(chukuNameEdit.getText().toString(),goodsId,chukuNumEdit.getText().toString(),s_time,chukuRemarkEdit.getText().toString());
            }
         }
      });
   }

   public void setChukuListener(ChukuListener listener) {
      this.listener=listener;
   }

   public void addData(List<RuKuDialogBean> ruKuDialogBeans) {
      showKuPop(ruKuDialogBeans);
   }

   /**
    * Reuses one popup. An open one is dismissed first. It is created on first use with the name
    * field's current width, or refilled with upDate afterwards, then shown below the field again.
    * The pick listener is set again on each call, replacing the previous one.
    */
   private void showKuPop(final List<RuKuDialogBean> ruKuDialogBeans) {
      if (kuPopupWindow!=null){
         kuPopupWindow.dismiss();
      }
      if (kuPopupWindow==null){
         kuPopupWindow = new KuPopupWindow(context, chukuNameEdit.getWidth(), ruKuDialogBeans);
      }else{
         kuPopupWindow.upDate(ruKuDialogBeans);
      }
      kuPopupWindow.showAsDropDown(chukuNameEdit, 0, 10,80);

      kuPopupWindow.setKupopListener(new KuPopupWindow.KupopListener() {
         @Override
         public void kuPopClickListener(String name, int id) {
            // setText fires onTextChanged, which zeroes goodsId, so goodsId must be assigned after
            // this line or the picked id would be lost.
            chukuNameEdit.setText(name);
            goodsId=id;
            kuPopupWindow.dismiss();
         }
      });
   }

   private void initTimeClick(){
      // Both calendars start at the current time. startDate is then moved to 1 January 2000
      // (Calendar months are zero-based), so only times from that day up to now can be picked, and
      // the picker opens at now.
      Calendar selectedDate = Calendar.getInstance();
      Calendar startDate = Calendar.getInstance();
      startDate.set(2000,0,1);
      pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
         @Override
         public void onTimeSelect(Date date, View v) {//选中事件回调
            // The picked Date is formatted once, and that same string is parsed into s_time and
            // shown, so the text and the stamp match; on ParseException s_time keeps its earlier
            // value while the text still changes.
            String time = TimeUtils.getTime(date);
            try {
               s_time = TimeUtils.dateToStamp(time);
            } catch (ParseException e) {
               e.printStackTrace();
            }
            chuKuTimeTv.setText(time);
         }
      }).setDate(selectedDate)
              .setRangDate(startDate, selectedDate)
              .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                 @Override
                 public void onTimeSelectChanged(Date date) {
                    Log.i("pvTime", "onTimeSelectChanged");
                 }
              })
              .setType(new boolean[]{true, true, true, true, true, false})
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

      // getDialog() is checked because the container and window changes below apply only in dialog
      // mode. The container is stretched to full width and pinned to the bottom, and the window is
      // given a slide animation, bottom gravity and a light dim.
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
   public interface ChukuListener{
      void editChangeListener(String s);
      /**
       * Receives the raw field texts; the quantity stays a String and is not parsed here.
       */
      void chukuClickListener(String mingcheng, int goodsId, String sumNum, long s_time, String remark);

   }
}
