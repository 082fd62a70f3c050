package app.chat.ui;

import app.compose.compat.AppScreens;
import app.ui.ComposeHelpers;

// 重组时以更新后的 changedFlags 再次调用持有 content 回调的页面；variant 决定调用哪个页面。
public final class DeferredComposable implements A1.e_2 {
    public final int variant;
    public final A1.a_2 content;
    public final int changedFlags;

    /**
     * The arguments are content, then flags, then variant. Passing the two ints in swapped order
     * still compiles.
     */
    public DeferredComposable(A1.a_2 fn, int i, int variant) {
        this.variant = variant;
        this.content = fn;
        this.changedFlags = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        C.v_2 composer = (C.v_2) obj;
        ((Integer) obj2).intValue();
        // The incoming obj2 is ignored. Bit 0 is always set on the stored flags before they go
        // through C.d_2.V.
        int flags = this.changedFlags | (1 << 0);
        int changed = C.d_2.V(flags);
        // Any variant other than 0 or 1 renders FourthTabPage.
        switch (this.variant) {
            case 0:
                AppScreens.LoginScreen(this.content, composer, changed);
                return o1.m_2.a;
            case 1:
                ComposeHelpers.ActionPage(this.content, composer, changed);
                return o1.m_2.a;
            default:
                ComposeHelpers.FourthTabPage(this.content, composer, changed);
                return o1.m_2.a;
        }
    }
}
