package app.compose.layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class RowSlots {
    private RowSlots() {
    }

    /** A slot of weight 1 that fills its share of the row. */
    public static Modifier equalWeight() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
