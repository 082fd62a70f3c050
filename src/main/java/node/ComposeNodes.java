/*
 * Exposes to Kotlin the layout-node constructor and the setters for modifier, resolved locals,
 * measure policy and composite key hash from ComposeUiNode's companion.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ui's layout-node factory and setters (ComposeUiNode's companion), which Kotlin outside ui can't name. */
public final class ComposeNodes {
    /**
     * Each field is read once when the class initialises, so all callers share the same function
     * instances.
     */
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private ComposeNodes() {
    }
}
