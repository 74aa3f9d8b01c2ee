package app.theme

import de.talnolor.data.Location

/**
 * Checks a request before it is searched.
 */
interface RequestValidator {
    interface Callback {
        /** The request can be searched; its ends are resolved to places of the server. */
        fun onValidationComplete(params: LocationSearchResult)

        /** The request can't be searched, for the reason; location is the end that it is about. */
        fun onValidationInterrupted(params: LocationSearchResult?, reason: RequestErrorCode, location: Location?)
    }

    fun start()
}
