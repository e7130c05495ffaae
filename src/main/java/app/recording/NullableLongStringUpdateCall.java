/*
 * Runs one of two three-parameter writes, picked by the constructor. The BrowserChannelDaoImpl
 * constructor (kind 0) binds a nullable Long, the text and the id into
 * nullableLongStringStatement. The UserListDaoImpl constructor (kind 1) binds text, id and value
 * as three strings into threeStringStatement. The dao and value fields are typed Object so one
 * class can hold either form, and call() casts them back according to kind.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class NullableLongStringUpdateCall implements Callable {
   // Selects which DAO and bind order call() uses
   public final int kind;
   /**
    * Holds a BrowserChannelDaoImpl when kind is 0 and a UserListDaoImpl when kind is 1; a cast
    * that does not match kind would throw ClassCastException.
    */
   public final Object dao;
   /**
    * Holds a Long, which may be null, for kind 0 and a String for kind 1.
    */
   public final Object value;
   public final String text;
   public final String id;

   public NullableLongStringUpdateCall(UserListDaoImpl dao, String text, String id, String value) {
      this.kind = 1;
      this.dao = dao;
      this.text = text;
      this.id = id;
      this.value = value;
   }

   public NullableLongStringUpdateCall(BrowserChannelDaoImpl dao, Long value, String text, String id) {
      this.kind = 0;
      this.dao = dao;
      this.value = value;
      this.text = text;
      this.id = id;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0: {
            BrowserChannelDaoImpl dao = (BrowserChannelDaoImpl) this.dao;
            androidx.room.SharedSQLiteStatement statement = (ChannelStatements) dao.nullableLongStringStatement;
            androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
            F1.g_2 stmt = statement.a();
            Long value = (Long) this.value;
            // A null Long binds SQL NULL through r() instead of being unboxed, which would throw
            // NullPointerException. For example, null gives NULL in slot 1 and 5L gives 5.
            if (value == null) {
               stmt.r(1);
            } else {
               stmt.G(1, value);
            }
            stmt.i(2, this.text);
            stmt.i(3, this.id);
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
            UserListDaoImpl dao = (UserListDaoImpl) this.dao;
            androidx.room.SharedSQLiteStatement statement = (SharedStatements) dao.threeStringStatement;
            androidx.room.RoomDatabase db = (AppDatabase_Impl) dao.database;
            F1.g_2 stmt = statement.a();
            stmt.i(1, this.text);
            stmt.i(2, this.id);
            // The value goes last here, although in the kind 0 branch it fills slot 1.
            stmt.i(3, (String) this.value);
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
