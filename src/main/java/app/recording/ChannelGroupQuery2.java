/*
 * Runs one prepared Room query against the app database and turns the rows it returns into
 * channel-group results, with queryId choosing the row shape and the return type. call() switches
 * on queryId: some branches map each row to a ChannelGroupEntity, some also attach the playable
 * channel id, the source counts and the best quality as a ChannelBrowserItem, some read five
 * positional columns into ChannelGuideRow, some read a single int count, and some load groups with
 * related channel rows inside a transaction. The dao supplies the database handle and the fill
 * helpers, while the query field is shared by every branch. Each queryId has exactly one place
 * that releases the query: either the branch's own finally block or finalize(). Every branch
 * closes its cursor whether it returns or throws.
 */
package app.recording;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ChannelGroupWithSources;
import com.syrora.data.db.model.ChannelGuideRow;
import app.io.closeable.DbQueryUtil;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.ChannelGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import scan.ChannelsByNameMap;
import scan.LongListMap;

/**
 * Each instance is bound to one query and one queryId. Because Callable is used as a raw type,
 * call() returns Object, so callers must cast the result to the list, entity, item or Integer that
 * their branch produces.
 */
public final class ChannelGroupQuery2 implements Callable {
   /**
    * Selects the branch in both call() and finalize(). Values 0 through 17 have explicit cases;
    * any other value falls to the count-reading default in call() and to super.finalize() in
    * finalize().
    */
   public final int queryId;
   /**
    * Provides the database handle (__db) for every branch and the two fill helpers used by the
    * bundle branches.
    */
   public final ChannelGroupDao_Impl dao;
   /**
    * Shared by every branch. A maintainer who moves a branch between releasing in call() and
    * releasing in finalize() must update both switches, so the query is still released exactly
    * once for that queryId.
    */
   public final RoomSQLiteQuery query;

