package app.anim

import M.r_2
import N1.x_2
import o0.i1_2
import p.i_2

internal class ActionDispatcher(val owner: i_2, val action: r_2) {
    /**
     * Hands the action, wrapped in i1_2 with 2, to x_2.m.
     */
    suspend fun dispatch() {
        x_2.m(owner.a, i1_2(2, action))
    }
}
