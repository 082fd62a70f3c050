package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ListItemRow. Here kind is passed through as its first argument, not used to
 * pick a branch.
 */
public final class CardLayoutContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final long color;
    public final String text;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    public CardLayoutContent(int i, String str, String str2, long j, String str3, Function0 function0, int i2) {
        this.kind = i;
        this.title = str;
        this.subtitle = str2;
        this.color = j;
        this.text = str3;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer nullCheck = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unused. The captured flags are passed on with bit 0 set.
        ComposeHelpers.EntryRow(this.kind, this.title, this.subtitle, this.color, this.text, this.onClick, nullCheck, ComposeSupport.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
