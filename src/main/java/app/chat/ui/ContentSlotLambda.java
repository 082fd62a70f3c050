/*
 * Holds a modifier, a composable content lambda and caller flags. When invoked with a composer as
 * a Function2, it renders them through ComposeHelpers.Card with flags rebuilt from the stored
 * value.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentSlotLambda implements Function2 {
	public final Modifier modifier;
	public final Function3 content;
	public final int changedFlags;

	public ContentSlotLambda(Modifier modifier, ComposableLambda content, int changedFlags) {
		this.modifier = modifier;
		this.content = content;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		// changedArg is ignored; the flags always come from the stored changedFlags with bit 0x1
		// forced on before ComposeSupport.updateChangedFlags.
		int flags = ComposeSupport.updateChangedFlags(changedFlags | 0x00000001);
		// The field is typed Function3, but the only constructor fills it with a ComposableLambda
		// and the field is final, so this cast holds for every instance.
		ComposableLambda lambda = (ComposableLambda) this.content;
		ComposeHelpers.Card(modifier, lambda, composer, flags);
		return Unit.INSTANCE;
	}
}
