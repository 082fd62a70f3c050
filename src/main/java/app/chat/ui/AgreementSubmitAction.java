/*
 * Handles a tap on the login or register submit button: it checks the agreement checkbox and then
 * starts the authentication coroutine. All the MutableState holders are passed in, so writes made
 * here are seen by everything else that holds them. That includes AuthSubmitCoroutine, which
 * receives the same holders in a different order.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


import app.compose.compat.AppScreens;

// 登录/注册提交按钮的点击回调：提交中时忽略；否则先清空错误提示，未同意协议时给出提示，
// 已同意则置为提交中并启动协程执行登录/注册。
public final class AgreementSubmitAction implements Function0 {
    public final boolean isLoginMode;
    public final CoroutineScope scope;
    public final MutableState agreed;
    public final MutableState loginEmailState;
    public final MutableState passwordState;
    public final MutableState codeState;
    public final MutableState registerCodeSent;
    public final MutableState emailState;
    public final MutableState modeState;
    public final MutableState codeSent;
    public final MutableState submitting;
    public final MutableState errorMessage;
    public final MutableState showError;
    public final Function0 onSuccess;

    /**
     * The parameter order differs from the field order, and eleven state holders share the type
     * MutableState, so a swapped argument compiles silently.
     */
    public AgreementSubmitAction(CoroutineScope scope, MutableState submitting, MutableState errorMessage, MutableState showError, MutableState agreed, boolean isLoginMode, Function0 onSuccess, MutableState loginEmailState, MutableState passwordState, MutableState codeState, MutableState registerCodeSent, MutableState emailState, MutableState modeState, MutableState codeSent) {
        this.scope = scope;
        this.submitting = submitting;
        this.errorMessage = errorMessage;
        this.showError = showError;
        this.agreed = agreed;
        this.isLoginMode = isLoginMode;
        this.onSuccess = onSuccess;
        this.loginEmailState = loginEmailState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.registerCodeSent = registerCodeSent;
        this.emailState = emailState;
        this.modeState = modeState;
        this.codeSent = codeSent;
    }

    @Override
    public final Object invoke() {
        // When AppScreens.isLoading reports submitting as active, the tap does nothing at all, not
        // even clearing the error.
        if (!AppScreens.isLoading(this.submitting)) {
            // The error is cleared before the agreement check, so a message from an earlier
            // attempt does not stay on screen after a new attempt passes.
            this.errorMessage.setValue(null);
            this.showError.setValue(Boolean.FALSE);
            // agreed must hold a non-null Boolean, because the cast and the unboxing throw
            // otherwise.
            if (!(Boolean) this.agreed.getValue()) {
                this.errorMessage.setValue("请先阅读并同意用户协议和隐私政策。");
                this.showError.setValue(Boolean.TRUE);
            } else {
                // submitting is set to TRUE here, before the launch rather than inside the
                // coroutine, so it is already set when launch returns.
                this.submitting.setValue(Boolean.TRUE);
                // The coroutine takes isLoginMode and onSuccess first and then the states in yet
                // another order; the trailing null fills its last constructor parameter.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthSubmitCoroutine(this.isLoginMode, this.onSuccess, this.loginEmailState, this.passwordState, this.codeState, this.registerCodeSent, this.emailState, this.modeState, this.codeSent, this.submitting, this.errorMessage, this.showError, null));
            }
        }
        return Unit.INSTANCE;
    }
}
