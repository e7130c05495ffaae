/*
 * Reports outcome figures as an ImportResult: whether settings were imported, plus counts of
 * playlists imported, reused and needing credentials, overrides imported and watch progress
 * entries imported. It is a plain value: the constructor stores each argument as given, equals
 * compares all six fields and toString prints them.
 */
package app.backup;

import app.layout.IntComparator;

public final class SuccessResult extends ImportResult {
    public final boolean settingsImported;
    public final int playlistsImported;
    public final int playlistsReused;
    public final int playlistsCredentialRequired;
    public final int overridesImported;
    public final int watchProgressImported;

    public SuccessResult(boolean settingsImported, int playlistsImported, int playlistsReused, int playlistsCredentialRequired, int overridesImported, int watchProgressImported) {
        this.settingsImported = settingsImported;
        this.playlistsImported = playlistsImported;
        this.playlistsReused = playlistsReused;
        this.playlistsCredentialRequired = playlistsCredentialRequired;
        this.overridesImported = overridesImported;
        this.watchProgressImported = watchProgressImported;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        if (this.settingsImported != successResult.settingsImported) {
            return false;
        }
        if (this.playlistsImported != successResult.playlistsImported) {
            return false;
        }
        if (this.playlistsReused != successResult.playlistsReused) {
            return false;
        }
        if (this.playlistsCredentialRequired != successResult.playlistsCredentialRequired) {
            return false;
        }
        if (this.overridesImported != successResult.overridesImported) {
            return false;
        }
        if (this.watchProgressImported != successResult.watchProgressImported) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with 31 times settingsImported's Boolean hash (1231 for true, 1237 for false) and
        // folds in the four middle counts in declaration order through IntComparator.combineInt
        // with multiplier 31. It then adds watchProgressImported unmultiplied, since
        // Integer.hashCode of an int is the int itself.
        return Integer.hashCode(this.watchProgressImported) + IntComparator.combineInt(this.overridesImported, IntComparator.combineInt(this.playlistsCredentialRequired, IntComparator.combineInt(this.playlistsReused, IntComparator.combineInt(this.playlistsImported, Boolean.hashCode(this.settingsImported) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        // The printed label is Success( rather than the class name, matching the Error( prefix
        // that ErrorResult prints.
        return "Success(settingsImported=" + this.settingsImported + ", playlistsImported=" + this.playlistsImported + ", playlistsReused=" + this.playlistsReused + ", playlistsCredentialRequired=" + this.playlistsCredentialRequired + ", overridesImported=" + this.overridesImported + ", watchProgressImported=" + this.watchProgressImported + ")";
    }
}
