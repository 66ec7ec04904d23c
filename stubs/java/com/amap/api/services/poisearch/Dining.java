/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.poisearch;

import org.json.JSONObject;

import java.io.Serializable;

public class Dining implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String tag;
    private final String recommend;
    private final String cost;

    Dining(JSONObject fields) {
        tag = fields.optString("tag");
        recommend = fields.optString("recommend");
        cost = fields.optString("cost");
    }

    public String getTag() {
        return tag;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getCost() {
        return cost;
    }
}