   /**
    * Stores the three arguments without checking them; queryId is read only later, when call() or
    * finalize() runs.
    */
   public ChannelGroupQuery2(ChannelGroupDao_Impl dao, RoomSQLiteQuery query, int queryId) {
      this.queryId = queryId;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Reads at most one row. After getting all sixteen column positions it moves to the first row,
    * builds a ChannelGroupEntity from twelve group columns and wraps it, together with the four
    * summary columns, in a ChannelBrowserItem. An empty cursor leaves the result null, so case 7
    * can return null instead of an item.
    */
   private final Object loadFirstGroupSummary() {
      AppDatabase_Impl db = this.dao.__db;
      RoomSQLiteQuery query = this.query;
      // The cursor is obtained before the try, so the finally block that closes it only runs once
      // a cursor exists.
      Cursor cursor = DbQueryUtil.query(db, query, false);
      Object result;
      try {
         // The int returned for each name is used as the column index in the getters below. It is
         // computed once, before any row is read, and every name must match a column the query
         // selects.
         int groupIdColumn = q0.c_2.o(cursor, "groupId");
         int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
         int displayNameColumn = q0.c_2.o(cursor, "displayName");
         int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
         int epgIdColumn = q0.c_2.o(cursor, "epgId");
         int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
         int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
         int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
         int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
         int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
         int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
         int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
         int playableChannelIdColumn = q0.c_2.o(cursor, "playableChannelId");
         int sourceCountColumn = q0.c_2.o(cursor, "sourceCount");
         int workingSourceCountColumn = q0.c_2.o(cursor, "workingSourceCount");
         int bestQualityColumn = q0.c_2.o(cursor, "bestQuality");
         // This is the result for an empty cursor; only a successful moveToFirst replaces it.
         result = null;
         if (cursor.moveToFirst()) {
            // The four summary columns are read first. Only playableChannelId and bestQuality are
            // checked for null; the two counts are read with getInt directly.
            String playableChannelId = cursor.isNull(playableChannelIdColumn) ? null : cursor.getString(playableChannelIdColumn);
            int sourceCount = cursor.getInt(sourceCountColumn);
            int workingSourceCount = cursor.getInt(workingSourceCountColumn);
            String bestQuality = cursor.isNull(bestQualityColumn) ? null : cursor.getString(bestQualityColumn);
            long groupId = cursor.getLong(groupIdColumn);
            // playlistId and displayName are read without a null check, unlike logoUrl, epgId and
            // preferredSourceId.
            String playlistId = cursor.getString(playlistIdColumn);
            String displayName = cursor.getString(displayNameColumn);
            String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
            String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
            String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
            // The flags are stored as integers: any nonzero value, such as 1 or 2, becomes true,
            // and only 0 becomes false.
            boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
            boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
            // Nullable numeric columns are boxed, so an SQL NULL stays a Java null instead of
            // turning into 0.
            Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
            Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
            long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
            // Arguments follow the order of the ChannelGroupEntity constructor, not the order in
            // which the columns were read.
            ChannelGroupEntity entity = new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration);
            result = new ChannelBrowserItem(entity, playableChannelId, sourceCount, workingSourceCount, bestQuality);
         }
      } finally {
         // The cursor is closed and the query released whether mapping succeeds or throws, so case
         // 7 leaves nothing for finalize() to release.
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Uses the same row mapping as loadFirstGroupSummary but over every row, and returns one
    * ChannelBrowserItem per row in cursor order. An empty cursor gives an empty list, never null.
    */
   private final List<ChannelBrowserItem> loadGroupSummaries() {
      AppDatabase_Impl db = this.dao.__db;
      RoomSQLiteQuery query = this.query;
      Cursor cursor = DbQueryUtil.query(db, query, false);
      ArrayList<ChannelBrowserItem> list;
      try {
         int groupIdColumn = q0.c_2.o(cursor, "groupId");
         int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
         int displayNameColumn = q0.c_2.o(cursor, "displayName");
         int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
         int epgIdColumn = q0.c_2.o(cursor, "epgId");
         int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
         int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
         int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
         int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
         int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
         int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
         int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
         int playableChannelIdColumn = q0.c_2.o(cursor, "playableChannelId");
         int sourceCountColumn = q0.c_2.o(cursor, "sourceCount");
         int workingSourceCountColumn = q0.c_2.o(cursor, "workingSourceCount");
         int bestQualityColumn = q0.c_2.o(cursor, "bestQuality");
         // The capacity is set from getCount(), so the list does not grow while rows are added.
         list = new ArrayList<>(cursor.getCount());
         // Starting from the position before the first row, moveToNext visits each row exactly
         // once and returns false after the last one.
         while (cursor.moveToNext()) {
            String playableChannelId = cursor.isNull(playableChannelIdColumn) ? null : cursor.getString(playableChannelIdColumn);
            int sourceCount = cursor.getInt(sourceCountColumn);
            int workingSourceCount = cursor.getInt(workingSourceCountColumn);
            String bestQuality = cursor.isNull(bestQualityColumn) ? null : cursor.getString(bestQualityColumn);
            long groupId = cursor.getLong(groupIdColumn);
            String playlistId = cursor.getString(playlistIdColumn);
            String displayName = cursor.getString(displayNameColumn);
            String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
            String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
            String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
            boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
            boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
            Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
            Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
            long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
            ChannelGroupEntity entity = new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration);
            list.add(new ChannelBrowserItem(entity, playableChannelId, sourceCount, workingSourceCount, bestQuality));
         }
      } finally {
         cursor.close();
         // Because the query is released here, case 8 does not appear in finalize().
         query.release();
      }
      return list;
   }

   /**
    * Reads only the twelve group columns and returns a ChannelGroupEntity for the first row, or
    * null when the query returns no rows. Cases 9 and 10 both come here.
    */
   private final ChannelGroupEntity loadFirstGroup() {
      AppDatabase_Impl db = this.dao.__db;
      RoomSQLiteQuery query = this.query;
      Cursor cursor = DbQueryUtil.query(db, query, false);
      ChannelGroupEntity result;
      try {
         int groupIdColumn = q0.c_2.o(cursor, "groupId");
         int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
         int displayNameColumn = q0.c_2.o(cursor, "displayName");
         int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
         int epgIdColumn = q0.c_2.o(cursor, "epgId");
         int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
         int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
         int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
         int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
         int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
         int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
         int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
         result = null;
         // Rows after the first are never read, even if the query returns several.
         if (cursor.moveToFirst()) {
            long groupId = cursor.getLong(groupIdColumn);
            String playlistId = cursor.getString(playlistIdColumn);
            String displayName = cursor.getString(displayNameColumn);
            String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
            String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
            String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
            boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
            boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
            Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
            Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
            long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
            result = new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration);
         }
      } finally {
         cursor.close();
         // Releasing the query in this finally keeps cases 9 and 10 out of finalize()'s release
         // list.
         query.release();
      }
      return result;
   }

