/*
 * Loads a selected asset's fuel readings for the date and time range passed in the launching
 * Intent, page by page, then plots them as one line chart and lists them below it. onCreate
 * configures an empty chart and starts getFuelUsage, which calls itself once for each remaining
 * page and appends each page's rows to arrReport. After the last page the rows are reversed, fed
 * to addEntry one by one, and the list adapter is refreshed. Each point's x value is its index in
 * arrReport, which is how DayAxisValueFormatter turns an axis position back into that row's time.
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
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.evlato.app.adapter.FuelReportAdapter;
import com.evlato.app.databinding.ActivityFuelGraphBinding;
import com.evlato.app.pojo.FuelReport;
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

public class FuelGraphActivity extends AppCompatActivity implements
        OnChartValueSelectedListener, View.OnClickListener {

    Activity activity;

    /**
     * Holds the rows from every fetched page and is shared by the list adapter and the x-axis
     * formatter. Both read it by index, so its order after the final reverse is the order of both
     * the chart points and the list items.
     */
    ArrayList<FuelReport.ReportPOJO> arrReport = new ArrayList<>();

    FuelReportAdapter adapter;

    StoreUserData storeUserData;

    LinearLayoutManager layoutManager;

    ActivityFuelGraphBinding binding;

    /**
     * page is the next page to request and starts at 1, and totalPages is overwritten by each
     * response. position indexes Constants._assets to pick the asset whose id goes with every
     * request.
     */
    int page = 1, totalPages = 1, position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_graph);

        // The launching Intent must also carry startDate, endDate, startTime and endTime, because
        // getFuelUsage reads them again for every page request.
        position = getIntent().getIntExtra("position", -1);

        binding.tvDate.setText(getIntent().getStringExtra("startDate"));

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        binding.mChart.setOnChartValueSelectedListener(this);
        binding.mChart.getDescription().setEnabled(false);
        binding.mChart.setTouchEnabled(true);
        binding.mChart.setDragEnabled(true);
        binding.mChart.setScaleEnabled(true);
        binding.mChart.setDrawGridBackground(false);
        binding.mChart.setPinchZoom(true);
        binding.mChart.setBackgroundColor(Color.WHITE);


        // An empty LineData is attached now so that addEntry finds chart data. Its single data set
        // is created on the first point.
        LineData data = new LineData();
        data.setValueTextColor(Color.BLACK);
        binding.mChart.setData(data);

        Legend l = binding.mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.BLACK);

        XAxis xAxis = binding.mChart.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        // Axis labels are looked up in arrReport by x value. This lines up because addEntry
        // assigns x values 0, 1, 2 in list order.
        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(binding.mChart);
        xAxis.setValueFormatter(xAxisFormatter);


        YAxis leftAxis = binding.mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        // The left axis starts at 0, so fuel levels are drawn from a zero baseline. The right axis
        // is hidden, and createSet binds the line to the left one.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        binding.mChart.getAxisRight().setEnabled(false);

        // getFuelUsage only enqueues a request, and Retrofit delivers the callback on the main
        // thread after onCreate returns. So the adapter created below is already in place when the
        // callback notifies it.
        if(Utils.isOnline(activity))
            getFuelUsage();
        else
            Utils.internetAlert(activity);

        adapter = new FuelReportAdapter(activity, binding.recyclerView, arrReport);
        binding.recyclerView.setAdapter(adapter);
    }

    public void getFuelUsage() {

        // The progress dialog opens only for the first page. It stays up through the chained page
        // requests until the last page is handled.
        if (page == 1) {
            Utils.showProgress(activity);
        }

        Call<ResponseBody> call = Utils
                .callApi()
                .fuel_usage(
                        storeUserData.getString("USER_ID"),
                        Constants._assets.get(position).assets_id,
                        getIntent().getStringExtra("startDate"),
                        getIntent().getStringExtra("endDate"),
                        getIntent().getStringExtra("startTime"),
                        getIntent().getStringExtra("endTime"),
                        page
                );

        Log.i("TAG", "getAreaInOutReports: " + storeUserData.getString("USER_ID") + "\n" +
                Constants._assets.get(position).assets_id + "\n" +
                getIntent().getStringExtra("startDate") + "\n" +
                getIntent().getStringExtra("endDate") + "\n" +
                getIntent().getStringExtra("startTime") + "\n" +
                getIntent().getStringExtra("endTime") + "\n" +
                page);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    if (response.code() == 200) {
                        String str_response = response.body().string();
                        Log.i("TAG", "onResponse: " + str_response);
                        StringReader stringReader = new StringReader(str_response);
                        FuelReport fuelReport = new Gson().fromJson(stringReader, FuelReport.class);

                        // totalPages is refreshed from every page, so the chain stops at whatever
                        // count the latest response reports.
                        totalPages = fuelReport.total_pages;

                        // Page 1 replaces any earlier rows. Each later page appends its own rows.
                        if (page == 1)
                            arrReport.clear();

                        arrReport.addAll(fuelReport.list);

                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + fuelReport.list.size());
                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + fuelReport.list.size());

                        // With total_pages 3, pages 1 to 3 are requested. Plotting happens after
                        // the page-3 response, when page (3) reaches totalPages.
                        if (totalPages > page) {
                            page++;
                            getFuelUsage();
                        } else {
                            Utils.dismissProgress();

                            // The rows are reversed before plotting, so the last row received
                            // becomes x = 0. For received rows A, B, C, the chart and the list
                            // both show C, B, A.
                            Collections.reverse(arrReport);

                            for (FuelReport.ReportPOJO pojo : arrReport) {
                                addEntry(pojo);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else
                        Utils.serverError(activity);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            // A network failure on any page reports an error and stops paging. Rows from earlier
            // pages stay in arrReport without being plotted.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.serverError(activity);
            }
        });
    }

    /**
     * Adds one reading as the next point. x is the current entry count of data set 0, so the first
     * call gives x = 0 and the second gives x = 1. y is the fuel string parsed as a float.
     */
    private void addEntry(FuelReport.ReportPOJO pojo) {
        LineData data = binding.mChart.getData();

        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            data.addEntry(new Entry(set.getEntryCount(), Float.parseFloat(pojo.fuel)), 0);
            data.notifyDataChanged();

            binding.mChart.notifyDataSetChanged();
            // Only a 20-unit window of x values is visible at once. With 30 points, the view is
            // then moved toward the newest end.
            binding.mChart.setVisibleXRangeMaximum(20);
            binding.mChart.moveViewToX(data.getEntryCount());

        }
    }

    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(null, "Fuel Graph");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        // The toolbar background must be a ColorDrawable, because the line and fill colours are
        // read from it through a cast.
        set.setColor(((ColorDrawable) binding.toolbar.getBackground()).getColor());
        set.setCircleColor(Color.BLACK);
        set.setLineWidth(2f);
        set.setCircleRadius(4f);
        set.setFillAlpha(65);
        set.setFillColor(((ColorDrawable) binding.toolbar.getBackground()).getColor());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(9f);
        // Values are not printed on the points, so readings appear only through the line, the axis
        // and the list.
        set.setDrawValues(false);

        return set;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        }
    }

    /**
     * Reformats a date-time string from one SimpleDateFormat pattern to another and returns null
     * when the input does not match. For example, with patterns HH:mm:ss and H:mm:ss, 09:05:03
     * becomes 9:05:03.
     */
    public String parseDateToddMMyyyy(String time, String inputPattern, String outputPattern) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Turns chart x values into time labels taken from the matching arrReport row, reformatting
     * its date field to hours, minutes and seconds.
     */
    private class DayAxisValueFormatter implements IAxisValueFormatter {

        LineChart mChart;

        public DayAxisValueFormatter(LineChart chart) {
            this.mChart = chart;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            // Only whole x values get a date label. Fractional values, which appear when zooming,
            // get an empty label. index must be a valid arrReport index.
            int index = (int) value;
            if ((value - index) == 0)
                return parseDateToddMMyyyy(arrReport.get(index).date, "dd-MM-yyyy HH:mm:ss", "H:mm:ss");
            else
                return "";
        }

    }
}
