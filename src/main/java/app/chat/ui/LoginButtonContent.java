/*
 * Restart lambda for SharedFunctions.SocialLoginButton. It keeps the label, icon resource, colour,
 * primary flag, click handler and flags from one call and makes the same call again on each
 * invoke.
 */
package app.chat.ui;

import app.common.SharedFunctions;
import app.compose.runtime.ComposeSupport;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginButtonContent implements Function2 {
    public final Function0 onClick;
    public final String label;
    public final boolean isPrimary;
    public final long color;
    public final int iconRes;
    public final int changed;

    /**
     * The arguments follow SocialLoginButton's order, except that the flags come last and the
     * Composer arrives later through invoke.
     */
    public LoginButtonContent(String label, int iconRes, long color, boolean isPrimary, Function0 onClick, int changed) {
        this.label = label;
        this.iconRes = iconRes;
        this.color = color;
        this.isPrimary = isPrimary;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming int is never read here. The flags passed on are the captured ones with
        // bit 0 set.
        SharedFunctions.SocialLoginButton(this.label, this.iconRes, this.color, this.isPrimary, this.onClick, composer, ComposeSupport.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
