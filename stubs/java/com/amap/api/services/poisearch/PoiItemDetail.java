/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.poisearch;

import org.json.JSONObject;

public class PoiItemDetail {

    public enum DeepType {
        DINING, HOTEL, CINEMA, SCENIC
    }

    private DeepType deepType;
    private Dining dining;
    private Hotel hotel;
    private Cinema cinema;
    private Scenic scenic;

    /** The deep type is that of the details the place has; none for a place without them. */
    PoiItemDetail(JSONObject place) {
        if (place.has("dining")) {
            deepType = DeepType.DINING;
            dining = new Dining(place.optJSONObject("dining"));
        } else if (place.has("hotel")) {
            deepType = DeepType.HOTEL;
            hotel = new Hotel(place.optJSONObject("hotel"));
        } else if (place.has("cinema")) {
            deepType = DeepType.CINEMA;
            cinema = new Cinema(place.optJSONObject("cinema"));
        } else if (place.has("scenic")) {
            deepType = DeepType.SCENIC;
            scenic = new Scenic(place.optJSONObject("scenic"));
        }
    }

    public DeepType getDeepType() {
        return deepType;
    }

    public Dining getDining() {
        return dining;
    }

    public Hotel getHotel() {
        return hotel;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public Scenic getScenic() {
        return scenic;
    }
}
