package de.talnolor.data.history

import de.talnolor.data.Location

/**
 * A place offered to the user to travel to, such as a favourite.
 */
class SmartLocationCandidate(@JvmField val location: Location?)
