/*
 * Runs one Room database operation picked by kind, against a receiver and an argument that are
 * both held as Object and cast at the start of each branch. Most branches share one shape: begin a
 * transaction on the receiver's database, and run an insert, upsert or update adapter, or a held
 * statement with the string argument bound at position 1. They then mark success, end the
 * transaction and return K4.A_2.a or an inserted row id. Kind 20 and the default branch instead
 * read through a Cursor and return one row or one value, or null. If kind does not match the
 * receiver's and argument's runtime types, the casts throw ClassCastException before any database
 * work.
 */
package app.recording;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.work.impl.WorkDatabase_Impl;

import app.dao.AppDaoAdapter;
import app.dao.CategoryDaoImpl;
import app.dao.PlexConnectionClient;
import app.data.db.VodDaoImpl;
import app.textinput.UpsertHelper;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.ChannelGroupSourceEntity;
import com.syrora.data.db.entity.OverrideEntity;
import com.syrora.data.db.entity.PendingOverrideEntity;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.RecentlyWatchedEntity;
import com.syrora.data.db.entity.SourceMetricsEntity;
import com.syrora.data.db.entity.UserListItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class RoomTransactionCallable implements Callable {
    /**
     * Selects the branch in call(); kinds 0 to 25 have their own cases, every other value runs the
     * default query branch, and finalize() acts only when this is 26.
     */
    public final int kind;
    /**
     * The dao-like object each branch casts to a concrete type; its fields supply the database and
     * the adapter or statement holder.
     */
    public final Object receiver;
    /**
     * Either an entity, a List of entities, a String key bound at position 1, or, for kind 20 and
     * the default branch, the androidx.room.A_2 query object.
     */
    public final Object argument;

    /**
     * Argument order is receiver, kind, argument; nothing is checked until call() casts them.
     */
    public RoomTransactionCallable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        switch (this.kind) {
            case 0:
                BrowserChannelDaoImpl browserChannelDaoImpl = (BrowserChannelDaoImpl) this.receiver;
                String str = (String) this.argument;
                // The same chain field is cast to KeyedStatement here and to UpsertHelper in case
                // 2, so which of the two branches can run depends on chain's runtime type.
                F1.g_2 statement = ((KeyedStatement) browserChannelDaoImpl.chain).a();
                statement.i(1, str);
                // The outer try wraps beginTransaction too, so the statement is passed back to
                // chain.i even when starting the transaction throws.
                try {
                    ((AppDatabase_Impl) browserChannelDaoImpl.owner).beginTransaction();
                    try {
                        // Only this branch calls U() on its statement where the others call n();
                        // nothing from the call is kept, and the branch returns K4.A_2.a.
                        statement.U();
                        ((AppDatabase_Impl) browserChannelDaoImpl.owner).setTransactionSuccessful();
                        ((AppDatabase_Impl) browserChannelDaoImpl.owner).endTransaction();
                        ((KeyedStatement) browserChannelDaoImpl.chain).i(statement);
                        return K4.A_2.a;
                    } catch (Throwable th) {
                        ((AppDatabase_Impl) browserChannelDaoImpl.owner).endTransaction();
                        throw th;
                    }
                } catch (Throwable th2) {
                    ((KeyedStatement) browserChannelDaoImpl.chain).i(statement);
                    throw th2;
                }
            case 1:
                BrowserChannelDaoImpl browserChannelDaoImpl2 = (BrowserChannelDaoImpl) this.receiver;
                // The whole list goes through insertAll inside one transaction, so an exception
                // partway through rolls back the rows this call already wrote.
                List list = (List) this.argument;
                ((AppDatabase_Impl) browserChannelDaoImpl2.owner).beginTransaction();
                try {
                    ((EntityInsertAdapter) browserChannelDaoImpl2.cache).insertAll(list);
                    ((AppDatabase_Impl) browserChannelDaoImpl2.owner).setTransactionSuccessful();
                    ((AppDatabase_Impl) browserChannelDaoImpl2.owner).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th3) {
                    ((AppDatabase_Impl) browserChannelDaoImpl2.owner).endTransaction();
                    throw th3;
                }
            case 2:
                BrowserChannelDaoImpl browserChannelDaoImpl3 = (BrowserChannelDaoImpl) this.receiver;
                // Case 2 upserts the list through chain, the field case 0 uses as a statement
                // holder.
                List list2 = (List) this.argument;
                ((AppDatabase_Impl) browserChannelDaoImpl3.owner).beginTransaction();
                try {
                    ((UpsertHelper) browserChannelDaoImpl3.chain).upsertAll(list2);
                    ((AppDatabase_Impl) browserChannelDaoImpl3.owner).setTransactionSuccessful();
                    ((AppDatabase_Impl) browserChannelDaoImpl3.owner).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th4) {
                    ((AppDatabase_Impl) browserChannelDaoImpl3.owner).endTransaction();
                    throw th4;
                }
            case 3:
                ChannelGroupDao_Impl channelGroupDao_Impl = (ChannelGroupDao_Impl) this.receiver;
                ChannelGroupEntity channelGroupEntity = (ChannelGroupEntity) this.argument;
                channelGroupDao_Impl.database.beginTransaction();
                try {
                    // The id from insertAndReturnId is held across setTransactionSuccessful and
                    // endTransaction and returned only if both complete.
                    Long lInsertAndReturnId = channelGroupDao_Impl.sourceInsertAdapter.insertAndReturnId(channelGroupEntity);
                    channelGroupDao_Impl.database.setTransactionSuccessful();
                    channelGroupDao_Impl.database.endTransaction();
                    return lInsertAndReturnId;
                } catch (Throwable th5) {
                    channelGroupDao_Impl.database.endTransaction();
                    throw th5;
                }
            case 4:
                VodDaoImpl vodDaoImpl = (VodDaoImpl) this.receiver;
                ChannelGroupSourceEntity channelGroupSourceEntity = (ChannelGroupSourceEntity) this.argument;
                ((AppDatabase_Impl) vodDaoImpl.database).beginTransaction();
                try {
                    // dependency is cast to EntityInsertAdapter2 here and in case 5 but to
                    // EntityInsertAdapter in case 21, so only the branches matching its runtime
                    // type can run.
                    Long lInsertAndReturnId2 = ((EntityInsertAdapter2) vodDaoImpl.dependency).insertAndReturnId(channelGroupSourceEntity);
                    ((AppDatabase_Impl) vodDaoImpl.database).setTransactionSuccessful();
                    ((AppDatabase_Impl) vodDaoImpl.database).endTransaction();
                    return lInsertAndReturnId2;
                } catch (Throwable th6) {
                    ((AppDatabase_Impl) vodDaoImpl.database).endTransaction();
                    throw th6;
                }
            case 5:
                VodDaoImpl vodDaoImpl2 = (VodDaoImpl) this.receiver;
                List list3 = (List) this.argument;
                ((AppDatabase_Impl) vodDaoImpl2.database).beginTransaction();
                try {
                    ((EntityInsertAdapter2) vodDaoImpl2.dependency).insertAll(list3);
                    ((AppDatabase_Impl) vodDaoImpl2.database).setTransactionSuccessful();
                    ((AppDatabase_Impl) vodDaoImpl2.database).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th7) {
                    ((AppDatabase_Impl) vodDaoImpl2.database).endTransaction();
                    throw th7;
                }
            case 6:
                AppDaoAdapter appDaoAdapter = (AppDaoAdapter) this.receiver;
                // Cases 6 and 17 run identical code: both insert a list through
                // appDaoAdapter.secondary under appDaoAdapter.primary's transaction.
                List list4 = (List) this.argument;
                ((AppDatabase_Impl) appDaoAdapter.primary).beginTransaction();
                try {
                    ((EntityInsertAdapter) appDaoAdapter.secondary).insertAll(list4);
                    ((AppDatabase_Impl) appDaoAdapter.primary).setTransactionSuccessful();
                    ((AppDatabase_Impl) appDaoAdapter.primary).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th8) {
                    ((AppDatabase_Impl) appDaoAdapter.primary).endTransaction();
                    throw th8;
                }
            case 7:
                AppDaoAdapter appDaoAdapter2 = (AppDaoAdapter) this.receiver;
                String str2 = (String) this.argument;
                // Cases 7 and 13 are identical: both run the statement from appDaoAdapter.tertiary
                // with the string at position 1 and discard n()'s result.
                F1.g_2 statement2 = ((KeyedStatement) appDaoAdapter2.tertiary).a();
                statement2.i(1, str2);
                try {
                    ((AppDatabase_Impl) appDaoAdapter2.primary).beginTransaction();
                    try {
                        // If n() throws, the inner catch ends the transaction unmarked, which
                        // rolls it back, and the outer catch then passes the statement back to
                        // tertiary.i before the exception leaves call().
                        statement2.n();
                        ((AppDatabase_Impl) appDaoAdapter2.primary).setTransactionSuccessful();
                        ((AppDatabase_Impl) appDaoAdapter2.primary).endTransaction();
                        ((KeyedStatement) appDaoAdapter2.tertiary).i(statement2);
                        return K4.A_2.a;
                    } catch (Throwable th9) {
                        ((AppDatabase_Impl) appDaoAdapter2.primary).endTransaction();
                        throw th9;
                    }
                } catch (Throwable th10) {
                    ((KeyedStatement) appDaoAdapter2.tertiary).i(statement2);
                    throw th10;
                }
            case 8:
                CategoryDaoImpl categoryDaoImpl = (CategoryDaoImpl) this.receiver;
                // CategoryDaoImpl.entries receives the list in one insertAll call, in the same
                // transaction shape as case 1.
                List list5 = (List) this.argument;
                ((AppDatabase_Impl) categoryDaoImpl.database).beginTransaction();
                try {
                    ((EntityInsertAdapter) categoryDaoImpl.entries).insertAll(list5);
                    ((AppDatabase_Impl) categoryDaoImpl.database).setTransactionSuccessful();
                    ((AppDatabase_Impl) categoryDaoImpl.database).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th11) {
                    ((AppDatabase_Impl) categoryDaoImpl.database).endTransaction();
                    throw th11;
                }
            case 9:
                CategoryDaoImpl categoryDaoImpl2 = (CategoryDaoImpl) this.receiver;
                String str3 = (String) this.argument;
                // Case 9 uses CategoryDaoImpl.cache as its statement holder, a field separate from
                // the entries adapter used by case 8.
                F1.g_2 statement3 = ((KeyedStatement) categoryDaoImpl2.cache).a();
                statement3.i(1, str3);
                try {
                    ((AppDatabase_Impl) categoryDaoImpl2.database).beginTransaction();
                    try {
                        statement3.n();
                        ((AppDatabase_Impl) categoryDaoImpl2.database).setTransactionSuccessful();
                        ((AppDatabase_Impl) categoryDaoImpl2.database).endTransaction();
                        ((KeyedStatement) categoryDaoImpl2.cache).i(statement3);
                        return K4.A_2.a;
                    } catch (Throwable th12) {
                        ((AppDatabase_Impl) categoryDaoImpl2.database).endTransaction();
                        throw th12;
                    }
                } catch (Throwable th13) {
                    ((KeyedStatement) categoryDaoImpl2.cache).i(statement3);
                    throw th13;
                }
            case 10:
                OverrideDaoImpl overrideDaoImpl = (OverrideDaoImpl) this.receiver;
                OverrideEntity overrideEntity = (OverrideEntity) this.argument;
                overrideDaoImpl.database.beginTransaction();
                try {
                    // Cases 10 and 11 go through the same upsertAdapter, one entity here and a
                    // whole list in case 11, each in its own transaction.
                    overrideDaoImpl.upsertAdapter.upsert(overrideEntity);
                    overrideDaoImpl.database.setTransactionSuccessful();
                    overrideDaoImpl.database.endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th14) {
                    overrideDaoImpl.database.endTransaction();
                    throw th14;
                }
            case 11:
                OverrideDaoImpl overrideDaoImpl2 = (OverrideDaoImpl) this.receiver;
                List list6 = (List) this.argument;
                overrideDaoImpl2.database.beginTransaction();
                try {
                    overrideDaoImpl2.upsertAdapter.upsertAll(list6);
                    overrideDaoImpl2.database.setTransactionSuccessful();
                    overrideDaoImpl2.database.endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th15) {
                    overrideDaoImpl2.database.endTransaction();
                    throw th15;
                }
            case 12:
                AppDaoAdapter appDaoAdapter3 = (AppDaoAdapter) this.receiver;
                // Case 12 inserts a single entity through the same secondary adapter that cases 6
                // and 17 use for lists.
                PendingOverrideEntity pendingOverrideEntity = (PendingOverrideEntity) this.argument;
                ((AppDatabase_Impl) appDaoAdapter3.primary).beginTransaction();
                try {
                    ((EntityInsertAdapter) appDaoAdapter3.secondary).insert(pendingOverrideEntity);
                    ((AppDatabase_Impl) appDaoAdapter3.primary).setTransactionSuccessful();
                    ((AppDatabase_Impl) appDaoAdapter3.primary).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th16) {
                    ((AppDatabase_Impl) appDaoAdapter3.primary).endTransaction();
                    throw th16;
                }
            case 13:
                AppDaoAdapter appDaoAdapter4 = (AppDaoAdapter) this.receiver;
                String str4 = (String) this.argument;
                F1.g_2 statement4 = ((KeyedStatement) appDaoAdapter4.tertiary).a();
                statement4.i(1, str4);
                try {
                    ((AppDatabase_Impl) appDaoAdapter4.primary).beginTransaction();
                    try {
                        statement4.n();
                        ((AppDatabase_Impl) appDaoAdapter4.primary).setTransactionSuccessful();
                        ((AppDatabase_Impl) appDaoAdapter4.primary).endTransaction();
                        ((KeyedStatement) appDaoAdapter4.tertiary).i(statement4);
                        return K4.A_2.a;
                    } catch (Throwable th17) {
                        ((AppDatabase_Impl) appDaoAdapter4.primary).endTransaction();
                        throw th17;
                    }
                } catch (Throwable th18) {
                    ((KeyedStatement) appDaoAdapter4.tertiary).i(statement4);
                    throw th18;
                }
            case 14:
                PlaylistDaoImpl playlistDaoImpl = (PlaylistDaoImpl) this.receiver;
                String str5 = (String) this.argument;
                // Cases 14, 16 and 23 take their statement from a SharedStatements holder rather
                // than a KeyedStatement, but bind, run and pass it back in the same order.
                F1.g_2 statement5 = ((SharedStatements) playlistDaoImpl.statements).a();
                statement5.i(1, str5);
                try {
                    ((AppDatabase_Impl) playlistDaoImpl.database).beginTransaction();
                    try {
                        statement5.n();
                        ((AppDatabase_Impl) playlistDaoImpl.database).setTransactionSuccessful();
                        ((AppDatabase_Impl) playlistDaoImpl.database).endTransaction();
                        ((SharedStatements) playlistDaoImpl.statements).i(statement5);
                        return K4.A_2.a;
                    } catch (Throwable th19) {
                        ((AppDatabase_Impl) playlistDaoImpl.database).endTransaction();
                        throw th19;
                    }
                } catch (Throwable th20) {
                    ((SharedStatements) playlistDaoImpl.statements).i(statement5);
                    throw th20;
                }
            case 15:
                PlaylistDaoImpl playlistDaoImpl2 = (PlaylistDaoImpl) this.receiver;
                PlaylistEntity playlistEntity = (PlaylistEntity) this.argument;
                ((AppDatabase_Impl) playlistDaoImpl2.database).beginTransaction();
                try {
                    // The primary attempt and its fallback both run inside the one transaction
                    // begun above, so the entity is written by one path or the whole call rolls
                    // back.
                    UpsertHelper upsertHelper = (UpsertHelper) playlistDaoImpl2.helper;
                    // On a constraint violation the second adapter handles the entity instead
                    try {
                        ((androidx.room.j_2) upsertHelper.primary).n(playlistEntity);
                    } catch (SQLiteConstraintException e) {
                        // checkConstraintException runs on the caught exception before the
                        // fallback; if it throws, the fallback is skipped and the outer catch ends
                        // the transaction unmarked.
                        UpsertHelper.checkConstraintException(e);
                        ((androidx.room.j_2) upsertHelper.secondary).l(playlistEntity);
                    }
                    ((AppDatabase_Impl) playlistDaoImpl2.database).setTransactionSuccessful();
                    ((AppDatabase_Impl) playlistDaoImpl2.database).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th21) {
                    ((AppDatabase_Impl) playlistDaoImpl2.database).endTransaction();
                    throw th21;
                }
            case 16:
                PlexConnectionClient plexConnectionClient = (PlexConnectionClient) this.receiver;
                String str6 = (String) this.argument;
                // Same shape as case 14, on PlexConnectionClient's own database and statements
                // fields.
                F1.g_2 statement6 = ((SharedStatements) plexConnectionClient.statements).a();
                statement6.i(1, str6);
                try {
                    ((AppDatabase_Impl) plexConnectionClient.database).beginTransaction();
                    try {
                        statement6.n();
                        ((AppDatabase_Impl) plexConnectionClient.database).setTransactionSuccessful();
                        ((AppDatabase_Impl) plexConnectionClient.database).endTransaction();
                        ((SharedStatements) plexConnectionClient.statements).i(statement6);
                        return K4.A_2.a;
                    } catch (Throwable th22) {
                        ((AppDatabase_Impl) plexConnectionClient.database).endTransaction();
                        throw th22;
                    }
                } catch (Throwable th23) {
                    ((SharedStatements) plexConnectionClient.statements).i(statement6);
                    throw th23;
                }
            case 17:
                AppDaoAdapter appDaoAdapter5 = (AppDaoAdapter) this.receiver;
                List list7 = (List) this.argument;
                ((AppDatabase_Impl) appDaoAdapter5.primary).beginTransaction();
                try {
                    ((EntityInsertAdapter) appDaoAdapter5.secondary).insertAll(list7);
                    ((AppDatabase_Impl) appDaoAdapter5.primary).setTransactionSuccessful();
                    ((AppDatabase_Impl) appDaoAdapter5.primary).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th24) {
                    ((AppDatabase_Impl) appDaoAdapter5.primary).endTransaction();
                    throw th24;
                }
            case 18:
                RecentlyWatchedDaoImpl recentlyWatchedDaoImpl = (RecentlyWatchedDaoImpl) this.receiver;
                RecentlyWatchedEntity recentlyWatchedEntity = (RecentlyWatchedEntity) this.argument;
                recentlyWatchedDaoImpl.database.beginTransaction();
                try {
                    // Case 18 inserts one entity through insertAdapter; case 19 uses updateAdapter
                    // as a statement holder with a() and i().
                    recentlyWatchedDaoImpl.insertAdapter.insert(recentlyWatchedEntity);
                    recentlyWatchedDaoImpl.database.setTransactionSuccessful();
                    recentlyWatchedDaoImpl.database.endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th25) {
                    recentlyWatchedDaoImpl.database.endTransaction();
                    throw th25;
                }
            case 19:
                RecentlyWatchedDaoImpl recentlyWatchedDaoImpl2 = (RecentlyWatchedDaoImpl) this.receiver;
                String str7 = (String) this.argument;
                // updateAdapter is used here as a statement holder rather than an entity adapter:
                // a() hands out the statement and i() takes it back.
                F1.g_2 statement7 = recentlyWatchedDaoImpl2.updateAdapter.a();
                statement7.i(1, str7);
                try {
                    recentlyWatchedDaoImpl2.database.beginTransaction();
                    try {
                        statement7.n();
                        recentlyWatchedDaoImpl2.database.setTransactionSuccessful();
                        recentlyWatchedDaoImpl2.database.endTransaction();
                        recentlyWatchedDaoImpl2.updateAdapter.i(statement7);
                        return K4.A_2.a;
                    } catch (Throwable th26) {
                        recentlyWatchedDaoImpl2.database.endTransaction();
                        throw th26;
                    }
                } catch (Throwable th27) {
                    recentlyWatchedDaoImpl2.updateAdapter.i(statement7);
                    throw th27;
                }
            case 20:
                // Unlike the write branches, this read runs without beginTransaction; argument
                // must be the androidx.room.A_2 query object, and receiver a VodDaoImpl whose
                // database is an AppDatabase_Impl.
                Cursor cursorQuery = I5.d_2.R((AppDatabase_Impl) ((VodDaoImpl) this.receiver).database, (androidx.room.A_2) this.argument, false);
                try {
                    // Columns are looked up by name, so their order in the query result does not
                    // matter; each index is passed straight to the matching getter below.
                    int columnIndex = q0.c_2.o(cursorQuery, "channelId");
                    int columnIndex2 = q0.c_2.o(cursorQuery, "playAttempts");
                    int columnIndex3 = q0.c_2.o(cursorQuery, "playSuccesses");
                    int columnIndex4 = q0.c_2.o(cursorQuery, "bufferEvents");
                    int columnIndex5 = q0.c_2.o(cursorQuery, "errorCount");
                    int columnIndex6 = q0.c_2.o(cursorQuery, "totalPlayDurationMs");
                    int columnIndex7 = q0.c_2.o(cursorQuery, "lastUpdated");
                    result = null;
                    // Only the first row is read; extra rows are ignored and an empty result
                    // leaves result null, which is returned as is.
                    if (cursorQuery.moveToFirst()) {
                        // Constructor argument order follows the lookups above: channelId as a
                        // String, four ints, then totalPlayDurationMs and lastUpdated as longs.
                        result = new SourceMetricsEntity(cursorQuery.getString(columnIndex), cursorQuery.getInt(columnIndex2), cursorQuery.getInt(columnIndex3), cursorQuery.getInt(columnIndex4), cursorQuery.getInt(columnIndex5), cursorQuery.getLong(columnIndex6), cursorQuery.getLong(columnIndex7));
                    }
                    return result;
                } finally {
                    // Runs on every exit, whether a row was built, none was found or a getter
                    // threw, so the cursor is closed and argument.j() is called once per call.
                    cursorQuery.close();
                    ((androidx.room.A_2) this.argument).j();
                }
            case 21:
                VodDaoImpl vodDaoImpl3 = (VodDaoImpl) this.receiver;
                SourceMetricsEntity sourceMetricsEntity = (SourceMetricsEntity) this.argument;
                ((AppDatabase_Impl) vodDaoImpl3.database).beginTransaction();
                try {
                    ((EntityInsertAdapter) vodDaoImpl3.dependency).insert(sourceMetricsEntity);
                    ((AppDatabase_Impl) vodDaoImpl3.database).setTransactionSuccessful();
                    ((AppDatabase_Impl) vodDaoImpl3.database).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th28) {
                    ((AppDatabase_Impl) vodDaoImpl3.database).endTransaction();
                    throw th28;
                }
            case 22:
                UserListDaoImpl userListDaoImpl = (UserListDaoImpl) this.receiver;
                UserListItemEntity userListItemEntity = (UserListItemEntity) this.argument;
                ((AppDatabase_Impl) userListDaoImpl.database).beginTransaction();
                try {
                    ((EntityInsertAdapter) userListDaoImpl.insertAdapter).insert(userListItemEntity);
                    ((AppDatabase_Impl) userListDaoImpl.database).setTransactionSuccessful();
                    ((AppDatabase_Impl) userListDaoImpl.database).endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th29) {
                    ((AppDatabase_Impl) userListDaoImpl.database).endTransaction();
                    throw th29;
                }
            case 23:
                VodDaoImpl vodDaoImpl4 = (VodDaoImpl) this.receiver;
                String str8 = (String) this.argument;
                // VodDaoImpl.storage supplies the statement here, a holder separate from the
                // dependency adapter used by cases 4, 5 and 21.
                F1.g_2 statement8 = ((SharedStatements) vodDaoImpl4.storage).a();
                statement8.i(1, str8);
                try {
                    ((AppDatabase_Impl) vodDaoImpl4.database).beginTransaction();
                    try {
                        statement8.n();
                        ((AppDatabase_Impl) vodDaoImpl4.database).setTransactionSuccessful();
                        ((AppDatabase_Impl) vodDaoImpl4.database).endTransaction();
                        ((SharedStatements) vodDaoImpl4.storage).i(statement8);
                        return K4.A_2.a;
                    } catch (Throwable th30) {
                        ((AppDatabase_Impl) vodDaoImpl4.database).endTransaction();
                        throw th30;
                    }
                } catch (Throwable th31) {
                    ((SharedStatements) vodDaoImpl4.storage).i(statement8);
                    throw th31;
                }
            case 24:
                WatchProgressDaoImpl watchProgressDaoImpl = (WatchProgressDaoImpl) this.receiver;
                String str9 = (String) this.argument;
                // deleteProfileStatement is handed the string at position 1 and passed back to the
                // same holder on success and on failure.
                F1.g_2 statement9 = watchProgressDaoImpl.deleteProfileStatement.a();
                statement9.i(1, str9);
                try {
                    watchProgressDaoImpl.database.beginTransaction();
                    try {
                        statement9.n();
                        watchProgressDaoImpl.database.setTransactionSuccessful();
                        watchProgressDaoImpl.database.endTransaction();
                        watchProgressDaoImpl.deleteProfileStatement.i(statement9);
                        return K4.A_2.a;
                    } catch (Throwable th32) {
                        watchProgressDaoImpl.database.endTransaction();
                        throw th32;
                    }
                } catch (Throwable th33) {
                    watchProgressDaoImpl.deleteProfileStatement.i(statement9);
                    throw th33;
                }
            case 25:
                WatchProgressDaoImpl watchProgressDaoImpl2 = (WatchProgressDaoImpl) this.receiver;
                WatchProgressEntity watchProgressEntity = (WatchProgressEntity) this.argument;
                watchProgressDaoImpl2.database.beginTransaction();
                try {
                    // Case 25 inserts one WatchProgressEntity in its own transaction and returns
                    // K4.A_2.a.
                    watchProgressDaoImpl2.insertAdapter.insert(watchProgressEntity);
                    watchProgressDaoImpl2.database.setTransactionSuccessful();
                    watchProgressDaoImpl2.database.endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th34) {
                    watchProgressDaoImpl2.database.endTransaction();
                    throw th34;
                }
            default:
                // Every kind above 25 or below 0 lands here; receiver must be an UpsertHelper
                // whose primary is a WorkDatabase_Impl, while case 15 casts that same field to
                // another type.
                Cursor cursorQuery2 = I5.d_2.R((WorkDatabase_Impl) ((UpsertHelper) this.receiver).primary, (androidx.room.A_2) this.argument, false);
                try {
                    result = null;
                    // The isNull check keeps a NULL in column 0 apart from a number: a first row
                    // holding 42 gives Long 42, while no row or a NULL value gives null.
                    if (cursorQuery2.moveToFirst() && !cursorQuery2.isNull(0)) {
                        result = Long.valueOf(cursorQuery2.getLong(0));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed here; unlike case 20, argument.j() is not called
                    // on this path.
                    cursorQuery2.close();
                }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Only kind 26 calls argument.j() when the object is finalized; every other kind,
        // including other values that reach call()'s default branch, just runs Object.finalize.
        switch (this.kind) {
            case 26:
                ((androidx.room.A_2) this.argument).j();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
