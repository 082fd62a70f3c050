/*
 * One Function0 class serves three click actions chosen by variant, so the runtime types of target
 * and payload depend on it. Variants 0 and 1 need two MutableState objects; any other variant
 * needs a Context and a String.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import android.content.Context;
import android.widget.Toast;

// variant 0：在验证码 / 密码模式间切换；variant 1：在注册 / 验证码模式间切换；
// 两者都会把 payload 指向的状态置为 false。其余：Toast 提示该登录方式正在接入。
public final class AuthActionHandler implements Function0 {
    public final int variant;
    public final Object target;
    public final Object payload;

    public AuthActionHandler(Object target, int variant, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                // Example: Code becomes Password, while Password, Register or any other mode
                // becomes Code.
                mutableState.setValue(mutableState.getValue() == AuthMode.Code ? AuthMode.Password : AuthMode.Code);
                ((MutableState) this.payload).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = (MutableState) this.target;
                // Register becomes Code, while Code, Password or any other mode becomes Register.
                mutableState2.setValue(mutableState2.getValue() == AuthMode.Register ? AuthMode.Code : AuthMode.Register);
                ((MutableState) this.payload).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Here target must be a Context and payload a String.
            default:
                // The payload is wrapped in corner brackets in front of the fixed message.
                String toastMessage = "「" + ((String) this.payload) + "」正在接入安卓版";
                Toast.makeText((Context) this.target, toastMessage, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }
}
