package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ComposeHelpers.IconBadge again with the captured int and long.
 */
public final class LoadingContent implements Function2 {
    public final long delay;
    public final int field;
    public final int changed;

    public LoadingContent(int i, int i2, long delay) {
        this.field = i;
        this.delay = delay;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer nullCheck = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unused. The captured flags are passed on with bit 0 set.
        ComposeHelpers.IconTile(this.field, this.delay, nullCheck, ComposeSupport.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
