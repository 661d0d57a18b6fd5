/*
 * Holds one shared static instance built from 15, 0 and PoolDefaults.factory.
 */
package unnamed;

public abstract class AnimationDefaults {

    public static final androidx.compose.animation.core.k pool = new androidx.compose.animation.core.k<>(15, 0, PoolDefaults.factory);
}
