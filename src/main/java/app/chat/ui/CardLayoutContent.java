/*
 * Stores the arguments of one EntryRow call so that the composition can run EntryRow again with
 * the same values. The Composer comes from invoke's first argument, and its second argument is
 * ignored.
 */
package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for EntryRow. Here iconRes is passed through as its first argument, not used to
 * pick a branch.
 */
public final class CardLayoutContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final long color;
    public final String text;
    public final Function0 onClick;
    public final int changed;
    public final int iconRes;

    public CardLayoutContent(int iconRes, String title, String subtitle, long color, String text, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the captured flags before they go through
        // ComposeSupport.updateChangedFlags. The flags from the current invoke play no part.
        ComposeHelpers.EntryRow(this.iconRes, this.title, this.subtitle, this.color, this.text, this.onClick, composer, ComposeSupport.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
