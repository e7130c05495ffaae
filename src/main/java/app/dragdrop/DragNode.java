/*
 * Routes drag events through a tree of DragNode instances, where each node holds at most one child
 * target in dragTarget and forwards started, entered, drop and exit events to it recursively.
 * dispatchDragLocation hit-tests the pointer against the current target. When the pointer has left
 * it, the method runs a traversal through f_2.x that writes a new candidate into a v_2 holder,
 * then sends the events that describe the change.
 */
package app.dragdrop;

import A5.j_2;

import C.i_2;

import N1.x_2;

import Y4.k_2;
import Y4.v_2;

import Z.n_2;

import android.view.DragEvent;

import app.dragdrop.b_2;

import y0.f_2;
import y0.l_2;
import y0.p0_2;

/**
 * Modifier node that keeps the current drag target among its descendants
 * and forwards drag events to it.
 */
public final class DragNode extends n_2 implements p0_2, l_2 {

    public DragNode dragTarget;

    @Override
    public final Object q() {
        return b_2.a;
    }

    public final boolean dispatchDragStarted(j_2 dragEvent) {
        return dragTarget == null ? false : dragTarget.dispatchDragStarted(dragEvent);
    }

    public final void dispatchDragEntered(j_2 dragEvent) {
        if (dragTarget != null) {
            dragTarget.dispatchDragEntered(dragEvent);
        }
    }

    public final void dispatchDragExited(j_2 dragEvent) {
        if (dragTarget != null) {
            dragTarget.dispatchDragExited(dragEvent);
        }
        // Cleared after forwarding, so the next location event starts with no target and sends a
        // fresh entered event.
        dragTarget = null;
    }

    public final void dispatchDragLocation(j_2 dragEvent) {
        DragNode pointedNode = dragTarget;
        boolean isInside = pointedNode != null &&
                x_2.o(pointedNode, a.a_2.g(((DragEvent) dragEvent.a).getX(), ((DragEvent) dragEvent.a).getY()));
        // Do not find a new target if pointer is still inside the current one.
        if (!isInside) {
            p0_2 currentDragger;
            // When this node's d.p flag is false, no search runs and the pointed node becomes
            // null, which exits the current target below.
            if (!this.d.p) {
                currentDragger = null;
            } else {
                v_2 found = new v_2();
                f_2.x(this, new i_2(found, this, dragEvent, 5));
                currentDragger = (p0_2) found.d;
            }
            pointedNode = (DragNode) currentDragger;
        }


        // With old target A: no A and a new B sends B entered plus location; B missing with A
        // present exits A; A to B sends B entered and location, then exits A; A kept sends A
        // location only.
        if (pointedNode != null && dragTarget == null) {
            pointedNode.dispatchDragEntered(dragEvent);
            pointedNode.dispatchDragLocation(dragEvent);
        } else if (pointedNode == null && dragTarget != null) {
            dragTarget.dispatchDragExited(dragEvent);
        } else if (!k_2.a(pointedNode, dragTarget)) {
            if (pointedNode != null) {
                pointedNode.dispatchDragEntered(dragEvent);
                pointedNode.dispatchDragLocation(dragEvent);
            }
            if (dragTarget != null) {
                dragTarget.dispatchDragExited(dragEvent);
            }
        } else if (pointedNode != null) {
            pointedNode.dispatchDragLocation(dragEvent);
        }
        // The target is stored last, so the comparisons above still see the previous target.
        dragTarget = pointedNode;
    }

    public final void dispatchDragDrop(j_2 dragEvent) {
        if (dragTarget != null) {
            dragTarget.dispatchDragDrop(dragEvent);
        }
    }

    @Override
    public final void z0() {
        dragTarget = null;
    }
}
