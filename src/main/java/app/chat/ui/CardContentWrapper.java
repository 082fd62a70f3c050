/*
 * Wraps a composable lambda that takes a column scope so it can be called as a Function3. Before
 * the call it adds the scope's change state to the changed flags. It then either skips the group
 * or forwards the call to the wrapped content, keeping only bits 0x2, 0x4 and 0x8 of the flags.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CardContentWrapper implements Function3 {
	public final Function3 content;

	public CardContentWrapper(ComposableLambda content) {
		this.content = content;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		ColumnScope scope = (ColumnScope) scopeArg;
		Composer composer = (Composer) composerArg;
		int dirty = ((Number) changedArg).intValue();
		// When neither bit of 0x6 is set yet, record whether scope changed: 0x4 if
		// composer.changed(scope) is true, else 0x2.
		if ((dirty & 0x00000006) == 0) {
			dirty |= composer.changed(scope) ? 0x00000004 : 0x00000002;
		}
		// Example: the caller passes 0x10 and composer.changed(scope) is false, so dirty becomes
		// 0x12, which matches and lets the group skip. If changed is true, dirty becomes 0x14,
		// masks to 0x10, and the content runs.
		if ((dirty & 0x00000013) == 0x00000012 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			content.invoke(scope, composer, dirty & 0xE);
		}
		return Unit.INSTANCE;
	}
}
