// Stand-in for MPAndroidChart's Description, written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * Text drawn at the chart's bottom right; empty text draws nothing.
 */
public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
