/*
 * Runs one three-parameter write through the browser-channel DAO's stringFloatStringStatement,
 * binding the text to slot 1, the float to slot 2 and the id to slot 3. It then executes the
 * statement inside a transaction.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class StringFloatStringUpdateCall implements Callable {
   public final BrowserChannelDaoImpl dao;
   public final String text;
   public final float value;
   public final String id;

   public StringFloatStringUpdateCall(BrowserChannelDaoImpl dao, String text, float value, String id) {
      this.dao = dao;
      this.text = text;
      this.value = value;
      this.id = id;
   }

   @Override
   public final Object call() {
      BrowserChannelDaoImpl dao = this.dao;
      androidx.room.SharedSQLiteStatement statement = (ChannelStatements) dao.stringFloatStringStatement;
      androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
      F1.g_2 stmt = statement.a();
      stmt.i(1, this.text);
      // The float goes through the binder s, the same one FloatStringUpdateCall uses for its slot
      // 1.
      stmt.s(2, this.value);
      stmt.i(3, this.id);
      // Binding happens before the transaction opens. If the execute call throws,
      // setTransactionSuccessful is skipped and endTransaction still runs, and the outer finally
      // then releases the statement.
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
