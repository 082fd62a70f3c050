/*
 * A FrameLayout holding one inner AbstractComposeView, which reads this view's content state and
 * compose-on-attach flag and receives the parent context and the create and dispose calls
 * forwarded from here.
 */
package dialog

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** The dialog window's content view: composes content, under a parent composition once one is set. */
class DialogLayout(context: Context) : FrameLayout(context) {
    /**
     * Mutable state, so storing a new lambda recomposes the host, and null composes nothing.
     */
    val content: MutableState<ComposableLambda?> = mutableStateOf(null)

    /**
     * The host reads this whenever it is asked, so setting it before attach decides whether
     * attaching composes.
     */
    var shouldCreateCompositionOnAttachedToWindow = false

    var parentContext: CompositionContext? = null
        private set

    private val host = Host(context)

    init {
        // The host is the only child, which DialogWrapper relies on through getChildAt(0).
        addView(host)
    }

    fun setParentCompositionContext(parent: CompositionContext?) {
        parentContext = parent
        host.setParentCompositionContext(parent)
    }

    fun createComposition() {
        host.createComposition()
    }

    fun disposeComposition() {
        host.disposeComposition()
    }

    private inner class Host(context: Context) : AbstractComposeView(context) {
        override val shouldCreateCompositionOnAttachedToWindow: Boolean
            get() = this@DialogLayout.shouldCreateCompositionOnAttachedToWindow

        @Composable
        override fun Content() {
            content.value?.invoke(currentComposer, 0)
        }
    }
}
