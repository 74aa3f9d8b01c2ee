/*
 * Shows an alert that cannot be cancelled, with an error message, and its OK button finishes the
 * activity. Subclasses choose the message through the protected constructor, as
 * ShowNetworkErrorRunnable does.
 */
package app.common.ar;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.ar.ARActivity;

/** Tells the user that the position could not be found, and closes the view. */
public class ShowErrorRunnable implements Runnable {
    private final ARActivity activity;
    /**
     * The string resource id of the message.
     */
    private final int message;

    public ShowErrorRunnable(ARActivity activity) {
        // By default the message is the location error.
        this(activity, de.talnolor.common.R.string.haf_error_ar_location);
    }

    protected ShowErrorRunnable(ARActivity activity, int message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // This builds and shows a dialog on the activity, so it must run on the UI thread. Because
        // the dialog cannot be cancelled, OK is the only way out.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(activity.getString(de.talnolor.common.R.string.haf_ar_error_title))
                .setMessage(activity.getString(message))
                .setNegativeButton(activity.getString(de.talnolor.common.R.string.haf_ok), (dialog, which) -> activity.finish())
                .create().show();
    }
}
