/*
 * Removes stored schedules from a PrefsStore. removeSchedule opens an editor, deletes the entry
 * whose key HashUtil.buildKey makes from "schedule_" and the id, then calls apply.
 */
package app.recording2;

import android.content.SharedPreferences;

import app.settings.PreferencesEditor;
import app.settings.PrefsStore;
import app.tvmaze.AppUtils;
import app.util.HashUtil;

public final class ScheduleStore {
   public static final AppUtils keyFactory;
   public static volatile ScheduleStore instance;
   public final PrefsStore preferences;

   static {
      keyFactory = new AppUtils(13);
   }

   public ScheduleStore(PrefsStore preferences) {
      this.preferences = preferences;
   }

   public final void removeSchedule(long id) {
      SharedPreferences.Editor editor = this.preferences.edit();
      String key = HashUtil.buildKey("schedule_", id);
      // Assumes edit() returns a PreferencesEditor; any other editor type throws
      // ClassCastException here.
      PreferencesEditor prefsEditor = (PreferencesEditor)editor;
      prefsEditor.remove(key);
      prefsEditor.apply();
   }
}
