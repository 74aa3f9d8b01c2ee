/*
 * Runs as a short-lived step for the nearby-departures widget that makes sure fine location access
 * is granted. If the permission is missing, onCreate only starts the system request and leaves the
 * result to PermissionResultCallback. Otherwise it returns the launching intent as RESULT_OK and
 * closes at once. onResume applies dark mode on each resume.
 */
package de.talnolor.widget.services;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import de.talnolor.ui.utils.DarkModeUtilsKt;
import de.talnolor.utils.AppUtils;

import app.theme.BaseAppCompatActivity;
import app.theme.PermissionResultCallback;

public final class NearbyDeparturesWidgetActivity extends BaseAppCompatActivity {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppUtils.hasPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new PermissionResultCallback(this)
            ).launch(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});


        } else {
            int intentflags = getIntent().getFlags();
            // RESULT_OK is set only when the launching intent grants neither read nor write URI
            // permission. If either flag is present, the activity finishes without setting a
            // result.
            if ((intentflags & Intent.FLAG_GRANT_READ_URI_PERMISSION) == NO_FLAGS
                    && (intentflags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == NO_FLAGS) {
                setResult(RESULT_OK, getIntent());
            }

            finish();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        DarkModeUtilsKt.setDarkmodeIfAvailable();
    }
}
