/*
 * Cancelling the stations progress dialog cancels the StationTask it was built with.
 */
package app.common.ar;

import android.content.DialogInterface;

import de.talnolor.ar.ARActivity;

/** Cancelling the stations' progress dialog cancels their load. */
public class StationsProgressCancelListener implements DialogInterface.OnCancelListener {
    private final ARActivity.StationTask task;

    public StationsProgressCancelListener(ARActivity.StationTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the task is touched here, because the dialog is already closing when onCancel runs.
        task.cancel(true);
    }
}
