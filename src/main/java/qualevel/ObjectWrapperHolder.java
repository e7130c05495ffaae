/*
 * Wraps a byte array, cast from Object, under the IObjectWrapper descriptor passed to its
 * superclass.
 */
package qualevel;

public final class ObjectWrapperHolder extends O2.a_2 {
    public final byte[] bytes;

    public ObjectWrapperHolder(Object bytes) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.bytes = (byte[]) bytes;
    }
}
