/*
 * A dialog button that loads the stations around a position that was fixed when the dialog was
 * built.
 */
package app.common.ar;

import android.content.DialogInterface;
import android.location.Location;

import de.talnolor.ar.ARActivity;

/** The user wants the stations around the new position. */
public class YesLocationListener implements DialogInterface.OnClickListener {
    private final ARActivity activity;
    /**
     * This is an android.location.Location, not the timetable Location. It is taken at
     * construction, so a later position does not change what loads.
     */
    private final Location location;

    public YesLocationListener(ARActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadStations(location);
    }
}
