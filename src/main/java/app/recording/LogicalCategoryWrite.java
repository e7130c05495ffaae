/*
 * Writes one LogicalCategoryEntity through the owner's Room adapters inside a transaction,
 * choosing between inserting and handing the entity to the values adapter by the selector given at
 * construction.
 */
package app.recording;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.LogicalCategoryEntity;

import androidx.room.RoomDatabase;

import app.core.VoidResult;
import app.dao.CategoryDaoImpl;

import java.util.concurrent.Callable;

public final class LogicalCategoryWrite implements Callable {
    public final int selector;
    public final CategoryDaoImpl owner;
    public final LogicalCategoryEntity entity;

    public LogicalCategoryWrite(CategoryDaoImpl categoryDaoImpl, LogicalCategoryEntity logicalCategoryEntity, int n) {
        this.selector = n;
        this.owner = categoryDaoImpl;
        this.entity = logicalCategoryEntity;
    }

    @Override
    public final Object call() {
        // 0 inserts and returns the new row id, otherwise the entity is updated
        switch (this.selector) {
            case 0: {
                CategoryDaoImpl categoryDaoImpl = this.owner;
                RoomDatabase roomDatabase = (AppDatabase_Impl) categoryDaoImpl.database;
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back, so no partial row is kept.
                roomDatabase.beginTransaction();
                Long l;
                try {
                    l = ((EntityInsertAdapter) categoryDaoImpl.entries).insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // The id is returned only after the transaction has ended; through the raw
                // Callable callers receive it as a boxed Long.
                return l;
            }
            default: {
                CategoryDaoImpl categoryDaoImpl = this.owner;
                RoomDatabase roomDatabase = (AppDatabase_Impl) categoryDaoImpl.database;
                // Every non-zero selector takes this branch; the values adapter handles the entity
                // and call returns VoidResult.INSTANCE, not a row count.
                roomDatabase.beginTransaction();
                try {
                    ((EntityDeleteOrUpdateAdapter) categoryDaoImpl.values).handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
