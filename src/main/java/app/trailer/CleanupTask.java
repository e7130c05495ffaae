/*
 * Runs one of three disposal actions when a() is called, picked by kind and each reading owner,
 * payload and extra as different types. Kind 1 writes a section's saved state into listState.a and
 * then drops the key from listState.b. Kind 2 removes a handle from a store and then passes it to
 * extra's d.g. Every other kind removes a key from storeComponent.b() and then from the pending
 * store in extra.
 */
package app.trailer;

import N.G_2;

import W.f_2;
import W.g_2;

import X.s_2;

import o.l_2;

import x1.S_2;

import y1.p_2;

import java.util.Map;

/** Disposal callbacks of several effects; {@code kind} selects the one that runs. */
public final class CleanupTask implements G_2 {
    /**
     * Kind 1 writes back saved state; other values release store entries. (Kind 0, the trailer
     * WebView's teardown, is the dispose of app.content.LambdaDispatch kind 5.)
     */
    public final int kind;

    public final Object owner;
    public final Object payload;
    public final Object extra;

    public CleanupTask(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 1: {
            g_2 listState = (g_2) payload;
            Map map = listState.a;
            f_2 section = (f_2) owner;
            Object key = extra;
            // Writes back only when section.b is set; an empty provider map removes the entry for
            // section.a instead of storing an empty map.
            if (section.b) {
                Map provider = section.c.b();
                if (provider.isEmpty()) {
                    map.remove(section.a);
                } else {
                    map.put(section.a, provider);
                }
            }
            // The key leaves listState.b whether or not state was written back.
            listState.b.remove(key);
            break;
        }
            case 2: {
                s_2 pendingResultStore = (s_2) owner;
                Object resumedTaskHandle = payload;
                // The handle leaves the store before it is handed on.
                pendingResultStore.remove(resumedTaskHandle);
                ((l_2)extra).d.g(resumedTaskHandle);
                break;
            }
            default: {
            S_2 storeComponent = (p_2) owner;
            x1.l_2 key = (x1.l_2) payload;
            storeComponent.b().b(key);
            s_2 pendingCompletion = (s_2) extra;
            pendingCompletion.remove(key);
            break;
        }
        }
    }
}
