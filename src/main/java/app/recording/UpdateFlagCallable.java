/*
 * Executes an update through one of three statements held by a BrowserChannelDaoImpl, chosen by
 * kind: prefs for 0, manager for 1 and queue for any other value. Every branch binds the flag as 1
 * or 0 at index 1 and the timestamp at index 2. It then runs executeUpdateDelete inside a
 * transaction on the owner's database, returns the statement through i() in a finally block, and
 * yields Unit.INSTANCE.
 */
package app.recording;

import androidx.room.E_2;
import androidx.room.v_2;

import app.common.Unit;
import app.sqlite.SqliteStatement;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class UpdateFlagCallable implements Callable {

    public final boolean flag;
    public final long timestamp;
    /**
     * 0 and 1 pick the prefs and manager statements. Every other value falls through to the queue
     * statement after the switch.
     */
    public final int kind;
    public final BrowserChannelDaoImpl owner;

    public UpdateFlagCallable(BrowserChannelDaoImpl owner, boolean flag, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                long timestamp = this.timestamp;
                E_2 sharedStatement = ((SqlStatement) this.owner.prefs);
                v_2 database = ((AppDatabase_Impl) this.owner.owner);
                SqliteStatement statement = sharedStatement.a();
                // The flag is bound as a long, so true becomes 1 and false becomes 0.
                statement.bindLong(1, ((long) (this.flag ? 1 : 0)));
                statement.bindLong(2, timestamp);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Reached only when executeUpdateDelete returns, so an exception leaves
                        // the transaction unmarked while endTransaction still runs. The row count
                        // that executeUpdateDelete returns is discarded.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.i(statement);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                long timestamp = this.timestamp;
                E_2 sharedStatement = ((SqlStatement) this.owner.manager);
                v_2 database = ((AppDatabase_Impl) this.owner.owner);
                SqliteStatement statement = sharedStatement.a();
                statement.bindLong(1, ((long) (this.flag ? 1 : 0)));
                statement.bindLong(2, timestamp);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.i(statement);
                }
                return Unit.INSTANCE;
            }
        }
        // The default path for any kind other than 0 and 1. Its binding order and transaction
        // steps match the two cases above.
        long timestamp = this.timestamp;
        E_2 sharedStatement = ((SqlStatement) this.owner.queue);
        v_2 database = ((AppDatabase_Impl) this.owner.owner);
        SqliteStatement statement = sharedStatement.a();
        statement.bindLong(1, ((long) (this.flag ? 1 : 0)));
        statement.bindLong(2, timestamp);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.i(statement);
        }
        return Unit.INSTANCE;
    }
}
