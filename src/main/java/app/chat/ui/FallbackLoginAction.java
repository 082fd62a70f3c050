/*
 * Click handler that runs the given success callback if there is one, and otherwise shows a short
 * toast built around appName.
 */
package app.chat.ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FallbackLoginAction implements Function0 {
    public final Function0 onSuccess;
    public final Context context;
    public final String appName;

    public FallbackLoginAction(Function0 onSuccess, Context context, String appName) {
        this.onSuccess = onSuccess;
        this.context = context;
        this.appName = appName;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.onSuccess;
        // With a null onSuccess the toast is the only effect. Toast.makeText needs a thread that
        // has a Looper, so this path has to be invoked on the UI thread.
        if (callback != null) {
            callback.invoke();
        } else {
            Toast.makeText(this.context, "「" + this.appName + "」正在接入安卓版", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
