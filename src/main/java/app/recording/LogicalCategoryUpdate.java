/*
 * Changes the hidden flag of category rows inside a Room transaction, either for a list of numeric
 * ids through a statement compiled for that call or for one string key through a shared statement.
 * The constructor used sets the selector and decides what owner and value hold, so call casts them
 * back by selector. Both paths return VoidResult.INSTANCE.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.core.VoidResult;
import app.dao.CategoryDaoImpl;
import app.settings.HashCombiner;
import app.work.ChannelMapper;
import app.db.sqlite.SqliteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class LogicalCategoryUpdate implements Callable {
    public final int selector;
    /**
     * Holds a CategoryDaoImpl for selector 0 or a CategoryHolder for selector 1; value is the
     * matching List of ids or the key String.
     */
    public final Object owner;
    public final Object value;
    public final boolean hidden;

    public LogicalCategoryUpdate(CategoryDaoImpl categoryDaoImpl, List list, boolean bl) {
        this.selector = 0;
        this.owner = categoryDaoImpl;
        this.value = list;
        this.hidden = bl;
    }

    public LogicalCategoryUpdate(CategoryHolder categoryHolder, boolean bl, String string) {
        this.selector = 1;
        this.owner = categoryHolder;
        this.hidden = bl;
        this.value = string;
    }

    @Override
    public final Object call() {
        // 0 updates the hidden flag for a list of ids, otherwise for a single key via the shared statement
        switch (this.selector) {
            case 0: {
                StringBuilder stringBuilder = HashCombiner.createBuilder("UPDATE logical_categories SET isHidden = ? WHERE id IN (");
                List list = (List) this.value;
                // One placeholder per id is needed because the ids are bound from index 2 onward
                // after the flag at index 1; for ids [5, 9] the binds are 1 = flag, 2 = 5, 3 = 9.
                ChannelMapper.appendPlaceholders(list.size(), stringBuilder);
                String string = stringBuilder.append(")").toString();
                CategoryDaoImpl categoryDaoImpl = (CategoryDaoImpl) this.owner;
                SqliteStatement sqliteStatement = ((AppDatabase_Impl) categoryDaoImpl.database).compileStatement(string);
                long l = this.hidden ? 1L : 0L;
                sqliteStatement.bindLong(1, l);
                int n = 2;
                // Each element is unboxed for bindLong, so a null id throws NullPointerException
                // before the update runs.
                for (Long id : (List<Long>) list) {
                    sqliteStatement.bindLong(n, id);
                    n++;
                }
                RoomDatabase roomDatabase = (AppDatabase_Impl) categoryDaoImpl.database;
                // The transaction opens only after compiling and binding; if the update throws,
                // setTransactionSuccessful is skipped and endTransaction rolls it back.
                roomDatabase.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return VoidResult.INSTANCE;
            }
            default: {
                CategoryHolder categoryHolder = (CategoryHolder) this.owner;
                SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) categoryHolder.dao;
                RoomDatabase roomDatabase = (AppDatabase_Impl) categoryHolder.database;
                // The shared statement is acquired before the transaction and handed back in the
                // outer finally, so it is returned even when the update or the transaction fails.
                SqliteStatement sqliteStatement = sharedStatement.acquire();
                long l = this.hidden ? 1L : 0L;
                sqliteStatement.bindLong(1, l);
                // Index 1 carries the flag as 1 or 0 and index 2 the key string, so the shared
                // statement's SQL must take its parameters in that order.
                sqliteStatement.bindString(2, (String) this.value);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        sqliteStatement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(sqliteStatement);
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
