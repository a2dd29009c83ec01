/*
 * Gson fills this from a distance summary page: "kmslists" entries become KMSPojo records that
 * pair an asset id and add_date with a distance string. The outer object adds the page count from
 * "total_page", a message and a result flag.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KmsSummary
{

    @SerializedName("kmslists")
    public ArrayList<KMSPojo> list = new ArrayList<>();
    @SerializedName("total_page")
    public int total_pages;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    public class KMSPojo
    {


        @SerializedName("id")
        public String id;

        @SerializedName("assets_id")
        public String assets_id;

        @SerializedName("add_date")
        public String add_date;

        @SerializedName("distance")
        public String distance;
    }
}
