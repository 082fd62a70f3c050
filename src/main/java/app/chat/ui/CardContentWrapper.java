package app.chat.ui;

public final class CardContentWrapper implements A1.f_2 {
	public final A1.f_2 content;

	public CardContentWrapper(K.b_2 content) {
		this.content = content;
	}

	@Override
	public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
		q.t_2 scope = (q.t_2) scopeArg;
		C.v_2 composer = (C.v_2) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// When neither bit of 0x6 is set yet, record whether scope changed: 0x4 if
		// composer.g(scope) is true, else 0x2.
		if ((intValue & 0x00000006) == 0) {
			intValue |= composer.g(scope) ? 0x00000004 : 0x00000002;
		}
		if ((intValue & 0x00000013) == 0x00000012 && composer.D()) {
			composer.S();
		} else {
			// Only the 0xE bits are forwarded to content.
			Integer integer = intValue & 0xE;
			content.d(scope, composer, integer);
		}
		return o1.m_2.a;
	}
}
