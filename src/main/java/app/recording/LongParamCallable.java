/*
 * Runs one single-parameter write against whichever DAO statement the kind selects, binding a
 * timestamp as its only argument. Every branch follows the same steps: acquire the shared
 * statement, bind the timestamp to parameter 1, run it inside a transaction, release the
 * statement, and return K4.A_2.a rather than the affected row count. Kinds 0 and 4 use VodDaoImpl,
 * 1 AppDaoAdapter, 2 RecentlyWatchedDaoImpl, 3 RecordingDaoImpl, and any other value
 * WatchProgressDaoImpl, whose deleteOlderThan passes 5 to reach its lastWatchedTimestamp delete.
 */
package app.recording;

import app.dao.AppDaoAdapter;
import app.data.db.VodDaoImpl;
import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class LongParamCallable implements Callable {
   /**
    * Picks the owning DAO type and the statement field; owner must be an instance of the class
    * cast in the matching branch.
    */
   public final int kind;
   public final Object owner;
   /**
    * Bound to parameter 1; no other parameter is bound.
    */
   public final long timestamp;

   public LongParamCallable(Object owner, long timestamp, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.timestamp = timestamp;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
         {
            VodDaoImpl dao = (VodDaoImpl) this.owner;
            androidx.room.SharedSQLiteStatement supplier = (StatementSet) dao.lock;
            androidx.room.RoomDatabase database = (AppDatabase_Impl) dao.database;
            // The statement is acquired before the transaction begins, so the outer finally can
            // hand it back to the shared pool even if beginTransaction or the update throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();
               try {
                  // The number of changed rows is dropped; callers only get K4.A_2.a back.
                  statement.executeUpdateDelete();
                  // Only reaching setTransactionSuccessful lets endTransaction commit; if
                  // executeUpdateDelete throws, the inner finally ends the transaction without it
                  // and the change is rolled back.
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               supplier.release(statement);
            }
            return K4.A_2.a;
         }
         case 1:
         {
            AppDaoAdapter dao = (AppDaoAdapter) this.owner;
            // Same sequence as kind 0, with the statement taken from AppDaoAdapter.tertiary and
            // the database from its primary field.
            androidx.room.SharedSQLiteStatement supplier = (SharedStatements) dao.tertiary;
            androidx.room.RoomDatabase database = (AppDatabase_Impl) dao.primary;
            androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               supplier.release(statement);
            }
            return K4.A_2.a;
         }
         case 2:
         {
            RecentlyWatchedDaoImpl dao = (RecentlyWatchedDaoImpl) this.owner;
            androidx.room.SharedSQLiteStatement supplier = dao.clearAdapter;
            androidx.room.RoomDatabase database = dao.database;
            androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               supplier.release(statement);
            }
            return K4.A_2.a;
         }
         case 3:
         {
            RecordingDaoImpl dao = (RecordingDaoImpl) this.owner;
            androidx.room.SharedSQLiteStatement supplier = dao.deleteAllStatement;
            androidx.room.RoomDatabase database = dao.database;
            androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               supplier.release(statement);
            }
            return K4.A_2.a;
         }
         case 4:
         {
            VodDaoImpl dao = (VodDaoImpl) this.owner;
            // Reads the same lock field as kind 0 but casts it to SharedStatements instead of
            // StatementSet, so which branch works depends on the actual type stored in that field.
            androidx.room.SharedSQLiteStatement supplier = (SharedStatements) dao.lock;
            androidx.room.RoomDatabase database = (AppDatabase_Impl) dao.database;
            androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               supplier.release(statement);
            }
            return K4.A_2.a;
         }
         default:
         {
            // Reached for kind 5 from WatchProgressDaoImpl.deleteOlderThan; deleteOlderStatement
            // is SqlStatementPool kind 3, so rows with lastWatchedTimestamp strictly below the
            // bound timestamp are deleted and a row equal to it stays.
            WatchProgressDaoImpl dao = (WatchProgressDaoImpl) this.owner;
            androidx.room.SharedSQLiteStatement supplier = dao.deleteOlderStatement;
            androidx.room.RoomDatabase database = dao.database;
            androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               supplier.release(statement);
            }
            return K4.A_2.a;
         }
      }
   }
}
