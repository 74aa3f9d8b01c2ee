package app.theme

import android.content.Context
import android.util.Log

/**
 * Stand-in for the launcher of the advertised app in the drawer's ad view (an ad service, which is
 * not rebuilt here): it only logs the launch.
 */
class AdAppLauncher {
    fun launch(context: Context) {
        Log.i("AdAppLauncher", "advertised app launched from " + context.packageName)
    }
}
