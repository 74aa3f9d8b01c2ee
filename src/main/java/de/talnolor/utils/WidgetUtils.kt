package de.talnolor.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context

import androidx.core.app.NotificationCompat

import de.talnolor.android.R

object WidgetUtils {
    private const val CHANNEL = "widgets"
    private const val NOTIFICATION_ID = 2345

    /**
     * A widget update runs as a foreground service when the caller asked for it and the app is
     * not visible anyway.
     */
    @JvmStatic
    fun isForegroundServiceNecessary(context: Context, requested: Boolean, appVisible: Boolean): Boolean =
        requested && !appVisible

    /** Puts the service into the foreground, with a quiet notification in the widgets' channel. */
    @JvmStatic
    fun startForeground(service: Service) {
        val manager = service.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, service.getString(R.string.haf_widget_channel), NotificationManager.IMPORTANCE_LOW))
        val notification = NotificationCompat.Builder(service, CHANNEL)
            .setSmallIcon(R.drawable.haf_ic_widget_update)
            .setContentTitle(service.getString(R.string.haf_widget_updating))
            .build()
        service.startForeground(NOTIFICATION_ID, notification)
    }
}
