// Stand-in for MPAndroidChart's YAxis, written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * A value axis; when enabled the chart draws its labels on that side.
 */
public class YAxis {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
