package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for one of three composables, chosen by kind. Kind 0 gets TwoPaneShell, 1 gets
 * SectionLabel, and any other kind gets SettingsShell. field is cast to suit each one.
 */
public final class ContentRenderer implements Function2 {
    public final Object field;
    public final int changed;
    public final int kind;

    /**
     * The argument order differs from the field order: flags first, then kind, then the payload.
     */
    public ContentRenderer(int i, int i2, Object obj) {
        this.kind = i2;
        this.field = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer nullCheck = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.SectionCard((ComposableLambda) this.field, nullCheck, ComposeSupport.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer nullCheck2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.SectionLabel((String) this.field, nullCheck2, ComposeSupport.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer nullCheck3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountSettingsKt.AccountSettingsContent((ComposableLambda) this.field, nullCheck3, ComposeSupport.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

}
