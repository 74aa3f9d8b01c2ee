package de.talnolor.utils

import android.content.Context

import de.talnolor.data.Location

import app.theme.RequestErrorCode

object ErrorMessageFormatter {
    /** The message of a request error; one that is about a location names it. */
    @JvmStatic
    fun formatErrorForOutput(context: Context, code: RequestErrorCode, location: Location?): String =
        context.getString(code.messageId, location?.name ?: "")
}
