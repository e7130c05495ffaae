/*
 * Executes one of three write statements in a transaction, with kind choosing which. Kind 0 builds
 * a DELETE on channel_group_sources at call time, removing a group's rows whose channelId is not
 * in the given list. Kind 1 and any other kind take a pooled statement from a DAO, bind the string
 * argument and the long value, and execute it. Every branch returns UnitValue.INSTANCE.
 */
package app.recording;

import app.data.db.VodDaoImpl;
import app.dao.CategoryDaoImpl;
import app.settings.HashCombiner;
import app.work.ChannelMapper;
import com.syrora.data.db.AppDatabase_Impl;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import base.UnitValue;
import sqlite.SqliteStatement;

public final class MultiWriteTask implements Callable {
    public final int kind;
    /**
     * Bound as parameter 1, the groupId, in kind 0, and as parameter 2 in the other kinds.
     */
    public final long value;
    /**
     * A List of String channel ids for kind 0, a String otherwise.
     */
    public final Object argument;
    /**
     * A VodDaoImpl for kind 0 and the default kind, a CategoryDaoImpl for kind 1.
     */
    public final Object owner;

    public MultiWriteTask(Object owner, Object arg, long value, int i) {
        this.kind = i;
        this.owner = owner;
        this.argument = arg;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                StringBuilder builder = HashCombiner.newBuilder("\n        DELETE FROM channel_group_sources\n        WHERE groupId = ?\n        AND channelId NOT IN (");
                List channelIds = (List) argument;
                // The SQL needs one parameter per id after groupId, since binding below runs from
                // index 2 to size + 1; for example ids [a, b] bind groupId at 1, a at 2 and b at
                // 3.
                ChannelMapper.appendPlaceholders(channelIds.size(), builder);
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                String sql = builder.toString();
                VodDaoImpl dao = (VodDaoImpl) owner;
                // Compiled on each call rather than taken from a pool, because the placeholder
                // count depends on the list size.
                SqliteStatement stmt = ((AppDatabase_Impl) dao.database).compileStatement(sql);
                stmt.bindLong(1, this.value);
                int index = 2;

                String channelId;
                for (Iterator iterator = ((List) this.argument).iterator(); iterator.hasNext(); ++index) {
                    channelId = (String) iterator.next();
                    stmt.bindString(index, channelId);
                }

                RoomDatabase db = (AppDatabase_Impl) dao.database;
                // Only execute runs inside the transaction; building the SQL and binding happen
                // before it begins.
                db.beginTransaction();
                try {
                    stmt.execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                CategoryDaoImpl ownerRef = (CategoryDaoImpl) this.owner;
                // Pooled statement from the DAO's lock field, acquired here and handed back in the
                // outer finally below.
                SharedSQLiteStatement acquirePool = (Section) ownerRef.lock;
                RoomDatabase db = (AppDatabase_Impl) ownerRef.database;
                SqliteStatement stmt = acquirePool.acquire();
                stmt.bindString(1, (String) argument);
                stmt.bindLong(2, value);
                try {
                    db.beginTransaction();
                    try {
                        stmt.execute();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    acquirePool.release(stmt);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                VodDaoImpl ownerRef1 = (VodDaoImpl) this.owner;
                // Same flow as kind 1, but the pooled statement comes from the VodDaoImpl's
                // supplier field.
                SharedSQLiteStatement acquirePool = (CategoryDao) ownerRef1.supplier;
                RoomDatabase db = (AppDatabase_Impl) ownerRef1.database;
                SqliteStatement stmt = acquirePool.acquire();
                stmt.bindString(1, (String) argument);
                stmt.bindLong(2, value);
                try {
                    db.beginTransaction();
                    try {
                        stmt.execute();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    acquirePool.release(stmt);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
