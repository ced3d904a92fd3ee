package com.mitanix.dimelosdk.utilities;

/**
 * Map geometry.
 */
public class MapUtil {
    private static final double EARTH_RADIUS_KM = 6371.0;

    private MapUtil() {
    }

    /**
     * The box around a point, distanceKm to each side: {south lat, west lng, north lat, east lng}.
     */
    public static double[] getBoundingBox(double lat, double lng, double distanceKm) {
        double latDelta = Math.toDegrees(distanceKm / EARTH_RADIUS_KM);
        // A degree of longitude shrinks with cos(lat), so the east-west delta grows away from the
        // equator. At 60° it is twice the north-south delta.
        double lngDelta = Math.toDegrees(distanceKm / (EARTH_RADIUS_KM * Math.cos(Math.toRadians(lat))));
        return new double[]{lat - latDelta, lng - lngDelta, lat + latDelta, lng + lngDelta};
    }
}
