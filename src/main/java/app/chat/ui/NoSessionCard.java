package app.chat.ui;

import C.w0_2;

import app.anim.b0_2;

public final class NoSessionCard implements A1.f_2 {
	public final long textColor;

	public NoSessionCard(long textColor) {
		this.textColor = textColor;
	}

	@Override
	public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
		C.v_2 composer = (C.v_2) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// All emission is skipped only when bit 0x1 is clear, bit 0x10 is set and composer.D() is
		// true.
		if ((intValue & 0x00000011) == 0x00000010 && composer.D()) {
			composer.S();
		} else {
			O.l_2 modifier = O.l_2.b;
			O.o_2 padded = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.a, 0.0F, 26, 1);
			O.e_2 centerHorizontally = O.b_2.t;
			q.s_2 columnPolicy = q.q_2.a(q.j_2.c, centerHorizontally, composer, 48);
			int columnKey = composer.P;
			w0_2 columnLocals = composer.n();
			O.o_2 columnModifier = O.a_2.d(composer, padded);
			n0.n_2 nodeFactory = n0.i_2.b;
			// Checked once and reused for the nested box; on failure C.d_2.G() runs and throw null
			// ends the call, so no node is started.
			boolean validApplier = composer.a instanceof C.e_2;
			if (!validApplier) {
				C.d_2.G();
				throw null;
			}
			composer.Z();
			// composer.O chooses between creating the node through nodeFactory and calling i0()
			// for the existing one.
			if (composer.O) {
				composer.m(nodeFactory);
			} else {
				composer.i0();
			}
			n0.h_2 setInserter = n0.i_2.e;
			C.d_2.S(setInserter, composer, columnPolicy);
			n0.h_2 setUpdater = n0.i_2.d;
			C.d_2.S(setUpdater, composer, columnLocals);
			n0.h_2 setUpdater3 = n0.i_2.f;
			// The key setter runs when composer.O is set or the stored value differs from
			// columnKey.
			if (composer.O || !B1.i_2.a(composer.N(), Integer.valueOf(columnKey))) {
				C.o_2.k(columnKey, composer, columnKey, setUpdater3);
			}
			n0.h_2 setModifier = n0.i_2.c;
			C.d_2.S(setModifier, composer, columnModifier);

			// Round icon background
			O.o_2 withBg = androidx.compose.foundation.a_2.a(D1.a_2.p(androidx.compose.foundation.layout.a_2.o(modifier, 64),
					s.e_2.a), ((z.q_2) composer.l(z.s_2.a)).r, V.G_2.a);
			l0.F_2 boxPolicy = q.m_2.d(O.b_2.l, false);
			int boxKey = composer.P;
			w0_2 boxLocals = composer.n();
			O.o_2 boxModifier = O.a_2.d(composer, withBg);
			if (!validApplier) {
				C.d_2.G();
				throw null;
			}
			composer.Z();
			if (composer.O) {
				composer.m(nodeFactory);
			} else {
				composer.i0();
			}
			C.d_2.S(setInserter, composer, boxPolicy);
			C.d_2.S(setUpdater, composer, boxLocals);
			if (composer.O || !B1.i_2.a(composer.N(), Integer.valueOf(boxKey))) {
				C.o_2.k(boxKey, composer, boxKey, setUpdater3);
			}
			C.d_2.S(setModifier, composer, boxModifier);
			a0.b_2 icon = p1.k_2.D(2130968606, composer, 0);
			long iconTint = V.s_2.b(0.75F, UiTokens.accentColor);
			app.anim.D_2.a(icon, null, androidx.compose.foundation.layout.a_2.o(modifier, 28), iconTint, composer, 432);
			// Closes the icon box only; the column stays open until the final q(true), so these
			// starts and ends must stay paired.
			composer.q(true);

			q.c_2.a(composer, androidx.compose.foundation.layout.a_2.f(modifier, 14));
			b0_2.b("\u8fd8\u6ca1\u6709\u4f1a\u8bdd", null, 0L, UiTokens.titleSize, null, B0.m_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131030);
			q.c_2.a(composer, androidx.compose.foundation.layout.a_2.f(modifier, 6));
			long fontSize = UiTokens.captionSize;
			b0_2.b("\u53bb\u901a\u8baf\u5f55\u6311\u4e00\u4e2a AI \u4f19\u4f34\uff0c\u5c31\u80fd\u5f00\u59cb\u804a\u5929", null, V.s_2.b(0.45F, textColor), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058);
			composer.q(true);
		}
		return o1.m_2.a;
	}
}
