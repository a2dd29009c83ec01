// Stand-in for the fleet backend behind utils/API.java: a small JDK HTTP server on 127.0.0.1 that
// answers every endpoint under /GPS_Tracker/index.php/api_blackbox_v4/ from the state it loads from
// data.json (users, assets, drivers, alerts, geofences, position and report rows) and changes that
// state on writes. Payment links lead to a billing stand-in page that answers unpaid; nothing here
// marks a payment paid (only test code may, by setting "paid" on an entry of data's "payments").
// It also stands in for the translation service behind utils.TranslateAPI (/translate): a lookup of
// each word in the data's glossary for the language pair, unknown words kept.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static final String PREFIX = "/GPS_Tracker/index.php/api_blackbox_v4/";
    /** Rows per page for every paged list. */
    static final int PAGE_SIZE = 5;
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final HttpServer http;
    /** The whole state: data.json as loaded, changed by the write endpoints. */
    private final JsonObject data;
    private final Path exports;
    /** Midnight of the day the server started; expiry dates count from it. */
    private final Calendar today;
    private final String idPrefix;
    private int counter;

    /** Command line: port (0 for any free one) and the data file. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File file = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        BackendServer server = start(port, file);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getPort() + " (data " + file + ")");
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    private BackendServer(int port, File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        // Payments only ever start here, unpaid; the data file cannot bring paid ones.
        data.add("payments", new JsonArray());
        data.add("tickets", new JsonArray());
        data.add("commands", new JsonArray());
        exports = Files.createTempDirectory("evlato-exports");
        today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        idPrefix = "EVL" + Long.toString(System.currentTimeMillis(), 36).toUpperCase(Locale.US);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PREFIX, this::api);
        http.createContext("/exports/", this::exportFile);
        http.createContext("/pay/", this::payPage);
        http.createContext("/translate", this::translate);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(PREFIX.length()).replaceAll("/+$", "");
        Map<String, List<String>> f = form(ex.getRequestURI().getRawQuery());
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).forEach(
                (k, v) -> f.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        JsonObject answer;
        int code = 200;
        try {
            answer = answer(name, f, host(ex));
            if (answer == null) {
                code = 404;
                answer = result(false, "Unknown endpoint " + name);
            }
        } catch (RuntimeException | IOException e) {
            code = 500;
            answer = result(false, e.toString());
        }
        send(ex, code, "application/json; charset=utf-8", answer.toString());
    }

    private void exportFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/exports/".length());
        Path file = exports.resolve(name).normalize();
        if (name.isEmpty() || !file.getParent().equals(exports) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "No such file");
            return;
        }
        send(ex, 200, "text/csv; charset=utf-8", Files.readString(file));
    }

    private void payPage(HttpExchange ex) throws IOException {
        JsonObject payment = find("payments", "id", ex.getRequestURI().getPath().substring("/pay/".length()));
        if (payment == null) {
            send(ex, 404, "text/plain; charset=utf-8", "No such payment");
            return;
        }
        String status = payment.get("paid").getAsBoolean() ? "paid" : "unpaid";
        JsonObject asset = asset(str(payment, "assets_id"));
        send(ex, 200, "text/html; charset=utf-8", "<html><head><title>Payment " + status + "</title></head><body>"
                + "<h1>Payment " + str(payment, "id") + "</h1>"
                + "<p>Vehicle: " + (asset == null ? "" : str(asset, "assets_name")) + "</p>"
                + "<p>Amount: " + str(payment, "amount") + "</p>"
                + "<p id=\"status\">" + status + "</p></body></html>");
    }

    /** Each word of q found in the glossary of the pair sl-tl is replaced; other words and the rest are kept. */
    private void translate(HttpExchange ex) throws IOException {
        Map<String, List<String>> f = form(ex.getRequestURI().getRawQuery());
        JsonObject words = data.getAsJsonObject("glossary").getAsJsonObject(field(f, "sl") + "-" + field(f, "tl"));
        JsonObject answer = new JsonObject();
        if (words == null) {
            answer.addProperty("error", "Unsupported language pair");
            send(ex, 400, "application/json; charset=utf-8", answer.toString());
            return;
        }
        Matcher m = Pattern.compile("\\p{L}+").matcher(field(f, "q"));
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            JsonElement word = words.get(m.group().toLowerCase(Locale.ROOT));
            m.appendReplacement(out, Matcher.quoteReplacement(word == null ? m.group() : word.getAsString()));
        }
        m.appendTail(out);
        answer.addProperty("text", out.toString());
        send(ex, 200, "application/json; charset=utf-8", answer.toString());
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + getPort();
    }

    private static Map<String, List<String>> form(String s) {
        Map<String, List<String>> map = new HashMap<>();
        if (s == null)
            return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty())
                continue;
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, x -> new ArrayList<>()).add(value);
        }
        return map;
    }

    // ---- endpoints ----

    private JsonObject answer(String name, Map<String, List<String>> f, String host) throws IOException {
        switch (name) {
            case "login":
                return login(f);
            case "fetch_uniqueq_id": {
                JsonObject out = result(true, "Unique id issued");
                out.addProperty("uniqueId", idPrefix + "-" + (++counter));
                return out;
            }
            case "forgotpassword":
                return forgotPassword(field(f, "username").trim());
            case "get_assets":
                return assets(f, false);
            case "get_assets_by_page":
                return assets(f, true);
            case "alerts":
                return alerts(f);
            case "get_driverlist":
                return drivers(field(f, "user_id"));
            case "get_geofences":
                return geofences(field(f, "user_id"));
            case "ShowLandmarkDetailsByUID":
                return geofences(field(f, "UID"));
            case "add_geofence":
                return saveGeofence(f, 1, false);
            case "edit_geofence":
                return saveGeofence(f, 1, true);
            case "addAreaGeofence":
                return saveGeofence(f, 2, false);
            case "editAreaGeofence":
                return saveGeofence(f, 2, true);
            case "delete_area":
                return deleteGeofence(f);
            case "get_history":
                return history(f);
            case "all_points_report":
            case "run_report":
            case "stop_points_report":
            case "overspeed_report":
            case "fuel_raised_report":
            case "fuel_removal_report":
            case "sensor1_report":
            case "senser2_report":
            case "area_in_out_report":
            case "city_in_out_report":
            case "fuel_usage":
            case "get_kmslist":
                return report(name, f, host);
            case "raise_support":
                return raiseSupport(f);
            case "get_lock_unlock":
            case "set_lock":
            case "set_unlock":
            case "set_parking_lock":
            case "set_parking_unlock":
                return lock(name, field(f, "assets_id"));
            case "add_fuel_value":
                return addFuel(field(f, "assets_id"), field(f, "fuel_value"));
            case "loginAdmin":
                return deviceCommand(f);
            case "payment_for_vehicle":
                return payment(f, host);
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, List<String>> f) {
        String username = field(f, "username").trim();
        JsonObject user = find("users", "username", username);
        if (username.isEmpty() || user == null || !str(user, "password").equals(field(f, "password")))
            return result(false, "Invalid username or password");
        JsonObject out = result(true, str(user, "id"));
        for (String key : new String[]{"senser1", "senser2", "delear_logo", "delear_name"})
            out.addProperty(key, str(user, key));
        return out;
    }

    private JsonObject forgotPassword(String username) {
        for (JsonObject user : list("users")) {
            if (!username.isEmpty() && (str(user, "username").equals(username) || str(user, "email").equalsIgnoreCase(username)))
                return result(true, "Password reset instructions were sent to " + str(user, "email"));
        }
        return result(false, "No account found for " + username);
    }

    private JsonObject assets(Map<String, List<String>> f, boolean paged) {
        String userId = field(f, "user_id");
        Set<String> ids = new HashSet<>();
        for (String id : field(f, "assets_id").split(","))
            if (!id.trim().isEmpty())
                ids.add(id.trim());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : list("assets"))
            if (str(a, "user_id").equals(userId) && (ids.isEmpty() || ids.contains(str(a, "assets_id"))))
                rows.add(assetJson(a));
        JsonObject out = new JsonObject();
        out.addProperty("result", find("users", "id", userId) != null);
        if (paged)
            return page(out, rows, pageNumber(f), "assets", "total_pages");
        out.addProperty("total_pages", rows.isEmpty() ? 0 : 1);
        out.add("assets", array(rows));
        return out;
    }

    /** An asset as Assets.AssetPOJO reads it, with its expiry date counted from today. */
    private JsonObject assetJson(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.remove("user_id");
        out.remove("expires_in_days");
        Calendar expiry = (Calendar) today.clone();
        expiry.add(Calendar.DAY_OF_MONTH, a.get("expires_in_days").getAsInt());
        for (JsonObject p : list("payments"))
            if (str(p, "assets_id").equals(str(a, "assets_id")) && p.get("paid").getAsBoolean())
                expiry.add(Calendar.YEAR, 1);
        out.addProperty("vehicle_expiry_date", format(expiry.getTimeInMillis(), TIME));
        return out;
    }

    private JsonObject alerts(Map<String, List<String>> f) {
        String userId = field(f, "user_id"), assetId = field(f, "assets_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : sorted(list("alerts"), "date", true)) {
            if (!str(a, "user_id").equals(userId) || (!assetId.isEmpty() && !str(a, "assets_id").equals(assetId)))
                continue;
            JsonObject asset = asset(str(a, "assets_id"));
            JsonObject row = copy(a, "id", "alert_msg", "alert_header", "date", "latitude", "longitude", "unread",
                    "alert_link", "alert_type");
            row.addProperty("assets_name", asset == null ? "" : str(asset, "assets_name"));
            rows.add(row);
        }
        JsonObject out = result(!rows.isEmpty(), rows.isEmpty() ? "No alerts found" : "Success");
        return page(out, rows, pageNumber(f), "alerts", "total_pages");
    }

    private JsonObject drivers(String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : list("drivers"))
            if (str(d, "user_id").equals(userId))
                rows.add(copy(d, "id", "email", "mobile_no", "driver_name", "Driver_Code"));
        JsonObject out = result(!rows.isEmpty(), rows.isEmpty() ? "No drivers found" : "Success");
        out.add("drivers", array(rows));
        return out;
    }

    private JsonObject geofences(String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : list("geofences")) {
            if (!str(g, "user_id").equals(userId))
                continue;
            JsonObject row = copy(g, "Id", "name", "address", "radius", "distance_unit", "device_ids", "lat", "lng",
                    "type", "lat_lang", "user_id", "in_alert", "out_alert", "icon", "sms_alert", "email_alert",
                    "alert_before_landmark");
            row.addProperty("area_id", g.get("type").getAsInt() == 2 ? str(g, "Id") : "0");
            row.addProperty("add_uid", str(g, "user_id"));
            List<String> names = new ArrayList<>();
            for (String id : str(g, "device_ids").split(",")) {
                JsonObject asset = asset(id.trim());
                if (asset != null)
                    names.add(str(asset, "assets_name"));
            }
            row.addProperty("device_name", String.join(",", names));
            rows.add(row);
        }
        JsonObject out = result(!rows.isEmpty(), rows.isEmpty() ? "No geofences found" : "Success");
        out.add("data", array(rows));
        return out;
    }

    /**
     * Adds (type 1 circle landmark, type 2 area) or edits the geofence named by "Id" (or "area_id").
     * Fields are the GeofencePOJO keys; the points come as latAdd[]/lngAdd[].
     */
    private JsonObject saveGeofence(Map<String, List<String>> f, int type, boolean edit) {
        JsonObject g;
        if (edit) {
            g = geofence(f);
            if (g == null)
                return result(false, "Geofence not found");
        } else {
            if (find("users", "id", field(f, "user_id")) == null)
                return result(false, "Unknown user");
            g = new JsonObject();
            int id = 0;
            for (JsonObject other : list("geofences"))
                id = Math.max(id, other.get("Id").getAsInt());
            g.addProperty("Id", String.valueOf(id + 1));
            g.addProperty("user_id", field(f, "user_id"));
            g.addProperty("type", type);
            g.addProperty("radius", 0.0);
            g.add("lat_lang", new JsonArray());
            for (String key : new String[]{"name", "address", "lat", "lng", "distance_unit", "device_ids", "in_alert",
                    "out_alert", "sms_alert", "email_alert", "icon", "alert_before_landmark"})
                g.addProperty(key, "");
        }
        for (String key : new String[]{"name", "address", "lat", "lng", "distance_unit", "device_ids", "in_alert",
                "out_alert", "sms_alert", "email_alert", "icon", "alert_before_landmark"})
            if (f.containsKey(key))
                g.addProperty(key, field(f, key));
        if (f.containsKey("radius"))
            g.addProperty("radius", number(field(f, "radius")));
        List<String> lats = f.getOrDefault("latAdd[]", List.of()), lngs = f.getOrDefault("lngAdd[]", List.of());
        if (!lats.isEmpty()) {
            JsonArray points = new JsonArray();
            double lat = 0, lng = 0;
            int n = Math.min(lats.size(), lngs.size());
            for (int i = 0; i < n; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("lat", lats.get(i));
                p.addProperty("lang", lngs.get(i));
                points.add(p);
                lat += number(lats.get(i)) / n;
                lng += number(lngs.get(i)) / n;
            }
            g.add("lat_lang", points);
            // Points sent without a marker position put the marker at their centre.
            if (field(f, "lat").isEmpty() || field(f, "lng").isEmpty()) {
                g.addProperty("lat", String.format(Locale.US, "%.6f", lat));
                g.addProperty("lng", String.format(Locale.US, "%.6f", lng));
            }
        }
        if (str(g, "name").trim().isEmpty())
            return result(false, "Please enter a name");
        if (str(g, "lat").isEmpty() || str(g, "lng").isEmpty())
            return result(false, "Please choose a location");
        if (!edit)
            data.getAsJsonArray("geofences").add(g);
        JsonObject out = result(true, edit ? "Geofence updated" : "Geofence added");
        out.addProperty("Id", str(g, "Id"));
        return out;
    }

    private JsonObject deleteGeofence(Map<String, List<String>> f) {
        JsonObject g = geofence(f);
        if (g == null)
            return result(false, "Geofence not found");
        data.getAsJsonArray("geofences").remove(g);
        return result(true, "Geofence deleted");
    }

    private JsonObject geofence(Map<String, List<String>> f) {
        String id = f.containsKey("Id") ? field(f, "Id") : field(f, "area_id");
        return find("geofences", "Id", id);
    }

    /** Where the vehicle was at date_time: that day's points up to then, the latest first. */
    private JsonObject history(Map<String, List<String>> f) {
        String assetId = field(f, "assets_id");
        long[] at = parse(field(f, "date_time"));
        List<JsonObject> rows = new ArrayList<>();
        if (at != null && owns(field(f, "user_id"), assetId)) {
            long dayStart = startOfDay(at[0]);
            for (JsonObject p : sorted(rowsOf("points", assetId), "time", true)) {
                long t = parse(str(p, "time"))[0];
                if (t >= dayStart && t <= at[1])
                    rows.add(pointRow(p));
            }
        }
        JsonObject out = result(!rows.isEmpty(), rows.isEmpty() ? "No data found for this time" : "Success");
        out.add("rows", array(rows));
        return out;
    }

    /**
     * Every report: the asset's rows in the sdate..edate window that pass the report's threshold, in
     * pages, or with a report_type ending in _export, written to a CSV served under /exports/.
     */
    private JsonObject report(String name, Map<String, List<String>> f, String host) throws IOException {
        String assetId = field(f, name.equals("fuel_usage") ? "device_id" : "assets_id");
        long[] from, to;
        if (name.equals("fuel_usage")) {
            from = parse((field(f, "sdate") + " " + field(f, "stime")).trim());
            to = parse((field(f, "edate") + " " + field(f, "etime")).trim());
        } else if (name.equals("get_kmslist")) {
            // Km rows are one per day, so whole days count.
            from = parse(field(f, "start_date"));
            to = parse(field(f, "end_date"));
            if (from != null && to != null) {
                from[0] = startOfDay(from[0]);
                to[1] = startOfDay(to[0]) + 86399999L;
            }
        } else {
            from = parse(field(f, "sdate"));
            to = parse(field(f, "edate"));
        }
        String listKey = "rows", pagesKey = "total_page";
        List<JsonObject> rows = new ArrayList<>();
        JsonObject out = new JsonObject();
        if (from != null && to != null) {
            long start = from[0], end = to[1];
            String userId = field(f, "user_id");
            switch (name) {
                case "all_points_report":
                    for (JsonObject p : window("points", userId, assetId, "time", start, end))
                        rows.add(pointRow(p));
                    break;
                case "run_report": {
                    double km = 0;
                    long running = 0;
                    for (JsonObject r : window("runs", userId, assetId, "ignition_on", start, end)) {
                        JsonObject row = copy(r, "lat", "lng", "start_odometer", "stop_odometer", "ignition_on",
                                "ignition_off", "ignition_on_address", "ignition_off_address", "max_speed");
                        double distance = number(str(r, "stop_odometer")) - number(str(r, "start_odometer"));
                        long millis = millis(r, "ignition_on", "ignition_off");
                        row.addProperty("distance", String.format(Locale.US, "%.1f", distance));
                        row.addProperty("duration", duration(millis));
                        row.addProperty("avg_speed", String.format(Locale.US, "%.1f", millis == 0 ? 0 : distance / (millis / 3600000.0)));
                        km += distance;
                        running += millis;
                        rows.add(row);
                    }
                    out.addProperty("total_km", String.format(Locale.US, "%.1f", km));
                    out.addProperty("total_running_time", duration(running));
                    break;
                }
                case "stop_points_report": {
                    double minutes = number(field(f, "minute"));
                    for (JsonObject s : window("stops", userId, assetId, "ignition_off", start, end)) {
                        long millis = millis(s, "ignition_off", "ignition_on");
                        if (millis < minutes * 60000)
                            continue;
                        JsonObject row = copy(s, "KMS", "ignition_off", "ignition_on", "angle_dir", "lat", "lng", "address");
                        row.addProperty("duration", duration(millis));
                        row.addProperty("date_format", format(parse(str(s, "ignition_off"))[0], "MMM dd, yyyy HH:mm:ss"));
                        // the stop replay finds a stop's track point by ignition_off == the point's date_format
                        row.add("ignition_off", row.get("date_format"));
                        rows.add(row);
                    }
                    break;
                }
                case "overspeed_report": {
                    double speed = number(field(f, "speed"));
                    for (JsonObject o : window("overspeeds", userId, assetId, "ignition_on", start, end))
                        if (number(str(o, "speed")) > speed)
                            rows.add(copy(o, "KMS", "speed", "address", "lati", "longi", "ignition_off", "ignition_on"));
                    break;
                }
                case "fuel_raised_report":
                case "fuel_removal_report": {
                    String status = name.equals("fuel_raised_report") ? "Raised" : "Removed";
                    double volt = number(field(f, "volt"));
                    for (JsonObject e : window("fuel_events", userId, assetId, "add_date", start, end))
                        if (str(e, "fuel_status").equals(status) && number(str(e, "voltage")) >= volt)
                            rows.add(copy(e, "fuel", "voltage", "ignition", "speed", "add_date", "lat", "lng", "address", "fuel_status"));
                    break;
                }
                case "sensor1_report":
                case "senser2_report":
                    for (JsonObject s : window(name.equals("sensor1_report") ? "sensor1" : "sensor2", userId, assetId, "ignition_on", start, end)) {
                        JsonObject row = name.equals("sensor1_report")
                                ? copy(s, "ignition_on", "ignition_off", "lat", "lng", "address")
                                : copy(s, "ignition_on", "ignition_off", "ac_on_lat", "ac_on_lng", "ac_off_lat", "ac_off_lng");
                        row.addProperty("duration", duration(millis(s, "ignition_on", "ignition_off")));
                        row.addProperty("add_date", format(parse(str(s, "ignition_on"))[0], "yyyy-MM-dd"));
                        rows.add(row);
                    }
                    break;
                case "area_in_out_report":
                case "city_in_out_report":
                    for (JsonObject a : window(name.equals("area_in_out_report") ? "areas" : "cities", userId, assetId, "date", start, end))
                        rows.add(copy(a, "area", "status", "date", "lat", "lng"));
                    break;
                case "fuel_usage": {
                    listKey = "fuel_usage";
                    pagesKey = "total_pages";
                    JsonObject asset = asset(assetId);
                    List<JsonObject> points = list("points");
                    for (JsonObject p : window("points", userId, assetId, "time", start, end)) {
                        JsonObject row = copy(p, "speed", "odometer", "fuel", "voltage", "ignition", "address");
                        row.addProperty("id", String.valueOf(points.indexOf(p) + 1));
                        row.addProperty("lati", str(p, "lat"));
                        row.addProperty("longi", str(p, "lng"));
                        row.addProperty("date", format(parse(str(p, "time"))[0], "dd-MM-yyyy HH:mm:ss"));
                        row.addProperty("device_id", str(asset, "device_id"));
                        row.addProperty("assets_id", assetId);
                        rows.add(0, row); // the latest first
                    }
                    break;
                }
                case "get_kmslist": {
                    listKey = "kmslists";
                    List<JsonObject> kms = list("kms");
                    for (String id : assetId.split(",")) {
                        for (JsonObject k : window("kms", userId, id.trim(), "add_date", start, end)) {
                            JsonObject row = copy(k, "assets_id", "add_date", "distance");
                            row.addProperty("id", String.valueOf(kms.indexOf(k) + 1));
                            rows.add(row);
                        }
                    }
                    break;
                }
            }
        }
        String type = field(f, "report_type");
        if (type.endsWith("_export"))
            return export(type, rows, host);
        out.addProperty("result", !rows.isEmpty());
        out.addProperty("msg", rows.isEmpty() ? "No data found" : "Success");
        return page(out, rows, pageNumber(f), listKey, pagesKey);
    }

    private JsonObject export(String type, List<JsonObject> rows, String host) throws IOException {
        if (rows.isEmpty())
            return result(false, "No data found");
        StringBuilder csv = new StringBuilder(String.join(",", rows.get(0).keySet())).append('\n');
        for (JsonObject row : rows) {
            List<String> cells = new ArrayList<>();
            for (String key : rows.get(0).keySet()) {
                String cell = str(row, key);
                cells.add(cell.matches(".*[,\"\n].*") ? "\"" + cell.replace("\"", "\"\"") + "\"" : cell);
            }
            csv.append(String.join(",", cells)).append('\n');
        }
        String fileName = type + "_" + (++counter) + ".csv";
        Files.writeString(exports.resolve(fileName), csv);
        JsonObject out = result(true, "Report ready");
        out.addProperty("file", "http://" + host + "/exports/" + fileName);
        out.addProperty("file_name", fileName);
        return out;
    }

    private JsonObject raiseSupport(Map<String, List<String>> f) {
        if (find("users", "id", field(f, "user_id")) == null)
            return result(false, "Unknown user");
        if (field(f, "problem").trim().isEmpty())
            return result(false, "Please describe the problem");
        JsonObject ticket = new JsonObject();
        JsonArray tickets = data.getAsJsonArray("tickets");
        ticket.addProperty("id", String.valueOf(tickets.size() + 1));
        for (String key : new String[]{"user_id", "mobile_no", "problem", "description"})
            ticket.addProperty(key, field(f, key));
        ticket.addProperty("created_at", format(System.currentTimeMillis(), TIME));
        tickets.add(ticket);
        return result(true, "Ticket #" + str(ticket, "id") + " raised, we will call you on " + field(f, "mobile_no"));
    }

    private JsonObject lock(String name, String assetId) {
        JsonObject asset = asset(assetId);
        if (asset == null)
            return result(false, "Vehicle not found");
        String msg = "";
        switch (name) {
            case "set_lock":
            case "set_unlock":
                asset.addProperty("lock_lat", name.equals("set_lock"));
                msg = name.equals("set_lock") ? str(asset, "lock_msg") : str(asset, "unlock_msg");
                break;
            case "set_parking_lock":
            case "set_parking_unlock":
                asset.addProperty("parking_lat", name.equals("set_parking_lock"));
                msg = name.equals("set_parking_lock") ? "Parking lock on" : "Parking lock off";
                break;
        }
        JsonObject out = result(true, msg);
        out.addProperty("lock_lat", asset.get("lock_lat").getAsBoolean());
        out.addProperty("parking_lat", asset.get("parking_lat").getAsBoolean());
        return out;
    }

    private JsonObject addFuel(String assetId, String value) {
        JsonObject asset = asset(assetId);
        if (asset == null)
            return result(false, "Vehicle not found");
        double litres = number(value);
        if (!(litres > 0))
            return result(false, "Please enter valid fuel litres");
        asset.addProperty("last_fuel_value", String.format(Locale.US, "%.1f", litres));
        asset.addProperty("fuel", String.format(Locale.US, "%.1f", number(str(asset, "fuel")) + litres));
        asset.addProperty("last_filling", format(System.currentTimeMillis(), TIME));
        asset.addProperty("km_from_filled", "0.0");
        return result(true, "Fuel added");
    }

    private JsonObject deviceCommand(Map<String, List<String>> f) {
        JsonObject asset = find("assets", "device_id", field(f, "device_id"));
        if (asset == null)
            return result(false, "Unknown device");
        if (field(f, "command").isEmpty())
            return result(false, "No command");
        JsonObject command = new JsonObject();
        for (String key : new String[]{"device_id", "device_type_model", "command"})
            command.addProperty(key, field(f, key));
        command.addProperty("queued_at", format(System.currentTimeMillis(), TIME));
        data.getAsJsonArray("commands").add(command);
        return result(true, "Command " + field(f, "command") + " queued for " + str(asset, "assets_name"));
    }

    private JsonObject payment(Map<String, List<String>> f, String host) {
        String assetId = field(f, "asset_id");
        JsonObject asset = asset(assetId);
        if (asset == null || !owns(field(f, "user_id"), assetId))
            return result(false, "Vehicle not found");
        JsonObject p = new JsonObject();
        p.addProperty("id", "pay_" + (++counter));
        p.addProperty("user_id", field(f, "user_id"));
        p.addProperty("assets_id", assetId);
        p.addProperty("amount", str(asset, "vehicle_yearly_amount"));
        p.addProperty("created_at", format(System.currentTimeMillis(), TIME));
        p.addProperty("paid", false);
        data.getAsJsonArray("payments").add(p);
        JsonObject link = copy(p, "id", "created_at");
        link.addProperty("long_url", "http://" + host + "/pay/" + str(p, "id"));
        JsonObject out = result(true, "Payment link created");
        out.add("data", link);
        return out;
    }

    // ---- rows ----

    private JsonObject pointRow(JsonObject p) {
        JsonObject row = copy(p, "address", "speed");
        row.addProperty("date_format", format(parse(str(p, "time"))[0], "MMM dd, yyyy HH:mm:ss"));
        row.addProperty("lati", str(p, "lat"));
        row.addProperty("longi", str(p, "lng"));
        row.addProperty("angle_dir", str(p, "angle"));
        return row;
    }

    /** The asset's rows of one list whose time lies in start..end, oldest first; none for another user's asset. */
    private List<JsonObject> window(String list, String userId, String assetId, String timeKey, long start, long end) {
        List<JsonObject> rows = new ArrayList<>();
        if (!owns(userId, assetId))
            return rows;
        for (JsonObject r : sorted(rowsOf(list, assetId), timeKey, false)) {
            long[] t = parse(str(r, timeKey));
            if (t != null && t[0] >= start && t[0] <= end)
                rows.add(r);
        }
        return rows;
    }

    private List<JsonObject> rowsOf(String list, String assetId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : list(list))
            if (str(r, "assets_id").equals(assetId))
                rows.add(r);
        return rows;
    }

    private static JsonObject page(JsonObject out, List<JsonObject> rows, int page, String listKey, String pagesKey) {
        int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(rows.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        out.addProperty(pagesKey, pages);
        out.add(listKey, array(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
        return out;
    }

    // ---- state lookups ----

    private List<JsonObject> list(String name) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(name);
        if (array != null)
            for (JsonElement e : array)
                rows.add(e.getAsJsonObject());
        return rows;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : list(list))
            if (str(o, key).equals(value))
                return o;
        return null;
    }

    private JsonObject asset(String assetId) {
        return find("assets", "assets_id", assetId.trim());
    }

    private boolean owns(String userId, String assetId) {
        JsonObject asset = asset(assetId);
        return asset != null && str(asset, "user_id").equals(userId);
    }

    // ---- small helpers ----

    private static JsonObject result(boolean result, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        out.addProperty("msg", msg);
        return out;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys)
            out.add(key, from.has(key) ? from.get(key).deepCopy() : new JsonPrimitive(""));
        return out;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String field(Map<String, List<String>> f, String key) {
        List<String> values = f.get(key);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    private static int pageNumber(Map<String, List<String>> f) {
        try {
            return Integer.parseInt(field(f, "page").trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<JsonObject> sorted(List<JsonObject> rows, String timeKey, boolean latestFirst) {
        Comparator<JsonObject> byTime = Comparator.comparingLong(r -> {
            long[] t = parse(str(r, timeKey));
            return t == null ? 0 : t[0];
        });
        rows.sort(latestFirst ? byTime.reversed() : byTime);
        return rows;
    }

    /**
     * Reads a date as the app writes it: "yyyy-MM-dd HH:mm:ss", or unpadded from the pickers as
     * "yyyy-M-d H:m" or "yyyy-M-d". Gives the first and the last millisecond it names, or null.
     */
    static long[] parse(String s) {
        String text = s == null ? "" : s.trim();
        long[] spans = {1000L, 60000L, 86400000L};
        String[] patterns = {TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (int i = 0; i < patterns.length; i++) {
            ParsePosition pos = new ParsePosition(0);
            Date date = new SimpleDateFormat(patterns[i], Locale.US).parse(text, pos);
            if (date != null && pos.getIndex() == text.length())
                return new long[]{date.getTime(), date.getTime() + spans[i] - 1};
        }
        return null;
    }

    private static long millis(JsonObject row, String fromKey, String toKey) {
        long[] from = parse(str(row, fromKey)), to = parse(str(row, toKey));
        return from == null || to == null ? 0 : Math.max(0, to[0] - from[0]);
    }

    private static String duration(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
