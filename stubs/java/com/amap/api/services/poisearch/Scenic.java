/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.poisearch;

import org.json.JSONObject;

import java.io.Serializable;

public class Scenic implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String price;
    private final String rating;
    private final String intro;
    private final String recommend;
    private final String theme;
    private final String season;
    private final String opentime;

    Scenic(JSONObject fields) {
        price = fields.optString("price");
        rating = fields.optString("rating");
        intro = fields.optString("intro");
        recommend = fields.optString("recommend");
        theme = fields.optString("theme");
        season = fields.optString("season");
        opentime = fields.optString("opentime");
    }

    public String getPrice() {
        return price;
    }

    public String getRating() {
        return rating;
    }

    public String getIntro() {
        return intro;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getTheme() {
        return theme;
    }

    public String getSeason() {
        return season;
    }

    public String getOpentime() {
        return opentime;
    }
}
