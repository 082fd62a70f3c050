package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ComposeHelpers.SectionHeader again with the captured texts, flags and
 * size.
 */
public final class ProviderButtonContent implements Function2 {
    public final String field;
    public final String action;
    public final int size;
    public final int changed;

    /**
     * Arguments arrive as flags, size, then the two strings. Size is passed last to SectionHeader.
     */
    public ProviderButtonContent(int i, int i2, String str, String str2) {
        this.field = str;
        this.action = str2;
        this.changed = i;
        this.size = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer nullCheck = (Composer) obj;
        ((Integer) obj2).intValue();
        ComposeHelpers.ScreenHeader(this.field, this.action, nullCheck, ComposeSupport.updateChangedFlags(this.changed | 1), this.size);
        return Unit.INSTANCE;
    }
}
