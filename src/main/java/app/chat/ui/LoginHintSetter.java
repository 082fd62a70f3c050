/*
 * Writes to one MutableState, with the action chosen by kind. Kind 0 flips a Boolean, kinds 1 and
 * 2 store fixed message strings, and kind 3 or any other kind stores null.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginHintSetter implements Function0 {
    public final int kind;
    public final MutableState messageState;

    public LoginHintSetter(MutableState hint, int kind) {
        this.kind = kind;
        this.messageState = hint;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = this.messageState;
                // The state must already hold a non-null Boolean. Any other value fails at the
                // cast or the unboxing.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.messageState.setValue("微信登录还在接入。现在用邮箱验证码最快；微信里也能直接搜「Nuvola」小程序。");
                return Unit.INSTANCE;
            case 2:
                this.messageState.setValue("扫码是给平板和网页版用的。手机上直接用邮箱验证码登录就行。");
                return Unit.INSTANCE;
            case 3:
                this.messageState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.messageState.setValue(null);
                return Unit.INSTANCE;
        }
    }

}
