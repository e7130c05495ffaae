/*
 * Builds the Room database once and hands the same instance to every later caller, caching it in
 * the static AppDatabase.instance. A first check without the lock serves callers once the database
 * exists. Only callers that see null enter the synchronized block.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syrora.data.db.AppDatabase;

public final class AppDatabaseProvider {
    public final AppDatabase getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase == null) {
            synchronized (this) {
                // This second check is made under the lock because another thread may have built
                // and stored the database while this one waited.
                appDatabase = AppDatabase.instance;
                if (appDatabase == null) {
                    // The application context is used so the cached database never holds on to a
                    // shorter-lived context such as an Activity.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "iptv.db");
                    // WAL journaling lets reads go ahead while a write is in progress.
                    builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
                    AppDatabase.Companion.getClass();
                    // Every step from schema version 1 to 30 is registered, because Room needs an
                    // unbroken chain of migrations starting from the installed version.
                    builder.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13, AppDatabase.MIGRATION_13_14, AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_16, AppDatabase.MIGRATION_16_17, AppDatabase.MIGRATION_17_18, AppDatabase.MIGRATION_18_19, AppDatabase.MIGRATION_19_20, AppDatabase.MIGRATION_20_21, AppDatabase.MIGRATION_21_22, AppDatabase.MIGRATION_22_23, AppDatabase.MIGRATION_23_24, AppDatabase.MIGRATION_24_25, AppDatabase.MIGRATION_25_26, AppDatabase.MIGRATION_26_27, AppDatabase.MIGRATION_27_28, AppDatabase.MIGRATION_28_29, AppDatabase.MIGRATION_29_30);
                    AppDatabase build = builder.build();
                    AppDatabase.instance = build;
                    appDatabase = build;
                }
            }
        }
        return appDatabase;
    }
}
