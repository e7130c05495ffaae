/*
 * Runs one of WatchProgressDaoImpl's two-string statements inside a transaction, binding firstBind
 * and secondBind to parameters 1 and 2. Kind 0, used by updateSeriesPoster, runs the poster update
 * and returns the Integer from n; any other kind, used by delete with kind 1, runs the single-item
 * delete and returns K4.A_2.a.
 */
package app.recording;

import java.util.concurrent.Callable;

public final class WatchProgressUpdateCallable implements Callable {
   public final int kind;
   public final WatchProgressDaoImpl dao;
   /**
    * For kind 0 this is the poster URL and for the delete the profile id; secondBind is the series
    * id or the item id respectively.
    */
   public final String firstBind;
   public final String secondBind;

   public WatchProgressUpdateCallable(WatchProgressDaoImpl dao, String firstBind, String secondBind, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.firstBind = firstBind;
      this.secondBind = secondBind;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
         {
            WatchProgressDaoImpl dao = this.dao;
            androidx.room.SharedSQLiteStatement supplier = dao.posterUpdateStatement;
            androidx.room.RoomDatabase database = dao.database;
            F1.g_2 statement = supplier.acquire();
            statement.i(1, this.firstBind);
            statement.i(2, this.secondBind);

            Integer updatedRows;
            try {
               database.beginTransaction();
               try {
                  updatedRows = statement.n();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               supplier.release(statement);
            }
            // Only this branch passes the statement's result back to the caller; the delete branch
            // discards it.
            return updatedRows;
         }
         default:
         {
            WatchProgressDaoImpl dao = this.dao;
            androidx.room.SharedSQLiteStatement supplier = dao.deleteItemStatement;
            androidx.room.RoomDatabase database = dao.database;
            F1.g_2 statement = supplier.acquire();
            statement.i(1, this.firstBind);
            statement.i(2, this.secondBind);

            try {
               database.beginTransaction();
               try {
                  statement.n();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               // Release sits in the outer finally so the pooled statement goes back even if the
               // transaction fails.
               supplier.release(statement);
            }
            return K4.A_2.a;
         }
      }
   }
}
