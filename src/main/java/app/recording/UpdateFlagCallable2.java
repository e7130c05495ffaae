/*
 * Runs one three-parameter update through the shared statement held in VodDaoImpl.supplier,
 * binding a boolean flag, a timestamp and an item id inside a transaction, and returns K4.A_2.a.
 */
package app.recording;

import app.data.db.VodDaoImpl;
import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class UpdateFlagCallable2 implements Callable {
   public final VodDaoImpl owner;
   public final boolean flag;
   public final long timestamp;
   public final String itemId;

   public UpdateFlagCallable2(VodDaoImpl owner, boolean flag, long timestamp, String itemId) {
      this.owner = owner;
      this.flag = flag;
      this.timestamp = timestamp;
      this.itemId = itemId;
   }

   @Override
   public final Object call() {
      VodDaoImpl owner = this.owner;
      androidx.room.SharedSQLiteStatement supplier = (StatementSet) owner.supplier;
      androidx.room.RoomDatabase database = (AppDatabase_Impl) owner.database;
      androidx.sqlite.db.SupportSQLiteStatement statement = supplier.acquire();
      // The flag is written as 1 or 0; parameters follow the order flag, timestamp, itemId.
      statement.bindLong(1, (long) (this.flag ? 1 : 0));
      statement.bindLong(2, this.timestamp);
      statement.bindString(3, this.itemId);

      try {
         database.beginTransaction();
         try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         // Releasing in the outer finally returns the statement to the shared pool even when the
         // update or transaction fails.
         supplier.release(statement);
      }
      return K4.A_2.a;
   }
}
