/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.MapData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class BusStationSearch {

    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int rCode);
    }

    private BusStationQuery mQuery;
    private OnBusStationSearchListener mListener;

    public BusStationSearch(Context context, BusStationQuery query) {
        mQuery = query;
    }

    public void setQuery(BusStationQuery query) {
        mQuery = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
        mListener = listener;
    }

    /** The first page of the query city's stations whose name holds the keyword, each with its lines. */
    public void searchBusStationAsyn() {
        MapData.answer(() -> {
            JSONObject city = MapData.city(mQuery.city);
            JSONArray stations = MapData.list(city, "stations");
            JSONArray lines = MapData.list(city, "lines");
            ArrayList<BusStationItem> found = new ArrayList<>();
            for (int i = 0; i < stations.length(); i++) {
                JSONObject station = stations.getJSONObject(i);
                if (station.getString("name").contains(mQuery.queryString)) {
                    ArrayList<BusLineItem> through = new ArrayList<>();
                    for (int j = 0; j < lines.length(); j++) {
                        JSONArray ids = lines.getJSONObject(j).getJSONArray("stations");
                        for (int k = 0; k < ids.length(); k++) {
                            if (ids.getString(k).equals(station.getString("id"))) {
                                through.add(BusLineSearch.line(lines.getJSONObject(j), stations));
                                break;
                            }
                        }
                    }
                    found.add(BusLineSearch.station(station, through));
                }
            }
            int pageCount = (found.size() + mQuery.pageSize - 1) / mQuery.pageSize;
            return new BusStationResult(pageCount,
                    new ArrayList<>(found.subList(0, Math.min(mQuery.pageSize, found.size()))));
        }, (result, rCode) -> mListener.onBusStationSearched(result, rCode));
    }
}
