package app.common.ar;

import android.content.DialogInterface;

import de.talnolor.ar.ARActivity;

/** Gives up on the failed departures: the station stays selected without them. */
public class CancelDepartureListener implements DialogInterface.OnClickListener {
    private final ARActivity.DepartureTask task;

    public CancelDepartureListener(ARActivity.DepartureTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.cancel(true);
        dialog.dismiss();
    }
}
