/*
 * Click handler that starts the login coroutine. It sets the loading state and launches
 * LoginFlowCoroutine in the given scope with the loading, error and message states and the
 * Context. Clicks that arrive while a request is loading do nothing.
 */
package app.chat.ui;

import app.common.SharedFunctions;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartLoginFlow implements Function0 {
    public final CoroutineScope scope;
    public final MutableState isLoading;
    public final MutableState errorState;
    public final MutableState messageState;
    public final Context context;

    public StartLoginFlow(CoroutineScope scope, MutableState isLoading, MutableState errorState, MutableState messageState, Context context) {
        this.scope = scope;
        this.isLoading = isLoading;
        this.errorState = errorState;
        this.messageState = messageState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MutableState loading = this.isLoading;
        // Starts the request only when none is running.
        if (!SharedFunctions.isLoading(loading)) {
            // Loading is set to true before launch. A second click that arrives before the
            // coroutine starts therefore already sees it and is ignored.
            loading.setValue(Boolean.TRUE);
            MutableState<String> message = this.messageState;
            Context context = this.context;
            MutableState<Boolean> errorFlag = this.errorState;
            // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own
            // context, started with CoroutineStart.DEFAULT.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginFlowCoroutine(loading, errorFlag, message, context, null));
        }
        return Unit.INSTANCE;
    }

}
