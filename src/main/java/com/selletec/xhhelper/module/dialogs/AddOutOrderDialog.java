/*
 * A dialog collects one entry: name, actual and estimate quantities, price, unit, time and remark.
 * Two sub-dialogs can add a material JSON string and supplier details, and the confirm button
 * hands everything to an AddOutOrderListener. Typing a short name asks the listener for matches.
 * The host answers through addData, which shows a popup of RuKuDialogBean rows under the name
 * field. Picking a row fills the name, stores goodsId and calls queryStockDetails, and
 * updatePriceUnit lets the host fill the price and unit afterwards. All views are looked up in
 * onCreate, so addData and updatePriceUnit must not be called before the dialog is created.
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
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.RuKuDialogBean;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddOutOrderDialog extends AlertDialog {
    /**
     * Assigned by the public constructor and used for the toasts, popups, sub-dialogs and time
     * picker.
     */
    private Context context;
    private EditText addNameEdit, addShijiNumEdit, addJihuaNumEdit, addPriceEdit, showRemarkEdit;
    private TextView addCompanyTv, chuKuTimeTv, showOrderInfoTv, showAddCancel, showAddSure;
    /**
     * Created on the first addData call and reused by every later call.
     */
    private KuPopupWindow kuPopupWindow;
    private AddOutOrderListener listener;
    /**
     * Id of the stock row picked from the popup. It is 0 when none is picked, because every change
     * to the name text resets it.
     */
    private int goodsId;
    private LinearLayout showAddBaseL, showGongyingInfoL, showOtherInfoL, chooseTimeL, unitL;
    private TimePickerView pvTime;
    /**
     * Timestamp from TimeUtils.dateToStamp for the picked time. It stays 0 until a time is picked
     * and keeps its old value if parsing fails.
     */
    private long s_time;
    /**
     * JSON array string reported by CaiLiaoDialog, null until that dialog reports.
     */
    private String caiLiaoJson;
    /**
     * Supplier details from GongYingDialog, null until it reports. All of them except the remark
     * are passed to sureAddRuKu.
     */
    private String gongYingName, gongYingPin, gongYingLianxiren, gongYingLianxiPhone, gongYingLianxiAddress, gongYingRemark;

    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapter;
    private List<RuKuDialogBean> kuData = new ArrayList<>();

    public AddOutOrderDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    protected AddOutOrderDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected AddOutOrderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise the lookups cannot
        // find these views.
        setContentView(R.layout.dialog_add_out_order);

        addNameEdit = findViewById(R.id.add_name_edit);
        addShijiNumEdit = findViewById(R.id.add_shiji_num_edit);
        addJihuaNumEdit = findViewById(R.id.add_jihua_num_edit);
        addPriceEdit = findViewById(R.id.add_price_edit);
        addCompanyTv = findViewById(R.id.add_company_tv);
        chuKuTimeTv = findViewById(R.id.chu_ku_time_tv);
        showOrderInfoTv = findViewById(R.id.show_order_info_tv);
        showRemarkEdit = findViewById(R.id.show_remark_edit);
        showAddBaseL = findViewById(R.id.show_add_base_l);
        showGongyingInfoL = findViewById(R.id.show_gongying_info_l);
        showOtherInfoL = findViewById(R.id.show_other_info_l);
        showAddCancel = findViewById(R.id.show_add_cancel);
        showAddSure = findViewById(R.id.show_add_sure);
        chooseTimeL = findViewById(R.id.choose_time_l);
        unitL = findViewById(R.id.unit_l);

        // Building the picker here means pvTime exists before the time row's click handler can
        // call show.
        initTimeClick();

        addNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change clears the picked stock id, including the setText done by the popup,
                // so an edited name is never sent with an old id.
                goodsId = 0;
                if (listener != null) {
                    // Only text shorter than four characters goes to the listener. Typing "ab"
                    // sends "ab", but a fourth character sends nothing, and nothing more is sent
                    // until the text is back under four characters.
                    if (s.length() < 4) {
                        listener.editChangeListener(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        chooseTimeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        unitL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitPop();
            }
        });

        showOrderInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the optional section between visible and gone.
                if (showOtherInfoL.getVisibility() == View.VISIBLE) {
                    showOtherInfoL.setVisibility(View.GONE);
                } else {
                    showOtherInfoL.setVisibility(View.VISIBLE);
                }
            }
        });

        showAddBaseL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new material dialog is built on every tap, so an earlier choice survives only
                // in caiLiaoJson.
                final CaiLiaoDialog caiLiaoDialog = new CaiLiaoDialog(context);
                caiLiaoDialog.show();
                caiLiaoDialog.getWindow().setBackgroundDrawable(null);
                // Clearing these flags after show lets the sub-dialog's text fields take focus and
                // raise the soft keyboard. The input mode keeps the keyboard hidden at first and
                // resizes the window once it opens.
                caiLiaoDialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                );
                caiLiaoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                caiLiaoDialog.setCaiLiaoListener(new CaiLiaoDialog.CaiLiaoListener() {
                    @Override
                    public void caiLiaoClickListener(String jsonArray) {
                        // A later choice replaces the earlier JSON rather than adding to it.
                        caiLiaoJson = jsonArray;
                        caiLiaoDialog.dismiss();
                    }
                });
            }
        });

        showGongyingInfoL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same window setup as the material dialog, and each tap opens a fresh supplier
                // dialog.
                final GongYingDialog gongYingDialog = new GongYingDialog(context);
                gongYingDialog.show();
                gongYingDialog.getWindow().setBackgroundDrawable(null);
                gongYingDialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                );
                gongYingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                gongYingDialog.setGongyingListener(new GongYingDialog.GongYingListener() {
                    @Override
                    public void gongYingListener(String name, String pin, String lianxiren, String lianxiPhone, String lianxiAddress, String remark) {
                        // All six supplier fields are overwritten together each time the supplier
                        // dialog reports.
                        gongYingName = name;
                        gongYingPin = pin;
                        gongYingLianxiren = lianxiren;
                        gongYingLianxiPhone = lianxiPhone;
                        gongYingLianxiAddress = lianxiAddress;
                        gongYingRemark = remark;
                        gongYingDialog.dismiss();
                    }
                });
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
                // Checks run in the order name, actual quantity, unit and time; the first empty
                // one shows a toast and stops the confirm. Price, estimate, remark, material and
                // supplier fields are not checked and may be empty or null.
                if (TextUtil.isEmpty(addNameEdit.getText().toString())) {
                    Toast.makeText(context, "请输入物品名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(addShijiNumEdit.getText().toString())) {
                    Toast.makeText(context, "请输入实际入库数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(addCompanyTv.getText().toString())) {
                    Toast.makeText(context, "请输入单位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(chuKuTimeTv.getText().toString())) {
                    Toast.makeText(context, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(addNameEdit.getText().toString())) {
                    Toast.makeText(context, "请输入物品名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener the tap does nothing, and this handler never dismisses the
                // dialog itself. s_time is sent as the date, and the energy argument is always an
                // empty string.
                if (listener != null) {
                    listener.sureAddRuKu(addNameEdit.getText().toString(), addShijiNumEdit.getText().toString(), addJihuaNumEdit.getText().toString(), addPriceEdit.getText().toString(),
                            addCompanyTv.getText().toString(), s_time, showRemarkEdit.getText().toString(), goodsId, caiLiaoJson, "", gongYingName, gongYingPin,
                            gongYingLianxiren, gongYingLianxiPhone, gongYingLianxiAddress);
                }
            }
        });
    }

    /**
     * Opens a unit popup as wide as the unit field, 10 pixels below it. Each of the six unit
     * callbacks writes the chosen text into the unit field and closes the popup.
     */
    private void showUnitPop() {
        final UnitPopupWindow unitPopupWindow = new UnitPopupWindow(context, addCompanyTv.getWidth());
        unitPopupWindow.showAsDropDown(addCompanyTv, 0, 10, Gravity.BOTTOM);
        unitPopupWindow.setUnitListener(new UnitPopupWindow.UnitListener() {
            @Override
            public void unitG(String unit) {
                addCompanyTv.setText(unit);
                unitPopupWindow.dismiss();
            }

            @Override
            public void unitKg(String unit) {
                addCompanyTv.setText(unit);
                unitPopupWindow.dismiss();
            }

            @Override
            public void unitPiece(String unit) {
                addCompanyTv.setText(unit);
                unitPopupWindow.dismiss();
            }

            @Override
            public void unitLitre(String unit) {
                addCompanyTv.setText(unit);
                unitPopupWindow.dismiss();
            }

            @Override
            public void unitMilliliter(String unit) {
                addCompanyTv.setText(unit);
                unitPopupWindow.dismiss();
            }

            @Override
            public void unitTon(String unit) {
                addCompanyTv.setText(unit);
                unitPopupWindow.dismiss();
            }
        });
    }

    /**
     * Called by the host with matching stock rows; it shows the popup under the name field or
     * refreshes it.
     */
    public void addData(List<RuKuDialogBean> beans) {
        showKuPop(beans);
    }

    private void showKuPop(List<RuKuDialogBean> kuData) {
        // The popup is dismissed and shown again on every call. The first call creates it with the
        // name field's current width, and later calls only replace its rows, so that first width
        // is kept.
        if (kuPopupWindow != null) {
            kuPopupWindow.dismiss();
        }
        if (kuPopupWindow == null) {
            kuPopupWindow = new KuPopupWindow(context, addNameEdit.getWidth(), kuData);
        } else {
            kuPopupWindow.upDate(kuData);
        }
        kuPopupWindow.showAsDropDown(addNameEdit, 0, 10, Gravity.BOTTOM);
        // The click listener is set again on every call, replacing the previous one.
        kuPopupWindow.setKupopListener(new KuPopupWindow.KupopListener() {
            @Override
            public void kuPopClickListener(String name, int id) {
                // goodsId is set only here, after setText; later edits to the name reset it to 0.
                addNameEdit.setText(name);
                // The order matters because setText runs onTextChanged at once, which zeroes
                // goodsId and, for names under four characters, calls editChangeListener again.
                goodsId = id;
                listener.queryStockDetails(name, id);
                kuPopupWindow.dismiss();
            }
        });
    }


    public void setAddOutOrderListener(AddOutOrderListener addOutOrderListener) {
        listener = addOutOrderListener;
    }

    /**
     * price + "" uses Java's double text form, so 12.5 shows as "12.5" and 3 shows as "3.0".
     */
    public void updatePriceUnit(double price, String unit) {
        addPriceEdit.setText(price + "");
        addCompanyTv.setText(unit);
    }

    /**
     * Implemented by the host. sureAddRuKu receives the confirmed entry, editChangeListener
     * receives short name text to search with, and queryStockDetails receives the picked stock
     * row's name and id.
     */
    public interface AddOutOrderListener {
        void sureAddRuKu(String name, String actual, String estimate, String price, String unit, long date, String remark, int goods_id, String material, String energy, String gongYingName, String gongYingPin,
                         String gongYingLianxiren, String gongYingLianxiPhone, String gongYingLianxiAddress);

        void editChangeListener(String content);

        void queryStockDetails(String name, int id);
    }

    private void initTimeClick() {
        // selectedDate is the current moment and serves as both the initial value and the range
        // end, so later times cannot be chosen. startDate sets a fixed earliest day, and the month
        // argument of Calendar.set is zero-based.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 00, 01);
        // The chained builder shows year, month, day, hour and minute wheels without seconds and
        // five visible rows, and runs in dialog mode. The change and cancel listeners only write
        // log lines.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted with TimeUtils.getTime and that same string is parsed back
                // into s_time, so the stamp has only the precision of the format. On
                // ParseException the label still updates while s_time keeps its previous value.
                String time = TimeUtils.getTime(date);
                try {
                    s_time = TimeUtils.dateToStamp(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                chuKuTimeTv.setText(time);

            }
        })
                .setDate(selectedDate)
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

        // In dialog mode the picker owns a Dialog. Its container is stretched to full width at the
        // bottom with no side margins, and its window slides in from the bottom over a partial dim
        // of 0.3.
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
