package de.talnolor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.talnolor.data.Location;

import app.theme.LocationSearchResult;
import app.theme.StationBoardRequest;
import app.theme.TalnolorConnectionRequestParams;

/**
 * Builds the inter-app URLs that the main activity opens: &lt;scheme&gt;://query?S=&lt;start&gt;[&amp;Z=&lt;target&gt;]
 * for a connection request and &lt;scheme&gt;://stboard?input=&lt;station&gt; for a station board, reads
 * the first back, and starts the activity with them.
 */
public final class InterappUtils {
    private InterappUtils() {
    }

    public static String createInterAppUrlFromRequestParams(Context context, LocationSearchResult params) {
        StringBuilder url = new StringBuilder(context.getString(de.talnolor.R.string.haf_interapp_intent_filter_scheme))
                .append("://query?");
        appendPlace(url, "S", params.start);
        appendPlace(url, "Z", params.target);
        return url.toString();
    }

    private static void appendPlace(StringBuilder url, String key, Location place) {
        if (place != null && place.getName() != null) {
            if (url.charAt(url.length() - 1) != '?') {
                url.append('&');
            }
            url.append(key).append('=').append(Uri.encode(place.getName()));
        }
    }

    /** The URL of a station's board, or, unless openBoard, of a connection request from the station. */
    public static String createInterAppUrlFromRequestParams(Context context, StationBoardRequest request, boolean openBoard) {
        String scheme = context.getString(de.talnolor.R.string.haf_interapp_intent_filter_scheme);
        String station = Uri.encode(request.station.getName());
        return scheme + (openBoard ? "://stboard?input=" : "://query?S=") + station;
    }

    /** Starts the activity of the given package with the inter-app URL, in a new task from outside an activity. */
    public static void makeInterappCall(Context context, String packageName, String className, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setClassName(packageName, className);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The connection request of a query URL; a missing end stays null. */
    public static TalnolorConnectionRequestParams readRequestParams(Uri uri) {
        String start = uri.getQueryParameter("S");
        String target = uri.getQueryParameter("Z");
        return new TalnolorConnectionRequestParams(start == null ? null : new Location(start),
                target == null ? null : new Location(target));
    }
}
