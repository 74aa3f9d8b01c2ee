package app.common.ar;

import de.talnolor.ar.ARActivity;

/** Tells the user to switch on location (no provider gives a position), and closes the view. */
public class ShowNetworkErrorRunnable extends ShowErrorRunnable {
    public ShowNetworkErrorRunnable(ARActivity activity) {
        super(activity, de.talnolor.common.R.string.haf_error_ar_no_location_provider);
    }
}
