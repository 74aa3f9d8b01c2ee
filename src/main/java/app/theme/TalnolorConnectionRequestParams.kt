package app.theme

import de.talnolor.data.Location

/**
 * A connection request of the dial screen: from its start to its target.
 */
class TalnolorConnectionRequestParams(start: Location?, target: Location?) : LocationSearchResult(start, target)
