/*
 * Refreshes app widgets as queued background work: schedule stores the target widget ids and a
 * foreground flag in an intent and enqueues it, and onHandleWork reads them back, falling back to
 * every id from TalnolorWidgetProvider, then runs WidgetUpdateTask, inside a foreground service
 * when WidgetUtils requires one.
 */
package de.talnolor.widget.services

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService

import de.talnolor.android.TalnolorWidgetProvider
import de.talnolor.utils.WidgetUtils

import haf.WidgetUpdateTask

public class WidgetService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        val appWidgetIds = intent.getIntArrayExtra("appWidgetId") ?: TalnolorWidgetProvider.getTalnolorWidgetIds(this)
        val isForegroundService =
            WidgetUtils.isForegroundServiceNecessary(this, intent.getBooleanExtra("widget.foreground", false), false)
        if (isForegroundService) {
            WidgetUtils.startForeground(this)
        }
        try {
            WidgetUpdateTask(this, appWidgetIds).run()
        } finally {
            if (isForegroundService) {
                stopForeground(true)
            }
        }
    }

    public companion object {
        // Enqueues a widget update; a null id array means all widgets of the app.
        public fun schedule(context: Context, appWidgetIds: IntArray?, foreground: Boolean) {
            try {
                val intent = Intent(context, WidgetService::class.java)
                intent.putExtra("appWidgetId", appWidgetIds)
                intent.putExtra("widget.foreground", foreground)
                // Every call passes the same job id, so all widget updates share one work queue.
                JobIntentService.enqueueWork(context, WidgetService::class.java, 2345, intent)
            } catch (e: Exception) {
                Log.i("Widget Scheduler", "widget service not found")
            }
        }
    }
}
