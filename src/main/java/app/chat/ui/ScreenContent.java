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
    public ScreenContent(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer nullCheck = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.ChatScreen(ComposeSupport.updateChangedFlags(this.changed | 1), nullCheck);
                return Unit.INSTANCE;
            case 1:
                Composer nullCheck2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.ContactsScreen(ComposeSupport.updateChangedFlags(this.changed | 1), nullCheck2);
                return Unit.INSTANCE;
            case 2:
                Composer nullCheck3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.DiscoverScreen(ComposeSupport.updateChangedFlags(this.changed | 1), nullCheck3);
                return Unit.INSTANCE;
            default:
                Composer nullCheck4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.RowDivider(ComposeSupport.updateChangedFlags(this.changed | 1), nullCheck4);
                return Unit.INSTANCE;
        }
    }
}
