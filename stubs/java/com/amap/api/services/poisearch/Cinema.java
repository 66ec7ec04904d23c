/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.poisearch;

import org.json.JSONObject;

import java.io.Serializable;

public class Cinema implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String rating;
    private final String opentime;
    private final String parking;
    private final String intro;

    Cinema(JSONObject fields) {
        rating = fields.optString("rating");
        opentime = fields.optString("opentime");
        parking = fields.optString("parking");
        intro = fields.optString("intro");
    }

    public String getRating() {
        return rating;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getParking() {
        return parking;
    }

    public String getIntro() {
        return intro;
    }
}
