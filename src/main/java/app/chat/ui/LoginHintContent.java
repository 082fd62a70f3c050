package app.chat.ui;

import app.anim.AnimText;
import app.anim.AnimatedButton;
import app.ui.ComposeHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two composable lambdas for a hint. Kind 0 draws the dismiss button; any other kind draws the
 * hint text.
 */
public final class LoginHintContent implements Function2 {
    public final MutableState hintState;
    public final int kind;

    public LoginHintContent(MutableState hint, int i) {
        this.kind = i;
        this.hintState = hint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer nullCheck = (Composer) obj;
                int changedInt = ((Number) obj2).intValue();
                // Skips only when the composer allows it and the low two flag bits equal 2.
                if ((changedInt & 3) == 2 && nullCheck.getSkipping()) {
                    nullCheck.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    nullCheck.startReplaceGroup(1755112710);
                    // The dismiss handler is created once per call site and then remembered. Kind
                    // 4 falls to the default branch and sets the hint to null.
                    Object rememberedValue = nullCheck.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new LoginHintSetter(hintState, 4);
                        nullCheck.updateRememberedValue(rememberedValue);
                    }
                    Function0 lambda = (Function0) rememberedValue;
                    nullCheck.endReplaceGroup();
                    AnimatedButton.Button(lambda, null, false, null, null, null, null, null, GotItButtonHolder.gotItButton, nullCheck, 805306374);
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                Composer nullCheck2 = (Composer) obj;
                int changedInt2 = ((Number) obj2).intValue();
                if ((changedInt2 & 3) == 2 && nullCheck2.getSkipping()) {
                    nullCheck2.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    // A null hint is shown as an empty string.
                    String valueOrNull = (String) this.hintState.getValue();
                    if (valueOrNull == null) {
                        valueOrNull = "";
                    }
                    long spSize = ComposeHelpers.packIntSize(14);
                    AnimText.Text(valueOrNull, null, 0L, spSize, null, null, null, 0L, null, null, ComposeHelpers.packIntSize(21), 0, false, 0, 0, null, null, nullCheck2, 3072, 6, 130038);
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
