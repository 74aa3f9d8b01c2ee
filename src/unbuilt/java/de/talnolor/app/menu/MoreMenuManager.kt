/*
 * Process-wide registry of more-screen actions keyed by FeatureKey, where registering a key again
 * replaces its action. It also holds the current more-screen config, published through a read-only
 * LiveValue. loadMoreMenu reads a raw resource in full, and empty text yields a default
 * MoreScreenConfig instead of being parsed.
 */
package de.talnolor.app.menu

import android.app.Activity

import de.talnolor.app.menu.navigationactions.MoreScreenAction
import de.talnolor.utils.parseMoreScreenConfig

import app.theme.FeatureKey
import app.theme.LiveValue
import app.theme.MoreScreenConfig
import app.theme.MutableLiveValue

object MoreMenuManager {

    private val actions = mutableMapOf<FeatureKey, MoreScreenAction>()

    fun getAction(featureKey: FeatureKey) = actions[featureKey]
    fun registerAction(featureKey: FeatureKey, action: MoreScreenAction) {
        actions[featureKey] = action
    }

    fun loadMoreMenu(activity: Activity, res: Int) {
        configHolder.value = activity.resources.openRawResource(res).bufferedReader().use {
            val text = it.readText()
            if (text.isNotEmpty()) parseMoreScreenConfig(text) else MoreScreenConfig()
        }
    }

    private val configHolder = MutableLiveValue<MoreScreenConfig?>()
    val config: LiveValue<MoreScreenConfig?> = configHolder
}
