/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.busline;

public class BusLineQuery {

    public enum SearchType {
        BY_LINE_NAME
    }

    final String name;
    final SearchType category;
    final String city;

    public BusLineQuery(String name, SearchType category, String city) {
        this.name = name;
        this.category = category;
        this.city = city;
    }

    public SearchType getCategory() {
        return category;
    }
}
