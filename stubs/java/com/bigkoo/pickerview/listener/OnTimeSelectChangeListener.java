// Stand-in for Android-PickerView's OnTimeSelectChangeListener, written from the app's calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Gets the date each time a wheel turns.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
