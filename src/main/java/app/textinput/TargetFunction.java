/*
 * Callable references dispatched by kind: kind 0 maps a matrix's values to screen coordinates
 * through the node's attached layout node, and kind 1 looks up or creates a home screen entry in a
 * map by string key. Each constructor fixes kind and target together, so the casts in invoke match
 * the constructor that was used.
 */
package app.textinput;

import app.functions.OneArgFunction;
import app.graphics2.Matrix;
import app.kotlin.Unit;
import app.layout.LayoutNode;
import app.support.FunctionRefBase;
import app.support.ReflectionTarget;
import app.ui.home.HomeScreenKt;

import java.util.Map;

// Function references used by the text input node and the home screen; kind selects the target.
public final class TargetFunction extends FunctionRefBase implements OneArgFunction {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 wraps a text input node for matrix conversion.
     */
    public TargetFunction(TextInputNode node) {
        super(1, ReflectionTarget.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.kind = 0;
        this.target = node;
    }
    /**
     * Kind 1 wraps the map used for entry lookups.
     */
    public TargetFunction(Map map) {
        super(1, ReflectionTarget.class, "focusRequesterFor", "HomeScreen$focusRequesterFor(Ljava/util/Map;Ljava/lang/String;)Landroidx/compose/ui/focus/FocusRequester;", 0);
        this.kind = 1;
        this.target = map;
    }
    @Override
    public Object invoke(Object p1) {
        switch (this.kind) {
            case 0: { Matrix m = (Matrix) p1;
        LayoutNode node;
                    float[] v = m.values;
                    TextInputNode textInputNode = (TextInputNode) this.target;
                    LayoutNode layoutNode = (LayoutNode) textInputNode.layoutState.getValue();
                    // Nothing happens when no layout node is set or it is detached; otherwise
                    // localToScreen works on m.values directly, the same array m holds.
                    if (layoutNode != null) {
                        node = layoutNode.isAttached() ? layoutNode : null;
                        if (node != null) {
                            node.localToScreen(v);
                        }
                    }
                    return Unit.INSTANCE; }
            default: { String str = (String) p1;
            // The string key and map go to getOrCreateEntry, whose result is returned as is.
            return HomeScreenKt.getOrCreateEntry(str, (Map) this.target); }
        }
    }
}
