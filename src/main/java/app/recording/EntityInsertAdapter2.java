/*
 * Room insertion adapter that serves three tables, chosen by the kind given at construction: 0
 * writes channel group sources, 1 writes playlists, and any other value writes recordings.
 * createQuery supplies the SQL text and bind fills its numbered placeholders from one entity, so
 * both switches must agree on which kind maps to which table and on the column order. owner is the
 * DAO that built the adapter, and bind casts it to the DAO type that matches the kind.
 */
package app.recording;

import app.convert.Converters;
import app.data.db.VodDaoImpl;
import app.database.PlaylistSourceType;
import app.download.RecordingStatus;
import app.download.VideoQuality;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ChannelGroupSourceEntity;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.RecordingEntity;

public final class EntityInsertAdapter2 extends androidx.room.EntityInsertionAdapter {
   /**
    * Selects the table for both createQuery and bind; it is fixed at construction, so one instance
    * only ever writes one entity type.
    */
   public final int kind;
   /**
    * The creating DAO, typed loosely because three DAO classes share this adapter; each bind
    * branch casts it to its own type, so a mismatch between owner and kind fails with a
    * ClassCastException on the first bind.
    */
   public final Object owner;

   public EntityInsertAdapter2(Object owner, AppDatabase_Impl database, int kind) {
      super(database);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            // nullif(?, 0) turns an id of 0 into NULL, so an entity without an assigned id is not
            // stored with id 0; for example id 0 is written as NULL while id 7 is written as 7. OR
            // REPLACE makes a row that collides with an existing key replace it.
            return "INSERT OR REPLACE INTO `channel_group_sources` (`id`,`groupId`,`channelId`,`quality`,`isWorking`,`lastTestedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
               // Unlike the other two queries this is a plain INSERT, so a row that conflicts with
               // an existing key is not replaced; the twenty placeholders are filled by the kind 1
               // branch of bind in exactly this order.
               return "INSERT INTO `playlists` (`playlistId`,`displayName`,`sourceType`,`m3uUrl`,`localFilePath`,`epgUrl`,`epgLocalFilePath`,`serverUrl`,`expDate`,`lastSyncTimestamp`,`lastEpgSyncTimestamp`,`channelCount`,`syncGeneration`,`credentialRequired`,`selectedLiveGroups`,`selectedMovieCategories`,`selectedSeriesCategories`,`pluginId`,`pluginConfig`,`maxConnections`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
               default:
                  // Same id handling as the channel group source query, with an id of 0 going in
                  // as NULL through nullif; sixteen placeholders follow the column order listed
                  // here.
                  return "INSERT OR REPLACE INTO `recordings` (`id`,`playlistId`,`channelId`,`channelName`,`title`,`description`,`startTime`,`endTime`,`filePath`,`fileSizeBytes`,`status`,`posterUrl`,`programId`,`paddingBeforeMs`,`paddingAfterMs`,`failReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   @Override
   public final void bind(F1.g_2 statement, Object entity) {
      switch (this.kind) {
         case 0:
          {
              // Placeholders are numbered from 1 in the column order of the kind 0 query: id,
              // groupId, channelId, quality, isWorking, lastTestedTimestamp.
              final ChannelGroupSourceEntity o = (ChannelGroupSourceEntity) entity;
              statement.G(1, o.getId());
              statement.G(2, o.getGroupId());
              statement.i(3, o.getChannelId());
              Object factory = ((VodDaoImpl) this.owner).factory;
              VideoQuality quality = o.getQuality();
              Y4.k_2.f("value", quality);
              // The quality enum is stored by its constant name, so renaming a VideoQuality
              // constant changes the text written and it no longer matches rows written before.
              statement.i(4, quality.name());
              // isWorking is a nullable Boolean: null takes the separate r call for slot 5, while
              // true and false are written as 1 and 0.
              if (o.isWorking() == null) {
                  statement.r(5);
              } else {
                  final Boolean b = o.isWorking();
                  statement.G(5, b ? 1 : 0);
              }

              statement.G(6, o.getLastTestedTimestamp());
              break;
          }
          case 1:
          {
              // Every nullable playlist field gets the same test, where a null getter result takes
              // the r call for its slot and any other value is written directly; the non-null
              // columns are written without a test.
              final PlaylistEntity editedChannel = (PlaylistEntity) entity;
              statement.i(1, editedChannel.getPlaylistId());
              statement.i(2, editedChannel.getDisplayName());
              Object holder = ((PlaylistDaoImpl) this.owner).holder;
              PlaylistSourceType sourceType = editedChannel.getSourceType();
              Y4.k_2.f("value", sourceType);
              // sourceType is stored as text, by its PlaylistSourceType constant name.
              statement.i(3, sourceType.name());
              if (editedChannel.getM3uUrl() == null) {
                  statement.r(4);
              } else {
                  statement.i(4, editedChannel.getM3uUrl());
              }

              if (editedChannel.getLocalFilePath() == null) {
                  statement.r(5);
              } else {
                  statement.i(5, editedChannel.getLocalFilePath());
              }

              if (editedChannel.getEpgUrl() == null) {
                  statement.r(6);
              } else {
                  statement.i(6, editedChannel.getEpgUrl());
              }

              if (editedChannel.getEpgLocalFilePath() == null) {
                  statement.r(7);
              } else {
                  statement.i(7, editedChannel.getEpgLocalFilePath());
              }

              if (editedChannel.getServerUrl() == null) {
                  statement.r(8);
              } else {
                  statement.i(8, editedChannel.getServerUrl());
              }

              if (editedChannel.getExpDate() == null) {
                  statement.r(9);
              } else {
                  statement.G(9, editedChannel.getExpDate());
              }

              statement.G(10, editedChannel.getLastSyncTimestamp());
              statement.G(11, editedChannel.getLastEpgSyncTimestamp());
              statement.G(12, editedChannel.getChannelCount());
              statement.G(13, editedChannel.getSyncGeneration());
              // The boolean credentialRequired is written as 1 for true and 0 for false.
              statement.G(14, (long) (editedChannel.getCredentialRequired() ? 1 : 0));
              if (editedChannel.getSelectedLiveGroups() == null) {
                  statement.r(15);
              } else {
                  statement.i(15, editedChannel.getSelectedLiveGroups());
              }

              if (editedChannel.getSelectedMovieCategories() == null) {
                  statement.r(16);
              } else {
                  statement.i(16, editedChannel.getSelectedMovieCategories());
              }

              if (editedChannel.getSelectedSeriesCategories() == null) {
                  statement.r(17);
              } else {
                  statement.i(17, editedChannel.getSelectedSeriesCategories());
              }

              if (editedChannel.getPluginId() == null) {
                  statement.r(18);
              } else {
                  statement.i(18, editedChannel.getPluginId());
              }

              if (editedChannel.getPluginConfig() == null) {
                  statement.r(19);
              } else {
                  statement.i(19, editedChannel.getPluginConfig());
              }

              // maxConnections fills the twentieth and last placeholder; adding a column means
              // changing both this branch and the kind 1 query.
              statement.G(20, editedChannel.getMaxConnections());
              break;
          }
          default:
          {
              // Any kind other than 0 and 1 lands here, so the entity must be a RecordingEntity
              // and owner a RecordingDaoImpl.
              final RecordingEntity editedProfile = (RecordingEntity) entity;
              statement.G(1, editedProfile.getId());
              statement.i(2, editedProfile.getPlaylistId());
              statement.i(3, editedProfile.getChannelId());
              statement.i(4, editedProfile.getChannelName());
              statement.i(5, editedProfile.getTitle());
              if (editedProfile.getDescription() == null) {
                  statement.r(6);
              } else {
                  statement.i(6, editedProfile.getDescription());
              }

              statement.G(7, editedProfile.getStartTime());
              // endTime and programId are the nullable numeric columns of a recording; a null
              // takes the r call for its slot.
              if (editedProfile.getEndTime() == null) {
                  statement.r(8);
              } else {
                  statement.G(8, editedProfile.getEndTime());
              }

              statement.i(9, editedProfile.getFilePath());
              statement.G(10, editedProfile.getFileSizeBytes());
              Converters statementCache = ((RecordingDaoImpl) this.owner).statementCache;
              RecordingStatus status = editedProfile.getStatus();
              Y4.k_2.f("value", status);
              // status is stored by its RecordingStatus constant name, like quality and sourceType
              // in the other branches.
              statement.i(11, status.name());
              if (editedProfile.getPosterUrl() == null) {
                  statement.r(12);
              } else {
                  statement.i(12, editedProfile.getPosterUrl());
              }

              if (editedProfile.getProgramId() == null) {
                  statement.r(13);
              } else {
                  statement.G(13, editedProfile.getProgramId());
              }

              statement.G(14, editedProfile.getPaddingBeforeMs());
              statement.G(15, editedProfile.getPaddingAfterMs());
              if (editedProfile.getFailReason() == null) {
                  statement.r(16);
              } else {
                  statement.i(16, editedProfile.getFailReason());
              }
          }
      }
   }
}
