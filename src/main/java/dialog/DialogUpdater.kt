/*
 * A side-effect callback that copies the captured dismiss callback, properties and layout
 * direction onto the dialog each time it runs; kind is stored but never read.
 */
package dialog

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties

/** Pushes the dialog's current parameters after each composition. */
class DialogUpdater(
    private val dialog: DialogWrapper,
    private val onDismissRequest: () -> Unit,
    private val properties: DialogProperties,
    private val layoutDirection: LayoutDirection,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}
