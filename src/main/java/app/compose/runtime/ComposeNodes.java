package app.compose.runtime;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Node helpers shared by the hand-written layouts. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** Remembers the new composite key hash and applies it to the current node; the caller checks first. */
    public static void updateNode(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}
