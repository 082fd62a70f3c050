package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ComposeHelpers.ScreenHeader again with the captured texts, flags and
 * defaults.
 */
public final class ProviderButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final int defaults;
    public final int changed;

    /**
     * Arguments arrive as flags, defaults, then the two strings. Defaults is passed last to ScreenHeader.
     */
    public ProviderButtonContent(int changed, int defaults, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposeHelpers.ScreenHeader(this.title, this.subtitle, composer, ComposeSupport.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
