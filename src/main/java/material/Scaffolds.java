package material;

import app.compose.runtime.ComposeSupport;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3 Scaffold as the tabs and the login screen give it: a bottom bar (its default when null), a
 * container colour and content; the modifier, top bar, snackbar host, button and its position, content
 * colour and insets keep their defaults.
 */
public final class Scaffolds {
    private static final MethodHandle SCAFFOLD = ComposeSupport.jvmMember(ScaffoldKt.class, "Scaffold-TvnljyQ", void.class,
            Modifier.class, Function2.class, Function2.class, Function2.class, Function2.class, int.class, long.class,
            long.class, WindowInsets.class, Function3.class, Composer.class, int.class, int.class);

    private Scaffolds() {
    }

    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed) {
        try {
            SCAFFOLD.invokeExact(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
                    floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer,
                    changed, bottomBar == null ? 0x1BF : 0x1BB);
        } catch (Throwable thrown) {
            throw ComposeSupport.rethrow(thrown);
        }
    }
}
