/*
 * Vertical compound view that shows one match statistic as two value labels and a split bar whose
 * halves are sized by layout weights. Construction inflates two layouts into itself, caches the
 * child views and fills in preset possession values. The two-argument setRatio looks up the
 * model's entry for a type and forwards the team strings to the four-argument setRatio. That
 * method parses the strings and updates the background colour, bar visibility, weights and texts.
 */
package com.garvafen.esporteinterativo3.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;

public class StatProgressLayout extends LinearLayout {

    private Context context;
    private LinearLayout mProgressBackground;
    private ImageView mLeftProgress;
    private ImageView mRightProgress;
    private TextView mText1;
    private TextView mText2;
    private TextView mTextTitle;

    public StatProgressLayout(Context context) {
        super(context);
        init(context);
    }

    public StatProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.include_match_stats_top, this);
        inflater.inflate(R.layout.include_stats_progress, this);

        mProgressBackground = (LinearLayout) findViewById(R.id.progressBackground);
        mLeftProgress = (ImageView) findViewById(R.id.progressLeft);
        mRightProgress = (ImageView) findViewById(R.id.progressRight);
        mText1 = (TextView) findViewById(R.id.text1);
        mText2 = (TextView) findViewById(R.id.text2);
        mTextTitle = (TextView) findViewById(R.id.textTitle);
        // Fills the view with preset possession numbers so it has content before any model is
        // bound.
        setRatio(MatchStatsModel.StatsNames.POSSESSION,"44","66", "%");
    }

    public void setRatio(MatchStatsModel.StatsNames stats, String sratio1, String sratio2, String suffix) {

        int ratio1 = 0;
        int ratio2 = 0;

        // Parse failures, including null strings, are swallowed and keep whatever was parsed
        // before the failure, so "12" and "x" give ratio1 12 and ratio2 0.
        try {
            ratio1 = Integer.parseInt(sratio1);
            ratio2 = Integer.parseInt(sratio2);
        } catch (Exception ignored) {
        }

        // Both zero is treated as no data: both bars are hidden and the empty-state background is
        // shown instead of splitting a zero total.
        if (ratio1 == 0 && ratio2 == 0) {
            mProgressBackground.setBackgroundColor(context.getResources().getColor(R.color.stats_empty_bg));
            mRightProgress.setVisibility(View.INVISIBLE);
            mLeftProgress.setVisibility(View.INVISIBLE);
        } else {
            mProgressBackground.setBackgroundColor(context.getResources().getColor(R.color.white));
            mRightProgress.setVisibility(View.VISIBLE);
            mLeftProgress.setVisibility(View.VISIBLE);
            LayoutParams leftLayoutParams = (LayoutParams) mLeftProgress.getLayoutParams();
            // Weights are crossed: the left image takes team B's value and the right takes team
            // A's, so 44 and 66 give the left 66/110 of the weighted space.
            leftLayoutParams.weight = ratio2;
            mLeftProgress.setLayoutParams(leftLayoutParams);

            LayoutParams rightLayoutParams = (LayoutParams) mRightProgress.getLayoutParams();
            rightLayoutParams.weight = ratio1;
            mRightProgress.setLayoutParams(rightLayoutParams);
        }

        mTextTitle.setText(stats.getName());
        // Labels show the parsed ints rather than the raw strings, so "07" displays as 7 and
        // unparsable input as 0, followed by the suffix.
        mText1.setText(ratio1 + suffix);
        mText2.setText(ratio2 + suffix);
    }

    public void setRatio(MatchStatsModel.StatsNames type, MatchStatsModel stats) {

        // When the model has no entry for this type, nothing is updated and the view keeps its
        // previous values.
        MatchStatsModel.Data d = stats.getStats(type);

        // Only possession gets a percent suffix; every other statistic shows bare numbers.
        if (type == MatchStatsModel.StatsNames.POSSESSION) {
            if (d != null)
                setRatio(type, d.value_team_A, d.value_team_B, "%");
        } else {
            if (d != null)
                setRatio(type, d.value_team_A, d.value_team_B, "");
        }
    }
}
