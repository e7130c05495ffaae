/*
 * Holds shared static defaults: standardEasing, which SizeSpec substitutes under mask value 4, and
 * imagePool, which is created once during class initialization.
 */
package app.layout;

public abstract class AnimationDefaults {

    public static final CubicEasing standardEasing = new CubicEasing(0.4f, 0.0f, 0.2f);

    public static final androidx.media3.exoplayer.image.a_2 imagePool;

    static {
        new CubicEasing(0.0f, 0.0f, 0.2f);
        new CubicEasing(0.4f, 0.0f, 1.0f);
        imagePool = new androidx.media3.exoplayer.image.a_2(20);
    }
}
