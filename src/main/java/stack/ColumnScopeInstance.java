package stack;

import androidx.compose.foundation.layout.ColumnScope;

/** foundation's ColumnScope instance, which Kotlin outside foundation-layout can't name. */
public final class ColumnScopeInstance {
    public static final ColumnScope INSTANCE = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

    private ColumnScopeInstance() {
    }
}
