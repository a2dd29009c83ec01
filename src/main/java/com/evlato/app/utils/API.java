/*
 * Declares the server's HTTP endpoints as a Retrofit interface: each method describes one POST
 * request, and Retrofit builds the implementation and the Call objects from the annotations. Every
 * call returns the raw ResponseBody, so callers read and parse the reply themselves, as
 * IMEIidFromServer does with its JSON. Most methods send their arguments as form fields, either
 * one per parameter or through a map plus coordinate lists. Nothing here runs a request; a Call
 * does that only when it is executed or enqueued, and each Call can be used once.
 */
package com.evlato.app.utils;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several endpoints appear twice as overloads that differ only in their last field: one sends page
 * for paged results and the other sends report_type in its place, so a request carries one or the
 * other, never both. The two alerts overloads differ by whether assets_id is sent at all. A List
 * bound to a key such as latAdd[] is sent as that key repeated once per element, in list order,
 * and each FieldMap entry becomes its own field. Method names do not always match their paths, for
 * example sensor2_report posts to senser2_report/, and the path string is what the server
 * receives.
 */
public interface API {
    /**
     * Implicitly public, static and final as an interface field. Every path below is built from
     * it, and because it begins with a slash it is resolved from the root of the host in the base
     * URL, replacing any path that the base URL carries. Most paths end with a slash after the
     * endpoint name; fetch_uniqueq_id does not, and each reaches the server exactly as written
     * here.
     */
    String URLPrefix = "/GPS_Tracker/index.php/api_blackbox_v4/";

    // Login
    @FormUrlEncoded
    @POST(API.URLPrefix + "login/")
    Call<ResponseBody> login(
            @Field("imei") String imei,
            @Field("username") String username,
            @Field("password") String password,
            @Field("token_id") String token_id,
            @Field("assets_type") String assets_type,
            @Field("app_version") String app_version);

    // Alerts All
    @FormUrlEncoded
    @POST(API.URLPrefix + "alerts/")
    Call<ResponseBody> alerts(
            @Field("user_id") String user_id,
            @Field("page") int page);

    // Alerts
    @FormUrlEncoded
    @POST(API.URLPrefix + "alerts/")
    Call<ResponseBody> alerts(
            @Field("user_id") String user_id,
            @Field("assets_id") String assets_id,
            @Field("page") int page);

    // Fetch Assets
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_assets/")
    Call<ResponseBody> get_assets(
            @Field("user_id") String user_id);

    // Fetch Assets By Page
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_assets_by_page/")
    Call<ResponseBody> get_assets_by_page(
            @Field("user_id") String user_id,
            @Field("page") int page);

    // Single Assets detail
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_assets/")
    Call<ResponseBody> get_assets_detail_by_id(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id);

    /**
     * Targets the same get_assets/ endpoint as get_assets and get_assets_detail_by_id, but sends
     * assets_id as a String instead of an int, so the field carries exactly the text the caller
     * passes; how several ids are written into it is left to the caller and the server.
     */
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_assets/")
    Call<ResponseBody> get_assets_detail_by_ids(
            @Field("user_id") String user_id,
            @Field("assets_id") String assets_ids);

    // Fetch Geofences
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_geofences/")
    Call<ResponseBody> get_geofences(
            @Field("user_id") String user_id);

    // Get history
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_history/")
    Call<ResponseBody> get_history(
            @Field("user_id") String user_id,
            @Field("date_time") String date_time,
            @Field("assets_id") int assets_id);

    // Add Geofences / Landmark
    @FormUrlEncoded
    @POST(API.URLPrefix + "add_geofence/")
    Call<ResponseBody> addGeofence(@FieldMap Map<String, String> requestMap,
                                   @Field("latAdd[]") List<String> latAdd,
                                   @Field("lngAdd[]") List<String> lngAdd);

    // Edit Geofences / Landmark
    @FormUrlEncoded
    @POST(API.URLPrefix + "edit_geofence/")
    Call<ResponseBody> editGeofence(@FieldMap Map<String, String> requestMap,
                                    @Field("latAdd[]") List<String> latAdd,
                                    @Field("lngAdd[]") List<String> lngAdd);

    // Add Area Geofences
    @FormUrlEncoded
    @POST(API.URLPrefix + "addAreaGeofence/")
    Call<ResponseBody> addAreaGeofence(@FieldMap Map<String, String> requestMap,
                                       @Field("latAdd[]") List<String> latAdd,
                                       @Field("lngAdd[]") List<String> lngAdd);

    // Edit Area Geofences
    @FormUrlEncoded
    @POST(API.URLPrefix + "editAreaGeofence/")
    Call<ResponseBody> editAreaGeofence(@FieldMap Map<String, String> requestMap,
                                        @Field("latAdd[]") List<String> latAdd,
                                        @Field("lngAdd[]") List<String> lngAdd);

    // Delete Area Geofences
    @FormUrlEncoded
    @POST(API.URLPrefix + "delete_area/")
    Call<ResponseBody> deleteArea(@FieldMap Map<String, String> requestMap);

    // Forgot Password
    @FormUrlEncoded
    @POST(API.URLPrefix + "forgotpassword/")
    Call<ResponseBody> forgotpassword(
            @Field("username") String username);

    // fetch_uniqueq_id
    @POST(API.URLPrefix + "fetch_uniqueq_id")
    Call<ResponseBody> fetchUniqueId();

