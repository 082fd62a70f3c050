/*
 * Supplies the dialog window's composable body and skips when nothing changed; a kind-1 instance
 * hands the host a kind-0 copy over the same content state, so that state is read only when the
 * inner copy runs.
 */
package dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import app.ui.ComposeHelpers
import lambda.ComposableLambdas

/** The dialog window's content: kind 1 lays it out in a DialogLayoutHost, kind 0 is the current content itself. */
class DialogContent(private val content: State<ComposableLambda>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (kind == 1) {
            // The modifier marks the node as a dialog in semantics, and 48 is passed through as
            // the changed flags.
            ComposeHelpers.DialogLayoutHost(
                Modifier.semantics { dialog() },
                ComposableLambdas.remember(-533674951, DialogContent(content, 0), composer),
                composer, 48
            )
        } else {
            // Reads the state on each run, so whichever lambda was last stored is the one invoked,
            // with changed flags 0.
            content.value.invoke(composer, 0)
        }
    }
}
