// Stand-in for MPAndroidChart's ValueFormatter, written from the app's calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Turns a value into the text the chart draws. The app overrides getFormattedValue for its x-axis
 * labels; the chart uses this default for the values on the bars and the y-axis.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}
