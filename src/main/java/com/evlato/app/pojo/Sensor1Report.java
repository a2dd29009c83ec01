/*
 * Gson fills one page of a report from JSON. Each row carries ignition_on, ignition_off, duration,
 * add_date and coordinates as strings. The page also has a count, a message and a result flag.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Keys are "rows" and singular "total_page"; a missing "rows" key keeps the empty list.
 */
public class Sensor1Report
{

    @SerializedName("rows")
    public ArrayList<ReportPOJO> list = new ArrayList<>();
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("total_page")
    public int total_pages;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    public class ReportPOJO
    {

        @SerializedName("ignition_on")
        public String ignition_on;

        @SerializedName("ignition_off")
        public String ignition_off;

        /**
         * duration is a string as sent. Nothing here computes it from the two ignition times.
         */
        @SerializedName("duration")
        public String duration;

        @SerializedName("add_date")
        public String add_date;

        @SerializedName("lat")
        public String lat;

        @SerializedName("lng")
        public String lng;
    }

}
