/*
 * Gson fills this from a drivers reply: a message, a result flag and a "drivers" array whose
 * entries become DriverPOJO objects with id, email, mobile number, name and code, all kept as
 * strings.
 */
package com.evlato.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Drivers
{

    @SerializedName("msg")
    public String msg;

    @SerializedName("result")
    public boolean result;

    @SerializedName("drivers")
    public ArrayList<DriverPOJO> list = new ArrayList<>();

    public class DriverPOJO
    {

        @SerializedName("id")
        public String id;

        @SerializedName("email")
        public String email;

        @SerializedName("mobile_no")
        public String mobile_no;

        @SerializedName("driver_name")
        public String driver_name;

        @SerializedName("Driver_Code")
        public String Driver_Code;


    }

}