    // all_points_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "all_points_report/")
    Call<ResponseBody> all_points_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("page") int page);

    // run_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "run_report/")
    Call<ResponseBody> run_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("page") int page);
    // run_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "run_report/")
    Call<ResponseBody> run_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("report_type") String report_type,
            @Field("sdate") String sdate,
            @Field("edate") String edate);

    // stop_points_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "stop_points_report/")
    Call<ResponseBody> stop_points_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("minute") String minute,
            @Field("page") int page);
    // stop_points_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "stop_points_report/")
    Call<ResponseBody> stop_points_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("minute") String minute,
            @Field("report_type") String report_type);

    // fuel_raised_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "fuel_raised_report/")
    Call<ResponseBody> fuel_raised_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("volt") String volt,
            @Field("page") int page);

    // fuel_removal_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "fuel_removal_report/")
    Call<ResponseBody> fuel_removal_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("volt") String volt,
            @Field("page") int page);

    // over_speed_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "overspeed_report/")
    Call<ResponseBody> oper_speed_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("speed") String speed,
            @Field("page") int page);

    // city_in_out_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "city_in_out_report/")
    Call<ResponseBody> city_in_out_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("page") int page);

    // sensor1_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "sensor1_report/")
    Call<ResponseBody> sensor1_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("page") int page);

    // sensor1_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "sensor1_report/")
    Call<ResponseBody> sensor1_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("report_type") String report_type);

    // senser2_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "senser2_report/")
    Call<ResponseBody> sensor2_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("page") int page);

    // area_in_out_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "area_in_out_report/")
    Call<ResponseBody> area_in_out_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("page") int page);

    // area_in_out_report
    @FormUrlEncoded
    @POST(API.URLPrefix + "area_in_out_report/")
    Call<ResponseBody> area_in_out_report(
            @Field("user_id") String user_id,
            @Field("assets_id") int assets_id,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("report_type") String report_type);

    // raise_support
    @FormUrlEncoded
    @POST(API.URLPrefix + "raise_support/")
    Call<ResponseBody> raise_support(
            @Field("user_id") String user_id,
            @Field("mobile_no") String mobile_no,
            @Field("problem") String problem,
            @Field("description") String description);

    // fuel_usage
    @FormUrlEncoded
    @POST(API.URLPrefix + "fuel_usage/")
    Call<ResponseBody> fuel_usage(@Field("user_id") String user_id,
                                  @Field("device_id") int device_id,
                                  @Field("sdate") String sdate,
                                  @Field("edate") String edate,
                                  @Field("stime") String stime,
                                  @Field("etime") String etime,
                                  @Field("page") int page);

    // get_lock_unlock
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_lock_unlock/")
    Call<ResponseBody> get_lock_unlock(@Field("assets_id") int assets_id);

    // get_kmslist
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_kmslist/")
    Call<ResponseBody> get_kmslist(@Field("user_id") String user_id,
                                   @Field("start_date") String start_date,
                                   @Field("end_date") String end_date,
                                   @Field("start_time") String start_time,
                                   @Field("end_time") String end_time,
                                   @Field("assets_id") String assets_id,
                                   @Field("page") int page);
    // get_kmslist
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_kmslist/")
    Call<ResponseBody> get_kmslist(@Field("user_id") String user_id,
                                   @Field("start_date") String start_date,
                                   @Field("end_date") String end_date,
                                   @Field("start_time") String start_time,
                                   @Field("end_time") String end_time,
                                   @Field("assets_id") String assets_id,
                                   @Field("report_type") String report_type);

    // set_lock
    @FormUrlEncoded
    @POST(API.URLPrefix + "set_lock/")
    Call<ResponseBody> set_lock(@Field("assets_id") int assets_id);

    // set_unlock
    @FormUrlEncoded
    @POST(API.URLPrefix + "set_unlock/")
    Call<ResponseBody> set_unlock(@Field("assets_id") int assets_id);

    // set_parking_lock
    @FormUrlEncoded
    @POST(API.URLPrefix + "set_parking_lock/")
    Call<ResponseBody> set_parking_lock(@Field("assets_id") int assets_id);

    // set_parking_unlock
    @FormUrlEncoded
    @POST(API.URLPrefix + "set_parking_unlock/")
    Call<ResponseBody> set_parking_unlock(@Field("assets_id") int assets_id);

    // add_fuel_value
    @FormUrlEncoded
    @POST(API.URLPrefix + "add_fuel_value/")
    Call<ResponseBody> add_fuel_value(@Field("assets_id") int assets_id, @Field("fuel_value") String fuel_value);

    // get_driver_list
    @FormUrlEncoded
    @POST(API.URLPrefix + "get_driverlist/")
    Call<ResponseBody> get_driverlist(@Field("user_id") String userId);

    // Payment For Vehicle
    @FormUrlEncoded
    @POST(API.URLPrefix + "payment_for_vehicle/")
    Call<ResponseBody> paymentVehicle(@FieldMap Map<String, String> requestMap);

    // Landmark details by UID
    @FormUrlEncoded
    @POST(API.URLPrefix + "ShowLandmarkDetailsByUID/")
    Call<ResponseBody> ShowLandmarkDetailsByUID(@Field("UID") String UID);

    /**
     * Posts device_id, device_type_model and command to the loginAdmin/ path; unlike login, it
     * sends no username, password or app details, only these three fields.
     */
    @FormUrlEncoded
    @POST(API.URLPrefix + "loginAdmin/")
    Call<ResponseBody> oilCommand(@Field("device_id") String device_id,
                                  @Field("device_type_model") String device_type_model,
                                  @Field("command") String command);

}
