package app.chat.ui;

import app.auth.AevisApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action. Kind 0 runs it directly; any other kind first clears the preferences
 * from AevisApi.prefs.
 */
public final class LogoutAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public LogoutAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            // Every kind other than 0 takes this path, so only 0 leaves the stored preferences
            // untouched.
            default:
                // Clears the stored preferences before running the action.
                AevisApi.prefs().edit().clear().apply();
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
