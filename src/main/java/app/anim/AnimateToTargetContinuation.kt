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
            if (snap) state.snapTo(Dp(target))
            else state.animateTo(Dp(target), animationSpec)
    }
}
