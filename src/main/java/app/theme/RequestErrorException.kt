package app.theme

import de.talnolor.data.Location

/**
 * A request that can't be searched: why, the request, and the location that the error is about.
 */
class RequestErrorException(
    @JvmField val code: RequestErrorCode,
    @JvmField val params: TalnolorConnectionRequestParams,
    @JvmField val location: Location?
) : Exception(code.name)
