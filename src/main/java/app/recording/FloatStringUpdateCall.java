/*
 * Runs one parameterized write through the browser-channel DAO's float/string statement. It binds
 * the float to slot 1 and the id to slot 2, executes the statement inside a database transaction,
 * and returns the constant K4.A_2.a.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class FloatStringUpdateCall implements Callable {
   public final BrowserChannelDaoImpl dao;
   public final float value;
   public final String id;

   public FloatStringUpdateCall(BrowserChannelDaoImpl dao, float value, String id) {
      this.dao = dao;
      this.value = value;
      this.id = id;
   }

   @Override
   public final Object call() {
      BrowserChannelDaoImpl dao = this.dao;
      androidx.room.SharedSQLiteStatement statement = (ChannelStatements) dao.floatStringStatement;
      androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
      F1.g_2 stmt = statement.a();
      stmt.s(1, this.value);
      stmt.i(2, this.id);
      // The outer finally passes the statement back to its holder through i() even when
      // beginTransaction or the execute call throws, so a failed write does not keep it.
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
