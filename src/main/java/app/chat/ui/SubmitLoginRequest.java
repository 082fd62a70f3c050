/*
 * Coroutine body that sends one email sign-in request, picked by the current AuthMode and the
 * code-sent flags, and returns the AuthResult from AevisApi. All inputs are read from MutableState
 * objects when the body runs rather than when it is built, so edits made before it starts are
 * included. invoke makes a fresh copy through create and runs invokeSuspend on it straight away.
 */
package app.chat.ui;

import app.auth.AevisApi;
import app.auth.AuthResult;
import app.common.SharedFunctions;

import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitLoginRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must hold an AuthMode, whose ordinal picks the branch below.
     */
    public final MutableState authMode;
    public final MutableState isCodeSent;
    public final MutableState emailState;
    public final MutableState codeState;
    /**
     * Password mode reads its email from this state, while Code and Register both use emailState.
     */
    public final MutableState loginEmailState;
    public final MutableState passwordState;
    public final MutableState registerCodeSent;

    public SubmitLoginRequest(MutableState authMode, MutableState isCodeSent, MutableState emailState, MutableState codeState, MutableState loginEmailState, MutableState passwordState, MutableState registerCodeSent, Continuation continuation) {
        super(2, continuation);
        this.authMode = authMode;
        this.isCodeSent = isCodeSent;
        this.emailState = emailState;
        this.codeState = codeState;
        this.loginEmailState = loginEmailState;
        this.passwordState = passwordState;
        this.registerCodeSent = registerCodeSent;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubmitLoginRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. The copy keeps the same seven states and takes the new
        // continuation.
        return new SubmitLoginRequest(this.authMode, this.isCodeSent, this.emailState, this.codeState, this.loginEmailState, this.passwordState, this.registerCodeSent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            AuthResult authResult;
            ResultKt.throwOnFailure(result);
            // The switch uses ordinals, so Code, Password and Register must stay in that order in
            // AuthMode.
            switch (((AuthMode) this.authMode.getValue()).ordinal()) {
                case 0:
                    // Until a code has been sent, Code mode only requests a code for the
                    // normalized email.
                    if (!((Boolean) this.isCodeSent.getValue()).booleanValue()) {
                        authResult = AevisApi.sendEmailCode(new JSONObject().put("email", AevisApi.normalizeEmail((String) this.emailState.getValue())));
                    } else {
                        String email = (String) this.emailState.getValue();
                        String normalized = AevisApi.normalizeEmail(email);
                        String code = (String) this.codeState.getValue();
                        // The code is trimmed. The body carries the normalized email, and the raw
                        // email is passed to signIn as a separate argument.
                        JSONObject codeLoginBody = new JSONObject().put("email", normalized).put("code", StringsKt.trim(code).toString());
                        Intrinsics.checkNotNullExpressionValue(codeLoginBody, "put(...)");
                        authResult = AevisApi.INSTANCE.signIn("/v1/auth/login/email-code", codeLoginBody, email);
                    }
                    break;
                case 1:
                    String loginEmail = (String) this.loginEmailState.getValue();
                    String normalizedLoginEmail = AevisApi.normalizeEmail(loginEmail);
                    // The password is sent as typed, without trimming, unlike the codes.
                    String loginPassword = (String) this.passwordState.getValue();
                    JSONObject passwordLoginBody = new JSONObject().put("email", normalizedLoginEmail).put("password", loginPassword);
                    Intrinsics.checkNotNullExpressionValue(passwordLoginBody, "put(...)");
                    authResult = AevisApi.INSTANCE.signIn("/v1/auth/login/email", passwordLoginBody, loginEmail);
                    break;
                case 2:
                    // Register is gated by SharedFunctions.isCodeRequested on registerCodeSent. False
                    // sends a code first; true submits email, password and trimmed code.
                    boolean codeRequested = SharedFunctions.isCodeRequested(this.registerCodeSent);
                    AevisApi api = AevisApi.INSTANCE;
                    if (!codeRequested) {
                        JSONObject codeRequestBody = new JSONObject().put("email", AevisApi.normalizeEmail((String) this.emailState.getValue()));
                        Intrinsics.checkNotNullExpressionValue(codeRequestBody, "put(...)");
                        authResult = AevisApi.sendEmailCode(codeRequestBody);
                    } else {
                        String email = (String) this.emailState.getValue();
                        String cleanEmail = AevisApi.normalizeEmail(email);
                        String password = (String) this.passwordState.getValue();
                        String code = (String) this.codeState.getValue();
                        // Register sends the normalized email, the untrimmed password and the
                        // trimmed code from the shared codeState.
                        JSONObject registerBody = new JSONObject().put("email", cleanEmail).put("password", password).put("code", StringsKt.trim(code).toString());
                        Intrinsics.checkNotNullExpressionValue(registerBody, "put(...)");
                        authResult = api.signIn("/v1/auth/register", registerBody, email);
                    }
                    break;
                default:
                    // Unreachable while AuthMode has only these three constants.
                    throw new NoWhenBranchMatchedException();
            }
            // Each branch sets authResult from exactly one AevisApi call, and that AuthResult is
            // returned as is.
            return authResult;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Lets a checked exception pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the compiler accepts throwing a checked
        // exception from a method that declares only T.
        throw (T) thrown;
    }
}
