/*
 * Holds a Uri and an int labelIndex next to its BackupManager; p saves the value it is handed in
 * label, sets the top bit of labelIndex and calls BackupManager.exportBackup with a null first
 * argument and this object, letting an IOException or JSONException from that call propagate.
 */
package app.backup;

import android.net.Uri;

import java.io.IOException;

import org.json.JSONException;

public final class ImportSourceContinuation extends Q4.c_2 {
   public BackupManager L$0;
   public Uri sourceData;
   public Object label;
   public int labelIndex;
   public final BackupManager importer;

   public ImportSourceContinuation(BackupManager backupManager, Q4.c_2 $completion) {
      super($completion);
      this.importer = backupManager;
   }

   public Object p(Object $result) throws IOException, JSONException {
      this.label = $result;
      this.labelIndex |= Integer.MIN_VALUE;
      return this.importer.exportBackup(null, this);
   }
}
