/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.MapData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class BusLineSearch {

    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int rCode);
    }

    private final BusLineQuery mQuery;
    private OnBusLineSearchListener mListener;

    public BusLineSearch(Context context, BusLineQuery query) {
        mQuery = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
        mListener = listener;
    }

    /** The query city's lines whose name holds the query's name. */
    public void searchBusLineAsyn() {
        MapData.answer(() -> {
            JSONObject city = MapData.city(mQuery.city);
            JSONArray stations = MapData.list(city, "stations");
            JSONArray lines = MapData.list(city, "lines");
            ArrayList<BusLineItem> found = new ArrayList<>();
            for (int i = 0; i < lines.length(); i++) {
                if (lines.getJSONObject(i).getString("name").contains(mQuery.name)) {
                    found.add(line(lines.getJSONObject(i), stations));
                }
            }
            return new BusLineResult(mQuery, found);
        }, (result, rCode) -> mListener.onBusLineSearched(result, rCode));
    }

    /** A line with its stations in order; those stations list no lines of their own. */
    static BusLineItem line(JSONObject line, JSONArray stations) throws JSONException {
        ArrayList<BusStationItem> items = new ArrayList<>();
        JSONArray ids = line.getJSONArray("stations");
        for (int i = 0; i < ids.length(); i++) {
            for (int j = 0; j < stations.length(); j++) {
                if (stations.getJSONObject(j).getString("id").equals(ids.getString(i))) {
                    items.add(station(stations.getJSONObject(j), new ArrayList<BusLineItem>()));
                }
            }
        }
        return new BusLineItem(line.getString("name"), items);
    }

    static BusStationItem station(JSONObject station, ArrayList<BusLineItem> lines) throws JSONException {
        return new BusStationItem(station.getString("id"), station.getString("name"),
                MapData.point(station), lines);
    }
}