   /**
    * Builds one ChannelGroupWithSources per row in two passes over a single cursor inside a
    * database transaction. The first pass collects group ids and preferred source ids as keys, the
    * dao helpers are then handed those key maps, and the second pass builds each group entity and
    * pairs it with the values stored under its keys. Cases 11 through 15 all come here.
    */
   private final List<ChannelGroupWithSources> loadGroupBundles() {
      ChannelGroupDao_Impl dao = this.dao;
      RoomDatabase db = dao.__db;
      // beginTransaction is paired with endTransaction in the outer finally. The transaction is
      // marked successful only after both passes finish, so an exception in between ends it
      // without that mark and nothing is committed.
      db.beginTransaction();
      try {
         // Unlike the other readers, this call passes true as the third argument. The cursor has
         // to allow moving back to position -1 for the second pass.
         Cursor cursor = DbQueryUtil.query(db, this.query, true);
         ArrayList<ChannelGroupWithSources> list;
         try {
            int groupIdColumn = q0.c_2.o(cursor, "groupId");
            int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
            int displayNameColumn = q0.c_2.o(cursor, "displayName");
            int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
            int epgIdColumn = q0.c_2.o(cursor, "epgId");
            int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
            int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
            int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
            int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
            int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
            int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
            int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
            // Keyed by groupId. Each value starts as an empty ArrayList, and the second pass
            // attaches that list to every row with the same id.
            LongListMap channelsByGroup = new LongListMap(null);
            // Keyed by preferredSourceId; the first pass puts null under each key before the
            // helper call.
            ChannelsByNameMap preferredChannels = new ChannelsByNameMap(0);

            // First pass: collect the keys of the related rows to fetch.
            while (cursor.moveToNext()) {
               long groupId = cursor.getLong(groupIdColumn);
               // The containsKey check creates one list per distinct groupId. For example, two
               // rows with groupId 5 share one list object instead of each getting a new one.
               if (!channelsByGroup.containsKey(groupId)) {
                  channelsByGroup.put(groupId, new ArrayList<>());
               }
               String preferredSourceId;
               if (cursor.isNull(preferredSourceIdColumn)) {
                  preferredSourceId = null;
               } else {
                  preferredSourceId = cursor.getString(preferredSourceIdColumn);
               }
               // A group without a preferred source adds no key, so the helper is only given ids
               // that some row actually refers to.
               if (preferredSourceId != null) {
                  preferredChannels.put(preferredSourceId, null);
               }
            }

            // Moves the cursor back to before the first row, so the second loop's moveToNext
            // starts again at row 0. Without this the second loop would find no rows, because the
            // first loop left the cursor past the last one.
            cursor.moveToPosition(-1);
            // Both helpers run after all keys are collected and before any group is built, so
            // every lookup in the second pass reads the maps as the helpers left them.
            dao.fillChannelsByGroup(channelsByGroup);
            dao.fillPreferredChannels(preferredChannels);
            // getCount() still covers all rows after the rewind, so the capacity matches the
            // number of groups that will be built.
            list = new ArrayList<>(cursor.getCount());

            // Second pass: build the groups with their related rows.
            while (cursor.moveToNext()) {
               // The second pass rebuilds the full group entity from the same twelve columns the
               // plain loaders use.
               long groupId = cursor.getLong(groupIdColumn);
               String playlistId = cursor.getString(playlistIdColumn);
               String displayName = cursor.getString(displayNameColumn);
               String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
               String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
               String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
               boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
               boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
               boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
               Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
               Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
               long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
               ChannelGroupEntity entity = new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration);
               // groupId is read from the cursor again instead of reusing the local variable; both
               // come from the same column of the current row.
               ArrayList channels = (ArrayList) channelsByGroup.get(cursor.getLong(groupIdColumn));
               String preferredKey;
               // preferredSourceId is read again for the lookup. A null column skips the map and
               // gives a null preferred channel; a non-null key gives whatever the map holds for
               // it after the helper call.
               if (cursor.isNull(preferredSourceIdColumn)) {
                  preferredKey = null;
               } else {
                  preferredKey = cursor.getString(preferredSourceIdColumn);
               }
               ChannelEntity preferredChannel;
               if (preferredKey != null) {
                  preferredChannel = (ChannelEntity) preferredChannels.get(preferredKey);
               } else {
                  preferredChannel = null;
               }
               list.add(new ChannelGroupWithSources(entity, channels, preferredChannel));
            }

            // Reached only when both passes finish without throwing, so endTransaction below
            // commits instead of rolling back.
            db.setTransactionSuccessful();
         } finally {
            // This inner finally closes the cursor before the outer finally ends the transaction.
            // The query is not released here, so cases 11 through 15 rely on finalize() for that.
            cursor.close();
         }
         return list;
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Returns the integer in column 0 of the first row as an Integer. A query with no rows also
    * gives 0, the same as a real count of 0. The query is released in the finally, so case 17 does
    * not appear in finalize().
    */
   private final Object loadCount() {
      AppDatabase_Impl db = this.dao.__db;
      RoomSQLiteQuery query = this.query;
      Cursor cursor = DbQueryUtil.query(db, query, false);
      try {
         return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final Object call() {
      // Cases 0 to 6 map rows in place, cases 7 to 15 call the private loaders, and 16, 17 and any
      // other id read a single count.
      switch (this.queryId) {
         // Case 0 turns every row into a ChannelGroupEntity in cursor order and releases the query
         // in its own finally.
         case 0: {
            AppDatabase_Impl db = this.dao.__db;
            RoomSQLiteQuery query = this.query;
            Cursor cursor = DbQueryUtil.query(db, query, false);
            ArrayList<ChannelGroupEntity> list;
            try {
               int groupIdColumn = q0.c_2.o(cursor, "groupId");
               int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
               int displayNameColumn = q0.c_2.o(cursor, "displayName");
               int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
               int epgIdColumn = q0.c_2.o(cursor, "epgId");
               int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
               int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
               int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
               int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
               int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
               int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
               int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
               // An empty cursor gives a list of capacity 0 and skips the loop, so an empty list
               // is returned.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long groupId = cursor.getLong(groupIdColumn);
                  String playlistId = cursor.getString(playlistIdColumn);
                  String displayName = cursor.getString(displayNameColumn);
                  String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                  String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
                  String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
                  boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
                  boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                  boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
                  Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
                  Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
                  long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
                  list.add(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return list;
         }
         // Case 1 maps rows exactly like case 0 but only closes the cursor; the query stays held
         // until finalize() releases it.
         case 1: {
            Cursor cursor = DbQueryUtil.query(this.dao.__db, this.query, false);
            ArrayList<ChannelGroupEntity> list;
            try {
               int groupIdColumn = q0.c_2.o(cursor, "groupId");
               int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
               int displayNameColumn = q0.c_2.o(cursor, "displayName");
               int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
               int epgIdColumn = q0.c_2.o(cursor, "epgId");
               int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
               int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
               int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
               int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
               int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
               int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
               int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long groupId = cursor.getLong(groupIdColumn);
                  String playlistId = cursor.getString(playlistIdColumn);
                  String displayName = cursor.getString(displayNameColumn);
                  String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                  String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
                  String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
                  boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
                  boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                  boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
                  Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
                  Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
                  long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
                  list.add(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration));
               }
            } finally {
               cursor.close();
            }
            return list;
         }
         // Cases 2 and 3 read columns by position, not by name, so the query must select them in
         // this order: a long id, a string read without a null check, then three nullable strings.
         case 2: {
            AppDatabase_Impl db = this.dao.__db;
            RoomSQLiteQuery query = this.query;
            Cursor cursor = DbQueryUtil.query(db, query, false);
            ArrayList<ChannelGuideRow> list;
            try {
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(0);
                  String first = cursor.getString(1);
                  String second = cursor.isNull(2) ? null : cursor.getString(2);
                  String third = cursor.isNull(3) ? null : cursor.getString(3);
                  String fourth = cursor.isNull(4) ? null : cursor.getString(4);
                  // The id read from column 0 is passed as the last constructor argument, after
                  // the four strings.
                  list.add(new ChannelGuideRow(first, second, third, fourth, id));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return list;
         }
         // Uses the same positional mapping and release as case 2; the two differ only in queryId.
         case 3: {
            AppDatabase_Impl db = this.dao.__db;
            RoomSQLiteQuery query = this.query;
            Cursor cursor = DbQueryUtil.query(db, query, false);
            ArrayList<ChannelGuideRow> list;
            try {
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(0);
                  String first = cursor.getString(1);
                  String second = cursor.isNull(2) ? null : cursor.getString(2);
                  String third = cursor.isNull(3) ? null : cursor.getString(3);
                  String fourth = cursor.isNull(4) ? null : cursor.getString(4);
                  list.add(new ChannelGuideRow(first, second, third, fourth, id));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return list;
         }
         // Cases 4, 5 and 6 build the same ChannelBrowserItem list as loadGroupSummaries but only
         // close the cursor, leaving the query release to finalize().
         case 4: {
            Cursor cursor = DbQueryUtil.query(this.dao.__db, this.query, false);
            ArrayList<ChannelBrowserItem> list;
            try {
               int groupIdColumn = q0.c_2.o(cursor, "groupId");
               int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
               int displayNameColumn = q0.c_2.o(cursor, "displayName");
               int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
               int epgIdColumn = q0.c_2.o(cursor, "epgId");
               int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
               int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
               int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
               int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
               int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
               int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
               int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
               int playableChannelIdColumn = q0.c_2.o(cursor, "playableChannelId");
               int sourceCountColumn = q0.c_2.o(cursor, "sourceCount");
               int workingSourceCountColumn = q0.c_2.o(cursor, "workingSourceCount");
               int bestQualityColumn = q0.c_2.o(cursor, "bestQuality");
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String playableChannelId = cursor.isNull(playableChannelIdColumn) ? null : cursor.getString(playableChannelIdColumn);
                  int sourceCount = cursor.getInt(sourceCountColumn);
                  int workingSourceCount = cursor.getInt(workingSourceCountColumn);
                  String bestQuality = cursor.isNull(bestQualityColumn) ? null : cursor.getString(bestQualityColumn);
                  long groupId = cursor.getLong(groupIdColumn);
                  String playlistId = cursor.getString(playlistIdColumn);
                  String displayName = cursor.getString(displayNameColumn);
                  String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                  String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
                  String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
                  boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
                  boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                  boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
                  Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
                  Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
                  long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
                  ChannelGroupEntity entity = new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration);
                  list.add(new ChannelBrowserItem(entity, playableChannelId, sourceCount, workingSourceCount, bestQuality));
               }
            } finally {
               cursor.close();
            }
            return list;
         }
         // Same mapping and same deferred release as case 4.
         case 5: {
            Cursor cursor = DbQueryUtil.query(this.dao.__db, this.query, false);
            ArrayList<ChannelBrowserItem> list;
            try {
               int groupIdColumn = q0.c_2.o(cursor, "groupId");
               int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
               int displayNameColumn = q0.c_2.o(cursor, "displayName");
               int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
               int epgIdColumn = q0.c_2.o(cursor, "epgId");
               int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
               int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
               int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
               int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
               int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
               int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
               int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
               int playableChannelIdColumn = q0.c_2.o(cursor, "playableChannelId");
               int sourceCountColumn = q0.c_2.o(cursor, "sourceCount");
               int workingSourceCountColumn = q0.c_2.o(cursor, "workingSourceCount");
               int bestQualityColumn = q0.c_2.o(cursor, "bestQuality");
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String playableChannelId = cursor.isNull(playableChannelIdColumn) ? null : cursor.getString(playableChannelIdColumn);
                  int sourceCount = cursor.getInt(sourceCountColumn);
                  int workingSourceCount = cursor.getInt(workingSourceCountColumn);
                  String bestQuality = cursor.isNull(bestQualityColumn) ? null : cursor.getString(bestQualityColumn);
                  long groupId = cursor.getLong(groupIdColumn);
                  String playlistId = cursor.getString(playlistIdColumn);
                  String displayName = cursor.getString(displayNameColumn);
                  String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                  String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
                  String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
                  boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
                  boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                  boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
                  Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
                  Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
                  long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
                  ChannelGroupEntity entity = new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration);
                  list.add(new ChannelBrowserItem(entity, playableChannelId, sourceCount, workingSourceCount, bestQuality));
               }
            } finally {
               cursor.close();
            }
            return list;
         }
         // This is another copy of the browser-item mapping. A change to the column set must be
         // made in cases 4, 5 and 6 and in both private summary loaders.
         case 6: {
            Cursor cursor = DbQueryUtil.query(this.dao.__db, this.query, false);
            ArrayList<ChannelBrowserItem> list;
            try {
               int groupIdColumn = q0.c_2.o(cursor, "groupId");
               int playlistIdColumn = q0.c_2.o(cursor, "playlistId");
               int displayNameColumn = q0.c_2.o(cursor, "displayName");
               int logoUrlColumn = q0.c_2.o(cursor, "logoUrl");
               int epgIdColumn = q0.c_2.o(cursor, "epgId");
               int preferredSourceIdColumn = q0.c_2.o(cursor, "preferredSourceId");
               int isHiddenColumn = q0.c_2.o(cursor, "isHidden");
               int isFavoriteColumn = q0.c_2.o(cursor, "isFavorite");
               int isNsfwColumn = q0.c_2.o(cursor, "isNsfw");
               int displayOrderColumn = q0.c_2.o(cursor, "displayOrder");
               int categoryIdColumn = q0.c_2.o(cursor, "categoryId");
               int lastSeenGenerationColumn = q0.c_2.o(cursor, "lastSeenGeneration");
               int playableChannelIdColumn = q0.c_2.o(cursor, "playableChannelId");
               int sourceCountColumn = q0.c_2.o(cursor, "sourceCount");
               int workingSourceCountColumn = q0.c_2.o(cursor, "workingSourceCount");
               int bestQualityColumn = q0.c_2.o(cursor, "bestQuality");
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String playableChannelId = cursor.isNull(playableChannelIdColumn) ? null : cursor.getString(playableChannelIdColumn);
                  int sourceCount = cursor.getInt(sourceCountColumn);
                  int workingSourceCount = cursor.getInt(workingSourceCountColumn);
                  String bestQuality = cursor.isNull(bestQualityColumn) ? null : cursor.getString(bestQualityColumn);
                  long groupId = cursor.getLong(groupIdColumn);
                  String playlistId = cursor.getString(playlistIdColumn);
                  String displayName = cursor.getString(displayNameColumn);
                  String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                  String epgId = cursor.isNull(epgIdColumn) ? null : cursor.getString(epgIdColumn);
                  String preferredSourceId = cursor.isNull(preferredSourceIdColumn) ? null : cursor.getString(preferredSourceIdColumn);
                  boolean isHidden = cursor.getInt(isHiddenColumn) != 0;
                  boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                  boolean isNsfw = cursor.getInt(isNsfwColumn) != 0;
                  Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
                  Long categoryId = cursor.isNull(categoryIdColumn) ? null : Long.valueOf(cursor.getLong(categoryIdColumn));
                  long lastSeenGeneration = cursor.getLong(lastSeenGenerationColumn);
                  ChannelGroupEntity entity = new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration);
                  list.add(new ChannelBrowserItem(entity, playableChannelId, sourceCount, workingSourceCount, bestQuality));
               }
            } finally {
               cursor.close();
            }
            return list;
         }
         // Cases 7 to 10 release the query inside their loaders. Cases 11 to 15 share
         // loadGroupBundles, which does not release it, and finalize() covers exactly those.
         case 7:
            return this.loadFirstGroupSummary();
         case 8:
            return this.loadGroupSummaries();
         case 9:
            return this.loadFirstGroup();
         case 10:
            return this.loadFirstGroup();
         case 11:
            return this.loadGroupBundles();
         case 12:
            return this.loadGroupBundles();
         case 13:
            return this.loadGroupBundles();
         case 14:
            return this.loadGroupBundles();
         case 15:
            return this.loadGroupBundles();
         // Case 16 repeats the count read of loadCount in place, including the 0 result for an
         // empty cursor.
         case 16: {
            AppDatabase_Impl db = this.dao.__db;
            RoomSQLiteQuery query = this.query;
            Cursor cursor = DbQueryUtil.query(db, query, false);
            try {
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            } finally {
               cursor.close();
               query.release();
            }
         }
         case 17:
            return this.loadCount();
         // Unlisted ids, such as 18 or -1, end up here and are treated as count queries instead of
         // being rejected.
         default: {
            AppDatabase_Impl db = this.dao.__db;
            RoomSQLiteQuery query = this.query;
            Cursor cursor = DbQueryUtil.query(db, query, false);
            try {
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }
   }

   // Releases the query for the variants whose call() leaves it acquired.
   @Override
   public void finalize() throws Throwable {
      // Ids 1, 4, 5, 6 and 11 through 15 release the query here and skip super.finalize(). Every
      // other id only calls super.finalize(), because its branch in call() releases the query
      // itself.
      switch (this.queryId) {
         case 1:
            this.query.release();
            return;
         case 4:
            this.query.release();
            return;
         case 5:
            this.query.release();
            return;
         case 6:
            this.query.release();
            return;
         case 11:
            this.query.release();
            return;
         case 12:
            this.query.release();
            return;
         case 13:
            this.query.release();
            return;
         case 14:
            this.query.release();
            return;
         case 15:
            this.query.release();
            return;
         default:
            super.finalize();
            return;
      }
   }
}
