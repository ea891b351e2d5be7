// Stand-in for the MPAndroidChart library, written for this project: no package registry
// reachable here serves it. Only the members this app and the stand-in chart call are provided.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line through its entries with a point and its value at each entry.
 * The plot spans the axis minimum and maximum where set, else the data's own bounds. Around it go
 * the grid, the axis lines, the y labels beside it and the x labels below, through each axis's
 * value formatter, and the legend when enabled. Sizes set in dp are scaled to the screen.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private static final float TEXT_SIZE_SP = 12f;
    private static final ValueFormatter PLAIN = new ValueFormatter() {
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LineData data = getData();
        float[] xRange = range(getXAxis(), data == null ? Float.NaN : data.getXMin(),
                data == null ? Float.NaN : data.getXMax());
        float[] yRange = range(getAxisLeft(), data == null ? Float.NaN : data.getYMin(),
                data == null ? Float.NaN : data.getYMax());
        // With no data and no axis bounds this stub returns and draws nothing. MPAndroidChart's
        // chart instead draws its no-data text when the data is null.
        if (xRange == null || yRange == null) {
            return; // no entries and no bounds: nothing to scale against
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dp = metrics.density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, metrics);
        textPaint.setTextSize(textSize);
        float[] xTicks = ticks(getXAxis(), xRange);
        float[] yTicks = ticks(getAxisLeft(), yRange);
        YAxis leftAxis = getAxisLeft();
        YAxis rightAxis = getAxisRight();

        float pad = 8 * dp;
        float left = getPaddingLeft() + pad
                + (leftAxis.isEnabled() ? labelWidth(leftAxis, yTicks) + pad / 2 : 0);
        float right = getWidth() - getPaddingRight() - pad
                - (rightAxis.isEnabled() ? labelWidth(rightAxis, yTicks) + pad / 2 : 0);
        float top = getPaddingTop() + pad + textSize;
        float bottom = getHeight() - getPaddingBottom() - pad
                - (getXAxis().isEnabled() ? textSize * 1.5f : 0)
                - (getLegend().isEnabled() ? textSize * 1.5f : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        // Points and x labels keep clear of the plot's side edges
        float inset = Math.max(12 * dp, getXAxis().isEnabled() ? labelWidth(getXAxis(), xTicks) / 2 : 0);
        float x0 = left + inset;
        float xScale = (right - left - 2 * inset) / (xRange[1] - xRange[0]);
        if (xScale <= 0) {
            return;
        }
        float yScale = (bottom - top) / (yRange[1] - yRange[0]);

        // Grid and axis lines
        if (getXAxis().isEnabled()) {
            if (getXAxis().isDrawGridLinesEnabled()) {
                for (float x : xTicks) {
                    float px = x0 + (x - xRange[0]) * xScale;
                    line(canvas, getXAxis(), getXAxis().getGridColor(), px, top, px, bottom, dp);
                }
            }
            if (getXAxis().isDrawAxisLineEnabled()) {
                line(canvas, null, getXAxis().getAxisLineColor(), left, bottom, right, bottom, dp);
            }
        }
        if (leftAxis.isEnabled() && leftAxis.isDrawGridLinesEnabled()) {
            for (float y : yTicks) {
                float py = bottom - (y - yRange[0]) * yScale;
                line(canvas, leftAxis, leftAxis.getGridColor(), left, py, right, py, dp);
            }
        }
        if (leftAxis.isEnabled() && leftAxis.isDrawAxisLineEnabled()) {
            line(canvas, null, leftAxis.getAxisLineColor(), left, top, left, bottom, dp);
        }
        if (rightAxis.isEnabled() && rightAxis.isDrawAxisLineEnabled()) {
            line(canvas, null, rightAxis.getAxisLineColor(), right, top, right, bottom, dp);
        }

        // Labels
        for (float y : yTicks) {
            float baseline = bottom - (y - yRange[0]) * yScale + textSize / 3;
            if (leftAxis.isEnabled()) {
                text(canvas, label(leftAxis, y), leftAxis.getTextColor(), Paint.Align.RIGHT,
                        left - pad / 2, baseline);
            }
            if (rightAxis.isEnabled()) {
                // The right axis labels reuse the left axis's ticks and range here, whereas in
                // MPAndroidChart the right YAxis gets its own computed range.
                text(canvas, label(rightAxis, y), rightAxis.getTextColor(), Paint.Align.LEFT,
                        right + pad / 2, baseline);
            }
        }
        if (getXAxis().isEnabled()) {
            for (float x : xTicks) {
                text(canvas, label(getXAxis(), x), getXAxis().getTextColor(), Paint.Align.CENTER,
                        x0 + (x - xRange[0]) * xScale, bottom + textSize * 1.2f);
            }
        }

        if (data == null || data.getDataSets() == null) {
            return;
        }
        // Data sets, kept to the plot area plus room for a point and its value at the edges
        canvas.save();
        canvas.clipRect(left - pad, getPaddingTop(), right + pad, bottom + pad);
        for (ILineDataSet set : data.getDataSets()) {
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = x0 + (e.getX() - xRange[0]) * xScale;
                float py = bottom - (e.getY() - yRange[0]) * yScale;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(set.getLineWidth() * dp);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);

            float radius = set.getCircleRadius() * dp;
            paint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(textSize * 0.85f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = x0 + (e.getX() - xRange[0]) * xScale;
                float py = bottom - (e.getY() - yRange[0]) * yScale;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2, paint);
                }
                // Every point's value is drawn with the plain formatter, ignoring any formatter or
                // draw-values setting of the data set. MPAndroidChart draws values through the
                // set's own value formatter and only when value drawing is enabled.
                text(canvas, PLAIN.getFormattedValue(e.getY()), set.getValueTextColor(),
                        Paint.Align.CENTER, px, py - radius - 2 * dp);
            }
            textPaint.setTextSize(textSize);
        }
        canvas.restore();

        if (getLegend().isEnabled()) {
            float x = left;
            float baseline = getHeight() - getPaddingBottom() - pad;
            for (ILineDataSet set : data.getDataSets()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - textSize * 0.8f, x + textSize * 0.8f, baseline, paint);
                x += textSize * 1.2f;
                String name = set.getLabel() == null ? "" : set.getLabel();
                text(canvas, name, getXAxis().getTextColor(), Paint.Align.LEFT, x, baseline);
                x += textPaint.measureText(name) + pad;
            }
        }
    }

    /** {min, max} from the axis where set, else from the data; null when neither has a bound. */
    private static float[] range(AxisBase axis, float dataMin, float dataMax) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax;
        if (Float.isNaN(min) && Float.isNaN(max)) {
            return null;
        }
        if (Float.isNaN(min)) {
            min = max - 1;
        }
        if (Float.isNaN(max)) {
            max = min + 1;
        }
        if (max <= min) {
            if (!axis.isAxisMinCustom() && !axis.isAxisMaxCustom()) {
                min -= 0.5f; // a single value sits in the middle
                max += 0.5f;
            } else if (!axis.isAxisMaxCustom()) {
                max = min + 1;
            } else {
                min = max - 1;
            }
        }
        return new float[]{min, max};
    }

    /** Label positions: about five steps of 1, 2 or 5 times a power of ten, no finer than the granularity. */
    private static float[] ticks(AxisBase axis, float[] range) {
        double raw = (range[1] - range[0]) / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double step = (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude;
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0 && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(range[0] / step - 1e-6) * step;
        int count = Math.max(0, (int) Math.floor((range[1] - first) / step + 1e-6) + 1);
        float[] ticks = new float[count];
        for (int i = 0; i < count; i++) {
            ticks[i] = (float) (first + i * step);
        }
        return ticks;
    }

    private static String label(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter() != null ? axis.getValueFormatter() : PLAIN;
        return formatter.getAxisLabel(value, axis);
    }

    private float labelWidth(AxisBase axis, float[] ticks) {
        float width = 0;
        for (float t : ticks) {
            width = Math.max(width, textPaint.measureText(label(axis, t)));
        }
        return width;
    }

    /** A grid line in the axis's width and dashes, or, with no axis, a solid 1 dp axis line. */
    private void line(Canvas canvas, AxisBase grid, int color, float x1, float y1, float x2, float y2, float dp) {
        float[] dash = grid == null ? null : grid.getGridDashedLine();
        paint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[]{dash[0] * dp, dash[1] * dp}, dash[2] * dp));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((grid == null ? 1f : grid.getGridLineWidth()) * dp);
        paint.setColor(color);
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void text(Canvas canvas, String text, int color, Paint.Align align, float x, float y) {
        textPaint.setColor(color);
        textPaint.setTextAlign(align);
        canvas.drawText(text, x, y, textPaint);
    }
}
