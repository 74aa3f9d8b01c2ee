package app.common.ar;

import android.content.DialogInterface;

import de.talnolor.ar.ARActivity;

/** Cancelling the locating dialog stops locating; with no position to show, the view closes. */
public class CancelLocatingListener implements DialogInterface.OnCancelListener {
    private final ARActivity activity;

    public CancelLocatingListener(ARActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.locationService != null && activity.locationRequest != null) {
            activity.locationService.cancelRequest(activity.locationRequest);
        }
        activity.finish();
    }
}
