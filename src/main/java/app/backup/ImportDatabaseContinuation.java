/*
 * Public fields hold playlist details, a JSON playlist array, a name map, a PlaylistDao and
 * running counts for imported, reused, credential-required, override and watch progress entries. p
 * stores the value it is handed in label, sets the top bit of result and calls
 * BackupManager.importBackup again with a null first argument and this object, so that call gets
 * these fields back.
 */
package app.backup;

import com.syrora.data.db.dao.PlaylistDao;

import java.util.Map;

import org.json.JSONArray;

import app.database.PlaylistSourceType;

public final class ImportDatabaseContinuation extends Q4.c_2 {
    public String name;
    public String serverUrl;
    public String epgUrl;
    public String m3uUrl;
    public String displayName;
    public PlaylistSourceType sourceType;
    public final BackupManager backupManager;
    public Object exportData;
    public Object existing;
    public Object data;
    public JSONArray playlistsArray;
    public Map byName;
    public PlaylistDao dao;
    public int total;
    public int importedCount;
    public int reusedCount;
    public int credentialRequiredCount;
    public int overrideCount;
    public int watchProgressCount;
    public int result;
    public int arraySize;
    public Object label;

    public ImportDatabaseContinuation(BackupManager backupManager, Q4.c_2 $completion) {
        super($completion);
        this.backupManager = backupManager;
    }

    public Object p(Object $result) {
        this.label = $result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the low bits as they were; a
        // result of 3 becomes -2147483645.
        this.result |= Integer.MIN_VALUE;
        return this.backupManager.importBackup(null, this);
    }
}
