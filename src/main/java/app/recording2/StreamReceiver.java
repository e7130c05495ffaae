/*
 * Abstract BroadcastReceiver base adding no members; subclasses still implement onReceive.
 */
package app.recording2;

import android.content.BroadcastReceiver;

public abstract class StreamReceiver extends BroadcastReceiver {
}
