/*
 * Writes one metrics row through the VOD DAO's metricsStatement inside its own transaction. Seven
 * values are bound to slots 1 through 7 in this order: four ints, two longs, then the key string.
 * The statement is released in a finally whether or not the write succeeds.
 */
package app.recording;

import app.data.db.VodDaoImpl;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class MetricsInsertCall implements Callable {
   public final VodDaoImpl dao;
   public final int firstInt;
   public final int secondInt;
   public final int thirdInt;
   public final int fourthInt;
   public final long firstLong;
   public final long secondLong;
   public final String key;

   /**
    * The signature order differs from the bind order: dao and key come last here, but key binds to
    * slot 7 and dao is not bound at all.
    */
   public MetricsInsertCall(int firstInt, int secondInt, int thirdInt, int fourthInt, long firstLong, long secondLong, VodDaoImpl dao, String key) {
      this.dao = dao;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
      this.thirdInt = thirdInt;
      this.fourthInt = fourthInt;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
      this.key = key;
   }

   @Override
   public final Object call() {
      VodDaoImpl dao = this.dao;
      androidx.room.SharedSQLiteStatement statement = (SharedStatements) dao.metricsStatement;
      androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
      F1.g_2 stmt = statement.a();
      // The ints go through the same long binder G as the longs and are widened implicitly, so
      // firstInt 7 binds as 7L and no int value can overflow.
      stmt.G(1, this.firstInt);
      stmt.G(2, this.secondInt);
      stmt.G(3, this.thirdInt);
      stmt.G(4, this.fourthInt);
      stmt.G(5, this.firstLong);
      stmt.G(6, this.secondLong);
      stmt.i(7, this.key);
      try {
         db.beginTransaction();
         try {
            stmt.n();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         statement.i(stmt);
      }
      return K4.A_2.a;
   }
}
