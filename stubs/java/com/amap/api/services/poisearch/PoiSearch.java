/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.MapData;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail result, int rCode);
    }

    public static class Query {
        final String query;
        final String category;
        final String city;
        int pageNum = 0;
        int pageSize = 20;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle round a centre; the places found keep the data file's order. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setQuery(Query query) {
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    /** One page of the query city's places of the query's category, within the bound if one is set. */
    public void searchPOIAsyn() {
        MapData.answer(() -> {
            JSONArray places = MapData.list(MapData.city(mQuery.city), "places");
            ArrayList<PoiItem> found = new ArrayList<>();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                if (place.getString("category").equals(mQuery.category)
                        && place.getString("title").contains(mQuery.query) && inBound(place)) {
                    found.add(new PoiItem(place.getString("id"), place.getString("title")));
                }
            }
            int from = Math.min(mQuery.pageNum * mQuery.pageSize, found.size());
            return new PoiResult(mQuery,
                    new ArrayList<>(found.subList(from, Math.min(from + mQuery.pageSize, found.size()))));
        }, (result, rCode) -> mListener.onPoiSearched(result, rCode));
    }

    private boolean inBound(JSONObject place) throws JSONException {
        if (mBound == null) {
            return true;
        }
        LatLonPoint point = MapData.point(place);
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(mBound.center.getLatitude(), mBound.center.getLongitude()),
                new LatLng(point.getLatitude(), point.getLongitude()));
        return distance <= mBound.radius;
    }

    /** The details of the place with this id, in whichever city it is; none for an unknown id. */
    public void searchPOIDetailAsyn(String poiId) {
        MapData.answer(() -> {
            PoiItemDetail detail = null;
            JSONObject data = MapData.load();
            for (Iterator<String> cities = data.keys(); cities.hasNext();) {
                JSONArray places = MapData.list(data.getJSONObject(cities.next()), "places");
                for (int i = 0; i < places.length(); i++) {
                    if (places.getJSONObject(i).getString("id").equals(poiId)) {
                        detail = new PoiItemDetail(places.getJSONObject(i));
                    }
                }
            }
            return detail;
        }, (result, rCode) -> mListener.onPoiItemDetailSearched(result, rCode));
    }
}
