package app.anim

import I0.e_2
import l.d_2
import p.h_2

internal class AnimateToTargetContinuation(
    val state: d_2,
    val target: Float,
    val snap: Boolean,
    val animationSpec: h_2
) {
    suspend operator fun invoke() {
        // Leaves state untouched when its current value already equals target under e_2.a.
        if (!e_2.a((state.e.value as e_2).h, target))
            // the snap branch always fails with a NullPointerException
            if (snap) throw NullPointerException()
            else state.d(e_2(target))
    }
}
