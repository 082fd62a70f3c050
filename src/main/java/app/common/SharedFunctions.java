/*
 * Two flag readers and one composable. isLoading unboxes a Boolean state, and isCodeRequested is
 * the same read under another name. Both throw if the state holds null or a non-Boolean value.
 * SocialLoginButton opens a restart group and lays out a clickable column of icon tile, spacer and
 * label. It then registers LoginButtonContent with its own arguments, so Compose can re-run that
 * button alone when state it read changes.
 */
package app.common;

import app.chat.ui.LoginButtonContent;
import app.compose.graphics.ColorValue;
import app.compose.layout.Sizing;
import app.compose.layout.SpacerSupport;
import app.anim.AnimText;
import app.ui.ComposeHelpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import material.ColorSchemes;

/** Pieces the login screen and its handlers share. */
public final class SharedFunctions {
    private SharedFunctions() {
    }

    /** The value of a Boolean state, such as a loading or code-sent flag. */
    public static boolean isLoading(MutableState state) {
        // The cast and unboxing fail on null or on a non-Boolean value; such a value is never read
        // as false.
        return (Boolean) state.getValue();
    }

    public static boolean isCodeRequested(MutableState state) {
        return isLoading(state);
    }

    /**
     * A sign-in option: its icon in a tinted tile over its label. A primary option shows its label
     * in its colour, the others in the surface's text colour.
     */
    public static void SocialLoginButton(String label, int iconRes, long color, boolean isPrimary, Function0 onClick,
            Composer composer, int changed) {
        // The restart group brackets the whole body, and endRestartGroup below must be reached on
        // every path.
        composer = composer.startRestartGroup(-1630942254);
        // Example: with isPrimary false, the label uses the theme's onSurface at 0.7 alpha. The
        // icon tile uses color either way.
        long labelColor = isPrimary ? color
                : ColorValue.copyAlpha(0.7f, ColorSchemes.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())));
        // The click target wraps the whole column, so the tile, spacer and label share one touch
        // area.
        Modifier tile = ComposeHelpers.clickableModifier(1, onClick, composer, Modifier.Companion, false);
        ColumnKt.Column(tile, Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(),
                (Function3<ColumnScope, Composer, Integer, Unit>) (scope, columnComposer, flags) -> {
                    ComposeHelpers.IconTile(iconRes, color, columnComposer, 0);
                    SpacerSupport.spacer(columnComposer, Sizing.height(Modifier.Companion, 6));
                    // 12 sp label in the chosen colour. Every other optional Text argument is left
                    // at its default.
                    AnimText.Text(label, null, labelColor, ComposeHelpers.packIntSp(12), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, columnComposer, 0, 0, 131058);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup can return null. The restart lambda is registered only when a scope
        // comes back.
        if (scope != null) {
            scope.updateScope(new LoginButtonContent(label, iconRes, color, isPrimary, onClick, changed));
        }
    }
}
