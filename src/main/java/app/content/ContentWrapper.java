/*
 * Wraps a composable lambda as a (composer, changed) function that either skips its group or runs
 * the content with changed flags 0; invoke itself never reads kind.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The theme's body: composes the wrapped content inside MaterialTheme. kind says which wrapper it is (2: the theme's). */
public final class ContentWrapper implements Function2<Object, Object, Object> {
    public final int kind;
    public final ComposableLambda content;

    public ContentWrapper(int kind, ComposableLambda content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits of 2 with a skipping composer mean the group can be skipped, e.g. changed 6
        // gives 6 & 3 = 2.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
