/*
 * Runs one of two shared statements on a ChannelGroupDao_Impl with id as parameter 1 and the long
 * value as parameter 2. Kind 0 uses updateByIdStatement, and any other kind uses
 * updateByNullableIdStatement. Each branch acquires the statement, binds both parameters and
 * executes it in its own transaction. It then releases the statement in an outer finally that runs
 * after endTransaction, and returns Unit.
 */
package app.recording;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import runtime.Unit;
import sqlite.SqliteStatement;

import java.util.concurrent.Callable;

public final class UpdateTimestampCallable implements Callable {
    // Selects which of the DAO's shared statements is run.
    public final int kind;
    public final ChannelGroupDao_Impl dao;
    public final String id;
    public final long value;

    public UpdateTimestampCallable(ChannelGroupDao_Impl dao, String id, long value, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    ChannelGroupDao_Impl dao = this.dao;
                    SharedSQLiteStatement sharedStatement = dao.updateByIdStatement;
                    RoomDatabase db = dao.db;
                    SqliteStatement statement = sharedStatement.acquire();
                    statement.bindString(1, this.id);
                    // Parameter 2 is always the primitive long, so it has no null case in either
                    // branch.
                    statement.bindLong(2, value);
                    try {
                        db.beginTransaction();
                        try {
                            statement.execute();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } finally {
                        // Release comes last, after the transaction has ended, so the statement is
                        // returned even when execute or the commit throws.
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ChannelGroupDao_Impl dao = this.dao;
                    SharedSQLiteStatement sharedStatement = dao.updateByNullableIdStatement;
                    RoomDatabase db = dao.db;
                    SqliteStatement statement = sharedStatement.acquire();
                    String id = this.id;
                    // A null id is bound as SQL NULL rather than going through bindString; for
                    // example, id null and value 5 runs with parameters (NULL, 5).
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, id);
                    }
                    statement.bindLong(2, value);
                    try {
                        db.beginTransaction();
                        try {
                            statement.execute();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
