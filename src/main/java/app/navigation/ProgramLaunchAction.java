package app.navigation;

import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.ProgramEntity;

/**
 * Starts a SaveProgramTask on the scope and returns at once without waiting for the save.
 */
public final class ProgramLaunchAction implements X4.h_2 {
    public final o5.c_2 scope;
    public final SyroRaApp app;

    public ProgramLaunchAction(o5.c_2 appScope, SyroRaApp syroRaApp) {
        this.scope = appScope;
        this.app = syroRaApp;
    }

    @Override
    public final Object d(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        String str = (String) first;
        String str2 = (String) second;
        String str3 = (String) third;
        ProgramEntity programEntity = (ProgramEntity) fourth;
        long longValue = (Long) fifth;
        long longValue2 = (Long) sixth;
        // The six arguments reach SaveProgramTask in the order received. The two longs keep their
        // order.
        j5.B_2.w(this.scope, null, null, new SaveProgramTask(this.app, str, str2, str3, programEntity, longValue, longValue2, null), 3);
        return K4.A_2.a;
    }
}
