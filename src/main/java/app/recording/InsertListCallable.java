/*
 * Wraps one batch write of a list of entities through a ChannelGroupDao_Impl's adapters so it can
 * run as a Callable, with kind choosing plain insert, insert that returns row ids, or update of
 * each entity. Every branch runs inside one transaction on the DAO's RoomDatabase, and
 * endTransaction sits in a finally block. If the write throws, setTransactionSuccessful is skipped
 * and the whole batch rolls back. dao, entities and kind are fixed in the constructor, and call
 * keeps no other state.
 */
package app.recording;

import androidx.room.RoomDatabase;

import collections.ListBuilder;
import runtime.Unit;
import sqlite.SqliteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable {
    // Selects which adapter handles the entities.
    public final int kind;
    public final ChannelGroupDao_Impl dao;
    public final List entities;

    public InsertListCallable(ChannelGroupDao_Impl dao, List entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        // Kind 0 returns Unit, kind 1 returns the inserted ids, and every other value, negatives
        // included, falls to the update branch.
        switch (this.kind) {
            case 0:
                {
                    ChannelGroupDao_Impl dao = this.dao;
                    RoomDatabase db = dao.db;
                    db.beginTransaction();
                    try {
                        dao.insertAdapter.insertAll(this.entities);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ChannelGroupDao_Impl dao = this.dao;
                    RoomDatabase db = dao.db;
                    db.beginTransaction();
                    ListBuilder ids;
                    try {
                        // The ids are held in a local and returned only after endTransaction, so a
                        // caller sees them only when no exception escaped the transaction.
                        ids = dao.idInsertAdapter.insertAndReturnIds(this.entities);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return ids;
                }
            default:
                {
                    ChannelGroupDao_Impl dao = this.dao;
                    RoomDatabase db = dao.db;
                    db.beginTransaction();
                    try {
                        UpdateAdapter updateAdapter = dao.updateAdapter;
                        Iterable entities = this.entities;
                        // One statement serves the whole list and is rebound for each entity; with
                        // an empty list the loop never runs and the empty transaction still
                        // commits.
                        SqliteStatement statement = updateAdapter.acquire();
                        try {
                            for (Object entity : entities) {
                                updateAdapter.bind(statement, entity);
                                statement.execute();
                            }
                        } finally {
                            // The statement is released in its own finally, so a failing execute
                            // still hands it back before the outer finally ends the transaction.
                            updateAdapter.release(statement);
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
