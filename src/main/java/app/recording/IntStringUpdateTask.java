/*
 * Runs one two-parameter write, an int value followed by a playlist id, on one of two prepared
 * statements held by PlaylistDaoImpl, chosen by kind, and returns K4.A_2.a once it commits. Both
 * branches do the same steps: acquire the statement, bind it, run it inside a database
 * transaction, then hand it back to its holder. The hand-back sits in an outer finally, so it also
 * happens when beginning or running the transaction throws.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Runs one of the playlist statements taking (int value, playlistId) inside a transaction.
 */
public final class IntStringUpdateTask implements Callable {
    /**
     * 0 selects intStringStatementA; every other value, including negatives, selects
     * intStringStatementB.
     */
    public final int kind;
    public final PlaylistDaoImpl dao;
    public final int value;
    public final String playlistId;

    public IntStringUpdateTask(PlaylistDaoImpl dao, int value, String playlistId, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
        this.playlistId = playlistId;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    PlaylistDaoImpl dao = this.dao;
                    androidx.room.E_2 statement = (SharedStatements) dao.intStringStatementA;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    // Position 1 takes the value and position 2 the playlist id, so the
                    // statement's SQL must list its placeholders in that order, as in the
                    // SharedStatements form "SET column = ? WHERE playlistId = ?".
                    acquire.G(1, value);
                    acquire.i(2, playlistId);
                    try {
                        database.beginTransaction();
                        try {
                            acquire.n();
                            // Success is marked only after n() returns, so an exception from n()
                            // leaves the transaction unmarked and endTransaction rolls it back
                            // instead of committing.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        statement.i(acquire);
                    }
                    return K4.A_2.a;
                }
            default:
                {
                    // Same acquire, bind, transaction and release sequence as kind 0; only the DAO
                    // field read differs.
                    PlaylistDaoImpl dao = this.dao;
                    androidx.room.E_2 statement = (ExtraStatements) dao.intStringStatementB;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    acquire.G(1, value);
                    acquire.i(2, playlistId);
                    try {
                        database.beginTransaction();
                        try {
                            acquire.n();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        statement.i(acquire);
                    }
                    return K4.A_2.a;
                }
        }
    }
}
