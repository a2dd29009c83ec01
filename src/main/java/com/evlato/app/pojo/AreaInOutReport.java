/*
 * Gson fills one page of a report from JSON: rows of area, status, date and coordinates, plus the
 * page count, a message and a result flag.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Keys are "rows" and singular "total_page"; a missing "rows" key keeps the empty list.
 */
public class AreaInOutReport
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

        @SerializedName("area")
        public String area;

        @SerializedName("status")
        public String status;

        @SerializedName("date")
        public String date;

        /**
         * The coordinates are kept as the strings sent. Nothing here parses them.
         */
        @SerializedName("lat")
        public String lat;

        @SerializedName("lng")
        public String lng;
    }

}
