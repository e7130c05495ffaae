/*
 * Keeps funnel events in a private preferences file: a JSON array under "pending_events" holds
 * what is queued, and a "settled:" boolean per dedupe key blocks that key for good.
 * recordEventOnce loads the queue, drops entries older than seven days, appends the event unless
 * its key is settled or still pending, and saves the result. markSettled removes keys from the
 * queue and sets their flags. Both methods hold the shared lock from load to save, so calls
 * through them do not interleave. The clock, session value and after-queue callback sit in Object
 * fields and are cast back to Function0 at each use.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The funnel telemetry queue (the telemetry role of the R8-merged app.data.db.VodDaoImpl): events
 * such as first_launch and session are queued once per dedupe key in a private preferences file.
 */
public final class FunnelTelemetry {
    /** One value per process: the session part of the "session:" dedupe key. */
    static final String SESSION_ID = UUID.randomUUID().toString();

    /**
     * These fields are public and typed Object, so every use casts, and a value of the wrong type
     * fails only when read, with ClassCastException.
     */
    public Object database;
    public Object dependency;
    public Object factory;
    public Object lock;
    public Object storage;
    public Object supplier;

    /** One queued event, as stored in "pending_events". */
    public static final class PendingEvent {
        public final String event;
        /**
         * Two events with different names but the same key count as one.
         */
        public final String dedupeKey;
        public final String clientTs;
        /**
         * Epoch milliseconds from the clock field; the seven-day expiry compares against this, not
         * clientTs.
         */
        public final long queuedAtMs;

        public PendingEvent(String event, String dedupeKey, String clientTs, long queuedAtMs) {
            this.event = event;
            this.dedupeKey = dedupeKey;
            this.clientTs = clientTs;
            this.queuedAtMs = queuedAtMs;
        }
    }

    /**
     * storage is the private preferences file holding the queue and settled flags, lock guards
     * every read-modify-write of that file, dependency is the clock read as epoch millis, factory
     * gives the session value, and database is the callback run after a new event is queued. The
     * first commit holds no uploader, so the callback and the start action (supplier) only leave
     * the events queued.
     */
    public FunnelTelemetry(Context context) {
        // One no-op lambda serves as both the after-queue callback and the start action.
        Function0<Unit> keepQueued = () -> Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        this.database = keepQueued;
        // Read once per stored event while filtering, and once more for a new event's timestamp.
        this.dependency = (Function0<Long>) System::currentTimeMillis;
        // Returns the one per-process value on every call.
        this.factory = (Function0<String>) () -> SESSION_ID;
        this.supplier = keepQueued;
        // Mode 0 is Context.MODE_PRIVATE.
        this.storage = context.getApplicationContext().getSharedPreferences("surge_funnel_telemetry", 0);
        // Made per instance: two instances share the preferences file but not this lock.
        this.lock = new Object();
    }

