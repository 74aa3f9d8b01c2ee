/*
 * A dialog button that starts a new departure load for the same entry, through the activity that
 * the dialog belongs to.
 */
package app.common.ar;

import android.content.DialogInterface;

import de.talnolor.ar.ARActivity;

/** Loads the departures of the failed task's station again. */
public class RetryDeparturesListener implements DialogInterface.OnClickListener {
    private final ARActivity.DepartureTask task;

    public RetryDeparturesListener(ARActivity.DepartureTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only tmpEntry is taken from the task. The activity is found from the dialog.
        ArDialogs.activityOf(dialog).loadDepartures(task.tmpEntry);
    }
}
