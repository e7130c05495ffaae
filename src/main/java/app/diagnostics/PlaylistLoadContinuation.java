/*
 * Holds the locals of SupportReportManager.buildReport, such as database, iterator, playlist and
 * builder, across its suspensions, along with the resume result and a step label. On resume it
 * stores the result and calls buildReport again, passing null and itself as the continuation.
 */
package app.diagnostics;

import com.syrora.data.db.AppDatabase;
import com.syrora.data.db.entity.PlaylistEntity;

import app.coroutine.base.ContinuationImpl;
import app.lang.Tuple;
import app.pairing.ServerPreferenceStore;

import java.util.Iterator;
import java.util.List;

public final class PlaylistLoadContinuation extends ContinuationImpl {
    public SupportReportManager owner;
    public Object result;
    public final SupportReportManager outer;
    public AppDatabase database;
    public Iterator iterator;
    public List items;
    public String name;
    public StringBuilder builder;
    public ServerPreferenceStore repository;
    public Tuple sourceFlow;
    public PlaylistEntity playlist;
    public int label;

    public PlaylistLoadContinuation(SupportReportManager supportReportManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = supportReportManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.outer.buildReport(null, this);
    }
}
