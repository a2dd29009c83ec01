/*
 * Gson fills this from one page of run report rows: each "rows" entry becomes a ReportPOJO with
 * start and stop odometer, ignition on and off times and addresses, distance, duration, and
 * average and maximum speed. The outer object also carries total_km and total_running_time from
 * top-level keys, besides the page count, message and result flag.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RunReport
{

    @SerializedName("rows")
    public ArrayList<ReportPOJO> list = new ArrayList<>();
    /**
     * The totals are strings read straight from the reply, not sums of the rows, so they need
     * parsing before any arithmetic.
     */
    @SerializedName("total_km")
    public String totalKM;
    @SerializedName("total_running_time")
    public String totalRunnigTime;
    @SerializedName("total_page")
    public int total_pages;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    public class ReportPOJO
    {
        @SerializedName("lat")
        public String lat;

        @SerializedName("lng")
        public String lng;

        @SerializedName("stop_odometer")
        public String stop_odometer;

        @SerializedName("ignition_off")
        public String ignition_off;

        @SerializedName("distance")
        public String distance;

        @SerializedName("ignition_off_address")
        public String ignition_off_address;

        @SerializedName("ignition_on_address")
        public String ignition_on_address;

        @SerializedName("avg_speed")
        public String avg_speed;

        @SerializedName("start_odometer")
        public String start_odometer;

        @SerializedName("ignition_on")
        public String ignition_on;

        @SerializedName("duration")
        public String duration;

        @SerializedName("max_speed")
        public String max_speed;
    }
}
