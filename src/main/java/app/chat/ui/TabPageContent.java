package app.chat.ui;

import C.q0_2;
import C.w0_2;

import app.ui.ComposeHelpers;

// 主界面内容区：按当前选中的 tab 渲染对应页面内容。
public final class TabPageContent implements A1.f_2 {
    public final A1.a_2 onAction;
    public final q0_2 tabState;

    public TabPageContent(A1.a_2 onAction, q0_2 tabState) {
        this.onAction = onAction;
        this.tabState = tabState;
    }

    /**
     * Renders the page for the selected tab inside a box sized by pad.
     */
    @Override
    public final Object d(Object pad, Object composer, Object changed) {
        q.G_2 pad2 = (q.G_2) pad;
        C.v_2 composer2 = (C.v_2) composer;
        int changed2 = ((Number) changed).intValue();
        B1.i_2.e(pad2, "pad");
        // Bits 2 and 4 are worked out only when the caller left both clear: 4 when
        // composer2.g(pad2) is true, else 2.
        if ((changed2 & 6) == 0) {
            changed2 |= composer2.g(pad2) ? 4 : 2;
        }
        // The body is skipped only when (changed2 & 19) equals 18 and composer2.D() is true.
        if ((changed2 & 19) != 18 || !composer2.D()) {
            O.o_2 modifierFillMaxSizeHV = androidx.compose.foundation.layout.a_2.h(O.l_2.b, pad2).d(androidx.compose.foundation.layout.a_2.c);
            l0.F_2 measurePolicy = q.m_2.d(O.b_2.h, false);
            int compoundKeyHash = composer2.P;
            w0_2 localMap = composer2.n();
            O.o_2 modifier = O.a_2.d(composer2, modifierFillMaxSizeHV);
            n0.n_2 nodeConstructor = n0.i_2.b;
            if (!(composer2.a instanceof C.e_2)) {
                C.d_2.G();
                throw null;
            }
            composer2.Z();
            if (composer2.O) {
                composer2.m(nodeConstructor);
            } else {
                composer2.i0();
            }
            C.d_2.S(n0.i_2.e, composer2, measurePolicy);
            C.d_2.S(n0.i_2.d, composer2, localMap);
            n0.h_2 setCompoundHash = n0.i_2.f;
            // The hash is written only when composer2.O is set or the stored value differs from
            // compoundKeyHash.
            if (composer2.O || !B1.i_2.a(composer2.N(), compoundKeyHash)) {
                C.o_2.k(compoundKeyHash, composer2, compoundKeyHash, setCompoundHash);
            }
            C.d_2.S(n0.i_2.c, composer2, modifier);
            // Values 0, 1 and 2 pick the first three pages. Any other value, including negatives,
            // falls to FourthTabPage, the only page given onAction.
            int selectedTab = this.tabState.g();
            if (selectedTab == 0) {
                composer2.X(-565393509);
                ComposeHelpers.FirstTabPage(0, composer2);
                composer2.q(false);
            } else if (selectedTab == 1) {
                composer2.X(-565392513);
                ComposeHelpers.SecondTabPage(0, composer2);
                composer2.q(false);
            } else if (selectedTab != 2) {
                composer2.X(-565390174);
                ComposeHelpers.FourthTabPage(this.onAction, composer2, 0);
                composer2.q(false);
            } else {
                composer2.X(-565391393);
                ComposeHelpers.ThirdTabPage(0, composer2);
                composer2.q(false);
            }
            composer2.q(true);
        } else {
            composer2.S();
        }
        return o1.m_2.a;
    }
}
