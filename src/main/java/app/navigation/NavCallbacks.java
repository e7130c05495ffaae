package app.navigation;

import app.charset.StringUtils;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.routing.NavigateOptions;
import app.routing.PopUpOptions;
import app.routing.RouteArgTypes;
import app.routing.RouteArgumentBuilder;
import app.runtime.Checks;
import com.syrora.data.db.entity.PlaylistEntity;

/**
 * Shared navigation callbacks: argument setup, navigate options and pop-up options,
 * selected by {@code caseIndex}.
 */
public final class NavCallbacks implements OneArgFunction {
    public final int caseIndex;

    public NavCallbacks(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Each case casts p1 to the type its caseIndex expects, so a callback built with one index
     * must only ever receive that type; a mismatch throws ClassCastException. Any index not
     * listed, including a negative one, falls to the default case and expects a PlaylistEntity.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0:
                // Cases 0 to 3 type a route argument as a string. Only case 3 also sets the
                // empty-string default, which lets that argument be left out of a route.
                RouteArgumentBuilder navArg = (RouteArgumentBuilder) p1;
                Checks.checkParam("$this$navArgument", navArg);
                navArg.builder.type = RouteArgTypes.stringType;
                return Unit.INSTANCE;
            case 1:
                RouteArgumentBuilder navArg2 = (RouteArgumentBuilder) p1;
                Checks.checkParam("$this$navArgument", navArg2);
                navArg2.builder.type = RouteArgTypes.stringType;
                return Unit.INSTANCE;
            case 2:
                RouteArgumentBuilder navArg3 = (RouteArgumentBuilder) p1;
                Checks.checkParam("$this$navArgument", navArg3);
                navArg3.builder.type = RouteArgTypes.stringType;
                return Unit.INSTANCE;
            case 3:
                RouteArgumentBuilder navArg4 = (RouteArgumentBuilder) p1;
                Checks.checkParam("$this$navArgument", navArg4);
                navArg4.builder.type = RouteArgTypes.stringType;
                navArg4.setDefaultValue("");
                return Unit.INSTANCE;
            case 4:
                NavigateOptions navigate = (NavigateOptions) p1;
                Checks.checkParam("$this$navigate", navigate);
                // Cases 4 and 5 clear the back stack down to and including crash_recovery, because
                // cases 7 and 6 set inclusive. Back therefore cannot return to that screen.
                navigate.popUpTo("crash_recovery", new NavCallbacks(7));
                return Unit.INSTANCE;
            case 5:
                NavigateOptions navigate2 = (NavigateOptions) p1;
                Checks.checkParam("$this$navigate", navigate2);
                navigate2.popUpTo("crash_recovery", new NavCallbacks(6));
                return Unit.INSTANCE;
            case 6:
                PopUpOptions popUpTo = (PopUpOptions) p1;
                Checks.checkParam("$this$popUpTo", popUpTo);
                popUpTo.inclusive = true;
                return Unit.INSTANCE;
            case 7:
                PopUpOptions popUpTo2 = (PopUpOptions) p1;
                Checks.checkParam("$this$popUpTo", popUpTo2);
                popUpTo2.inclusive = true;
                return Unit.INSTANCE;
            case 8:
                NavigateOptions navigate3 = (NavigateOptions) p1;
                Checks.checkParam("$this$navigate", navigate3);
                // Pops down to home but keeps it, since case 9 is non-inclusive. singleTop stops a
                // second copy of the target from stacking on itself. Cases 10, 11, 18 and 21 do
                // the same through cases 13, 12, 19 and 22.
                navigate3.popUpTo("home", new NavCallbacks(9));
                navigate3.singleTop = true;
                return Unit.INSTANCE;
            case 9:
                PopUpOptions popUpTo3 = (PopUpOptions) p1;
                Checks.checkParam("$this$popUpTo", popUpTo3);
                popUpTo3.inclusive = false;
                return Unit.INSTANCE;
            case 10:
                NavigateOptions navigate4 = (NavigateOptions) p1;
                Checks.checkParam("$this$navigate", navigate4);
                navigate4.popUpTo("home", new NavCallbacks(13));
                navigate4.singleTop = true;
                return Unit.INSTANCE;
            case 11:
                NavigateOptions navigate5 = (NavigateOptions) p1;
                Checks.checkParam("$this$navigate", navigate5);
                navigate5.popUpTo("home", new NavCallbacks(12));
                navigate5.singleTop = true;
                return Unit.INSTANCE;
            case 12:
                PopUpOptions popUpTo4 = (PopUpOptions) p1;
                Checks.checkParam("$this$popUpTo", popUpTo4);
                popUpTo4.inclusive = false;
                return Unit.INSTANCE;
            case 13:
                PopUpOptions popUpTo5 = (PopUpOptions) p1;
                Checks.checkParam("$this$popUpTo", popUpTo5);
                popUpTo5.inclusive = false;
                return Unit.INSTANCE;
            case 14:
                NavigateOptions navigate6 = (NavigateOptions) p1;
                // Cases 14 and 15 both remove add_playlist itself from the stack. Only case 14
                // also sets singleTop.
                navigate6.popUpTo("add_playlist", new NavCallbacks(16));
                navigate6.singleTop = true;
                return Unit.INSTANCE;
            case 15:
                NavigateOptions navigate7 = (NavigateOptions) p1;
                navigate7.popUpTo("add_playlist", new NavCallbacks(17));
                return Unit.INSTANCE;
            case 16:
                PopUpOptions popUpTo6 = (PopUpOptions) p1;
                popUpTo6.inclusive = true;
                return Unit.INSTANCE;
            case 17:
                PopUpOptions popUpTo7 = (PopUpOptions) p1;
                popUpTo7.inclusive = true;
                return Unit.INSTANCE;
            case 18:
                NavigateOptions navigate8 = (NavigateOptions) p1;
                Checks.checkParam("$this$navigate", navigate8);
                navigate8.popUpTo("home", new NavCallbacks(19));
                navigate8.singleTop = true;
                return Unit.INSTANCE;
            case 19:
                PopUpOptions popUpTo8 = (PopUpOptions) p1;
                Checks.checkParam("$this$popUpTo", popUpTo8);
                popUpTo8.inclusive = false;
                return Unit.INSTANCE;
            case 20:
                // Predicate that is true only for text containing a non-blank character, so "" and
                // "  " both give false.
                String it = (String) p1;
                Checks.checkParam("it", it);
                return Boolean.valueOf(!StringUtils.isBlank(it));
            case 21:
                NavigateOptions navigate9 = (NavigateOptions) p1;
                Checks.checkParam("$this$navigate", navigate9);
                navigate9.popUpTo("home", new NavCallbacks(22));
                navigate9.singleTop = true;
                return Unit.INSTANCE;
            case 22:
                PopUpOptions popUpTo9 = (PopUpOptions) p1;
                Checks.checkParam("$this$popUpTo", popUpTo9);
                popUpTo9.inclusive = false;
                return Unit.INSTANCE;
            default:
                PlaylistEntity it2 = (PlaylistEntity) p1;
                return it2.getDisplayName();
        }
    }
}
