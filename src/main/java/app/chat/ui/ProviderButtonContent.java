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
    public ProviderButtonContent(int changed, int size, String field, String action) {
        this.field = field;
        this.action = action;
        this.changed = changed;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposeHelpers.ScreenHeader(this.field, this.action, composer, ComposeSupport.updateChangedFlags(this.changed | 1), this.size);
        return Unit.INSTANCE;
    }
}
