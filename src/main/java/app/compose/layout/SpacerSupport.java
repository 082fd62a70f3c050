/*
 * Lets Java emit a Compose Spacer by calling its entry point with the modifier and changed flags
 * 0.
 */
package app.compose.layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerSupport {
    private SpacerSupport() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
