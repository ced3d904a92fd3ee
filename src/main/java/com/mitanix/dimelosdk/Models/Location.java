package com.mitanix.dimelosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A place sent or received in a message; d is the span of the area around it, used for the map
 * bounds.
 */
public class Location {
    public String address;
    public double lat;
    public double lng;
    public double d;

    public Location(String address, double lat, double lng, double southWest, double northEast) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        // The absolute difference, so bounds given in either order give the same span. For
        // example, 45.3 and 45.5 give 0.2.
        this.d = Math.abs(northEast - southWest);
    }

    /**
     * Missing keys read as 0 and "", so a location without coordinates lands at 0,0.
     */
    Location(JSONObject json) {
        address = json.optString("address", "");
        lat = json.optDouble("lat", 0);
        lng = json.optDouble("lng", 0);
        d = json.optDouble("d", 0);
    }

    public JSONObject toJSONForPref() {
        JSONObject json = new JSONObject();
        try {
            json.put("address", address);
            json.put("lat", lat);
            json.put("lng", lng);
            json.put("d", d);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
