/*
 * Performs one of two single-row writes on the browser-channel DAO, and the constructor used
 * decides which. The (long, String) constructor sets kind 0, which runs longStringStatement with
 * the value in slot 1 and the id in slot 2. The (String, long) constructor sets kind 1, which runs
 * stringLongStatement with the order reversed. Both paths execute inside a transaction and release
 * the statement in a finally.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class LongStringUpdateCall implements Callable {
   // Selects which statement and bind order call() uses
   public final int kind;
   public final BrowserChannelDaoImpl dao;
   public final long value;
   public final String id;

   /**
    * Only the order of the last two arguments tells this constructor apart from the other one, so
    * swapping id and value at a call site silently picks the other statement.
    */
   public LongStringUpdateCall(BrowserChannelDaoImpl dao, String id, long value) {
      this.kind = 1;
      this.dao = dao;
      this.id = id;
      this.value = value;
   }

   public LongStringUpdateCall(BrowserChannelDaoImpl dao, long value, String id) {
      this.kind = 0;
      this.dao = dao;
      this.value = value;
      this.id = id;
   }

   @Override
   public final Object call() {
      // The constructors set kind only to 0 or 1, so the default branch always handles kind 1.
      switch(this.kind) {
         case 0: {
            BrowserChannelDaoImpl dao = this.dao;
            androidx.room.SharedSQLiteStatement statement = (ChannelStatements) dao.longStringStatement;
            androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
            F1.g_2 stmt = statement.a();
            stmt.G(1, this.value);
            stmt.i(2, this.id);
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
         default: {
            BrowserChannelDaoImpl dao = this.dao;
            androidx.room.SharedSQLiteStatement statement = (ChannelStatements) dao.stringLongStatement;
            androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
            F1.g_2 stmt = statement.a();
            // Here the id fills slot 1 and the value slot 2, the opposite of the kind 0 branch.
            stmt.i(1, this.id);
            stmt.G(2, this.value);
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
   }
}
