/*
 * Holds the arguments of one ComposeHelpers.DialogHost call and replays it when invoked as a
 * Function2 of composer and integer. Each invoke calls DialogHost again with the stored dismiss
 * callback, properties and content.
 */
package lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.DialogProperties;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeHelpers.DialogHost with the same arguments. */
public final class DialogRestarter implements Function2<Composer, Integer, Unit> {
    private final Function0<Unit> onDismissRequest;
    private final DialogProperties properties;
    private final ComposableLambda content;
    private final int changed;
    private final int kind;

    public DialogRestarter(Function0<Unit> onDismissRequest, DialogProperties properties, ComposableLambda content,
            int changed, int kind) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // The force argument is not read; the stored changed mask gets bit 0 set and goes through
        // ComposeSupport.updateChangedFlags before DialogHost receives it.
        ComposeHelpers.DialogHost(onDismissRequest, properties, content, composer,
                ComposeSupport.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
