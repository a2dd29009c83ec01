/*
 * Gson fills this from a fuel usage listing: the array under "fuel_usage" becomes ReportPOJO
 * entries, each a record with id, speed, coordinates, date, odometer, fuel, voltage, device and
 * asset ids, ignition and address, all as strings. Unlike the row-based reports beside it, the
 * page count here comes from the plural key "total_pages" and the list from "fuel_usage" instead
 * of "rows".
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FuelReport
{

    @SerializedName("fuel_usage")
    public ArrayList<ReportPOJO> list = new ArrayList<>();
    @SerializedName("total_pages")
    public int total_pages;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    public class ReportPOJO
    {

        @SerializedName("id")
        public String id;

        @SerializedName("speed")
        public String speed;

        @SerializedName("lati")
        public String lati;

        @SerializedName("longi")
        public String longi;

        @SerializedName("date")
        public String date;

        @SerializedName("odometer")
        public String odometer;

        @SerializedName("fuel")
        public String fuel;

        @SerializedName("voltage")
        public String voltage;

        @SerializedName("device_id")
        public String device_id;

        @SerializedName("assets_id")
        public String assets_id;

        @SerializedName("ignition")
        public String ignition;

        @SerializedName("address")
        public String address;
    }

}
