/*
 * Stores a flag word, a kind and one untyped payload so that a single class can rerun any of three
 * composables. Each run casts the payload to the type that its target expects and passes the
 * captured flags, with bit 0 set, through ComposeSupport.updateChangedFlags.
 */
package app.chat.ui;

import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for one of three composables, chosen by kind. Kind 0 gets SectionCard, 1 gets
 * SectionLabel, and any other kind gets AccountSettingsContent. payload is cast to suit each one.
 */
public final class ContentRenderer implements Function2 {
    public final Object payload;
    public final int changed;
    public final int kind;

    public ContentRenderer(int changed, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // kind is never checked against a range, so any value other than 0 or 1 goes to
        // AccountSettingsContent. A payload that does not match its kind fails with a
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                ComposeHelpers.SectionCard((ComposableLambda) this.payload, composer, ComposeSupport.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers.SectionLabel((String) this.payload, composer, ComposeSupport.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                AccountSettingsKt.AccountSettingsContent((ComposableLambda) this.payload, composer, ComposeSupport.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

}
