/*
 * One page of assets from the server, which also serves as the local table for them. Gson fills
 * the outer object's page count, result flag and "assets" array, and each AssetPOJO is also an
 * ActiveAndroid Model mapped to table tblAssets. Only fields marked @Column are stored in that
 * table; the rest exist only on the in-memory object after parsing. Several fields use a different
 * name in the table than in the JSON, so the same value is looked up by column name in queries and
 * by key in replies.
 */
package com.evlato.app.pojo;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Assets
{
    @SerializedName("total_pages")
    public int total_pages;

    /**
     * Empty by default, so a reply without an "assets" key yields no assets rather than null.
     */
    @SerializedName("assets")
    public ArrayList<AssetPOJO> list = new ArrayList<>();

    @SerializedName("result")
    public boolean result;

    /**
     * Static nested, so its implicit no-argument constructor needs no outer Assets instance and
     * the class can be created directly for each row.
     */
    @Table(name = "tblAssets")
    public static class AssetPOJO extends Model
    {


        @Column(name = "assets_id")
        @SerializedName("assets_id")
        public int assets_id;


        @Column(name = "lati")
        @SerializedName("lati")
        public String lati;

        @Column(name = "longi")
        @SerializedName("longi")
        public String longi;

        @Column(name = "assets_name")
        @SerializedName("assets_name")
        public String assets_name;

        @Column(name = "speed")
        @SerializedName("speed")
        public String speed;

        @Column(name = "address")
        @SerializedName("address")
        public String address;

        @Column(name = "received_time")
        @SerializedName("received_time")
        public String received_time;

        /**
         * The JSON key "status" is stored in the column "vehicleStatus".
         */
        @Column(name = "vehicleStatus")
        @SerializedName("status")
        public String status;

        @Column(name = "color")
        @SerializedName("color")
        public String color;

        @Column(name = "last_date")
        @SerializedName("last_date")
        public String last_date;

        @SerializedName("sim_number")
        public String sim_number;

        @SerializedName("lock_msg")
        public String lock_msg;

        @SerializedName("unlock_msg")
        public String unlock_msg;

        /**
         * Both the JSON key and the column are stop_time; only the Java name differs.
         */
        @Column(name = "stop_time")
        @SerializedName("stop_time")
        public String idle_time;

        /**
         * Boolean flags from "parking_lat" and "lock_lat" are stored in columns of the same names;
         * an absent key leaves them false.
         */
        @Column(name = "parking_lat")
        @SerializedName("parking_lat")
        public boolean parking_lat;

        @Column(name = "Area")
        @SerializedName("Area")
        public String Area;


        @Column(name = "lock_lat")
        @SerializedName("lock_lat")
        public boolean lock_lat;

        @SerializedName("vehicle_total_running")
        public String vehicle_total_running;

        @SerializedName("vehicle_total_halt")
        public String vehicle_total_halt;

        /**
         * Gson accepts a JSON number or a numeric string for this double and for today_km; any
         * other text makes the whole reply fail to parse.
         */
        @SerializedName("vehicle_total_distance")
        public double vehicle_total_distance;

        @SerializedName("today_km")
        public float today_km;

        @SerializedName("driver_mobile")
        public String driver_mobile;

        @SerializedName("insurance_date")
        public String insurance_date;

        @SerializedName("vehicle_expiry_date")
        public String vehicle_expiry_date;

        @SerializedName("gps_battery_status")
        public String gps_battery_status;

        @SerializedName("is_battery_connected")
        public boolean is_battery_connected;

        @SerializedName("vehicle_battery_status")
        public String vehicle_battery_status;

        @SerializedName("service_date")
        public String service_date;

        @SerializedName("oil_change")
        public String oil_change;

        @SerializedName("odometer_total")
        public String odometer_total;

        @SerializedName("last_filling")
        public String last_filling;

        @SerializedName("km_from_filled")
        public String km_from_filled;

        @SerializedName("avg")
        public String avg;

        @SerializedName("fuel_volt")
        public String fuel_volt;

        @SerializedName("fuel")
        public String fuel;

        @SerializedName("last1_lat")
        public String last1_lat;

        @SerializedName("last1_lng")
        public String last1_lng;

        @SerializedName("last2_lat")
        public String last2_lat;

        @SerializedName("last2_lng")
        public String last2_lng;

        /**
         * The "ignition" value is stored in column "ignition" but held as sensor1; sensor2, from
         * "ACC", is not stored.
         */
        @Column(name = "ignition")
        @SerializedName("ignition")
        public String sensor1;

        @SerializedName("ACC")
        public String sensor2;

        @SerializedName("last_speed")
        public String last_speed;

        @SerializedName("name_of_tyre")
        public String name_of_tyre;

        @SerializedName("date_of_tyre")
        public String date_of_tyre;


        @SerializedName("device_id")
        public String device_id;

        @SerializedName("last_fuel_value")
        public String last_fuel_value;

        @Column(name = "vehicle_expiry_date")
        public long expiry_date;

        @SerializedName("vehicle_yearly_amount")
        public String yearly_amount;


        /**
         * These four are neither columns nor annotated and start empty rather than null; Gson
         * still fills them by field name if a reply has such keys.
         */
        public String expiryDate = "";
        public String langChange = "";
        public String langEngAddress = "";
        public String localLanguage = "";


        /**
         * Prints most fields for logging; the running, halt and distance totals, today_km, battery
         * and expiry fields and the four local strings are left out.
         */
        @Override
        public String toString() {
            return "AssetPOJO{" +
                    "assets_id=" + assets_id +
                    ", lati='" + lati + '\'' +
                    ", longi='" + longi + '\'' +
                    ", assets_name='" + assets_name + '\'' +
                    ", speed='" + speed + '\'' +
                    ", address='" + address + '\'' +
                    ", received_time='" + received_time + '\'' +
                    ", status='" + status + '\'' +
                    ", color='" + color + '\'' +
                    ", last_date='" + last_date + '\'' +
                    ", sim_number='" + sim_number + '\'' +
                    ", lock_msg='" + lock_msg + '\'' +
                    ", unlock_msg='" + unlock_msg + '\'' +
                    ", parking_lat=" + parking_lat +
                    ", Area='" + Area + '\'' +
                    ", lock_lat=" + lock_lat +
                    ", driver_mobile='" + driver_mobile + '\'' +
                    ", insurance_date='" + insurance_date + '\'' +
                    ", service_date='" + service_date + '\'' +
                    ", oil_change='" + oil_change + '\'' +
                    ", last_filling='" + last_filling + '\'' +
                    ", km_from_filled='" + km_from_filled + '\'' +
                    ", avg='" + avg + '\'' +
                    ", fuel_volt='" + fuel_volt + '\'' +
                    ", fuel='" + fuel + '\'' +
                    ", last1_lat='" + last1_lat + '\'' +
                    ", last1_lng='" + last1_lng + '\'' +
                    ", last2_lat='" + last2_lat + '\'' +
                    ", last2_lng='" + last2_lng + '\'' +
                    ", sensor1='" + sensor1 + '\'' +
                    ", sensor2='" + sensor2 + '\'' +
                    ", last_speed='" + last_speed + '\'' +
                    ", idle_time='" + idle_time + '\'' +
                    ", name_of_tyre='" + name_of_tyre + '\'' +
                    ", date_of_tyre='" + date_of_tyre + '\'' +
                    ", device_id='" + device_id + '\'' +
                    ", last_fuel_value='" + last_fuel_value + '\'' +
                    ", vehicle_yearly_amount='" + yearly_amount + '\'' +
                    '}';
        }
    }
}
