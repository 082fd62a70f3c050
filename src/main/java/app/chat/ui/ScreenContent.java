package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a screen chosen by kind. Kind 0 is chat home, 1 contacts, 2 discover, and any
 * other kind a divider line.
 */
public final class ScreenContent implements Function2 {
    public final int changed;
    public final int kind;

    /**
     * The first argument is the flags and the second is the kind.
     */
    public ScreenContent(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer nullCheck = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeHelpers.ChatScreen(ComposeSupport.updateChangedFlags(this.changed | 1), nullCheck);
                return Unit.INSTANCE;
            case 1:
                Composer nullCheck2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeHelpers.ContactsScreen(ComposeSupport.updateChangedFlags(this.changed | 1), nullCheck2);
                return Unit.INSTANCE;
            case 2:
                Composer nullCheck3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeHelpers.DiscoverScreen(ComposeSupport.updateChangedFlags(this.changed | 1), nullCheck3);
                return Unit.INSTANCE;
            default:
                Composer nullCheck4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeHelpers.RowDivider(ComposeSupport.updateChangedFlags(this.changed | 1), nullCheck4);
                return Unit.INSTANCE;
        }
    }
}
