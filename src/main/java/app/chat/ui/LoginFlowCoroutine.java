/*
 * The same suspend-lambda state machine. invoke copies the object through create, label 0 starts
 * QqAuthUrlFetcher through withContext on the IO dispatcher, and label 1 takes its result after a
 * suspension. The result is read as a Pair of URL and message. A non-empty URL is opened through
 * AppScreens.openUrl with the captured context. An empty URL sends the message to the message
 * state and raises errorFlag. The three states and the context all come from the caller.
 */
package app.chat.ui;

import app.compose.compat.AppScreens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Fetches the QQ login URL on the IO dispatcher and opens it, or shows the message that came
 * instead. The loading flag is cleared in every case.
 */
public final class LoginFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loading;
    public final MutableState errorFlag;
    public final MutableState message;
    public final Context context;
    public int label;

    public LoginFlowCoroutine(MutableState loading, MutableState errorFlag, MutableState message, Context context, Continuation continuation) {
        super(2, continuation);
        this.loading = loading;
        this.errorFlag = errorFlag;
        this.message = message;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginFlowCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoginFlowCoroutine(this.loading, this.errorFlag, this.message, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Set before withContext, so a suspended run resumes into case 1 instead of
                    // fetching again.
                    this.label = 1;
                    result = BuildersKt.withContext(Dispatchers.getIO(), new QqAuthUrlFetcher(2, null), this);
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
            // loading is cleared before rethrowing, so a failed fetch does not leave the trigger
            // in its loading state.
            this.loading.setValue(Boolean.FALSE);
            throw thrown;
        }
        this.loading.setValue(Boolean.FALSE);
        // The cast is unchecked. The first element must be a non-null String, because length() is
        // called on it next.
        Pair urlOrMessage = (Pair) result;
        String url = (String) urlOrMessage.getFirst();
        // Example: ("", m) stores m and sets errorFlag true. (u, anything) with a non-empty u
        // opens u and leaves the second element unread.
        if (url.length() != 0) {
            AppScreens.openUrl(this.context, url);
        } else {
            this.message.setValue(urlOrMessage.getSecond());
            this.errorFlag.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
