/*
 * Gson fills this from one page of report rows: each "rows" element becomes a ReportPOJO with
 * ignition on and off times, a duration, an add_date, and separate coordinate pairs for the ac_on
 * and ac_off points. The outer object adds the page count from the singular key "total_page", a
 * message and a result flag, which stays false when the reply omits it.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Sensor2Report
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

        @SerializedName("ignition_off")
        public String ignition_off;
        
        
        @SerializedName("duration")
        public String duration;
        
        @SerializedName("ignition_on")
        public String ignition_on;
        
        @SerializedName("add_date")
        public String add_date;

        @SerializedName("ac_on_lat")
        public String ac_on_lat;

        @SerializedName("ac_on_lng")
        public String ac_on_lng;

        @SerializedName("ac_off_lat")
        public String ac_off_lat;

        @SerializedName("ac_off_lng")
        public String ac_off_lng;
    }

}
