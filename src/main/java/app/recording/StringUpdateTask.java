/*
 * Runs one of five prepared playlist writes that take a string value followed by a playlist id.
 * The kind picks which statement held by PlaylistDaoImpl is used, and the task returns K4.A_2.a
 * when the write commits. Each branch follows the same order: acquire the statement, bind position
 * 1 to the value and position 2 to the playlist id, run it inside a transaction, and release it in
 * an outer finally. The branches differ only in the DAO field they read and in how a null value is
 * bound.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Runs one of the playlist statements taking (String value, playlistId) inside a transaction.
 * Kinds 0 to 2 bind a null value as SQL NULL.
 */
public final class StringUpdateTask implements Callable {
    /**
     * 0, 1, 2 and 3 select stringStatementA to stringStatementD; any other value selects
     * stringStatementE.
     */
    public final int kind;
    public final PlaylistDaoImpl dao;
    public final String value;
    public final String playlistId;

    public StringUpdateTask(PlaylistDaoImpl dao, String value, String playlistId, int kind) {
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
                    // Fields A and B are cast to SharedStatements while C, D and E are cast to
                    // ExtraStatements, so each field must hold an instance of the class its branch
                    // expects.
                    androidx.room.E_2 statement = (SharedStatements) dao.stringStatementA;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    String value = this.value;
                    // A null value calls r(1), so the column is set to SQL NULL instead of text; a
                    // non-null value such as "abc" is bound as a string.
                    if (value == null) {
                        acquire.r(1);
                    } else {
                        acquire.i(1, value);
                    }
                    acquire.i(2, playlistId);
                    try {
                        database.beginTransaction();
                        try {
                            // Success is marked only after n() returns, so an exception from n()
                            // leaves the transaction unmarked and endTransaction rolls it back.
                            acquire.n();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        // Releases the statement whether or not the transaction committed,
                        // including when beginTransaction itself throws, since the acquire
                        // happened before the outer try.
                        statement.i(acquire);
                    }
                    return K4.A_2.a;
                }
            case 1:
                {
                    PlaylistDaoImpl dao = this.dao;
                    androidx.room.E_2 statement = (SharedStatements) dao.stringStatementB;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    String value = this.value;
                    if (value == null) {
                        acquire.r(1);
                    } else {
                        acquire.i(1, value);
                    }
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
            case 2:
                {
                    PlaylistDaoImpl dao = this.dao;
                    androidx.room.E_2 statement = (ExtraStatements) dao.stringStatementC;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    String value = this.value;
                    if (value == null) {
                        acquire.r(1);
                    } else {
                        acquire.i(1, value);
                    }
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
            case 3:
                {
                    PlaylistDaoImpl dao = this.dao;
                    androidx.room.E_2 statement = (ExtraStatements) dao.stringStatementD;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    // Unlike kinds 0 to 2, the value is bound with i() directly, with no null
                    // check first.
                    acquire.i(1, this.value);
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
            default:
                {
                    // Reached by kind 4 and by any kind outside 0 to 3, including negatives.
                    PlaylistDaoImpl dao = this.dao;
                    androidx.room.E_2 statement = (ExtraStatements) dao.stringStatementE;
                    androidx.room.v_2 database = (AppDatabase_Impl) dao.database;
                    F1.g_2 acquire = statement.a();
                    acquire.i(1, this.value);
                    acquire.i(2, playlistId);
                    try {
                        database.beginTransaction();
                        try {
                            // Same transaction order as every other branch: the write commits only
                            // if n() completes.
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
