/*
 * Holds references L$0 to L$3 and an int labelIndex next to its BackupManager; p saves the value
 * it is handed in label, sets the top bit of labelIndex and calls BackupManager.collectSnapshot
 * with this object.
 */
package app.backup;

public final class ImportSettingsContinuation extends Q4.c_2 {
   public BackupManager L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object label;
   public int labelIndex;
   public final BackupManager backupManager;

   public ImportSettingsContinuation(BackupManager backupManager, Q4.c_2 $completion) {
      super($completion);
      this.backupManager = backupManager;
   }

   public Object p(Object $result) {
      this.label = $result;
      this.labelIndex |= Integer.MIN_VALUE;
      return this.backupManager.collectSnapshot(this);
   }
}
