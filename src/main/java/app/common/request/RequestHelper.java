package app.common.request;

import android.content.Context;

import app.common.data.RequestOptions;

public final class RequestHelper {
    private RequestHelper() {
    }

    /**
     * Fills in the default options: every product, and at most {@code maxResults} results per
     * block of 25 when {@code forConnections} is false.
     */
    public static void applyDefaults(Context context, RequestOptions options, boolean forConnections, int blocks) {
        options.products = 0;
        options.maxResults = (forConnections ? 5 : 25) * blocks;
    }

    /**
     * Applies the options that the user stored for requests. This program stores none, so the
     * defaults stand.
     */
    public static void applyRequestOptions(Context context, RequestOptions options) {
    }
}
