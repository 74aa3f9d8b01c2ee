package app.theme;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Ends the widget's configure screen once the user answered the location permission request: with
 * the launching intent as a success when it was granted, cancelled otherwise.
 */
public class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    private final Activity activity;

    public PermissionResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (result.containsValue(true)) {
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
        }
        activity.finish();
    }
}
