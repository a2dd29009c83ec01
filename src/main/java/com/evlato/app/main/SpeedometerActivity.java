/*
 * Shows a chosen asset's current speed on a gauge and plots the speed readings of a date range as
 * a line chart. onCreate sets up the chart with an empty data object, then getAllPointReports
 * fetches the range page by page into arrReport, with each further request issued from the
 * previous response. After the last page, the list is reversed and each reading is added with x
 * equal to its list index. The x-axis formatter uses that same index to look up the reading in
 * arrReport and label it with its time.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivitySpeedometerBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpeedometerActivity extends AppCompatActivity implements OnChartValueSelectedListener, View.OnClickListener {

    Activity activity;
    ActivitySpeedometerBinding binding;
    /**
     * Index into Constants._assets taken from the "position" extra; it selects both the gauge
     * speed and the asset sent to the report API.
     */
    int position;
    /**
     * page is the next page to request; totalPages is overwritten by every response and decides
     * whether paging goes on.
     */
    int page = 1, totalPages = 1;
    /**
     * Shared by the fetch callback and DayAxisValueFormatter; after plotting, a reading's index
     * here equals its x value on the chart.
     */
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    StoreUserData storeUserData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speedometer);

        position = getIntent().getIntExtra("position", -1);
        binding.mChart.setOnChartValueSelectedListener(this);

        binding.mChart.getDescription().setEnabled(false);

        binding.mChart.setTouchEnabled(true);

        binding.mChart.setDragEnabled(true);
        binding.mChart.setScaleEnabled(true);
        binding.mChart.setDrawGridBackground(false);
        binding.mChart.setPinchZoom(true);
        binding.mChart.setBackgroundColor(Color.WHITE);

        LineData data = new LineData();
        // An empty LineData is set up front so addEntry always finds chart data and only has to
        // create the data set.
        data.setValueTextColor(Color.BLACK);

        // add empty data
        binding.mChart.setData(data);

        // get the legend (only possible after setting data)
        Legend l = binding.mChart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.BLACK);

        XAxis xAxis = binding.mChart.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        // Labels whole x values with the time of the matching reading in arrReport.
        xAxis.setValueFormatter(new DayAxisValueFormatter(binding.mChart));

        YAxis leftAxis = binding.mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = binding.mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Without a connection only the alert is shown, so the chart stays empty while the gauge
        // below is still set.
        if(Utils.isOnline(activity))
            getAllPointReports();
        else
            Utils.internetAlert(activity);

        binding.speedView.setMaxSpeed(200);
        binding.speedView.setWithTremble(false);
        // The gauge goes up to 200, and the needle is set from the asset's speed string without
        // trembling.
        binding.speedView.speedTo(Float.parseFloat(Constants._assets.get(position).speed));

        // Shows only the date part of the startDate extra; parseDateToddMMyyyy returns null when
        // the text does not parse.
        binding.tvDate.setText(parseDateToddMMyyyy(getIntent().getStringExtra("startDate"), "yyyy-MM-dd hh:mm", "yyyy-MM-dd"));

    }

    // loads the report page by page and plots all points once the last page arrived
    public void getAllPointReports(){
        // The progress dialog opens only for the first page and closes after the last one, so it
        // stays up across all the chained requests.
        if(page==1)
            Utils.showProgress(activity);
        Utils.callApi().all_points_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), page).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Any status other than 200 reports a server error and stops paging at this
                    // page.
                    if(response.code()!=200)
                    {
                        Utils.serverError(activity);
                        return;
                    }
                    String res = response.body().string();
                    Log.i("TAG", "onResponse: "+res);
                    StringReader stringReader = new StringReader(res);
                    // Gson reads the whole body into AllPointReport, which supplies total_pages
                    // and this page's list.
                    AllPointReport allPointReport = new Gson().fromJson(stringReader, AllPointReport.class);

                    totalPages = allPointReport.total_pages;
                    // Page 1 replaces any earlier list. Later pages append theirs.
                    if (page == 1)
                        arrReport.clear();
                    arrReport.addAll(allPointReport.list);

                    Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + allPointReport.list.size());
                    Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + allPointReport.list.size());

                    // Paging continues while totalPages > page. With total_pages 3, pages 1 to 3
                    // are requested, and plotting starts after page 3 answers.
                    if (totalPages > page) {
                        page++;
                        getAllPointReports();
                    } else {
                        Utils.dismissProgress();
                        // Reverses the gathered readings before plotting, so the chart runs
                        // opposite to the order the pages delivered them.
                        Collections.reverse(arrReport);
                        for(AllPointReport.ReportPOJO reportPOJO: arrReport){
                            addEntry(reportPOJO);
                        }
                    }
                }catch (IOException | NullPointerException | JsonSyntaxException e){
                    // A body that cannot be read, a missing field or bad JSON all end with the
                    // same server error as a failed call.
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.serverError(activity);
            }
        });
    }

    /**
     * Adds one reading. Its x is the current entry count, so the first reading gets 0, the second
     * 1 and so on, which keeps x equal to the reading's index in arrReport.
     */
    private void addEntry(AllPointReport.ReportPOJO reportPOJO) {

        LineData data = binding.mChart.getData();

        if (data != null) {

            // The first call creates data set 0; later calls reuse it, so all readings form one
            // line.
            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            // The speed string is parsed as a float, and non-numeric text throws
            // NumberFormatException.
            data.addEntry(new Entry(set.getEntryCount(), Float.parseFloat(reportPOJO.speed)), 0);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            binding.mChart.notifyDataSetChanged();

            // limit the number of visible entries
            binding.mChart.setVisibleXRangeMaximum(20);

            // move to the latest entry
            binding.mChart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Line and fill colours come from the toolbar background, which must be a ColorDrawable for
     * the casts to work. Point values are hidden, leaving only the line and circles.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Speed Graph");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(((ColorDrawable) binding.toolbar.getBackground()).getColor());
        set.setCircleColor(Color.BLACK);
        set.setLineWidth(2f);
        set.setCircleRadius(4f);
        set.setFillAlpha(65);
        set.setFillColor(((ColorDrawable) binding.toolbar.getBackground()).getColor());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(9f);
        set.setDrawValues(false);
        return set;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onClick(View view) {
        if(view==binding.btnBack)
            finish();
    }

    /**
     * Maps chart x positions to time labels using arrReport, and relies on the one-to-one index
     * match set up by addEntry.
     */
    private class DayAxisValueFormatter implements IAxisValueFormatter {
        LineChart mChart;

        public DayAxisValueFormatter(LineChart chart) {
            this.mChart = chart;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast truncates, so 3.5 gives index 3, but the check below then fails and the
            // label is left empty.
            int index = (int)value;
            // only whole x values map to a report entry
            if (value - index == 0) {
                // The hour of day, so an afternoon reading is not shown as a morning one.
                return parseDateToddMMyyyy( arrReport.get(index).date_format, "MMM dd, yyyy HH:mm:ss", "H:mm:ss");
            }
            return "";
        }


    }

    /**
     * Reformats time from inputPattern to outputPattern. It returns null when parsing fails, and
     * the failure is only logged.
     */
    public String parseDateToddMMyyyy(String time, String inputPattern, String outputPattern) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String result = null;
        Date date = null;

        try {
            date = inputFormat.parse(time);
            result = outputFormat.format(date); // format the date in expected format
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }
}
