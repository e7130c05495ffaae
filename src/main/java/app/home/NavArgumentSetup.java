/*
 * Sets the type of one route argument, and a default for some kinds. An instance serves as the
 * builder block given to navArgument: the kind fixed at construction picks the case, and each call
 * returns Unit.
 */
package app.home;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import app.functions.OneArgFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Route argument setup for the navigation graph, selected by kind: the boolean flags, the
 * catch-up times and the viewport count get their own types, the optional query texts of the VOD
 * player and trailer routes default to "", and every other kind is a required string.
 */
public final class NavArgumentSetup implements OneArgFunction {
    public final int kind;

    public NavArgumentSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a NavArgumentBuilder; anything else throws ClassCastException
        // before any setting is made.
        NavArgumentBuilder navArg = (NavArgumentBuilder) p1;
        Intrinsics.checkNotNullParameter(navArg, "$this$navArgument");
        switch (this.kind) {
            case 4:
            case 9:
                // isSeries and startOver: query flags, false when left out.
                navArg.setType(NavType.BoolType);
                navArg.setDefaultValue(false);
                break;
            // No default is set for the long and int kinds, so a route must always carry them.
            case 15:
            case 16:
                navArg.setType(NavType.LongType);
                break;
            case 17:
                navArg.setType(NavType.IntType);
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 11:
            case 12:
            case 13:
                navArg.setType(NavType.StringType);
                navArg.setDefaultValue("");
                break;
            // Any unlisted kind becomes a string with no default, so the route must supply it.
            default:
                navArg.setType(NavType.StringType);
                break;
        }
        return Unit.INSTANCE;
    }
}
