/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.poisearch;

import org.json.JSONObject;

import java.io.Serializable;

public class Hotel implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String lowestPrice;
    private final String rating;
    private final String intro;
    private final String traffic;

    Hotel(JSONObject fields) {
        lowestPrice = fields.optString("lowestPrice");
        rating = fields.optString("rating");
        intro = fields.optString("intro");
        traffic = fields.optString("traffic");
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getRating() {
        return rating;
    }

    public String getIntro() {
        return intro;
    }

    public String getTraffic() {
        return traffic;
    }
}
