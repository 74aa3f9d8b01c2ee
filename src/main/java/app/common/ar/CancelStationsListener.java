package app.common.ar;

import android.content.DialogInterface;

import de.talnolor.ar.ARActivity;

/** Gives up on the failed station load; without stations from before, the view closes. */
public class CancelStationsListener implements DialogInterface.OnClickListener {
    public CancelStationsListener(ARActivity.StationTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ARActivity activity = ArDialogs.activityOf(dialog);
        if (activity.entries.isEmpty()) {
            activity.finish();
        }
    }
}
