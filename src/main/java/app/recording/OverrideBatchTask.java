/*
 * Inserts or removes pending channel overrides in bulk, depending on kind, and returns K4.A_2.a
 * when done. Kind 0 hands the whole list to the DAO's insert adapter inside one transaction, so an
 * exception from the adapter rolls back the entire batch. Other kinds build a DELETE whose IN list
 * is sized to the number of channel ids. They then bind each id in list order and execute the
 * statement in a transaction.
 */
package app.recording;

import app.overrides.PendingOverrideDaoImpl;
import app.settings.HashCombiner;
import com.syrora.data.db.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Kind 0 inserts the given pending overrides; any other kind deletes the
 * pending overrides of the given channel ids.
 */
public final class OverrideBatchTask implements Callable {
    public final int kind;
    public final PendingOverrideDaoImpl dao;
    /**
     * For kind 0 these are passed to the insert adapter; for other kinds they are read as channel
     * id strings.
     */
    public final List items;

    public OverrideBatchTask(PendingOverrideDaoImpl dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    PendingOverrideDaoImpl dao = this.dao;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    database.beginTransaction();
                    try {
                        ((SharedInsertAdapter) dao.insertAdapter).m(this.items);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return K4.A_2.a;
                }
            default:
                {
                    StringBuilder builder = HashCombiner.startBuilder("DELETE FROM pending_channel_overrides WHERE channelId IN (");
                    List channelIds = this.items;
                    // The SQL text is built from the count of ids, and the loop below binds one
                    // position per id starting at 1: three ids are bound at positions 1, 2 and 3,
                    // so the text must carry three placeholders.
                    M1.L_2.g(channelIds.size(), builder);
                    String sql = builder.append(")").toString();
                    PendingOverrideDaoImpl dao = this.dao;
                    // Compiled on each call because the SQL text depends on how many ids were
                    // passed.
                    F1.g_2 statement = ((AppDatabase_Impl) dao.database).compileStatement(sql);
                    int index = 1;
                    for (String channelId : (List<String>) channelIds) {
                        statement.i(index, channelId);
                        index++;
                    }
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    database.beginTransaction();
                    try {
                        statement.n();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return K4.A_2.a;
                }
        }
    }
}
