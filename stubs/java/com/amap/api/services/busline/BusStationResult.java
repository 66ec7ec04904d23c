/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.busline;

import java.util.ArrayList;

public class BusStationResult {

    private final int pageCount;
    private final ArrayList<BusStationItem> busStations;

    BusStationResult(int pageCount, ArrayList<BusStationItem> busStations) {
        this.pageCount = pageCount;
        this.busStations = busStations;
    }

    public int getPageCount() {
        return pageCount;
    }

    public ArrayList<BusStationItem> getBusStations() {
        return busStations;
    }
}
