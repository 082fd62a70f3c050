/*
 * Calls material3's HorizontalDivider through a method handle looked up once by its JVM name. The
 * thickness goes as a raw float, the colour as a packed long, and the caller's changed and
 * defaults masks go through unchanged.
 */
package material;

import app.compose.runtime.ComposeSupport;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;

/** material3 HorizontalDivider with the thickness as a float and the colour as a packed long. */
public final class Dividers {
    private static final MethodHandle DIVIDER = ComposeSupport.jvmMember(DividerKt.class, "HorizontalDivider-9IZ8Weo",
            void.class, Modifier.class, float.class, long.class, Composer.class, int.class, int.class);

    private Dividers() {
    }

    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        try {
            // invokeExact needs these exact static types, matching the handle's signature, or it
            // throws WrongMethodTypeException.
            DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (Throwable thrown) {
            throw ComposeSupport.rethrow(thrown);
        }
    }
}
