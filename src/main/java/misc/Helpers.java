package misc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.IntSizeKt;

import kotlin.jvm.functions.Function0;

public final class Helpers {
    private Helpers() {
    }

    /**
     * rememberSaveable(keys, saver, init) with no explicit key; changed and defaults are the full
     * call's masks (defaults bit 2 = saver defaulted, bit 4 = key defaulted) and go through as given.
     */
    @SuppressWarnings("unchecked")
    public static Object rememberSaveable(Object[] keys, Saver saver, Function0 init, Composer composer, int changed,
            int defaults) {
        Function0<Object> typedInit = init;
        return RememberSaveableKt.<Object>rememberSaveable(keys, (Saver<Object, Object>) saver, null, typedInit, composer,
                changed, defaults);
    }

    /** IntSize(width, height) packed: width in the upper 32 bits. */
    public static long packIntSize(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }

    /** Offset(x, y) packed: x's float bits in the upper 32 bits. */
    public static long packOffset(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
