/*
 * Gson fills this from one page of fuel report rows: each element of "rows" becomes a ReportPOJO
 * with fuel reading, voltage, ignition, speed, time, coordinates, address and a fuel_status
 * string. The outer object adds the page count, message and result flag.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FuelRaisedReport
{

    @SerializedName("rows")
    public ArrayList<ReportPOJO> list = new ArrayList<>();
    /**
     * Read from the singular key "total_page"; it stays 0 when the key is absent.
     */
    @SerializedName("total_page")
    public int total_pages;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    public class ReportPOJO
    {

        @SerializedName("fuel")
        public String fuel;
        @SerializedName("voltage")
        public String voltage;
        @SerializedName("ignition")
        public String ignition;
        @SerializedName("speed")
        public String speed;
        @SerializedName("add_date")
        public String add_date;
        @SerializedName("lat")
        public String lat;
        @SerializedName("lng")
        public String lng;
        @SerializedName("address")
        public String address;
        @SerializedName("fuel_status")
        public String fuel_status;
    }
}
