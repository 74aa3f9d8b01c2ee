package app.common.ar;

import android.content.DialogInterface;

import de.talnolor.ar.ARActivity;

/** The user keeps the stations shown; the question comes back after another 500 m. */
public class NoLocationListener implements DialogInterface.OnClickListener {
    private final ARActivity activity;

    public NoLocationListener(ARActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
