/*
 * Gson fills this from one page of speed report rows: each "rows" element becomes a ReportPOJO
 * with a KMS value, speed, address, coordinates and ignition on and off strings. The outer object
 * adds the page count from the singular key "total_page", a message and a result flag.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OverspeedReport
{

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

        @SerializedName("KMS")
        public String KMS;
        @SerializedName("speed")
        public String speed;
        @SerializedName("address")
        public String address;
        @SerializedName("lati")
        public String lati;
        @SerializedName("longi")
        public String longi;
        @SerializedName("ignition_off")
        public String ignition_off;
        @SerializedName("ignition_on")
        public String ignition_on;
    }
}
