/*
 * Gson fills this from a geofence listing: each element of "data" becomes a GeofencePOJO
 * describing one fence, with its name, address, coordinates, radius and unit, the devices it
 * applies to, alert settings and a list of Latlong points. Both nested classes are static, so each
 * can be created or parsed without a Geofence instance. The toString methods nest, so printing the
 * whole reply shows every fence and each of its points.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Geofence
{

    @SerializedName("data")
    public ArrayList<GeofencePOJO> list = new ArrayList<>();
    @SerializedName("msg")
    public String msg;
    /**
     * Unlike the other replies, result is a String here, so callers compare text rather than test
     * a boolean.
     */
    @SerializedName("result")
    public String result;

    @Override
    public String toString() {
        return "Geofence{" +
                "list=" + list +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    public static class GeofencePOJO
    {

        /**
         * Prints every field except area_id.
         */
        @Override
        public String toString() {
            return "GeofencePOJO{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", radius=" + radius +
                    ", distance_unit='" + distance_unit + '\'' +
                    ", device_ids='" + device_ids + '\'' +
                    ", lat='" + lat + '\'' +
                    ", lng='" + lng + '\'' +
                    ", type=" + type +
                    ", latLng=" + latLng +
                    ", addUid='" + addUid + '\'' +
                    ", userId='" + userId + '\'' +
                    ", in_alert='" + in_alert + '\'' +
                    ", out_alert='" + out_alert + '\'' +
                    ", icon='" + icon + '\'' +
                    ", device_name='" + device_name + '\'' +
                    ", sms_alert='" + sms_alert + '\'' +
                    ", email_alert='" + email_alert + '\'' +
                    ", alert_before_landmark='" + alert_before_landmark + '\'' +
                    '}';
        }


        /**
         * Uses the capitalised key "Id"; Gson matches keys case-sensitively, so a lowercase "id"
         * in a reply leaves this null.
         */
        @SerializedName("Id")
        public String id;

        @SerializedName("area_id")
        public String area_id;

        @SerializedName("name")
        public String name;

        @SerializedName("address")
        public String address;

        /**
         * Parsed as a double; Gson also accepts a numeric string, but any other text fails the
         * whole parse. The unit is given separately in distance_unit.
         */
        @SerializedName("radius")
        public double radius;


        @SerializedName("distance_unit")
        public String distance_unit;

        /**
         * Starts as an empty string instead of null when the key is missing; an explicit JSON null
         * still overwrites it.
         */
        @SerializedName("device_ids")
        public String device_ids = "";

        @SerializedName("lat")
        public String lat;
        @SerializedName("lng")
        public String lng;

        @SerializedName("type")
        public int type;

        /**
         * Filled from the key "lat_lang", with each point read through Latlong's "lat" and "lang"
         * keys; it stays empty when the key is absent.
         */
        @SerializedName("lat_lang")
        public ArrayList<Latlong> latLng = new ArrayList<>();

        @SerializedName("add_uid")
        public String addUid;

        @SerializedName("user_id")
        public String userId;

        @SerializedName("in_alert")
        public String in_alert;

        @SerializedName("out_alert")
        public String out_alert;

        @SerializedName("icon")
        public String icon;

        @SerializedName("device_name")
        public String device_name;

        @SerializedName("sms_alert")
        public String sms_alert;

        @SerializedName("email_alert")
        public String email_alert;


        @SerializedName("alert_before_landmark")
        public String alert_before_landmark;


    }

    public static class Latlong
    {
        @SerializedName("lat")
        public String lat;

        @SerializedName("lang")
        public String lang;

        @Override
        public String toString() {
            return "Latlong{" +
                    "lat='" + lat + '\'' +
                    ", lang='" + lang + '\'' +
                    '}';
        }
    }
}
