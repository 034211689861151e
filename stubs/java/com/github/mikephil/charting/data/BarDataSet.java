// Stand-in for MPAndroidChart's BarDataSet, written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A series of bars with its legend label and the colours its bars are filled with, from the
 * start colour at the foot to the end colour at the top.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int startColor = 0xFF8CEAFF;
    private int endColor = startColor;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setGradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
