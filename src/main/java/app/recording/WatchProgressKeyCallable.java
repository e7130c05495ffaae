/*
 * Runs one two-parameter update through a shared statement of one of two DAOs, chosen by which
 * constructor was used. The VodDaoImpl constructor sets kind 0 and binds key then value, both
 * strings, to the statement in dao.storage; the PlaylistDaoImpl constructor sets kind 1 and binds
 * a nullable Long value then key to dao.statements. Both run the statement inside a transaction,
 * release it afterwards and return K4.A_2.a.
 */
package app.recording;

import app.data.db.VodDaoImpl;
import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class WatchProgressKeyCallable implements Callable {
   public final int kind;
   public final Object source;
   /**
    * Declared as Object so it can hold the String of kind 0 or the Long of kind 1; call casts it
    * back by kind.
    */
   public final Object value;
   public final String key;

   public WatchProgressKeyCallable(VodDaoImpl source, String key, String value) {
      this.kind = 0;
      this.source = source;
      this.key = key;
      this.value = value;
   }

   public WatchProgressKeyCallable(PlaylistDaoImpl source, Long value, String key) {
      this.kind = 1;
      this.source = source;
      this.value = value;
      this.key = key;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
         {
            VodDaoImpl dao = (VodDaoImpl) this.source;
            androidx.room.SharedSQLiteStatement supplier = (StatementSet) dao.storage;
            androidx.room.RoomDatabase database = (AppDatabase_Impl) dao.database;
            androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
            // For kind 0 the key fills parameter 1 and the value parameter 2, the reverse of the
            // kind 1 order below.
            statement.bindString(1, this.key);
            statement.bindString(2, (String) this.value);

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
            PlaylistDaoImpl dao = (PlaylistDaoImpl) this.source;
            androidx.room.SharedSQLiteStatement supplier = (SharedStatements) dao.statements;
            androidx.room.RoomDatabase database = (AppDatabase_Impl) dao.database;
            androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
            Long value = (Long) this.value;
            // A null Long is bound as SQL NULL instead of being unboxed, which would throw.
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, value);
            }

            statement.bindString(2, this.key);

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
