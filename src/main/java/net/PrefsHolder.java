package net;

import android.content.SharedPreferences;

/** Carries the entitlement preferences file to SurgeEntitlementManager, which reads its installation id there. */
public final class PrefsHolder {
    public SharedPreferences prefs;
}
