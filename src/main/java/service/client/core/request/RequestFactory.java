/*
 * Static factory that builds a DepartureRequest from the given params. Its private constructor
 * means the class is only used through its static method.
 */
package service.client.core.request;

import android.content.Context;

import app.common.data.request.departure.DepartureRequest;
import app.common.data.request.departure.DepartureRequestParams;

public final class RequestFactory {
    private RequestFactory() {
    }

    public static DepartureRequest createDepartureRequest(Context context, DepartureRequestParams params) {
        return new DepartureRequest(params);
    }
}
