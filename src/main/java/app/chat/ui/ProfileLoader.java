/*
 * Runs LlmBalanceFetcher on the IO dispatcher and writes whatever it returns straight into
 * profileState, with no cast or check. It uses the same two-label suspend machine as the login
 * coroutines: label 0 starts the fetch, label 1 resumes with its result, and both reach the single
 * write below the switch. There is no try block here, so an exception thrown by the fetch
 * propagates without touching profileState.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/** Loads the points balance on the IO dispatcher into the Me page's state; null when it can't be had. */
public final class ProfileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState profileState;
    public int label;

    public ProfileLoader(MutableState profileState, Continuation continuation) {
        super(2, continuation);
        this.profileState = profileState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProfileLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileLoader(this.profileState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before withContext, so a suspended run resumes into case 1 instead of
                // starting the fetch again.
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new LlmBalanceFetcher(2, null), this);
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
        // Runs after withContext has returned, so the write happens back in the caller's context,
        // not on the IO dispatcher.
        this.profileState.setValue(result);
        return Unit.INSTANCE;
    }
}
