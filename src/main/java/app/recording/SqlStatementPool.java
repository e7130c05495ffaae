/*
 * Shared Room statement whose SQL text is picked by the kind given at construction, out of
 * twenty-five choices: cases 0 to 23 and a default. Kinds 0 to 4 change the watch_progress table
 * and are the ones WatchProgressDaoImpl creates; the rest update or delete rows of the
 * SystemIdInfo, WorkProgress, workspec and worktag tables. Callers bind parameters by position, so
 * the order of the ? marks here sets the bind order.
 */
package app.recording;

public final class SqlStatementPool extends androidx.room.SharedSQLiteStatement {
   public final int kind;

   public SqlStatementPool(androidx.room.RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            // ? || '::%' builds a prefix pattern: a series id of 42 matches item ids such as
            // 42::s1e3 but not 420::x, and any % or _ inside the series id acts as a LIKE wildcard
            // too.
            return "\n        UPDATE watch_progress\n        SET posterUrl = ?\n        WHERE isSeries = 1\n        AND itemId LIKE ? || '::%'\n    ";
            case 1:
               return "DELETE FROM watch_progress WHERE profileId = ? AND itemId = ?";
            case 2:
               return "DELETE FROM watch_progress WHERE profileId = ?";
            case 3:
               return "DELETE FROM watch_progress WHERE lastWatchedTimestamp < ?";
            case 4:
               // Removes series rows whose item id has no :: separator, the rows that the prefix
               // pattern of case 0 and the series queries can never match.
               return "DELETE FROM watch_progress WHERE isSeries = 1 AND itemId NOT LIKE '%::%'";
            case 5:
               return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 6:
               return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 7:
               return "DELETE from WorkProgress where work_spec_id=?";
            case 8:
               return "DELETE FROM WorkProgress";
            case 9:
               return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 10:
               return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 11:
               // 9223372036854775807 is the largest signed 64-bit value; the update applies only
               // while the row's override generation still equals the bound generation.
               return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 12:
               return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 13:
               return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 14:
               // A row in one of the listed states is deleted only when no dependency row names it
               // as prerequisite of a work spec outside those states.
               return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 15:
               return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 16:
               return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 17:
               return "DELETE FROM workspec WHERE id=?";
            case 18:
               return "UPDATE workspec SET state=? WHERE id=?";
            case 19:
               // One statement sets state to 5 and, from the state before the update, stop_reason
               // to 1 when it was 1 and -256 otherwise; SQLite evaluates the CASE against the old
               // row values.
               return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 20:
               return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 21:
               return "UPDATE workspec SET output=? WHERE id=?";
            case 22:
               return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 23:
               return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            default:
               return "DELETE FROM worktag WHERE work_spec_id=?";
      }
   }
}
