package app.chat.ui;

import C.A0_2;
import C.b1_2;

import android.content.res.Configuration;

import app.content.ContentWrapper;
import app.ui.ComposeHelpers;

import o0.U_2;

import app.anim.c0_2;

public abstract class AccountSettingsKt {
    static {
        // Both styles are built and then discarded. Reading AccountTheme's non-constant fields
        // here makes AccountTheme's static initializer run first.
        new w0.H_2(0L, AccountTheme.SubtitleFontSize, B0.m_2.l, 0L, 0, 0L, 16777209);
        new w0.H_2(0L, AccountTheme.TitleFontSize, B0.m_2.m, 0L, 0, 0L, 16777209);
    }

    // 按系统深色模式选择配色方案，并以统一的排版样式包裹内容。
    public static final void AccountSettingsContent(K.b_2 composableLambda, C.v_2 composer, int i) {
        int i2;
        composer.Y(-1540186845);
        // Bits 2 and 4 of i2 are worked out only when the caller left both clear.
        if ((i & 6) == 0) {
            i2 = (composer.i(composableLambda) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The body is skipped only when (i2 & 3) equals 2 and composer.D() is true.
        if ((i2 & 3) == 2 && composer.D()) {
            composer.S();
        } else {
            z.q_2 colorScheme;
            // These are the night bits of uiMode. For 33, 33 & 48 = 32, so the theme is dark; for
            // 17, the result is 16, so it is light.
            boolean darkMode = (((Configuration) composer.l(U_2.a)).uiMode & 48) == 32;
            if (darkMode) {
                b1_2 localColorScheme = z.s_2.a;
                // Colors are matched by position, so swapping two arguments still compiles and
                // only shows up as wrong colors.
                colorScheme = new z.q_2(AccountTheme.Tint, B.a_2.h, B.a_2.p, B.a_2.i, B.a_2.d, B.a_2.r, B.a_2.j,
                        B.a_2.s, B.a_2.k, B.a_2.A, B.a_2.m, B.a_2.B_3, B.a_2.n, AccountTheme.Primary,
                        V.G_2.d(4294177262L), AccountTheme.Secondary, V.G_2.d(4294177262L), AccountTheme.Accent,
                        B.a_2.l, AccountTheme.Tint, B.a_2.e, B.a_2.c, B.a_2.a, B.a_2.f, B.a_2.b, B.a_2.g,
                        AccountTheme.Highlight, B.a_2.o, B.a_2.q, B.a_2.t, B.a_2.z, B.a_2.u, B.a_2.v, B.a_2.w,
                        B.a_2.x, B.a_2.y);
            } else {
                colorScheme = z.s_2.d(AccountTheme.Tint, AccountTheme.Surface, V.G_2.d(4280097559L),
                        AccountTheme.White, V.G_2.d(4280097559L), AccountTheme.Divider, AccountTheme.Warning,
                        -67362818);
            }
            // All fifteen styles get the same copy call. c0_2 takes them by position, so their
            // order must follow its parameter order.
            composer.X(127948757);
            w0.H_2 textStyle = B.k_2.d;
            w0.H_2 textStyle2 = B.k_2.e;
            w0.H_2 textStyle3 = B.k_2.f;
            w0.H_2 textStyle4 = B.k_2.g;
            w0.H_2 textStyle5 = B.k_2.h;
            w0.H_2 textStyle6 = B.k_2.i;
            w0.H_2 textStyle7 = B.k_2.m;
            w0.H_2 textStyle8 = B.k_2.n;
            w0.H_2 textStyle9 = B.k_2.o;
            w0.H_2 textStyle10 = B.k_2.a;
            w0.H_2 textStyle11 = B.k_2.b;
            w0.H_2 textStyle12 = B.k_2.c;
            w0.H_2 textStyle13 = B.k_2.j;
            w0.H_2 textStyle14 = B.k_2.k;
            w0.H_2 textStyle15 = B.k_2.l;
            w0.H_2 headlineLarge = w0.H_2.a(textStyle, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 headlineMedium = w0.H_2.a(textStyle2, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 headlineSmall = w0.H_2.a(textStyle3, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 titleLarge = w0.H_2.a(textStyle4, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 titleMedium = w0.H_2.a(textStyle5, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 titleSmall = w0.H_2.a(textStyle6, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 bodyLarge = w0.H_2.a(textStyle7, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 bodyMedium = w0.H_2.a(textStyle8, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 bodySmall = w0.H_2.a(textStyle9, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 labelLarge = w0.H_2.a(textStyle10, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 labelMedium = w0.H_2.a(textStyle11, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 labelSmall = w0.H_2.a(textStyle12, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 displaySmall = w0.H_2.a(textStyle13, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            w0.H_2 displayMedium = w0.H_2.a(textStyle14, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087);
            c0_2 typography = new c0_2(headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displaySmall, displayMedium, w0.H_2.a(textStyle15, 0L, 0L, null, null, ComposeHelpers.packIntSize(0), 0L, null, null, 16777087));
            composer.q(false);

            app.anim.F_2.a(colorScheme, null, typography, K.g_2.b(984478927, new ContentWrapper(2, composableLambda), composer), composer, 3072);
        }
        // The restart hook captures the incoming i, not the computed i2. When scope is null,
        // nothing is stored.
        A0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ContentRenderer(i, 2, composableLambda);
        }
    }
}
