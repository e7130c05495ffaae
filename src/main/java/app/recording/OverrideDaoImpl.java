/*
 * Implements OverrideDao over the channel_overrides table by wrapping each operation in a task and
 * handing it to J0_2 with the database. Reads go through J0_2.L with a cancellation signal and an
 * OverrideQueryTask, and writes go through J0_2.M with a DaoWriteTask. The kind numbers select the
 * operation inside those task classes.
 */
package app.recording;

import android.os.CancellationSignal;

import app.settings.HashCombiner;
import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.dao.OverrideDao;
import com.syrora.data.db.entity.OverrideEntity;

import java.util.List;

public final class OverrideDaoImpl implements OverrideDao {
    public final AppDatabase_Impl __db;
    /**
     * Created once per DAO with kind 6 and kept for the DAO's lifetime.
     */
    public final SharedInsertAdapter __upsertAdapterOfOverrideEntity;

    public OverrideDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__upsertAdapterOfOverrideEntity = new SharedInsertAdapter(appDatabase_Impl, 6);
    }

    @Override
    public final Object getAll(O4.d_2 continuation) {
        // The first argument to A_2.f matches the placeholder count: 0 here, since the SQL has no
        // "?", and 1 in getByChannelId.
        androidx.room.A_2 query = androidx.room.A_2.f(0, "SELECT * FROM channel_overrides");
        CancellationSignal signal = new CancellationSignal();
        // OverrideQueryTask kind 1 serves the whole-table read and kind 0 the single-row lookup.
        OverrideQueryTask task = new OverrideQueryTask(this, query, 1);
        return J0_2.L(this.__db, signal, task, continuation);
    }

    @Override
    public final Object getByChannelId(String str, O4.d_2 continuation) {
        androidx.room.A_2 query = androidx.room.A_2.f(1, "SELECT * FROM channel_overrides WHERE channelId = ? LIMIT 1");
        // Binds the channel id as argument 1 and returns a fresh cancellation signal.
        CancellationSignal signal = HashCombiner.bindStringAndSignal(query, 1, str);
        OverrideQueryTask task = new OverrideQueryTask(this, query, 0);
        return J0_2.L(this.__db, signal, task, continuation);
    }

    @Override
    public final Object upsert(OverrideEntity overrideEntity, O4.d_2 continuation) {
        // Kind 10 writes one entity and kind 11 a list; both go through J0_2.M rather than the
        // cancellable read path.
        DaoWriteTask task = new DaoWriteTask(this, 10, overrideEntity);
        return J0_2.M(this.__db, task, continuation);
    }

    @Override
    public final Object upsertAll(List list, O4.d_2 continuation) {
        DaoWriteTask task = new DaoWriteTask(this, 11, list);
        return J0_2.M(this.__db, task, continuation);
    }
}
