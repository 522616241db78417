// Stand-in for MPAndroidChart's PieChart: a View that draws the slices, the hole with its centre text, and reports taps on slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws the slices clockwise from 12 o'clock in entry order, then the faint ring, the white hole
 * and the centre text, and selects a slice on tap; drawing and selection share the highlighted
 * index.
 */
public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * onDraw draws neither the description nor the legend, whatever their enabled flag, while
     * MPAndroidChart draws both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private CharSequence centerText;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    /** In percent of the radius. */
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    /** Index of the selected slice, -1 for none. */
    private int highlighted = -1;
    private final float density;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12f * density);
        setClickable(true);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Slices start at 12 o'clock; this stand-in never rotates, so the flag is only kept. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Removes the data and the selection. */
    public void clear() {
        data = null;
        highlighted = -1;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (highlighted >= entryCount()) {
            highlighted = -1;
        }
        invalidate();
    }

    /**
     * Selects slice x (its index) and tells the listener, as a tap would. An index outside the
     * data clears the selection.
     */
    public void highlightValue(float x, int dataSetIndex) {
        select((int) x, dataSetIndex);
    }

    private int entryCount() {
        return data == null || data.getDataSet() == null ? 0 : data.getDataSet().getEntryCount();
    }

    private void select(int index, int dataSetIndex) {
        if (index >= 0 && index < entryCount()) {
            highlighted = index;
            invalidate();
            if (listener != null) {
                PieEntry e = data.getDataSet().getEntries().get(index);
                listener.onValueSelected(e, new Highlight(index, dataSetIndex));
            }
        } else {
            highlighted = -1;
            invalidate();
            if (listener != null) {
                listener.onNothingSelected();
            }
        }
    }

    /** Room kept around the pie so a selected slice can move outwards. */
    private float selectionShift() {
        return 6f * density;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(w, h) / 2f - selectionShift());
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /** Slice under the point, or -1 (outside the ring or in the hole). */
    private int sliceAt(float x, float y) {
        int count = entryCount();
        float r = radius();
        if (count == 0 || r <= 0) {
            return -1;
        }
        float dx = x - centerX();
        float dy = y - centerY();
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist > r + selectionShift() || dist < r * holeRadius / 100f) {
            return -1;
        }
        // Angle measured clockwise from 12 o'clock, as the slices are drawn.
        double angle = Math.toDegrees(Math.atan2(dy, dx)) + 90d;
        if (angle < 0) {
            angle += 360d;
        }
        PieDataSet set = data.getDataSet();
        float sum = set.getValueSum();
        if (sum <= 0) {
            return -1;
        }
        double start = 0;
        for (int i = 0; i < count; i++) {
            double sweep = 360d * Math.max(0f, set.getEntries().get(i).getValue()) / sum;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                int index = sliceAt(event.getX(), event.getY());
                // A second tap on the selected slice, or a tap off the pie, clears the selection.
                select(index == highlighted ? -1 : index, 0);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        if (r <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        int count = entryCount();
        if (count > 0) {
            drawSlices(canvas, cx, cy, r, data.getDataSet());
        }
        float hole = r * holeRadius / 100f;
        if (transparentCircleRadius > holeRadius) {
            holePaint.setAlpha(100);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, holePaint);
        }
        if (hole > 0) {
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, hole, holePaint);
        }
        drawCenterText(canvas, cx, cy, hole > 0 ? hole : r);
    }

    private void drawSlices(Canvas canvas, float cx, float cy, float r, PieDataSet set) {
        float sum = set.getValueSum();
        if (sum <= 0) {
            return;
        }
        float start = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = 360f * Math.max(0f, e.getValue()) / sum;
            if (sweep <= 0) {
                continue;
            }
            float rr = i == highlighted ? r + selectionShift() : r;
            oval.set(cx - rr, cy - rr, cx + rr, cy + rr);
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            if (drawEntryLabels || set.isDrawValuesEnabled()) {
                drawSliceText(canvas, cx, cy, r, start + sweep / 2f, e, set.isDrawValuesEnabled());
            }
            start += sweep;
        }
    }

    private void drawSliceText(Canvas canvas, float cx, float cy, float r, float midAngle, PieEntry e, boolean value) {
        String text = drawEntryLabels && e.getLabel() != null ? e.getLabel() : "";
        if (value) {
            // Values are printed without a value formatter, unlike MPAndroidChart: a whole number
            // loses its fraction (3.0 shows as 3), and any other value shows as String.valueOf
            // gives it.
            String v = e.getValue() == Math.rint(e.getValue()) ? String.valueOf((long) e.getValue()) : String.valueOf(e.getValue());
            text = text.isEmpty() ? v : text + " " + v;
        }
        if (text.isEmpty()) {
            return;
        }
        // Centre of the coloured ring.
        float mid = (r + r * holeRadius / 100f) / 2f;
        double rad = Math.toRadians(midAngle);
        TextPaint p = new TextPaint(textPaint);
        p.setColor(Color.WHITE);
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx + (float) (mid * Math.cos(rad)), cy + (float) (mid * Math.sin(rad)) + p.getTextSize() / 3f, p);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float innerRadius) {
        if (centerText == null || centerText.length() == 0) {
            return;
        }
        // Text box fits inside the hole (square inscribed in the circle).
        int width = (int) (innerRadius * 1.4f);
        if (width <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
