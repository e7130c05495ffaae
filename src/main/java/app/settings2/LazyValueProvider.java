/*
 * Produces one value per mode when a() is called, and holds no state beyond mode. Most branches
 * return a fixed object, a fresh instance or a timestamp. Mode 4 builds an enum serializer for
 * TraktScrobbleAction by registering each constant's serial name and annotations on a w5.u_2
 * descriptor, then attaches that descriptor. Mode 3 returns null, and modes 5 and 6 return Unit.
 */
package app.settings2;

import common.Constants;
import app.norberex.GameFilterState;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import trakt.TraktScrobbleAction;

public final class LazyValueProvider implements X4.a_2 {
    public final int mode;

    @Override
    public final Object a() {
        // Stays null unless mode 4 replaces it, which is why mode 3's break returns null.
        w5.v_2 serializer = null;
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return N.d_2.Q(SettingsCategory.PLAYBACK, N.V_2.i);
            case 1:
                // A new reading is taken on every call, so the caller gets the time of evaluation,
                // not the time of construction.
                return Long.valueOf(System.currentTimeMillis());
            case 2:
                return new A5.z_2();
            case 3:
                break;
            case 4: {
                // Enum serializer that carries the serial name of each action.
                TraktScrobbleAction[] actions = TraktScrobbleAction.values();
                // Names pair with actions by position, so this order must follow values() order.
                // Where Z yields null for an index, the constant's own name() is used instead.
                String[] names = {"start", "pause", "stop", "scrobble"};
                // All four entries are null, so the inner annotation loop never runs for these
                // actions.
                Annotation[][] annotations = {null, null, null, null};
                Y4.k_2.f("values", actions);
                w5.u_2 descriptor = new w5.u_2("com.syrora.integration.trakt.api.TraktScrobbleAction", actions.length);
                int index = 0;
                for (TraktScrobbleAction action : actions) {
                    int nextIndex = index + 1;
                    String name = (String) L4.l_2.Z(names, index);
                    if (name == null) {
                        name = action.name();
                    }
                    descriptor.m(name, false);
                    Annotation[] elementAnnotations = (Annotation[]) L4.l_2.Z(annotations, index);
                    if (elementAnnotations != null) {
                        for (Annotation annotation : elementAnnotations) {
                            Y4.k_2.f("annotation", annotation);
                            // Each annotation is filed under index descriptor.d, read after m is
                            // called. Its list is created on first use with capacity one and
                            // stored back into the array.
                            int elementIndex = descriptor.d;
                            List[] annotationLists = descriptor.f;
                            List list = annotationLists[elementIndex];
                            if (list == null) {
                                list = new ArrayList<>(1);
                                annotationLists[descriptor.d] = list;
                            }
                            list.add(annotation);
                        }
                    }
                    index = nextIndex;
                }
                // The descriptor built above is attached after construction through field b.
                serializer = new w5.v_2("com.syrora.integration.trakt.api.TraktScrobbleAction", actions);
                serializer.b = descriptor;
                break;
            }
            case 5: {
                // Only touches the constant so its class gets initialized.
                int value = Constants.value;
                return unit;
            }
            case 6:
                return unit;
            case 7:
                return new GameFilterState();
            case 8:
                return x5.B_2.b;
            case 9:
                return x5.u_2.b;
            case 10:
                return x5.r_2.b;
            case 11:
                return x5.y_2.b;
            default:
                return x5.g_2.b;
        }
        return serializer;
    }

    public LazyValueProvider(int i) {
        this.mode = i;
    }
}
