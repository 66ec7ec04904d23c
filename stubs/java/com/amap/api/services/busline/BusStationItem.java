/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

public class BusStationItem implements Parcelable {

    private final String busStationId;
    private final String busStationName;
    private final LatLonPoint latLonPoint;
    private final ArrayList<BusLineItem> busLineItems;

    BusStationItem(String busStationId, String busStationName, LatLonPoint latLonPoint,
            ArrayList<BusLineItem> busLineItems) {
        this.busStationId = busStationId;
        this.busStationName = busStationName;
        this.latLonPoint = latLonPoint;
        this.busLineItems = busLineItems;
    }

    public String getBusStationId() {
        return busStationId;
    }

    public String getBusStationName() {
        return busStationName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public ArrayList<BusLineItem> getBusLineItems() {
        return busLineItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busStationId);
        dest.writeString(busStationName);
        latLonPoint.writeToParcel(dest, flags);
        dest.writeTypedList(busLineItems);
    }

    public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
        @Override
        public BusStationItem createFromParcel(Parcel in) {
            return new BusStationItem(in.readString(), in.readString(),
                    LatLonPoint.CREATOR.createFromParcel(in),
                    in.createTypedArrayList(BusLineItem.CREATOR));
        }

        @Override
        public BusStationItem[] newArray(int size) {
            return new BusStationItem[size];
        }
    };
}
