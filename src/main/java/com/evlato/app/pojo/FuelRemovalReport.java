/*
 * Gson fills this from one page of fuel rows that use the same nine keys as FuelRaisedReport's
 * rows, in a different field order, all as strings. The outer object adds the page count from
 * "total_page", a message and a result flag.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FuelRemovalReport
{

    /**
     * Starts empty, so a reply without "rows" gives an empty list rather than null.
     */
    @SerializedName("rows")
    public ArrayList<ReportPOJO> list = new ArrayList<>();
    @SerializedName("total_page")
    public int total_pages;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    public class ReportPOJO
    {

        @SerializedName("address")
        public String address;
        @SerializedName("fuel")
        public String fuel;
        @SerializedName("fuel_status")
        public String fuel_status;
        @SerializedName("ignition")
        public String ignition;
        @SerializedName("lat")
        public String lat;
        @SerializedName("lng")
        public String lng;
        @SerializedName("add_date")
        public String add_date;
        @SerializedName("speed")
        public String speed;
        @SerializedName("voltage")
        public String voltage;
    }
}
