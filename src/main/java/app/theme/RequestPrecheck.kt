package app.theme

import android.content.Context

import de.talnolor.utils.AppUtils

import java.io.IOException

/**
 * The last check before a validated request is searched: the device must still be online.
 */
object RequestPrecheck {
    fun check(context: Context): Result<Unit> =
        if (AppUtils.isDeviceOnline(context)) Result.success(Unit) else Result.failure(IOException("offline"))
}
