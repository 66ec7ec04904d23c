/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.busline;

import java.util.ArrayList;

public class BusLineResult {

    private final BusLineQuery query;
    private final ArrayList<BusLineItem> busLines;

    BusLineResult(BusLineQuery query, ArrayList<BusLineItem> busLines) {
        this.query = query;
        this.busLines = busLines;
    }

    public BusLineQuery getQuery() {
        return query;
    }

    /** All the lines found come on one page. */
    public int getPageCount() {
        return busLines.isEmpty() ? 0 : 1;
    }

    public ArrayList<BusLineItem> getBusLines() {
        return busLines;
    }
}
