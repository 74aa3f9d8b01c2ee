package de.talnolor.data;

import java.io.Serializable;

/**
 * A place: a station, an address or a point. Coordinates are micro-degrees: x is the longitude
 * × 10^6, y the latitude × 10^6.
 */
public class Location implements Serializable {
    private String name;
    private int type;
    private int x;
    private int y;
    private int distance;
    private int productMask;
    private int stationNumber;
    private String infotext;

    public Location() {
    }

    public Location(String name) {
        this.name = name;
    }

    /**
     * A place with a name at the coordinates "x,y" in micro-degrees.
     */
    public static Location createLocation(String name, String coordinates) {
        String[] xy = coordinates.split(",");
        Location location = new Location(name);
        location.setX(Integer.parseInt(xy[0].trim()));
        location.setY(Integer.parseInt(xy[1].trim()));
        return location;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /** Distance in metres from the place that a nearby search started at. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getProductMask() {
        return productMask;
    }

    public void setProductMask(int productMask) {
        this.productMask = productMask;
    }

    /** The station's number on the timetable server; 0 for a place that is no station. */
    public int getStationNumber() {
        return stationNumber;
    }

    public void setStationNumber(int stationNumber) {
        this.stationNumber = stationNumber;
    }

    public String getInfotext() {
        return infotext;
    }

    @Override
    public String toString() {
        return name;
    }
}
