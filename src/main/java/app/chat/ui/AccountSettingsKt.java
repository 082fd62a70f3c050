/*
 * Wraps caller content in a MaterialTheme whose colors follow the system night mode and whose type
 * scale comes from Material typography tokens. The composable reads the current Configuration from
 * the composition and picks a dark or light ColorScheme built from AccountTheme colors. It copies
 * every token style into a Typography and hands both to MaterialTheme, with the content wrapped in
 * a ContentWrapper. Changed flags decide whether the body can be skipped, and a ContentRenderer is
 * registered so the function can run again when its scope is invalidated.
 */
package app.chat.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.text.TextStyles;
import material.ColorSchemes;


import android.content.res.Configuration;

import kotlin.jvm.functions.Function2;

import app.content.ContentWrapper;
import app.ui.ComposeHelpers;



/**
 * Abstract with only static members, so it cannot be instantiated directly and only holds the
 * composable function.
 */
public abstract class AccountSettingsKt {
    static {
        // AccountTheme.SubtitleFontSize is assigned in a static block and is not a compile-time
        // constant, so reading it runs AccountTheme's initializer first and these calls get the
        // packed sizes rather than zero.
        TextStyles.create(0L, AccountTheme.SubtitleFontSize, FontWeight.Companion.getSemiBold(), 0L, 0, 0L, 16777209);
        TextStyles.create(0L, AccountTheme.TitleFontSize, FontWeight.Companion.getBold(), 0L, 0, 0L, 16777209);
    }

    // 按系统深色模式选择配色方案，并以统一的排版样式包裹内容。
    public static final void AccountSettingsContent(ComposableLambda content, Composer composer, int changed) {
        int dirty;
        // Both the skip path and the render path reach endRestartGroup below, so this group is
        // always closed.
        composer.startRestartGroup(-1540186845);
        // Bits 2 and 4 of dirty are worked out only when the caller left both clear.
        if ((changed & 6) == 0) {
            // Example: changed is 0 and content is a new instance, so dirty becomes 4; with the
            // same instance it becomes 2, which leaves bit 0 clear and lets the skip test pass.
            dirty = (composer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            // If the caller set bit 2 or bit 4, it has already decided the content's change state,
            // so the flags are kept as given.
            dirty = changed;
        }
        // The body is skipped only when (dirty & 3) equals 2 and composer.getSkipping() is true.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colorScheme;
            // The mask keeps the night bits of uiMode. For 33 they are 32 (UI_MODE_NIGHT_YES), so
            // the theme is dark; for 17, the result is 16, so it is light.
            boolean darkMode = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            if (darkMode) {
                ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
                // The dark scheme takes eight colors and the light one seven, so the two argument
                // lists are not parallel and editing one leaves the other unchanged.
                colorScheme = ColorSchemes.dark(AccountTheme.Tint, AccountTheme.Primary, ColorKt.Color(4294177262L),
                        AccountTheme.Secondary, ColorKt.Color(4294177262L), AccountTheme.Accent, AccountTheme.Tint,
                        AccountTheme.Highlight);
            } else {
                colorScheme = ColorSchemes.light(AccountTheme.Tint, AccountTheme.Surface, ColorKt.Color(4280097559L),
                        AccountTheme.White, ColorKt.Color(4280097559L), AccountTheme.Divider, AccountTheme.Warning);
            }
            // All fifteen styles get the same copy call. Typography takes them by position, so their
            // order must follow its parameter order.
            composer.startReplaceGroup(127948757);
            TextStyle displayLarge = TextStyles.copy(TypographyTokens.INSTANCE.getDisplayLarge(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle displayMedium = TextStyles.copy(TypographyTokens.INSTANCE.getDisplayMedium(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle displaySmall = TextStyles.copy(TypographyTokens.INSTANCE.getDisplaySmall(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle headlineLarge = TextStyles.copy(TypographyTokens.INSTANCE.getHeadlineLarge(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle headlineMedium = TextStyles.copy(TypographyTokens.INSTANCE.getHeadlineMedium(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle headlineSmall = TextStyles.copy(TypographyTokens.INSTANCE.getHeadlineSmall(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle titleLarge = TextStyles.copy(TypographyTokens.INSTANCE.getTitleLarge(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle titleMedium = TextStyles.copy(TypographyTokens.INSTANCE.getTitleMedium(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle titleSmall = TextStyles.copy(TypographyTokens.INSTANCE.getTitleSmall(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle bodyLarge = TextStyles.copy(TypographyTokens.INSTANCE.getBodyLarge(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle bodyMedium = TextStyles.copy(TypographyTokens.INSTANCE.getBodyMedium(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle bodySmall = TextStyles.copy(TypographyTokens.INSTANCE.getBodySmall(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle labelLarge = TextStyles.copy(TypographyTokens.INSTANCE.getLabelLarge(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            TextStyle labelMedium = TextStyles.copy(TypographyTokens.INSTANCE.getLabelMedium(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087);
            // The labelSmall copy is built inline as the fifteenth argument, the last position in
            // Typography's parameter list.
            Typography typography = new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, TextStyles.copy(TypographyTokens.INSTANCE.getLabelSmall(), 0L, 0L, null, null, ComposeHelpers.packIntSp(0), 0L, null, null, 16777087));
            // This closes the replace group opened before the copies; a return placed between the
            // two would leave the composer's groups unbalanced.
            composer.endReplaceGroup();

            // The null fills MaterialTheme's shapes parameter, and the trailing 2 is the default
            // mask whose bit 1 marks that second parameter as defaulted. The content wrapper is
            // remembered under a fixed key, so it persists across recompositions.
            MaterialThemeKt.MaterialTheme(colorScheme, null, typography, (Function2) ComposableLambdaKt.rememberComposableLambda(984478927, true, new ContentWrapper(2, content), composer, 54), composer, 3072, 2);
        }
        // The restart hook captures the incoming changed, not the computed dirty. When scope is null,
        // nothing is stored.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The ContentRenderer is built from the original changed value, 2 and content, and it
            // runs when this scope is invalidated.
            scope.updateScope(new ContentRenderer(changed, 2, content));
        }
    }
}
