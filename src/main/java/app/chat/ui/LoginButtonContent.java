package app.chat.ui;

import app.common.SharedFunctions;
import app.compose.runtime.ComposeSupport;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls SharedFunctions.SocialLoginButton again with the arguments captured at
 * construction.
 */
public final class LoginButtonContent implements Function2 {
    public final Function0 onClick;
    public final String field;
    public final boolean isPrimary;
    public final long color;
    public final int size;
    public final int changed;

    public LoginButtonContent(String str, int i, long j, boolean z, Function0 function0, int i2) {
        this.field = str;
        this.size = i;
        this.color = j;
        this.isPrimary = z;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer nullCheck = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed but unused. The flags passed on are the captured ones with
        // bit 0 set.
        SharedFunctions.SocialLoginButton(this.field, this.size, this.color, this.isPrimary, this.onClick, nullCheck, ComposeSupport.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
