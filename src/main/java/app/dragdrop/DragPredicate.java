/*
 * Traversal visitor with two modes, chosen by the constructor. Mode 0 calls dispatchDragStarted on
 * each DragNode whose p flag is set, merging the answers into state.d, and skips the subtrees of
 * nodes without that flag. Mode 1 clears state.d and cancels the traversal at the first s0.l_2
 * whose r flag is set.
 */
package app.dragdrop;

import A5.j_2;

import Y4.l_2;
import Y4.r_2;

import y0.o0_2;

public final class DragPredicate extends l_2 implements X4.c_2 {
    public final int mode;
    public final r_2 state;
    public final j_2 dragData;

    public DragPredicate(r_2 state) {
        super(1);
        this.mode = 1;
        this.state = state;
        this.dragData = null;
    }

    /**
     * contains is not kept; this constructor selects mode 0 and keeps the drag event for the nodes.
     */
    public DragPredicate(j_2 dragData, DragNode contains, r_2 state) {
        super(1);
        this.mode = 0;
        this.state = state;
        this.dragData = dragData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                DragNode dragNode = (DragNode) obj;
                if (!dragNode.p) {
                    return o0_2.SkipSubtreeAndContinueTraversal;
                }
                // The non-short-circuit | still calls dispatchDragStarted once state.d is true;
                // for example, answers false, true, false leave true.
                this.state.d = this.state.d | dragNode.dispatchDragStarted(this.dragData);
                return o0_2.ContinueTraversal;

            default:
                s0.l_2 pass = (s0.l_2) obj;
                if (pass.r) {
                    this.state.d = false;
                    return o0_2.CancelTraversal;
                } else {
                    return o0_2.ContinueTraversal;
                }
        }
    }
}
