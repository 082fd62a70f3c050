/*
 * Captures every argument of AppScreens.InputFieldWithHint together with its flags, and repeats
 * that call with the given composer when invoked.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.compat.AppScreens;

// 重组时以更新后的 changedFlags 再次调用带提示的输入框。
public final class SettingsItemContent implements Function2 {
    public final int iconRes;
    public final String value;
    public final String hint;
    public final Function1 onValueChange;
    public final boolean password;
    public final boolean highlighted;
    public final boolean enabled;
    /**
     * changedFlags passes through updateChangedFlags before the call, while defaultFlags is passed
     * on unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * password, highlighted and enabled are three booleans in a row, so swapping any two of them
     * compiles without error.
     */
    public SettingsItemContent(int iconRes, String value, String hint, Function1 onValueChange, boolean password, boolean highlighted, boolean enabled, int changedFlags, int defaultFlags) {
        this.iconRes = iconRes;
        this.value = value;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.password = password;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Bit 0 is forced on and the incoming changedArg is ignored; for example, stored flags of
        // 6 become 7.
        int flags = this.changedFlags | 1;
        int updatedFlags = ComposeSupport.updateChangedFlags(flags);
        // composerArg must be a Composer, and the other arguments go out in the same order the
        // constructor took them.
        AppScreens.InputFieldWithHint(this.iconRes, this.value, this.hint, this.onValueChange, this.password, this.highlighted, this.enabled, (Composer) composerArg, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
