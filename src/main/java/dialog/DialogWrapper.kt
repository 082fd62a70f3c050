/*
 * Builds an untitled, transparent platform dialog with a DialogLayout as its content view, gives
 * the window's decor view the lifecycle, view-model-store and saved-state owners found from the
 * composing view, and applies the first parameters. updateParameters, called from init and again
 * by callers, stores the dismiss callback and properties and sets outside-tap cancelling, layout
 * direction and window width. cancel and onBackPressed read those stored values, so each update
 * changes how dismissal behaves.
 */
package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.R
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * A platform dialog window hosting a DialogLayout. It takes the view-tree owners of the view that
 * composes it, and leaves dismissing to onDismissRequest: back and outside taps only report.
 */
class DialogWrapper(
    private var onDismissRequest: () -> Unit,
    private var properties: DialogProperties,
    composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID
) : Dialog(composeView.context) {
    val dialogLayout = DialogLayout(context)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The saved-state key is read from the compose view inside the layout, its only child.
        dialogLayout.getChildAt(0).setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
        // Converts 8 dp to pixels with the given density, so a density of 2 gives 16 px.
        dialogLayout.elevation = with(density) { 8.dp.toPx() }
        setContentView(dialogLayout)
        // Falls back to the layout itself when there is no window, so the owners are still set
        // within the content tree.
        val decorView = window?.decorView ?: dialogLayout
        decorView.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        decorView.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        decorView.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Goes through the same path later updates take, so the window starts with the width,
        // direction and outside-tap setting these properties ask for.
        updateParameters(onDismissRequest, properties, layoutDirection)
    }

    fun updateParameters(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        setCanceledOnTouchOutside(properties.dismissOnClickOutside)
        dialogLayout.layoutDirection =
            if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // The platform default width wraps the content, otherwise the window spans its parent's
        // width, and the height always wraps.
        val width = if (properties.usePlatformDefaultWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** An outside tap, when dismissOnClickOutside allows it. */
    override fun cancel() {
        onDismissRequest()
    }

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        if (properties.dismissOnBackPress) {
            onDismissRequest()
        }
    }

    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }
}
