/*
 * Holds the icon resource, tint and flags taken from one IconTile call. The composition can then
 * call IconTile again, using the Composer that invoke receives.
 */
package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ComposeHelpers.IconTile again with the captured int and long.
 */
public final class LoadingContent implements Function2 {
    public final long tint;
    public final int iconRes;
    public final int changed;

    public LoadingContent(int iconRes, int changed, long tint) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the captured flags before ComposeSupport.updateChangedFlags, as in the
        // other restart lambdas in this package.
        ComposeHelpers.IconTile(this.iconRes, this.tint, composer, ComposeSupport.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
