package app.common.request;

import android.content.Context;

import app.common.data.RequestOptions;

public final class RequestHelper {
    private RequestHelper() {
    }

    /**
     * Fills in the default options: every product.
     */
    public static void applyDefaults(Context context, RequestOptions options, boolean forConnections, int blocks) {
        options.products = 0;
    }

    /**
     * Applies the options that the user stored for requests. This program stores none, so the
     * defaults stand.
     */
    public static void applyRequestOptions(Context context, RequestOptions options) {
    }
}
