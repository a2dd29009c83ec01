/*
 * Shows a pie chart of how many locally stored assets are in each of four vehicle statuses, and
 * returns the status the user picks. onCreate counts database rows per status into mValues,
 * configures the chart, then calls setData to build one slice per status in mStatus order, each
 * tagged with a drawable from drawables. Tapping a slice maps back to its status by comparing the
 * entry's icon reference against drawables, then finishes with RESULT_OK and the status in the
 * "vStatus" extra. mStatus, mValues, drawables and MATERIAL_COLORS are parallel arrays that share
 * the same index.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.activeandroid.query.Select;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivityChartBinding;
import com.evlato.app.pojo.Assets;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends AppCompatActivity {
    ActivityChartBinding binding;
    Activity activity;
    /**
     * Index i stands for mStatus[i]; the four must be distinct objects because the selection
     * listener tells slices apart by reference equality of these icons.
     */
    Drawable[] drawables;
    /**
     * These strings are matched against the vehicleStatus column and also returned as the result,
     * and their order fixes the slice order.
     */
    protected String[] mStatus = {
            "Running",
            "Parked",
            "Halt",
            "Out of network",
    };

    /**
     * Filled in onCreate before setData runs; a status with no rows stays 0 and gets an empty
     * slice.
     */
    protected int[] mValues = {
            0,
            0,
            0,
            0,
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_chart);
        activity = ChartActivity.this;

        drawables = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.avatar),
                ContextCompat.getDrawable(activity, R.drawable.back_icon),
                ContextCompat.getDrawable(activity, R.drawable.calendar),
                ContextCompat.getDrawable(activity, R.drawable.date_time),
        };
        // With percent values on, slice sizes reflect each count's share of the total. For
        // example, counts 3, 1, 0, 0 give slices of 75% and 25%.
        binding.mChart.setUsePercentValues(true);
        binding.mChart.getDescription().setEnabled(false);
        binding.mChart.setExtraOffsets(5, 10, 5, 5);

        binding.mChart.setDragDecelerationFrictionCoef(0.95f);

        // This query loads every row only to log its status field; the counts below come from
        // separate queries filtered on the vehicleStatus column.
        List<Assets.AssetPOJO> assetPOJOs = new Select().from(Assets.AssetPOJO.class).execute();
        for (Assets.AssetPOJO assetPOJO:assetPOJOs
             ) {
            Log.i("TAG", "onCreate:status "+assetPOJO.status);
        }


        // Each count is the size of a filtered result list. For example, three rows with
        // vehicleStatus "Running" set mValues[0] to 3, and the null check leaves the default 0 in
        // place.
        List<Assets.AssetPOJO> assetPOJOS1 = new Select().from(Assets.AssetPOJO.class)
                .where("vehicleStatus = ?",mStatus[0]).execute();

        if (assetPOJOS1!=null){
            mValues[0] = assetPOJOS1.size();
        }


        List<Assets.AssetPOJO> assetPOJOS2 = new Select().from(Assets.AssetPOJO.class)
                .where("vehicleStatus = ?",mStatus[1]).execute();

        if (assetPOJOS2!=null){
            mValues[1] = assetPOJOS2.size();
        }

        List<Assets.AssetPOJO> assetPOJOS3 = new Select().from(Assets.AssetPOJO.class)
                .where("vehicleStatus = ?",mStatus[2]).execute();

        if (assetPOJOS3!=null){
            mValues[2] = assetPOJOS3.size();
        }
        List<Assets.AssetPOJO> assetPOJOS4 = new Select().from(Assets.AssetPOJO.class)
                .where("vehicleStatus = ?",mStatus[3]).execute();

        if (assetPOJOS4!=null){
            mValues[3] = assetPOJOS4.size();
        }



        binding.mChart.setDrawHoleEnabled(true);
        binding.mChart.setHoleColor(Color.WHITE);

        binding.mChart.setTransparentCircleColor(Color.WHITE);
        binding.mChart.setTransparentCircleAlpha(110);

        binding.mChart.setHoleRadius(20f);
        // A zero radius hides the translucent ring, so only the white hole of radius 20 shows.
        binding.mChart.setTransparentCircleRadius(0f);

        binding.mChart.setDrawCenterText(true);

        binding.mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        binding.mChart.setRotationEnabled(true);
        // Tap highlighting must stay on for a tap to reach onValueSelected and return a status.
        binding.mChart.setHighlightPerTapEnabled(true);



        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra holds the literal "vStatus" rather than one of mStatus, which marks a
                // cleared filter instead of a chosen status.
                Intent i =new Intent();
                i.putExtra("vStatus","vStatus");
                setResult(RESULT_OK,i);
                finish();
            }
        });

        binding.mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.i("TAG", "onValueSelected: "+e.getIcon());
                Log.i("TAG", "onValueSelected: ---"+h.getDataIndex());
                // The match uses the icon's object identity, not h.getDataIndex(), which is only
                // logged. If no drawable matches, nothing is returned and the activity stays open.
                if (drawables[0]==e.getIcon()) {
                    Log.i("TAG", "onValueSelected: 1");
                    Intent i = new Intent();
                    i.putExtra("vStatus", mStatus[0]);
                    setResult(RESULT_OK, i);
                    finish();
                }else if (drawables[1]==e.getIcon()) {
                    Log.i("TAG", "onValueSelected: 2");
                    Intent i = new Intent();
                    i.putExtra("vStatus", mStatus[1]);
                    setResult(RESULT_OK, i);
                    finish();
                }
                else if (drawables[2]==e.getIcon()) {
                    Log.i("TAG", "onValueSelected: 3");
                    Intent i = new Intent();
                    i.putExtra("vStatus", mStatus[2]);
                    setResult(RESULT_OK, i);
                    finish();
                }
                else if (drawables[3]==e.getIcon()) {
                    Log.i("TAG", "onValueSelected: 4");
                    Intent i = new Intent();
                    i.putExtra("vStatus", mStatus[3]);
                    setResult(RESULT_OK, i);
                    finish();
                }


            }
            // Deselecting a slice needs no action because a result is only sent when a slice is
            // picked.
            @Override
            public void onNothingSelected() {

            }
        });

        // Runs after the listener and styling are set; animateY then animates the slices in over
        // 1400 ms.
        setData();
        binding.mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    private void setData() {
        // Each entry's label is its count as text, or an empty string when the count is 0. For
        // example, 3 gives "3" and 0 gives "", so empty statuses show no label.
        ArrayList<PieEntry> entries = new ArrayList<>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        entries.add(new PieEntry(mValues[0],(mValues[0]==0 ? "" :mValues[0])+ "", drawables[0]));
        entries.add(new PieEntry(mValues[1],(mValues[1]==0 ? "" :mValues[1])+ "", drawables[1]));
        entries.add(new PieEntry(mValues[2],(mValues[2]==0 ? "" :mValues[2])+ "", drawables[2]));
        entries.add(new PieEntry(mValues[3],(mValues[3]==0 ? "" :mValues[3])+ "", drawables[3]));

        for (PieEntry pieEntry : entries){
            Log.i("TAG", "setData: "+pieEntry.getValue());
        }

            PieDataSet dataSet = new PieDataSet(entries, "");
            // Icons are not drawn; they are attached to entries only so the selection listener can
            // identify which slice was tapped.
            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            ArrayList<Integer> colors = new ArrayList<>();

            // Colors are applied to slices in entry order, so "Running" takes the first
            // MATERIAL_COLORS value, "Parked" the second, and so on.
            for (int c : MATERIAL_COLORS)
                colors.add(c);

            colors.add(ColorTemplate.getHoloBlue());
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(25f);
            data.setValueTextColor(Color.WHITE);
            // Value text is turned off, so the slices show only the count labels built above.
            data.setDrawValues(false);


            binding.mChart.setData(data);

            // undo all highlights
            binding.mChart.highlightValues(null);

            binding.mChart.invalidate();

    }

    /**
     * Built once at class load by calling rgb on each hex string; the order matches mStatus.
     */
    public static final int[] MATERIAL_COLORS = {
            rgb("#73b207"),
            rgb("#3698d9"),
            rgb("#ffc834"),
            rgb("#d10535")
    };
    /**
     * Strips "#", parses the rest as base-16 and keeps only the low 24 bits as red, green and
     * blue, so any alpha digits are dropped. For example, "#73b207" gives 0x73b207, that is r=115,
     * g=178, b=7. A string that is not valid hex throws NumberFormatException.
     */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }
}
