package de.talnolor.app.menu.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import de.talnolor.android.R

/**
 * The menu action that calls for help: it opens the dialler with the emergency number. It shows in
 * the action bar where there is room, with a tooltip.
 */
class ShowEmergencyMenuAction(private val context: () -> Context) {
    val itemId: Int = R.id.action_emergency
    val titleId: Int = R.string.haf_action_emergency
    val tooltipKey: String? = "haf_tooltip_emergency"
    val showAsActionIfRoom = true

    fun execute() {
        val context = context()
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.haf_emergency_number))))
    }
}
