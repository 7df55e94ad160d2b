/*
 * Stand-in for the weather service the app calls (city search, geoposition lookup, current
 * conditions and the daily forecast), for running and testing the app on this machine, which
 * reaches no outside service. It answers the four requests the app makes from the cities in
 * cities.txt beside it, with just the fields the app reads. It ignores the apikey and logs nothing.
 */
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherServiceStub {

    private static final Pattern CONDITIONS = Pattern.compile("/currentconditions/v1/([^/]+)\\.json");
    private static final Pattern FORECAST = Pattern.compile("/forecasts/v1/daily/5day/([^/]+)");

    private final List<String[]> cities = new ArrayList<String[]>();
    private final HttpServer server;

    private WeatherServiceStub() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/weatherservice/cities.txt"))) {
            if (!line.startsWith("#")) {
                cities.add(line.split("\\|"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on a free loopback port. */
    public static WeatherServiceStub start() throws IOException {
        return new WeatherServiceStub();
    }

    /** Scheme, host and port to give the app as its weather.api setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try {
            body = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
        } catch (RuntimeException | JSONException e) {
            body = null;
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The q parameter of a query, decoded; "" when there is none. */
    private static String query(String rawQuery) {
        if (rawQuery != null) {
            for (String parameter : rawQuery.split("&")) {
                if (parameter.startsWith("q=")) {
                    return URLDecoder.decode(parameter.substring(2), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** The response body for a request, or null for a 404. */
    private String answer(String path, String q) throws JSONException {
        if (path.equals("/locations/v1/cities/autocomplete")) {
            JSONArray found = new JSONArray();
            for (String[] city : cities) {
                if (!q.isEmpty() && city[1].toLowerCase().startsWith(q.toLowerCase())) {
                    found.put(location(city).put("AdministrativeArea", named(city[2])));
                }
            }
            return found.toString();
        }
        if (path.equals("/locations/v1/cities/geoposition/search.json")) {
            String[] position = q.split(",");
            // The position always resolves to the nearest listed city, however far away, rather
            // than to the place that contains it as the real lookup does.
            return location(nearest(Double.parseDouble(position[0].trim()), Double.parseDouble(position[1].trim()))).toString();
        }
        Matcher matcher = CONDITIONS.matcher(path);
        if (matcher.matches()) {
            return new JSONArray().put(conditions(city(matcher.group(1)))).toString();
        }
        matcher = FORECAST.matcher(path);
        if (matcher.matches()) {
            return forecast(city(matcher.group(1))).toString();
        }
        return null;
    }

    private String[] city(String key) {
        for (String[] city : cities) {
            if (city[0].equals(key)) {
                return city;
            }
        }
        throw new IllegalArgumentException("unknown key");
    }

    /** The city with the least great-circle distance to the position. */
    private String[] nearest(double latitude, double longitude) {
        String[] nearest = null;
        double least = Double.MAX_VALUE;
        for (String[] city : cities) {
            double lat1 = Math.toRadians(latitude), lat2 = Math.toRadians(Double.parseDouble(city[4]));
            double dLng = Math.toRadians(Double.parseDouble(city[5]) - longitude);
            double angle = Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
            if (angle < least) {
                least = angle;
                nearest = city;
            }
        }
        return nearest;
    }

    private static JSONObject named(String name) throws JSONException {
        return new JSONObject().put("LocalizedName", name);
    }

    private static JSONObject location(String[] city) throws JSONException {
        return new JSONObject().put("Key", city[0]).put("LocalizedName", city[1]).put("Country", named(city[3]));
    }

    private static JSONObject value(double value, String unit) throws JSONException {
        return new JSONObject().put("Value", Math.round(value * 10) / 10.0).put("Unit", unit);
    }

    private static double fahrenheit(String celsius) {
        return Double.parseDouble(celsius) * 9 / 5 + 32;
    }

    private static JSONObject conditions(String[] city) throws JSONException {
        // local solar time from the longitude: 15 degrees an hour east of Greenwich
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // IsDayTime here is a fixed 6:00 to 18:00 window of solar time, worked from longitude
        // alone with no sunrise or sunset. The real service's flag follows actual daylight at the
        // location.
        double hour = (now.getHour() + now.getMinute() / 60.0 + Double.parseDouble(city[5]) / 15 + 24) % 24;
        double windKmh = Double.parseDouble(city[11]);
        return new JSONObject()
                .put("WeatherText", city[6])
                .put("WeatherIcon", Integer.parseInt(city[7]))
                .put("IsDayTime", hour >= 6 && hour < 18)
                .put("RelativeHumidity", Integer.parseInt(city[9]))
                .put("Temperature", new JSONObject()
                        .put("Metric", value(Double.parseDouble(city[8]), "C"))
                        .put("Imperial", value(fahrenheit(city[8]), "F")))
                .put("Wind", new JSONObject()
                        .put("Direction", new JSONObject().put("Localized", city[10]))
                        .put("Speed", new JSONObject()
                                .put("Metric", value(windKmh, "km/h"))
                                .put("Imperial", value(windKmh / 1.609344, "mi/h"))));
    }

    private static JSONObject forecast(String[] city) throws JSONException {
        JSONArray days = new JSONArray();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        String[] forecasts = city[12].split(";");
        for (int i = 0; i < forecasts.length; i++) {
            String[] day = forecasts[i].split(",");
            // Each day is dated 07:00 at offset +00:00 from today's UTC date, whatever the city's
            // time zone, whereas the real service dates forecast days in the location's own
            // offset.
            days.put(new JSONObject()
                    .put("Date", today.plusDays(i) + "T07:00:00+00:00")
                    .put("Temperature", new JSONObject()
                            .put("Minimum", value(fahrenheit(day[0]), "F"))
                            .put("Maximum", value(fahrenheit(day[1]), "F")))
                    .put("Day", new JSONObject().put("Icon", Integer.parseInt(day[2])))
                    .put("Night", new JSONObject().put("Icon", Integer.parseInt(day[3]))));
        }
        return new JSONObject().put("DailyForecasts", days);
    }
}
