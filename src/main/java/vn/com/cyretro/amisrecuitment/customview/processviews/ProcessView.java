/*
 * Draws a horizontal row of process steps through a RecyclerView and ProcessViewAdapter. Callers
 * chain setTotalStep, setCurrentStep and setEnable, which only store values. They must then call
 * build, which creates one ProcessModel per step and hands the list to the adapter, so no setter
 * change is shown until build runs.
 */
package vn.com.cyretro.amisrecuitment.customview.processviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.processviews.adapters.ProcessViewAdapter;

public class ProcessView extends LinearLayout {
    @BindView(R.id.rvProcess)
    RecyclerView rvProcess;

    /**
     * Reused on every build: cleared and refilled rather than replaced.
     */
    private ArrayList<ProcessModel> processSteps = new ArrayList<>();
    private ProcessViewAdapter adapter;

    public ProcessView(Context context) {
        super(context);
        initViews(context);
    }


    /**
     * Steps are numbered from 1; the defaults give a single step that is current.
     */
    private int totalStep = 1;
    private int currentStep = 1;
    private boolean isEnable = false;


    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_process_view, this);
        ButterKnife.bind(this, view);
        adapter = new ProcessViewAdapter(context);
        rvProcess.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Tells the RecyclerView that its own size does not change with adapter content.
        rvProcess.setHasFixedSize(true);
        rvProcess.setAdapter(adapter);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ProcessView setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        return this;
    }

    public ProcessView setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    public ProcessView setTotalStep(int totalStep) {
        this.totalStep = totalStep;
        return this;
    }

    public void build() {
        processSteps.clear();
        // Example: totalStep 3 and currentStep 2 give step 1 passed without a line, step 2 current
        // with a line, and step 3 neither passed nor current, with a line. A totalStep below 1
        // yields an empty list, and a currentStep outside 1..totalStep marks no step as current.
        // The loop variable shadows the field, hence this.currentStep.
        for (int currentStep = 1; currentStep <= totalStep; currentStep++) {
            processSteps.add(new ProcessModel(isEnable, currentStep == this.currentStep, currentStep < this.currentStep, currentStep != 1));
        }
        // Redraws every row, since the whole list was rebuilt.
        adapter.setData(processSteps);
        adapter.notifyDataSetChanged();
    }
}
