// Stand-in for MPAndroidChart's BarChart, written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Draws the bars of its BarData: bar x stands at slot x, its height is y, its value is written
 * over it, the x labels come from the XAxis's formatter, the y labels stand on each enabled axis,
 * and the data set labels and the description fill the bottom row.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ValueFormatter numbers = new ValueFormatter() {
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * This stub only draws; the library's chart also takes drags, zooms and taps that highlight a
     * bar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float w = getWidth(), h = getHeight();
        paint.setTextSize(10 * d);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            // With no data this stub writes fixed text of its own. The library shows its own
            // default no-data text, which can be changed.
            canvas.drawText("暂无数据", w / 2, h / 2, paint);
            return;
        }
        // The y range is taken straight from the entries, with no room added above the tallest
        // bar; the library's y axis leaves extra space at the top by default.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = maxX = 0;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = (axisLeft.isEnabled() ? 40 : 8) * d, right = w - (axisRight.isEnabled() ? 40 : 8) * d;
        float plotTop = (top ? 30 : 16) * d, plotBottom = h - (top ? 16 : 30) * d;
        float slot = (right - left) / (maxX - minX + 1), scale = (plotBottom - plotTop) / (maxY - minY);
        // y labels and grid lines at five even steps
        for (int i = 0; i <= 4; i++) {
            float v = minY + (maxY - minY) * i / 4, y = plotBottom - (v - minY) * scale;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, y, right, y, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.isEnabled()) {
                canvas.drawText(numbers.getFormattedValue(v), left - 4 * d, y + 4 * d, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
            if (axisRight.isEnabled()) {
                canvas.drawText(numbers.getFormattedValue(v), right + 4 * d, y + 4 * d, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float zero = plotBottom + minY * scale;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float cx = left + (e.getX() - minX + 0.5f) * slot, y = zero - e.getY() * scale;
                paint.setShader(new LinearGradient(0, zero, 0, y, set.getStartColor(), set.getEndColor(), Shader.TileMode.CLAMP));
                canvas.drawRect(cx - 0.425f * slot, Math.min(y, zero), cx + 0.425f * slot, Math.max(y, zero), paint);
                paint.setShader(null);
                canvas.drawText(numbers.getFormattedValue(e.getY()), cx, Math.min(y, zero) - 3 * d, paint);
            }
        }
        for (int x = (int) Math.ceil(minX); x <= maxX; x += Math.max(1, (int) xAxis.getGranularity())) {
            float cx = left + (x - minX + 0.5f) * slot;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(cx, plotTop, cx, plotBottom, paint);
                paint.setColor(Color.DKGRAY);
            }
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), cx, top ? plotTop - 16 * d : plotBottom + 12 * d, paint);
        }
        // bottom row: a colour square and label for each data set, the description at the right
        paint.setTextAlign(Paint.Align.LEFT);
        float lx = left, ly = h - 4 * d;
        for (BarDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                paint.setColor(set.getStartColor());
                canvas.drawRect(lx, ly - 8 * d, lx + 8 * d, ly, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(set.getLabel(), lx + 12 * d, ly, paint);
                lx += 20 * d + paint.measureText(set.getLabel());
            }
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, ly, paint);
        }
    }
}
