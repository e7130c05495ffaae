/*
 * Runs one single-key write on the VOD DAO, choosing the statement by kind. Kind 0 runs
 * stringInsertStatement through U(), and any other kind runs stringUpdateStatement through n(). In
 * both branches the key fills slot 1, the work runs inside a transaction, and the statement is
 * released in a finally.
 */
package app.recording;

import app.data.db.VodDaoImpl;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class StringUpdateCall implements Callable {
   // Selects which statement call() runs
   public final int kind;
   public final VodDaoImpl dao;
   public final String key;

   /**
    * Unlike the other call classes here, kind comes straight from the caller, so any non-zero
    * value, such as 1 or -1, takes the default branch.
    */
   public StringUpdateCall(VodDaoImpl dao, String key, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.key = key;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0: {
            VodDaoImpl dao = this.dao;
            androidx.room.SharedSQLiteStatement statement = (SharedStatements) dao.stringInsertStatement;
            androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
            F1.g_2 stmt = statement.a();
            stmt.i(1, this.key);
            try {
               db.beginTransaction();
               try {
                  // This is the only branch in these classes that executes through U() instead of
                  // n(). Its return value is discarded, so the method returns K4.A_2.a either way.
                  stmt.U();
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
            VodDaoImpl dao = this.dao;
            androidx.room.SharedSQLiteStatement statement = (SharedStatements) dao.stringUpdateStatement;
            androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
            F1.g_2 stmt = statement.a();
            stmt.i(1, this.key);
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
