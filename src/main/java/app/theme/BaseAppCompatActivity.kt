package app.theme

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities outside the main activity.
 */
open class BaseAppCompatActivity : AppCompatActivity()
