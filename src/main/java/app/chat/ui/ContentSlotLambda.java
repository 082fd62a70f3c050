package app.chat.ui;

public final class ContentSlotLambda implements A1.e_2 {
	public final O.o_2 modifier;
	public final A1.f_2 content;
	public final int changedFlags;

	public ContentSlotLambda(O.o_2 modifier, K.b_2 content, int changedFlags) {
		this.modifier = modifier;
		this.content = content;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object f(Object composerArg, Object changedArg) {
		C.v_2 composer = (C.v_2) composerArg;
		// changedArg is ignored; the flags always come from the stored changedFlags with bit 0x1
		// forced on before C.d_2.V.
		int flags = C.d_2.V(changedFlags | 0x00000001);
		K.b_2 lambda = (K.b_2) this.content;
		f0.c_2.q(modifier, lambda, composer, flags);
		return o1.m_2.a;
	}
}
