/*
 * Runs one of two SQL statements held by a BrowserChannelDaoImpl inside a database transaction,
 * with kind choosing which one. Kind 0 binds the key twice and then the timestamp to the statement
 * in the owner's stack field. Any other kind binds the key and the timestamp to the statement in
 * the owner's state field. Each path gets its statement from a(), runs executeUpdateDelete, hands
 * the statement back through i() in a finally block, and returns Unit.INSTANCE.
 */
package app.recording;

import androidx.room.E_2;
import androidx.room.v_2;

import app.common.Unit;
import app.sqlite.SqliteStatement;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteCallable implements Callable {

    public final String key;
    public final long timestamp;
    /**
     * Picks the statement and its binding layout in call(). 0 selects the three-parameter form,
     * and every other value falls through to the two-parameter form after the switch.
     */
    public final int kind;
    public final BrowserChannelDaoImpl owner;

    public DeleteCallable(BrowserChannelDaoImpl owner, String key, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                E_2 sharedStatement = (SqlStatement) this.owner.stack;
                v_2 database = ((AppDatabase_Impl) this.owner.owner);
                SqliteStatement statement = sharedStatement.a();
                String key = this.key;
                // A null key is bound as SQL NULL instead of going to bindString. The same key
                // value fills both parameter 1 and parameter 2.
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                if (key == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, key);
                }
                long secondTimestamp = this.timestamp;
                statement.bindLong(3, secondTimestamp);
                try {
                    // setTransactionSuccessful is reached only if executeUpdateDelete returns, so
                    // an exception ends the transaction without marking it successful.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Runs whether or not the transaction code throws, so the statement from a()
                    // is handed back to i() on every exit.
                    sharedStatement.i(statement);
                }
                return Unit.INSTANCE;
            }
        }
        E_2 sharedStatement = ((SqlStatement) this.owner.state);
        v_2 database = ((AppDatabase_Impl) this.owner.owner);
        SqliteStatement statement = sharedStatement.a();
        // This path has no null branch, so callers using a kind other than 0 must supply a
        // non-null key.
        statement.bindString(1, this.key);
        long secondTimestamp = this.timestamp;
        statement.bindLong(2, secondTimestamp);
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
