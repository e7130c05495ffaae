/*
 * Runs one of three prepared playlist writes that take a long value and then a playlist id. The
 * kind picks the statement from PlaylistDaoImpl's longStringStatementA, B or C. Every branch
 * follows the same sequence: acquire, bind, run inside a transaction, release. Each returns the
 * same K4.A_2.a value, so a caller learns only whether the write completed or threw.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Runs one of the playlist statements taking (long value, playlistId) inside a transaction.
 */
public final class LongStringUpdateTask implements Callable {
    /**
     * 0 selects longStringStatementA, 1 selects longStringStatementB, and any other value selects
     * longStringStatementC.
     */
    public final int kind;
    public final PlaylistDaoImpl dao;
    public final long value;
    public final String playlistId;

    public LongStringUpdateTask(PlaylistDaoImpl dao, long value, String playlistId, int kind) {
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
                    androidx.room.E_2 statement = (SharedStatements) dao.longStringStatementA;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    // The value is bound at position 1 without narrowing, so a long such as
                    // 5000000000 keeps all its digits; the playlist id follows at position 2.
                    acquire.G(1, value);
                    acquire.i(2, this.playlistId);
                    try {
                        // Begin, mark successful, end: only a run where n() returns normally
                        // commits, and a thrown exception skips setTransactionSuccessful so the
                        // write is rolled back.
                        database.beginTransaction();
                        try {
                            acquire.n();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        // Runs after the transaction closes whatever the outcome, returning the
                        // acquired statement to the holder it came from.
                        statement.i(acquire);
                    }
                    return K4.A_2.a;
                }
            case 1:
                {
                    // Identical sequence to kind 0; only the statement field differs.
                    PlaylistDaoImpl dao = this.dao;
                    androidx.room.E_2 statement = (SharedStatements) dao.longStringStatementB;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    acquire.G(1, value);
                    acquire.i(2, this.playlistId);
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
            default:
                {
                    // Reached for any kind other than 0 and 1.
                    PlaylistDaoImpl dao = this.dao;
                    androidx.room.E_2 statement = (SharedStatements) dao.longStringStatementC;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    acquire.G(1, value);
                    acquire.i(2, this.playlistId);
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
