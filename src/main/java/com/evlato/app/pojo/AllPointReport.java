/*
 * Gson fills this from one page of point-by-point report rows: each element of "rows" becomes a
 * ReportPOJO holding a date string, address, speed, coordinates and heading, alongside the page
 * count, message and result flag. Both classes print every field in toString, and the outer list
 * is printed through each row's own toString, which gives a full dump for logging.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllPointReport
{

    @SerializedName("rows")
    public ArrayList<ReportPOJO> list = new ArrayList<>();
    /**
     * Read from the singular key "total_page", not "total_pages"; when the key is absent the int
     * stays 0.
     */
    @SerializedName("total_page")
    public int total_pages;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    @Override
    public String toString() {
        return "AllPointReport{" +
                "list=" + list +
                ", total_pages=" + total_pages +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    public class ReportPOJO
    {


        @SerializedName("date_format")
        public String date_format;

        @SerializedName("address")
        public String address;

        @SerializedName("speed")
        public String speed;

        /**
         * Coordinates arrive as strings, so they need parsing before any map or numeric use.
         */
        @SerializedName("lati")
        public String lati;

        @SerializedName("longi")
        public String longi;


        @SerializedName("angle_dir")
        public String angleDir;

        @Override
        public String toString() {
            return "ReportPOJO{" +
                    "date_format='" + date_format + '\'' +
                    ", address='" + address + '\'' +
                    ", speed='" + speed + '\'' +
                    ", lati='" + lati + '\'' +
                    ", longi='" + longi + '\'' +
                    ", angleDir='" + angleDir + '\'' +
                    '}';
        }
    }
}
