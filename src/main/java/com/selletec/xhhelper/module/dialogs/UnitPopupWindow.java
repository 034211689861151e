/*
 * Offers six fixed measurement units in a dropdown that matches the anchor's width. Tapping a row
 * passes that row's unit label to the UnitListener registered through setUnitListener.
 */
package com.selletec.xhhelper.module.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selletec.xhhelper.R;

public class UnitPopupWindow extends PopupWindow {
    private LinearLayout llG;
    private LinearLayout llKg;
    private LinearLayout llPiece;
    private LinearLayout llLitre;
    private LinearLayout llMilliliter;
    private LinearLayout llTon;

    /**
     * mMinWidth fixes the popup width. Tapping outside the popup, which has a background set,
     * closes it.
     */
    public UnitPopupWindow(Context context, int mMinWidth) {
        /**
         * 设置视图
         */
        /*将悬浮窗控件布局文件添加到pop窗体*/
        View view = LayoutInflater.from(context).inflate(R.layout.pop_item_unit, null);
        setContentView(view);
        /*设置宽度*/
        setWidth(mMinWidth);

        /**设置其他显示相关属性*/
        /*设置弹出窗体的背景*/
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.client_details_item_bg));
        /*设置弹出窗体的高*/
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        /*设置点外部区域是否隐藏*/
        setOutsideTouchable(true);

        llG = view.findViewById(R.id.ll_g);
        llKg = view.findViewById(R.id.ll_kg);
        llPiece = view.findViewById(R.id.ll_piece);
        llLitre = view.findViewById(R.id.ll_litre);
        llMilliliter = view.findViewById(R.id.ll_milliliter);
        llTon = view.findViewById(R.id.ll_ton);

        // Each of the six rows reports its label through unitG: g, Kg, 件, L, ml or 吨. The popup
        // stays open after a tap.
        llG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.unitG("g");
                }
            }
        });
        llKg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.unitG("Kg");
                }
            }
        });
        llPiece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.unitG("件");
                }
            }
        });
        llLitre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.unitG("L");
                }
            }
        });
        llMilliliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.unitG("ml");
                }
            }
        });
        llTon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.unitG("吨");
                }
            }
        });

    }

    /**
     * Any implementation has to provide all six methods. The row clicks shown here reach it only
     * through unitG.
     */
    public interface UnitListener {
        void unitG(String unit);
        void unitKg(String unit);
        void unitPiece(String unit);
        void unitLitre(String unit);
        void unitMilliliter(String unit);
        void unitTon(String unit);
    }

    /**
     * While this is null, taps on the rows do nothing.
     */
    private UnitListener listener;

    public void setUnitListener(UnitListener unitListener) {
        this.listener = unitListener;
    }
}
