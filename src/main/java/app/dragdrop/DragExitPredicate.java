/*
 * Traversal visitor that clears dragTarget on each DragNode whose d.p flag is set, and skips the
 * whole subtree below any node where it isn't.
 */
package app.dragdrop;

import Y4.l_2;

import y0.o0_2;

public final class DragExitPredicate extends l_2 implements X4.c_2 {

    public DragExitPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        DragNode dragNode = (DragNode) obj;
        if (!dragNode.d.p) {
            return o0_2.SkipSubtreeAndContinueTraversal;
        }
        dragNode.dragTarget = null;
        return o0_2.ContinueTraversal;
    }
}
