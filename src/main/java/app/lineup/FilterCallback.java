/*
 * Adapts a one-argument callback into a no-argument function that passes it a fixed value chosen
 * by classId. invoke reads classId, hands the matching constant to callback, and then returns
 * Unit.INSTANCE.
 */
package app.lineup;

import app.vod.VodTab;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class FilterCallback implements Function0 {
    /**
     * Chooses the constant that invoke passes on. It is set once in the constructor. Values 0 to
     * 25 have their own case, and any other int, negative ones included, takes the default branch.
     */
    public final int classId;
    /**
     * Receives each constant, so it must accept every type that the chosen classId yields:
     * Integer, Long, String, Boolean, VodTab or null.
     */
    public final Function1 callback;

    public FilterCallback(int i, Function1 function1) {
        this.classId = i;
        this.callback = function1;
    }

    // Each classId passes its own fixed value to the callback.
    @Override
    public final Object invoke() {
        // Several ids share a value. Ids 0, 21 and 24 pass -1; ids 1, 22 and 25 pass 1; ids 4, 6,
        // 7 and 9 pass FALSE; ids 5 and 8 pass TRUE; ids 14 and 17 pass null. Changing one case
        // therefore does not change its twins.
        switch (this.classId) {
            case 0:
                this.callback.invoke(-1);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("change");
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("clear");
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(VodTab.FAVORITES);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke("favorites");
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(VodTab.RECENTLY_WATCHED);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke("recent");
                return Unit.INSTANCE;
            case 14:
                // The callback is called with a null argument here, so it must tolerate null.
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke("all");
                return Unit.INSTANCE;
            case 16:
                // Cases 16, 18 and 19 box to Long, while the int cases such as 20 and 23 box to
                // Integer, so a callback that casts its argument must expect the matching wrapper
                // type.
                this.callback.invoke(-4L);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(-1L);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(-2L);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(30);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(-1);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(-30);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(-1);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(1);
                return Unit.INSTANCE;
            // Any classId without a case lands here, for example 26 or -1, and passes the string
            // "All Sports".
            default:
                this.callback.invoke("All Sports");
                return Unit.INSTANCE;
        }
    }
}
