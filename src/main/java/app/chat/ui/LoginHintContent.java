/*
 * Holds two composable lambdas over one hint state, chosen by kind. Kind 0 shows a button whose
 * click clears the hint, and any other kind shows the current hint text. Each skips when its flags
 * allow and the composer is skipping.
 */
package app.chat.ui;

import app.anim.AnimText;
import app.anim.AnimatedButton;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginHintContent implements Function2 {
    public final MutableState hintState;
    public final int kind;

    public LoginHintContent(MutableState hintState, int kind) {
        this.kind = kind;
        this.hintState = hintState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit;
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                int changedInt = ((Number) changedArg).intValue();
                // (changed & 3) == 2 means bit 1 is set and bit 0 is clear. For example, flags of
                // 2 can skip and flags of 3 cannot.
                if ((changedInt & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    // The setter is remembered without keys. It is created on the first pass and
                    // reused afterwards, so the hintState captured then stays in use.
                    composer.startReplaceGroup(1755112710);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        // Kind 4 falls into LoginHintSetter's default branch, which sets the state
                        // to null.
                        rememberedValue = new LoginHintSetter(hintState, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 lambda = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    AnimatedButton.Button(lambda, null, false, null, null, null, null, null, GotItButtonHolder.gotItButton, composer, 805306374);
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                int changedInt2 = ((Number) changedArg).intValue();
                if ((changedInt2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    // A null hint is shown as an empty string, so the Text is still emitted.
                    String hint = (String) this.hintState.getValue();
                    if (hint == null) {
                        hint = "";
                    }
                    long spSize = ComposeHelpers.packIntSp(14);
                    AnimText.Text(hint, null, 0L, spSize, null, null, null, 0L, null, null, ComposeHelpers.packIntSp(21), 0, false, 0, 0, null, null, composer, 3072, 6, 130038);
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
