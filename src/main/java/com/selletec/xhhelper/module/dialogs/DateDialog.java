/*
 * Shows a year, month and day picker and reports the chosen date as text to a listener. The
 * pickers start from the given date or today, and the day picker's maximum follows the chosen
 * month and year. Confirming dismisses the dialog before calling the listener with a month or day
 * string.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selletec.xhhelper.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date picker. type 4 picks a month and gives "yyyy-MM"; any other type picks a day and gives
 * "yyyy-MM-dd". month is 1-based, and a year of 0 opens the picker on today.
 */
public class DateDialog extends AlertDialog {

    private final String title;
    private final int year;
    private final int month;
    private final int day;
    private final int type;
    private final InterfaceDateDialog listener;

    /**
     * Passes year 0, so the pickers open on today.
     */
    public DateDialog(Context context, String title, int type, InterfaceDateDialog listener) {
        this(context, title, 0, 0, 0, type, listener);
    }

    public DateDialog(Context context, String title, int year, int month, int day, int type, InterfaceDateDialog listener) {
        // Uses the custom_dialog style, unlike the input dialogs that take the default theme.
        super(context, R.style.custom_dialog);
        this.title = title;
        this.year = year;
        this.month = month;
        this.day = day;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date);
        ((TextView) findViewById(R.id.title)).setText(title);
        Calendar today = Calendar.getInstance();
        // Only year is tested. When it is 0, the given month and day are ignored as well.
        boolean isToday = year == 0;
        final NumberPicker npYear = picker(R.id.np_year, 1900, 2100, isToday ? today.get(Calendar.YEAR) : year);
        // Calendar.MONTH counts from 0, so May gives 4 and the +1 shows 5.
        final NumberPicker npMonth = picker(R.id.np_month, 1, 12, isToday ? today.get(Calendar.MONTH) + 1 : month);
        final NumberPicker npDay = picker(R.id.np_day, 1, 31, isToday ? today.get(Calendar.DAY_OF_MONTH) : day);
        // The day picker is hidden but still driven by monthListener. Its value is simply not used
        // for type 4.
        if (type == 4) {
            npDay.setVisibility(View.GONE);
        }
        // The last day follows the chosen month, e.g. 29 for February 2024.
        NumberPicker.OnValueChangeListener monthListener = (picker, oldVal, newVal) -> npDay.setMaxValue(
                new GregorianCalendar(npYear.getValue(), npMonth.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
        npYear.setOnValueChangedListener(monthListener);
        npMonth.setOnValueChangedListener(monthListener);
        // Runs once before any user input, so the day range already fits the starting month. For
        // example, opening on 2023-02 caps days at 28 instead of 31.
        monthListener.onValueChange(npMonth, 0, 0);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The dialog closes first, so a listener that opens another dialog does not stack on
            // this one.
            dismiss();
            // For example, year 2024 and month 5 give "2024-05", and day 3 then adds "-03".
            String date = String.format("%d-%02d", npYear.getValue(), npMonth.getValue());
            listener.getTime(type == 4 ? date : date + String.format("-%02d", npDay.getValue()));
        });
    }

    /**
     * Sets min and max before the value, so the value is applied against the intended range.
     */
    private NumberPicker picker(int id, int min, int max, int value) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /**
     * getTime receives the formatted date after the dialog has closed.
     */
    public interface InterfaceDateDialog {
        void getTime(String date);
    }
}
