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
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final boolean highlighted;
    public final boolean checked;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * highlighted, checked and enabled are three booleans in a row, so swapping any two of them
     * compiles without error.
     */
    public SettingsItemContent(int iconRes, String title, String subtitle, Function1 onClick, boolean highlighted, boolean checked, boolean enabled, int changedFlags, int defaultFlags) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.highlighted = highlighted;
        this.checked = checked;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is ignored. Bit 0 is forced on in the stored changedFlags,
        // and defaultFlags passes through unchanged.
        int flags = this.changedFlags | 1;
        int changed2 = ComposeSupport.updateChangedFlags(flags);
        AppScreens.InputFieldWithHint(this.iconRes, this.title, this.subtitle, this.onClick, this.highlighted, this.checked, this.enabled, (Composer) composerArg, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
