/*
 * Connects SampleFragment's view fields to the views in its inflated layout and later releases
 * them. The constructor looks up each id in source and assigns the view to the matching field, and
 * unbind sets those fields back to null so the fragment stops holding the views.
 */
package com.selletec.xhhelper.module.fragment.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.github.mikephil.charting.charts.BarChart;

public class SampleFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private SampleFragment target;

    public SampleFragment_ViewBinding(SampleFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type; the quoted field name goes into that error message.
        target.mTimeTipTv = Utils.findRequiredViewAsType(source, R.id.time_tip_tv, "field 'mTimeTipTv'", TextView.class);
        target.mTimeArrowImg = Utils.findRequiredViewAsType(source, R.id.time_arrow_img, "field 'mTimeArrowImg'", ImageView.class);
        target.mSampleScreenTimeTv = Utils.findRequiredViewAsType(source, R.id.sample_screen_time_tv, "field 'mSampleScreenTimeTv'", TextView.class);
        target.mSampleScreenC = Utils.findRequiredViewAsType(source, R.id.sample_screen_c, "field 'mSampleScreenC'", ConstraintLayout.class);
        target.mSampleAllNumTv = Utils.findRequiredViewAsType(source, R.id.sample_all_num_tv, "field 'mSampleAllNumTv'", TextView.class);
        target.mSampleAllNumC = Utils.findRequiredViewAsType(source, R.id.sample_all_num_c, "field 'mSampleAllNumC'", ConstraintLayout.class);
        target.mAlreadySampleNumTv = Utils.findRequiredViewAsType(source, R.id.already_sample_num_tv, "field 'mAlreadySampleNumTv'", TextView.class);
        target.mAlreadySampleNumC = Utils.findRequiredViewAsType(source, R.id.already_sample_num_c, "field 'mAlreadySampleNumC'", ConstraintLayout.class);
        target.mNoSampleNumTv = Utils.findRequiredViewAsType(source, R.id.no_sample_num_tv, "field 'mNoSampleNumTv'", TextView.class);
        target.mNoSampleNumC = Utils.findRequiredViewAsType(source, R.id.no_sample_num_c, "field 'mNoSampleNumC'", ConstraintLayout.class);
        target.mSampleHistoryChartLine = Utils.findRequiredViewAsType(source, R.id.sample_history_chart_line, "field 'mSampleHistoryChartLine'", BarChart.class);
        target.mChangePersonImg = Utils.findRequiredViewAsType(source, R.id.change_person_img, "field 'mChangePersonImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SampleFragment target = this.target;
        // A second call fails at once instead of nulling fields on a fragment already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the fragment.
        this.target = null;

        // Each field bound in the constructor is nulled here; a new @BindView field needs a line
        // in both places.
        target.mTimeTipTv = null;
        target.mTimeArrowImg = null;
        target.mSampleScreenTimeTv = null;
        target.mSampleScreenC = null;
        target.mSampleAllNumTv = null;
        target.mSampleAllNumC = null;
        target.mAlreadySampleNumTv = null;
        target.mAlreadySampleNumC = null;
        target.mNoSampleNumTv = null;
        target.mNoSampleNumC = null;
        target.mSampleHistoryChartLine = null;
        target.mChangePersonImg = null;
    }
}
