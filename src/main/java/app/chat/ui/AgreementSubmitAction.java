package app.chat.ui;

import C.l0_2;

import app.compose.compat.AppScreens;

// 登录/注册提交按钮的点击回调：提交中时忽略；否则先清空错误提示，未同意协议时给出提示，
// 已同意则置为提交中并启动协程执行登录/注册。
public final class AgreementSubmitAction implements A1.a_2 {
    public final boolean isLoginMode;
    public final K1.x_2 scope;
    public final l0_2 agreed;
    public final l0_2 phoneState;
    public final l0_2 passwordState;
    public final l0_2 codeState;
    public final l0_2 nameState;
    public final l0_2 emailState;
    public final l0_2 modeState;
    public final l0_2 pageState;
    public final l0_2 submitting;
    public final l0_2 errorMessage;
    public final l0_2 showError;
    public final A1.a_2 onSuccess;

    /**
     * The parameter order differs from the field order, and eleven state holders share the type
     * l0_2, so a swapped argument compiles silently.
     */
    public AgreementSubmitAction(K1.x_2 scope, l0_2 submitting, l0_2 errorMessage, l0_2 showError, l0_2 agreed, boolean isLoginMode, A1.a_2 onSuccess, l0_2 phoneState, l0_2 passwordState, l0_2 codeState, l0_2 nameState, l0_2 emailState, l0_2 modeState, l0_2 pageState) {
        this.scope = scope;
        this.submitting = submitting;
        this.errorMessage = errorMessage;
        this.showError = showError;
        this.agreed = agreed;
        this.isLoginMode = isLoginMode;
        this.onSuccess = onSuccess;
        this.phoneState = phoneState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.nameState = nameState;
        this.emailState = emailState;
        this.modeState = modeState;
        this.pageState = pageState;
    }

    @Override
    public final Object a() {
        // Taps made while a submit is running are ignored, and the current error stays visible.
        if (!AppScreens.isLoading(this.submitting)) {
            // Stale errors are cleared before either outcome, so only the latest one shows.
            this.errorMessage.setValue(null);
            this.showError.setValue(Boolean.FALSE);
            // Unboxing here means a null agreed value throws NullPointerException.
            if (!(Boolean) this.agreed.getValue()) {
                this.errorMessage.setValue("请先阅读并同意用户协议和隐私政策。");
                this.showError.setValue(Boolean.TRUE);
            } else {
                // submitting is set before the launch, so a second tap that comes before the
                // coroutine starts already returns early.
                this.submitting.setValue(Boolean.TRUE);
                K1.z_2.p(this.scope, null, 0, new AuthSubmitCoroutine(this.isLoginMode, this.onSuccess, this.phoneState, this.passwordState, this.codeState, this.nameState, this.emailState, this.modeState, this.pageState, this.submitting, this.errorMessage, this.showError, null), 3);
            }
        }
        return o1.m_2.a;
    }
}
