package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp

internal class AnimateToTargetContinuation(
    val state: Animatable<Dp, AnimationVector1D>,
    val target: Float,
    val snap: Boolean,
    val animationSpec: AnimationSpec<Dp>
) {
    suspend operator fun invoke() {
        // Leaves state untouched when its current value already equals target under Dp equality.
        if (state.targetValue != Dp(target))
            // the snap branch always fails with a NullPointerException
            if (snap) throw NullPointerException()
            else state.animateTo(Dp(target))
    }
}
