package net

import android.content.SharedPreferences

/** Holds the preferences file that the entitlement manager keeps its installation id in. */
class PrefsHolder {
    @JvmField var prefs: SharedPreferences? = null
}
