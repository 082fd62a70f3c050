/*
 * A restart callback that holds the arguments of one DialogLayoutHost call and repeats that call
 * on the composer it is given; it reads neither force nor kind.
 */
package dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeHelpers.DialogLayoutHost with the same arguments. */
public final class DialogLayoutRestarter implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final ComposableLambda content;
    private final int changed;
    private final int kind;

    public DialogLayoutRestarter(Modifier modifier, ComposableLambda content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Bit 0 is set on the stored changed flags to force the rerun before updateChangedFlags
        // adjusts them, e.g. changed 48 becomes 49.
        ComposeHelpers.DialogLayoutHost(modifier, content, composer, ComposeSupport.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
