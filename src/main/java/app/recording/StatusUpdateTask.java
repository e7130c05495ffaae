/*
 * Writes a boolean flag through one of three pooled statements on a StatusStore, with kind
 * choosing which. Kind 0 uses setHiddenStatement, kind 1 uses setNsfwStatement, and any other kind
 * uses setPreferredSourceStatement. Each branch binds the same two parameters, runs the statement
 * in a transaction and returns it to its pool.
 */
package app.recording;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import base.UnitValue;
import sqlite.SqliteStatement;

import java.util.concurrent.Callable;

public final class StatusUpdateTask implements Callable {
    public final int kind;
    public final StatusStore owner;
    /**
     * Stored as an integer: true binds 1 and false binds 0.
     */
    public final boolean flag;
    /**
     * Bound as the second parameter in every branch, after the flag.
     */
    public final long timestamp;

    public StatusUpdateTask(StatusStore owner, boolean flag, long timestamp, int i) {
        this.kind = i;
        this.owner = owner;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                StatusStore owner = this.owner;
                SharedSQLiteStatement p = owner.setHiddenStatement;
                RoomDatabase s = owner.database;
                SqliteStatement statement = p.acquire();
                // For example flag true with timestamp 42 binds 1 at index 1 and 42 at index 2.
                statement.bindLong(1, (long) (flag ? 1 : 0));
                statement.bindLong(2, timestamp);
                try {
                    s.beginTransaction();
                    try {
                        statement.execute();
                        s.setTransactionSuccessful();
                    } finally {
                        s.endTransaction();
                    }
                } finally {
                    // Runs whether or not execute succeeded, so the shared statement also goes
                    // back to the pool after a failure; in that case setTransactionSuccessful is
                    // never reached and endTransaction rolls the update back.
                    p.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                StatusStore owner1 = this.owner;
                SharedSQLiteStatement p1 = owner1.setNsfwStatement;
                RoomDatabase s1 = owner1.database;
                SqliteStatement statement1 = p1.acquire();
                statement1.bindLong(1, (long) (flag ? 1 : 0));
                statement1.bindLong(2, timestamp);
                try {
                    s1.beginTransaction();
                    try {
                        statement1.execute();
                        s1.setTransactionSuccessful();
                    } finally {
                        s1.endTransaction();
                    }
                } finally {
                    p1.release(statement1);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                StatusStore owner2 = this.owner;
                SharedSQLiteStatement p2 = owner2.setPreferredSourceStatement;
                RoomDatabase s2 = owner2.database;
                SqliteStatement statement2 = p2.acquire();
                statement2.bindLong(1, (long) (flag ? 1 : 0));
                statement2.bindLong(2, timestamp);
                try {
                    s2.beginTransaction();
                    try {
                        statement2.execute();
                        s2.setTransactionSuccessful();
                    } finally {
                        s2.endTransaction();
                    }
                } finally {
                    p2.release(statement2);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
