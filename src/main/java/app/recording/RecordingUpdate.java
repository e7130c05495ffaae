/*
 * Runs one parameterized update through a statement borrowed from the DAO's Section, binding an
 * optional HLS flag, a recording id and a description. The update executes inside a database
 * transaction, and the statement is returned to the Section afterwards.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import common.Unit;
import sqlite.SqliteStatement;

import java.util.concurrent.Callable;

public final class RecordingUpdate implements Callable {
    public final BrowserChannelDaoImpl dao;
    public final String desc;
    public final Boolean isHls;
    public final long recId;

    public RecordingUpdate(BrowserChannelDaoImpl dao, Boolean isHls, long recId, String desc) {
        this.dao = dao;
        this.isHls = isHls;
        this.recId = recId;
        this.desc = desc;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Section section = (Section) this.dao.state;
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        SqliteStatement statement = section.acquire();
        Boolean hls = this.isHls;
        Integer num = null;
        // Parameter 1 is nullable: null binds SQL NULL, true binds 1 and false binds 0.
        if (hls == null) {
            statement.bindNull(1);
        } else {
            if (hls.booleanValue()) {
                num = 1;
            } else {
                num = 0;
            }
            statement.bindLong(1, num.intValue());
        }
        statement.bindLong(2, this.recId);
        statement.bindString(3, this.desc);
        try {
            database.beginTransaction();
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back. The outer finally returns the statement in both
                // cases.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            section.release(statement);
        }
    }
}
