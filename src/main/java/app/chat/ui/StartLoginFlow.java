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

/**
 * Click handler that launches one login coroutine in the given scope.
 */
public final class StartLoginFlow implements Function0 {
    public final CoroutineScope scope;
    public final MutableState isLoading;
    public final MutableState errorState;
    public final MutableState tokenState;
    public final Context context;

    public StartLoginFlow(CoroutineScope scope, MutableState isLoading, MutableState errorState, MutableState tokenState, Context context) {
        this.scope = scope;
        this.isLoading = isLoading;
        this.errorState = errorState;
        this.tokenState = tokenState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MutableState errorState = this.isLoading;
        // Starts the request only when none is running.
        if (!SharedFunctions.isLoading(errorState)) {
            // The flag is set before launching, so a second click before the coroutine starts
            // finds it set and does nothing.
            errorState.setValue(Boolean.TRUE);
            MutableState<String> tokenState = this.tokenState;
            Context context = this.context;
            MutableState<Boolean> callback = this.errorState;
            // Nothing in this method clears the loading flag again, so LoginFlowCoroutine must
            // reset it.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginFlowCoroutine(errorState, callback, tokenState, context, null));
        }
        return Unit.INSTANCE;
    }

}
