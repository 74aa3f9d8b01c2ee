package app.theme

import android.content.Context

import de.talnolor.data.Location
import de.talnolor.data.request.ServerException
import de.talnolor.data.request.TimetableClient
import de.talnolor.utils.AppUtils
import de.talnolor.utils.LocationUtils

/**
 * Validates a connection request: both ends are given, the device is online, the current position
 * is known, and each end given by name alone is one place of the server. A null request is not
 * validated at all.
 */
class ConnectionRequestValidator(
    private val context: Context,
    private val params: TalnolorConnectionRequestParams?,
    private val callback: RequestValidator.Callback
) : RequestValidator {
    /** Finds the current position of an end while that is under way. */
    var currentPositionResolver: CurrentPositionResolver? = null

    override fun start() {
        val params = params ?: return
        val start = params.start ?: return interrupt(RequestErrorCode.START_MISSING, null)
        val target = params.target ?: return interrupt(RequestErrorCode.TARGET_MISSING, null)
        if (!AppUtils.isDeviceOnline(context)) return interrupt(RequestErrorCode.DEVICE_OFFLINE, null)
        val unlocated = listOf(start, target).firstOrNull { LocationUtils.isCurrentPosition(it) && !LocationUtils.hasCoordinates(it) }
        if (unlocated != null) {
            currentPositionResolver = CurrentPositionResolver(context, unlocated) { found ->
                currentPositionResolver = null
                if (found) start() else interrupt(RequestErrorCode.NO_CURRENT_POSITION, unlocated)
            }.also { it.resolve() }
            return
        }
        TimetableClient.runAsync({ resolve(params) }, object : TimetableClient.Callback<Pair<RequestErrorCode, Location>?> {
            override fun onResult(result: Pair<RequestErrorCode, Location>?) {
                when {
                    result != null -> interrupt(result.first, result.second)
                    params.start!!.stationNumber != 0 && params.start!!.stationNumber == params.target!!.stationNumber ->
                        interrupt(RequestErrorCode.START_EQUALS_TARGET, params.target)
                    else -> callback.onValidationComplete(params)
                }
            }

            override fun onFailure(error: ServerException) = interrupt(RequestErrorCode.of(error), null)
        })
    }

    /** Replaces each end given by name alone with the server's place; returns the first end that fails. */
    private fun resolve(params: TalnolorConnectionRequestParams): Pair<RequestErrorCode, Location>? {
        for (start in listOf(true, false)) {
            val end = (if (start) params.start else params.target)!!
            if (end.stationNumber != 0 || LocationUtils.hasCoordinates(end)) continue
            val hits = TimetableClient.searchLocations(end.name)
            val place = hits.firstOrNull { it.name.equals(end.name, ignoreCase = true) } ?: hits.singleOrNull()
                ?: return (if (hits.isEmpty()) RequestErrorCode.LOCATION_UNKNOWN else RequestErrorCode.LOCATION_NOT_UNIQUE) to end
            if (start) params.start = place else params.target = place
        }
        return null
    }

    private fun interrupt(reason: RequestErrorCode, location: Location?) {
        callback.onValidationInterrupted(params, reason, location)
    }
}
