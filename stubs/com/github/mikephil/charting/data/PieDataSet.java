// Stand-in for MPAndroidChart's PieDataSet: the slices and their colours (value-line settings are kept only).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    /**
     * Colour of slice i; the list repeats when it is shorter than the entries.
     */
    public int getColor(int index) {
        if (colors.isEmpty()) {
            return Color.GRAY;
        }
        return colors.get(index % colors.size());
    }

    public float getValueSum() {
        float sum = 0;
        for (PieEntry e : entries) {
            sum += Math.max(0f, e.getValue());
        }
        return sum;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors != null ? colors : new ArrayList<>();
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    // Legend form and value lines are not drawn by this stand-in: values, when drawn, sit on the slice.
    public void setFormLineWidth(float formLineWidth) {
    }

    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart2Length(float length) {
    }

    public void setValueLineWidth(float width) {
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
    }
}
