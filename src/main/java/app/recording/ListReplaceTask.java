/*
 * Performs one bulk write of the given list inside a transaction on the DAO's database, with kind
 * choosing the target. Kind 0 hands the items to the TextInputDao held in lock, kind 1 to the
 * GuideLoadState held in dependency, and any other kind to the GuideLoadState held in factory. The
 * transaction makes each write all-or-nothing: if the writer throws, setTransactionSuccessful is
 * skipped and endTransaction rolls the whole list back.
 */
package app.recording;

import app.data.db.VodDaoImpl;
import app.textinput.TextInputDao;
import base.UnitValue;
import com.syrora.data.db.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class ListReplaceTask implements Callable {
    /**
     * Values other than 0 and 1 all take the default branch.
     */
    public final int kind;
    public final VodDaoImpl database;
    /**
     * Passed as is to whichever writer kind selects; this task does not read or copy it.
     */
    public final List items;

    public ListReplaceTask(VodDaoImpl database, List items, int i) {
        this.kind = i;
        this.database = database;
        this.items = items;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                VodDaoImpl database = this.database;
                RoomDatabase database1 = (AppDatabase_Impl) database.database;
                database1.beginTransaction();
                try {
                    ((TextInputDao) database.lock).insertAll(this.items);
                    database1.setTransactionSuccessful();
                } finally {
                    database1.endTransaction();
                }

                return UnitValue.INSTANCE;
            }
            case 1: {
                VodDaoImpl database2 = this.database;
                RoomDatabase database3 = (AppDatabase_Impl) database2.database;
                database3.beginTransaction();
                try {
                    ((GuideLoadState) database2.dependency).replaceAll(this.items);
                    database3.setTransactionSuccessful();
                } finally {
                    database3.endTransaction();
                }

                return UnitValue.INSTANCE;
            }
            default: {
                VodDaoImpl database4 = this.database;
                RoomDatabase database5 = (AppDatabase_Impl) database4.database;
                database5.beginTransaction();
                try {
                    ((GuideLoadState) database4.factory).replaceAll(this.items);
                    database5.setTransactionSuccessful();
                } finally {
                    database5.endTransaction();
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
