package app.common.ar;

import android.view.View;

import app.common.data.DepartureList;
import de.talnolor.data.Location;

/**
 * A station shown in the AR view: its place on the grid (column and row; -2000 before layout,
 * -1000 when no place was found), its bearing from the user, its view and its loaded lines and
 * departures.
 */
public class MapEntry {
    public Location station;
    public ProductType productType;
    public int column = -2000;
    public int row = -2000;
    public float bearing;
    public View view;
    public String[] lineNames;
    public DepartureList departures;
}
