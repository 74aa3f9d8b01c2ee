/*
 * Names the reasons a connection request fails, each tied to the string resource that explains it.
 * The of function maps a server failure's status to one of them, and any status it does not list
 * gives UNKNOWN.
 */
package app.theme

import de.talnolor.android.R

/**
 * Why a request can't be searched, with its message.
 */
enum class RequestErrorCode(val messageId: Int) {
    UNKNOWN(R.string.haf_error_code_UNKNOWN),
    DEVICE_OFFLINE(R.string.haf_error_code_DEVICE_OFFLINE),
    SERVER_UNREACHABLE(R.string.haf_error_code_SERVER_UNREACHABLE),
    START_MISSING(R.string.haf_error_code_START_MISSING),
    TARGET_MISSING(R.string.haf_error_code_TARGET_MISSING),
    START_EQUALS_TARGET(R.string.haf_error_code_START_EQUALS_TARGET),
    NO_CONNECTION(R.string.haf_error_code_NO_CONNECTION),
    INVALID_REQUEST(R.string.haf_error_code_INVALID_REQUEST),
    LOCATION_UNKNOWN(R.string.haf_error_code_LOCATION_UNKNOWN),
    NO_CURRENT_POSITION(R.string.haf_error_code_NO_CURRENT_POSITION),
    LOCATION_NOT_UNIQUE(R.string.haf_error_code_LOCATION_NOT_UNIQUE);

    companion object {
        /** The code for a failed server request. */
        @JvmStatic
        fun of(error: de.talnolor.data.request.ServerException): RequestErrorCode = when (error.status) {
            0 -> SERVER_UNREACHABLE
            400 -> INVALID_REQUEST
            // A 404 counts as no connection only when the message starts with "No connection",
            // case included; a null or other message makes it an unknown location.
            404 -> if (error.message?.startsWith("No connection") == true) NO_CONNECTION else LOCATION_UNKNOWN
            409 -> LOCATION_NOT_UNIQUE
            else -> UNKNOWN
        }
    }
}
