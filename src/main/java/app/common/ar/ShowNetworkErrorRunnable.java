package app.common.ar;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.ar.ARActivity;

/** Tells the user to switch on location (no provider gives a position), and closes the view. */
public class ShowNetworkErrorRunnable implements Runnable {
    private final ARActivity activity;

    public ShowNetworkErrorRunnable(ARActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(activity.getString(de.talnolor.common.R.string.haf_ar_error_title))
                .setMessage(activity.getString(de.talnolor.common.R.string.haf_error_ar_no_location_provider))
                .setNegativeButton(activity.getString(de.talnolor.common.R.string.haf_ok), (dialog, which) -> activity.finish())
                .create().show();
    }
}
