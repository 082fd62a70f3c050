/*
 * Restart lambda shared by four composables, chosen by kind: 0 runs ChatScreen, 1 ContactsScreen,
 * 2 DiscoverScreen and any other kind RowDivider. Each gets the captured flags with bit 0 set,
 * passed through ComposeSupport.updateChangedFlags.
 */
package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int changed;
    public final int kind;

    public ScreenContent(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // These helpers take the flags before the Composer, the reverse order of the other restart
        // lambdas in this package.
        switch (this.kind) {
            case 0:
                ComposeHelpers.ChatScreen(ComposeSupport.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers.ContactsScreen(ComposeSupport.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 2:
                ComposeHelpers.DiscoverScreen(ComposeSupport.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            default:
                ComposeHelpers.RowDivider(ComposeSupport.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
