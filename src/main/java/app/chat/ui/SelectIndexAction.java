/*
 * Click callback that writes its fixed index into a shared selection state. Every item handler
 * built on the same state therefore changes a single selected index.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SelectIndexAction implements Function0 {
	public final int index;
	public final MutableIntState selection;

	public SelectIndexAction(int index, MutableIntState selection) {
		this.index = index;
		this.selection = selection;
	}

	@Override
	public final Object invoke() {
		selection.setIntValue(index);
		return Unit.INSTANCE;
	}
}
