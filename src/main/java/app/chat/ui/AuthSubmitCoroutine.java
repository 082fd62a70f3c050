/*
 * A coroutine body in suspend-lambda state-machine form. invoke makes a fresh copy through create
 * and runs invokeSuspend. With label 0, invokeSuspend snapshots the mode, sets label to 1 and
 * hands SubmitLoginRequest to the IO dispatcher through withContext. If that suspends, the same
 * method is later resumed with label 1 and the result, and both paths fall through to the shared
 * handling below the switch. The form states are shared with the login screen; they go into the
 * request and the outcome is written back into them.
 */
package app.chat.ui;

import app.auth.AuthResult;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs one SubmitLoginRequest on the IO dispatcher, then shows its error, or marks the code as
 * sent when the step only asked for one, or calls onSuccess. submitting is cleared in every case.
 * isLoginMode picks the code-sent flag: codeSent for code sign-in, registerCodeSent for sign-up.
 * The outcome follows the mode at the start of the step, even when the mode changes meanwhile.
 */
public final class AuthSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isLoginMode;
    public final Function0 onSuccess;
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
    /**
     * The mode read before the request starts. It is used in place of modeState when deciding
     * whether this step only asked for a code.
     */
    public AuthMode submittedMode;
    /**
     * Resume point: 0 before the request and 1 after it. Any other value reaches the
     * IllegalStateException branch.
     */
    public int label;

    public AuthSubmitCoroutine(boolean isLoginMode, Function0 onSuccess, MutableState loginEmailState, MutableState passwordState, MutableState codeState, MutableState registerCodeSent, MutableState emailState, MutableState modeState, MutableState codeSent, MutableState submitting, MutableState errorMessage, MutableState showError, Continuation continuation) {
        super(2, continuation);
        this.isLoginMode = isLoginMode;
        this.onSuccess = onSuccess;
        this.loginEmailState = loginEmailState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.registerCodeSent = registerCodeSent;
        this.emailState = emailState;
        this.modeState = modeState;
        this.codeSent = codeSent;
        this.submitting = submitting;
        this.errorMessage = errorMessage;
        this.showError = showError;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every invoke builds a new instance, so label and submittedMode start fresh on each run.
        return ((AuthSubmitCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AuthSubmitCoroutine(this.isLoginMode, this.onSuccess, this.loginEmailState, this.passwordState, this.codeState, this.registerCodeSent, this.emailState, this.modeState, this.codeSent, this.submitting, this.errorMessage, this.showError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Taken before suspending, so switching mode while the request runs does not
                    // change how its result is read.
                    this.submittedMode = (AuthMode) this.modeState.getValue();
                    // Set before the call, so a run that suspends resumes into case 1 instead of
                    // sending the request again.
                    this.label = 1;
                    result = BuildersKt.withContext(Dispatchers.getIO(), new SubmitLoginRequest(this.modeState, this.codeSent, this.emailState, this.codeState, this.loginEmailState, this.passwordState, this.registerCodeSent, null), this);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (RuntimeException | Error thrown) {
            // Only RuntimeException and Error are caught. submitting is cleared before rethrowing,
            // so a failed request does not leave the form stuck in its busy state.
            this.submitting.setValue(Boolean.FALSE);
            throw thrown;
        }
        this.submitting.setValue(Boolean.FALSE);
        AuthResult outcome = (AuthResult) result;
        // Example: in Register mode (isLoginMode false), with registerCodeSent false and an ok
        // result, the mode is not Password, so registerCodeSent becomes true and onSuccess is not
        // called. The next ok result reaches onSuccess.
        MutableState sentFlag = this.isLoginMode ? this.codeSent : this.registerCodeSent;
        if (!outcome.getOk()) {
            this.errorMessage.setValue(outcome.getMsg());
            this.showError.setValue(Boolean.TRUE);
        } else if (this.submittedMode != AuthMode.Password && !(Boolean) sentFlag.getValue()) {
            sentFlag.setValue(Boolean.TRUE);
        } else {
            this.onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
