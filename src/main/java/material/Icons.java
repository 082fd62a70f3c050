/*
 * Calls material3's Icon through a method handle looked up once by its JVM name, with the tint as
 * a packed long.
 */
package material;

import app.compose.runtime.ComposeSupport;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.lang.invoke.MethodHandle;

/** material3 Icon with the tint as a packed long. */
public final class Icons {
    private static final MethodHandle ICON = ComposeSupport.jvmMember(IconKt.class, "Icon-ww6aTOc", void.class,
            Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);

    private Icons() {
    }

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        try {
            // The defaults mask is always 0, so no parameter falls back to a default; any
            // Throwable is handed to ComposeSupport.rethrow and its result thrown.
            ICON.invokeExact(painter, contentDescription, modifier, tint, composer, changed, 0);
        } catch (Throwable thrown) {
            throw ComposeSupport.rethrow(thrown);
        }
    }
}
