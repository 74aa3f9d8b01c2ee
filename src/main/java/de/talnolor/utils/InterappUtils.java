package de.talnolor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.talnolor.data.Location;

import app.theme.LocationSearchResult;
import app.theme.TalnolorConnectionRequestParams;

/**
 * Builds the inter-app URLs that the main activity opens: &lt;scheme&gt;://query?S=&lt;start&gt;[&amp;Z=&lt;target&gt;]
 * for a connection request, reads them back, and starts the activity with them.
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

    /** Starts the activity of the given package with the inter-app URL. */
    public static void makeInterappCall(Activity activity, String packageName, String className, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setClassName(packageName, className);
        activity.startActivity(intent);
    }

    /** The connection request of a query URL; a missing end stays null. */
    public static TalnolorConnectionRequestParams readRequestParams(Uri uri) {
        String start = uri.getQueryParameter("S");
        String target = uri.getQueryParameter("Z");
        return new TalnolorConnectionRequestParams(start == null ? null : new Location(start),
                target == null ? null : new Location(target));
    }
}
