/*
 * Supplies small builder callbacks for Navigation, each instance running the one branch chosen by
 * the index given to its constructor. Indexes 0 to 3 type a navArgument as a string. Indexes 4 to
 * 19, 21 and 22 configure navigate calls and their popUpTo blocks. Index 20 tests a string for
 * being non-blank, and any other index maps a PlaylistEntity to its display name. Each navigate
 * branch builds its popUpTo configuration by creating another NavCallbacks with its paired inner
 * index, so outer and inner cases work as pairs.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;
import app.functions.OneArgFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.syrora.data.db.entity.PlaylistEntity;

/**
 * Shared navigation callbacks: argument setup, navigate options and pop-up options,
 * selected by {@code caseIndex}.
 */
public final class NavCallbacks implements OneArgFunction {
    /**
     * Fixed at construction. invoke casts its argument to the type its branch expects, so pairing
     * an index with the wrong object type throws ClassCastException.
     */
    public final int caseIndex;

    public NavCallbacks(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        // An index not listed, including a negative one or one above 22, falls to the default
        // branch and is treated as a PlaylistEntity mapper.
        switch (this.caseIndex) {
            case 0:
                NavArgumentBuilder navArg = (NavArgumentBuilder) p1;
                Intrinsics.checkNotNullParameter(navArg, "$this$navArgument");
                navArg.setType(NavType.StringType);
                return Unit.INSTANCE;
            case 1:
                NavArgumentBuilder navArg2 = (NavArgumentBuilder) p1;
                Intrinsics.checkNotNullParameter(navArg2, "$this$navArgument");
                navArg2.setType(NavType.StringType);
                return Unit.INSTANCE;
            case 2:
                NavArgumentBuilder navArg3 = (NavArgumentBuilder) p1;
                Intrinsics.checkNotNullParameter(navArg3, "$this$navArgument");
                navArg3.setType(NavType.StringType);
                return Unit.INSTANCE;
            // The empty default lets callers leave vodId out of the vod_player query;
            // VodPlayerRoute then treats the blank value as no vodId.
            case 3:
                NavArgumentBuilder navArg4 = (NavArgumentBuilder) p1;
                Intrinsics.checkNotNullParameter(navArg4, "$this$navArgument");
                navArg4.setType(NavType.StringType);
                navArg4.setDefaultValue("");
                return Unit.INSTANCE;
            // Pops up to crash_recovery through case 7, which is inclusive, so crash_recovery
            // itself is removed. For a stack holding only crash_recovery, navigating to home
            // leaves just home.
            case 4:
                NavOptionsBuilder navigate = (NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                navigate.popUpTo("crash_recovery", (Function1) new NavCallbacks(7));
                return Unit.INSTANCE;
            // Same effect as case 4, paired with inner case 6.
            case 5:
                NavOptionsBuilder navigate2 = (NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(navigate2, "$this$navigate");
                navigate2.popUpTo("crash_recovery", (Function1) new NavCallbacks(6));
                return Unit.INSTANCE;
            case 6:
                PopUpToBuilder popUpTo = (PopUpToBuilder) p1;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                popUpTo.setInclusive(true);
                return Unit.INSTANCE;
            case 7:
                PopUpToBuilder popUpTo2 = (PopUpToBuilder) p1;
                Intrinsics.checkNotNullParameter(popUpTo2, "$this$popUpTo");
                popUpTo2.setInclusive(true);
                return Unit.INSTANCE;
            // Non-inclusive pop to home plus launchSingleTop: everything above home is removed but
            // home stays underneath the new destination.
            case 8:
                NavOptionsBuilder navigate3 = (NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(navigate3, "$this$navigate");
                navigate3.popUpTo("home", (Function1) new NavCallbacks(9));
                navigate3.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 9:
                PopUpToBuilder popUpTo3 = (PopUpToBuilder) p1;
                Intrinsics.checkNotNullParameter(popUpTo3, "$this$popUpTo");
                popUpTo3.setInclusive(false);
                return Unit.INSTANCE;
            // Cases 10, 11, 18 and 21 repeat case 8, each with its own non-inclusive inner case
            // (13, 12, 19 and 22).
            case 10:
                NavOptionsBuilder navigate4 = (NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(navigate4, "$this$navigate");
                navigate4.popUpTo("home", (Function1) new NavCallbacks(13));
                navigate4.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 11:
                NavOptionsBuilder navigate5 = (NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(navigate5, "$this$navigate");
                navigate5.popUpTo("home", (Function1) new NavCallbacks(12));
                navigate5.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 12:
                PopUpToBuilder popUpTo4 = (PopUpToBuilder) p1;
                Intrinsics.checkNotNullParameter(popUpTo4, "$this$popUpTo");
                popUpTo4.setInclusive(false);
                return Unit.INSTANCE;
            case 13:
                PopUpToBuilder popUpTo5 = (PopUpToBuilder) p1;
                Intrinsics.checkNotNullParameter(popUpTo5, "$this$popUpTo");
                popUpTo5.setInclusive(false);
                return Unit.INSTANCE;
            // Cases 14 to 17 skip the parameter null check, so a null argument fails at the first
            // method call instead. This case pops add_playlist inclusively and sets
            // launchSingleTop.
            case 14:
                NavOptionsBuilder navigate6 = (NavOptionsBuilder) p1;
                navigate6.popUpTo("add_playlist", (Function1) new NavCallbacks(16));
                navigate6.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            // Same inclusive pop as case 14, but without launchSingleTop.
            case 15:
                NavOptionsBuilder navigate7 = (NavOptionsBuilder) p1;
                navigate7.popUpTo("add_playlist", (Function1) new NavCallbacks(17));
                return Unit.INSTANCE;
            case 16:
                PopUpToBuilder popUpTo6 = (PopUpToBuilder) p1;
                popUpTo6.setInclusive(true);
                return Unit.INSTANCE;
            case 17:
                PopUpToBuilder popUpTo7 = (PopUpToBuilder) p1;
                popUpTo7.setInclusive(true);
                return Unit.INSTANCE;
            case 18:
                NavOptionsBuilder navigate8 = (NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(navigate8, "$this$navigate");
                navigate8.popUpTo("home", (Function1) new NavCallbacks(19));
                navigate8.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 19:
                PopUpToBuilder popUpTo8 = (PopUpToBuilder) p1;
                Intrinsics.checkNotNullParameter(popUpTo8, "$this$popUpTo");
                popUpTo8.setInclusive(false);
                return Unit.INSTANCE;
            // A predicate rather than a builder, returning a Boolean: false for "  " and true for
            // " a ".
            case 20:
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(!StringsKt.isBlank(it));
            case 21:
                NavOptionsBuilder navigate9 = (NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(navigate9, "$this$navigate");
                navigate9.popUpTo("home", (Function1) new NavCallbacks(22));
                navigate9.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 22:
                PopUpToBuilder popUpTo9 = (PopUpToBuilder) p1;
                Intrinsics.checkNotNullParameter(popUpTo9, "$this$popUpTo");
                popUpTo9.setInclusive(false);
                return Unit.INSTANCE;
            // p1 must be a non-null PlaylistEntity; a null fails with NullPointerException at
            // getDisplayName.
            default:
                PlaylistEntity it2 = (PlaylistEntity) p1;
                return it2.getDisplayName();
        }
    }
}
