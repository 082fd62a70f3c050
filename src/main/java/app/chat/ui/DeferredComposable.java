package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.compat.AppScreens;
import app.ui.ComposeHelpers;

// 重组时以更新后的 changedFlags 再次调用持有 callback 回调的页面；variant 决定调用哪个页面。
public final class DeferredComposable implements Function2 {
    public final int variant;
    public final Function0 callback;
    public final int changedFlags;

    /**
     * The arguments are callback, then flags, then variant. Passing the two ints in swapped order
     * still compiles.
     */
    public DeferredComposable(Function0 callback, int changedFlags, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming changedArg is ignored. Bit 0 is always set on the stored flags before they go
        // through ComposeSupport.updateChangedFlags.
        int flags = this.changedFlags | (1 << 0);
        int changed = ComposeSupport.updateChangedFlags(flags);
        // Any variant other than 0 or 1 renders MeScreen.
        switch (this.variant) {
            case 0:
                AppScreens.LoginScreen(this.callback, composer, changed);
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers.MainTabs(this.callback, composer, changed);
                return Unit.INSTANCE;
            default:
                ComposeHelpers.MeScreen(this.callback, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
