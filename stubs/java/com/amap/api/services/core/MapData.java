/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MapData {

    /** The code the searches answer with when the data file can't be read. */
    public static final int ERROR_IO = 27;

    /** The whole data file: city codes to their stations, lines and places. */
    public static JSONObject load() throws IOException, JSONException {
        String path = System.getProperty("amap.data", "stubs/mapdata.json");
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /** A city's entries, empty for a city the file doesn't have. */
    public static JSONObject city(String cityCode) throws IOException, JSONException {
        JSONObject city = load().optJSONObject(cityCode);
        return city == null ? new JSONObject() : city;
    }

    /** One kind of a city's entries: "stations", "lines" or "places". */
    public static JSONArray list(JSONObject city, String kind) {
        JSONArray list = city.optJSONArray(kind);
        return list == null ? new JSONArray() : list;
    }

    public static LatLonPoint point(JSONObject entry) throws JSONException {
        return new LatLonPoint(entry.getDouble("lat"), entry.getDouble("lng"));
    }

    /** A search through the data file, which may fail to read it. */
    public interface Search<T> {
        T run() throws IOException, JSONException;
    }

    public interface Answer<T> {
        void answer(T result, int rCode);
    }

    /**
     * Runs the search and answers on the main thread, as the SDK's listeners expect: code 0 with
     * its result, or ERROR_IO with none when the data file can't be read.
     */
    public static <T> void answer(Search<T> search, final Answer<T> answer) {
        T result = null;
        int code = 0;
        try {
            result = search.run();
        } catch (IOException | JSONException e) {
            code = ERROR_IO;
        }
        final T found = result;
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(() -> answer.answer(found, rCode));
    }
}
