/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusLineItem implements Parcelable {

    private final String busLineName;
    private final ArrayList<BusStationItem> busStations;

    BusLineItem(String busLineName, ArrayList<BusStationItem> busStations) {
        this.busLineName = busLineName;
        this.busStations = busStations;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public ArrayList<BusStationItem> getBusStations() {
        return busStations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busLineName);
        dest.writeTypedList(busStations);
    }

    public static final Creator<BusLineItem> CREATOR = new Creator<BusLineItem>() {
        @Override
        public BusLineItem createFromParcel(Parcel in) {
            return new BusLineItem(in.readString(), in.createTypedArrayList(BusStationItem.CREATOR));
        }

        @Override
        public BusLineItem[] newArray(int size) {
            return new BusLineItem[size];
        }
    };
}