    /**
     * Queues an event at most once per dedupe key. A key already marked settled is never queued
     * again, and a key still pending within the last seven days is not added twice.
     */
    public void recordEventOnce(String str, String str2) {
        // Carries the outcome out of the synchronized block.
        boolean z = false;
        synchronized (this.lock) {
            // The settled flag is checked first, so settled events cost no JSON parsing.
            if (((SharedPreferences) this.storage).getBoolean("settled:" + str2, false)) {
                return;
            }
            // A corrupt stored queue loads as empty, so the save below replaces it with only the
            // new event.
            Iterable<PendingEvent> iterableLoadPendingEvents = loadPendingEvents();
            ArrayList arrayList = new ArrayList();
            // Keep only events queued within the last seven days.
            for (PendingEvent pendingEvent : iterableLoadPendingEvents) {
                // 604800000 ms is 7 days × 24 h × 3600 s × 1000. An event queued exactly seven
                // days ago is still kept. Expired entries leave storage only when this call saves
                // a new event.
                if (((Number) ((Function0) this.dependency).invoke()).longValue() - pendingEvent.queuedAtMs <= 604800000L) {
                    // E.g. with the clock at 700000000 and queuedAtMs 95000000, the age is
                    // 605000000, over 604800000, so that entry is dropped.
                    arrayList.add(pendingEvent);
                }
            }
            ArrayList arrayListJ1 = new ArrayList(arrayList);
            boolean alreadyQueued = false;
            // Only unexpired entries are searched, so a key whose pending entry has aged past
            // seven days is queued afresh with a new timestamp.
            if (!arrayListJ1.isEmpty()) {
                Iterator it = arrayListJ1.iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((PendingEvent) it.next()).dedupeKey, str2)) {
                        alreadyQueued = true;
                        break;
                    }
                }
            }
            if (!alreadyQueued) {
                // The clock is read again here, so queuedAtMs can be slightly later than the time
                // the filter used.
                long jLongValue = ((Number) ((Function0) this.dependency).invoke()).longValue();
                // clientTs is the ISO-8601 form of the same millisecond value stored as
                // queuedAtMs, so the two always agree.
                String string = Instant.ofEpochMilli(jLongValue).toString();
                // str becomes the event name and str2 the dedupe key; the entry goes last, so the
                // queue stays in insertion order.
                arrayListJ1.add(new PendingEvent(str, str2, string, jLongValue));
                // If saving throws, the RuntimeException leaves the synchronized block, z stays
                // false and the callback does not run.
                savePendingEvents(arrayListJ1);
                z = true;
            }
        }
        // The callback runs after the lock is released, and only when an event was actually added.
        if (z) {
            ((Function0) this.database).invoke();
        }
    }


    /**
     * A missing key, or any entry that fails to parse or lacks one of the four fields, yields the
     * empty list. One bad entry discards the whole stored queue.
     */
    public List loadPendingEvents() {
        Object objB;
        String string = ((SharedPreferences) this.storage).getString("pending_events", null);
        // This list is immutable; callers here only iterate over it or copy it.
        List pairingStatus = Collections.emptyList();
        if (string == null) {
            return pairingStatus;
        }
        try {
            JSONArray jSONArray = new JSONArray(string);
            ArrayList listAccumulator = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string2 = jSONObject.getString("event");
                String string3 = jSONObject.getString("dedupeKey");
                String string4 = jSONObject.getString("clientTs");
                long j = jSONObject.getLong("queuedAtMs");
                listAccumulator.add(new PendingEvent(string2, string3, string4, j));
            }
            objB = listAccumulator;
        } catch (Throwable th) {
            objB = null;
        }
        return (List) (objB == null ? pairingStatus : objB);
    }


    public void markSourceConnected() {
        // The event name doubles as its dedupe key, so source_connected is queued at most once
        // while pending and never again once settled.
        recordEventOnce("source_connected", "source_connected");
    }


    /**
     * Drops the given events from the queue and marks their keys settled, so recordEventOnce will
     * not queue them again. An empty list changes nothing. Duplicate keys collapse in the set.
     */
    public void markSettled(List list) {
        synchronized (this.lock) {
            if (list.isEmpty()) {
                return;
            }
            // Every stored entry with one of these keys is dropped, not only the passed instances.
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                linkedHashSet.add(((PendingEvent) it.next()).dedupeKey);
            }
            // The queue is reloaded under the lock instead of using the passed list, so events
            // queued since the caller read the queue stay.
            Iterable<PendingEvent> iterableLoadPendingEvents = loadPendingEvents();
            ArrayList arrayList = new ArrayList();
            for (PendingEvent pendingEvent : iterableLoadPendingEvents) {
                if (!linkedHashSet.contains(pendingEvent.dedupeKey)) {
                    arrayList.add(pendingEvent);
                }
            }
            // The queue is rewritten before the flags are written. The queue uses a synchronous
            // commit, while the flags use apply(), which writes to disk asynchronously.
            savePendingEvents(arrayList);
            SharedPreferences.Editor editorEdit = ((SharedPreferences) this.storage).edit();
            Iterator it2 = linkedHashSet.iterator();
            while (it2.hasNext()) {
                // Keys are flagged even when their entry had already expired from the queue, so
                // they still cannot be queued again.
                editorEdit.putBoolean("settled:" + (String) it2.next(), true);
            }
            editorEdit.apply();
        }
    }


    /**
     * The field names must match those read by loadPendingEvents, or every stored event is lost on
     * the next load. Any failure is rethrown unchecked, even though the method declares none.
     */
    public void savePendingEvents(ArrayList arrayList) {
        try {
            JSONArray jSONArray = new JSONArray();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                PendingEvent pendingEvent = (PendingEvent) it.next();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("event", pendingEvent.event);
                jSONObject.put("dedupeKey", pendingEvent.dedupeKey);
                jSONObject.put("clientTs", pendingEvent.clientTs);
                // Written as a JSON number so getLong reads the same value back.
                jSONObject.put("queuedAtMs", pendingEvent.queuedAtMs);
                jSONArray.put(jSONObject);
            }
            ((SharedPreferences) this.storage).edit().putString("pending_events", jSONArray.toString()).commit();
        } catch (Throwable th) {
            throw new RuntimeException(th);
        }
    }
}
