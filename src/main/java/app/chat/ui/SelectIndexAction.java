package app.chat.ui;

import C.q0_2;

public final class SelectIndexAction implements A1.a_2 {
	public final int index;
	public final q0_2 selection;

	public SelectIndexAction(int index, q0_2 selection) {
		this.index = index;
		this.selection = selection;
	}

	@Override
	public final Object a() {
		// Sets selection to the index captured at construction.
		selection.h(index);
		return o1.m_2.a;
	}
}
