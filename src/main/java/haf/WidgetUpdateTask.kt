/*
 * Runs over the widget ids it is given. It reads one shared configuration map keyed by widget id
 * and pushes one RemoteViews per configured widget through AppWidgetManager. A station-table
 * widget uses the first stored place. Every other type uses the first two places as start and
 * target. When the server fails, the error text replaces the content and the widget is updated
 * with no tap target.
 */
package haf

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import app.theme.LocationParser
import app.theme.StationBoardRequest
import app.theme.TalnolorConnectionRequestParams

import de.talnolor.android.R
import de.talnolor.android.TalnolorWidgetProvider
import de.talnolor.data.Location
import de.talnolor.data.request.ServerException
import de.talnolor.data.request.TimetableClient
import de.talnolor.main.TalnolorApp
import de.talnolor.utils.InterappUtils

import java.util.Calendar

/**
 * Draws the station-table and connection widgets: for each widget id, its stored configuration
 * leads to the station's next departures or the connection's next trips from the server, drawn
 * into the widget. A tap on a widget opens the main app at the station's board or the connection.
 * Widgets without a configuration are left alone.
 */
class WidgetUpdateTask(private val context: Context, private val appWidgetIds: IntArray) : Runnable {
    override fun run() {
        val configuration = TalnolorWidgetProvider.getConfiguration(context)
        val manager = AppWidgetManager.getInstance(context)
        for (id in appWidgetIds) {
            // A widget with no "type.<id>" entry is skipped and gets no update in this run.
            val type = configuration.get("type.$id") ?: continue
            // Reads the keys place0.<id> and place1.<id>. mapNotNull drops any place that
            // LocationParser.parse returns null for, so the list can hold fewer than two. Index 0
            // is the station or start, index 1 the target.
            val places = listOf(0, 1).mapNotNull { LocationParser.parse(configuration.get("place$it.$id")) }
            val views = RemoteViews(context.packageName, R.layout.haf_widget_talnolor)
            // Declared without a value so each branch can assign it. The catch block ends in
            // continue, so the code after the try reads url only when a branch ran to its end.
            val url: String
            try {
                if (type == TalnolorWidgetProvider.STATIONTABLE) {
                    url = InterappUtils.createInterAppUrlFromRequestParams(context, StationBoardRequest(places[0], 0), true)
                    views.setTextViewText(R.id.widget_talnolor_title, places[0].name)
                    views.setTextViewText(R.id.widget_talnolor_content, departures(places[0]))
                } else {
                    url = InterappUtils.createInterAppUrlFromRequestParams(context, TalnolorConnectionRequestParams(places[0], places[1]))
                    views.setTextViewText(R.id.widget_talnolor_title, places[0].name + " → " + places[1].name)
                    views.setTextViewText(R.id.widget_talnolor_content, trips(places[0], places[1]))
                }
            } catch (e: ServerException) {
                // The title set earlier in the branch stays. The content shows the exception
                // message, and no click intent is attached on this path.
                views.setTextViewText(R.id.widget_talnolor_content, e.message)
                manager.updateAppWidget(id, views)
                continue
            }
            val open = Intent(Intent.ACTION_VIEW, Uri.parse(url), context, TalnolorApp::class.java)
            // The widget id as request code keeps each widget's PendingIntent apart from the
            // others. FLAG_UPDATE_CURRENT puts the latest intent into an existing one.
            views.setOnClickPendingIntent(R.id.widget_talnolor_title,
                PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            manager.updateAppWidget(id, views)
        }
    }

    /**
     * Asks for departures from now, with 0 and 5 passed through as given. Each departure becomes
     * one line of time, name and direction, separated by two spaces.
     */
    private fun departures(station: Location): String =
        TimetableClient.departures(station, Calendar.getInstance(), 0, 5)
            .joinToString("\n") { "${it.time}  ${it.name}  ${it.journey.direction}" }

    /**
     * Asks for three trips from now. Each trip is formatted through haf_dial_result_trip with
     * departure, arrival and changes as arguments, one trip per line.
     */
    private fun trips(start: Location, target: Location): String =
        TimetableClient.trips(start, target, Calendar.getInstance(), 3).joinToString("\n") {
            context.getString(R.string.haf_dial_result_trip, it.departure, it.arrival, it.changes)
        }
}
