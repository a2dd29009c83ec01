/*
 * Gson fills this from an alerts reply: the top level carries a message, a result flag and a page
 * count, and each element of the "alerts" array becomes an AlertPOJO whose fields are all kept as
 * strings.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Alerts
{

    @SerializedName("msg")
    public String msg;

    @SerializedName("result")
    public boolean result;

    @SerializedName("total_pages")
    public int total_pages;

    /**
     * Starts as an empty list, so a reply with no "alerts" key leaves it empty instead of null; an
     * explicit JSON null still replaces it with null.
     */
    @SerializedName("alerts")
    public ArrayList<AlertPOJO> list = new ArrayList<>();

    public class AlertPOJO
    {

        @SerializedName("id")
        public String id;

        @SerializedName("alert_msg")
        public String alert_msg;

        @SerializedName("alert_header")
        public String alert_header;

        @SerializedName("date")
        public String date;

        @SerializedName("latitude")
        public String latitude;

        @SerializedName("longitude")
        public String longitude;

        @SerializedName("unread")
        public String unread;

        @SerializedName("assets_name")
        public String assets_name;


        @SerializedName("alert_link")
        public String alert_link;


        @SerializedName("alert_type")
        public String alert_type;

    }
}
