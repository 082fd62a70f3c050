/*
 * Stores each incoming String into the MutableState it was built with. Every variant, default
 * included, runs the same null check and setValue, so the variant does not change the result.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


// 把输入的字符串写入对应状态的回调。
public final class StateTextUpdater implements Function1 {
    public final int variant;
    public final MutableState state;

    /**
     * The state comes first and the variant second, the reverse of the field order.
     */
    public StateTextUpdater(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException here; a null passes the cast but fails
        // the check below before the state is written.
        String it = (String) value;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // Each call hands the new string to setValue, replacing the previous value.
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
        }
    }
}
