/*
 * Gson fills this from one page of report rows: each "rows" element becomes a ReportPOJO with a
 * KMS value, ignition off and on times, a duration, a heading, coordinates, an address and a
 * date_format string. The outer object adds the page count from the singular key "total_page", a
 * message and a result flag, and the list stays empty when "rows" is absent.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StopReport
{

    @SerializedName("rows")
    public ArrayList<ReportPOJO> list = new ArrayList<>();
    @SerializedName("total_page")
    public int total_pages;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    public class ReportPOJO {


        @SerializedName("KMS")
        public String KMS;


        @SerializedName("ignition_off")
        public String ignition_off;


        @SerializedName("duration")
        public String duration;


        @SerializedName("ignition_on")
        public String ignition_on;
        @SerializedName("angle_dir")
        public String angleDir;
        @SerializedName("lat")
        public String lat;

        @SerializedName("lng")
        public String lng;

        @SerializedName("address")
        public String address;


        @SerializedName("date_format")
        public String date_format;

    }
}
