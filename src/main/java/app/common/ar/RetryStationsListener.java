/*
 * A dialog button that reloads the stations through the activity found from the dialog.
 */
package app.common.ar;

import android.content.DialogInterface;

import de.talnolor.ar.ARActivity;

/** Loads the stations around the current position again. */
public class RetryStationsListener implements DialogInterface.OnClickListener {
    public RetryStationsListener(ARActivity.StationTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ARActivity activity = ArDialogs.activityOf(dialog);
        // This uses the activity's currentLocation at the time of the click, not a position saved
        // with the task.
        activity.loadStations(activity.currentLocation);
    }
}
