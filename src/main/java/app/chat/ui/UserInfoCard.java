package app.chat.ui;

import C.l0_2;
import C.w0_2;

import com.aevis.android.core.NativeCore;

import java.util.Locale;

import app.auth.AevisApi;
import app.anim.b0_2;

public final class UserInfoCard implements A1.f_2 {
	public final Object state; // balance state for kind 0, logout callback for kind 1
	public final long color;
	public final int kind; // 0 = User Info, 1 = Logout

	// Constructor for User Info
	public UserInfoCard(long color, l0_2 balanceState) {
		this.kind = 0;
		this.color = color;
		this.state = balanceState;
	}

	// Constructor for Logout
	public UserInfoCard(A1.a_2 onLogout, long color) {
		this.kind = 1;
		this.state = onLogout;
		this.color = color;
	}

	@Override
	public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
		C.v_2 composer = (C.v_2) composerArg;
		int intValue = ((Number) changedArg).intValue();

		// All emission is skipped only when bit 0x1 is clear, bit 0x10 is set and composer.D() is
		// true; this applies to both kinds.
		if ((intValue & 0x00000011) == 0x00000010 && composer.D()) {
			composer.S();
		} else if (kind == 0) {
			// User Info Content
			O.f_2 centerVertically = O.b_2.r;
			O.l_2 modifier = O.l_2.b;
			q.L_2 rowPolicy = q.K_2.a(q.j_2.a, centerVertically, composer, 48);
			int rowKey = composer.P;
			w0_2 rowLocals = composer.n();
			O.o_2 rowModifier = O.a_2.d(composer, modifier);
			n0.n_2 nodeFactory = n0.i_2.b;
			boolean validApplier = composer.a instanceof C.e_2;
			// Stays null unless the balance state holds a non-null Integer, which is then widened
			// to long.
			Long balance = null;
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
			n0.h_2 setPolicy = n0.i_2.e;
			C.d_2.S(setPolicy, composer, rowPolicy);
			n0.h_2 setLocals = n0.i_2.d;
			C.d_2.S(setLocals, composer, rowLocals);
			n0.h_2 setKey = n0.i_2.f;
			if (composer.O || !B1.i_2.a(composer.N(), rowKey)) {
				C.o_2.k(rowKey, composer, rowKey, setKey);
			}
			n0.h_2 setModifier = n0.i_2.c;
			C.d_2.S(setModifier, composer, rowModifier);

			// Avatar
			O.o_2 size = D1.a_2.p(androidx.compose.foundation.layout.a_2.o(modifier, 60), s.e_2.a(21));
			long accent = UiTokens.accentColor;
			O.o_2 avatarBg = androidx.compose.foundation.a_2.a(size, V.s_2.b(0.14F, accent), V.G_2.a);
			l0.F_2 boxPolicy = q.m_2.d(O.b_2.l, false);
			int boxKey = composer.P;
			w0_2 boxLocals = composer.n();
			O.o_2 avatarRow = O.a_2.d(composer, avatarBg);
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
			C.d_2.S(setPolicy, composer, boxPolicy);
			C.d_2.S(setLocals, composer, boxLocals);
			if (composer.O || !B1.i_2.a(composer.N(), boxKey)) {
				C.o_2.k(boxKey, composer, boxKey, setKey);
			}
			C.d_2.S(setModifier, composer, avatarRow);

			// Avatar Letter
			AevisApi instance = AevisApi.INSTANCE;
			String email = AevisApi.prefs().getString("email", "");
			// Mapping null to empty keeps substring and length below from failing.
			if (email == null) {
				email = "";
			}
			int length = email.length();
			// Takes at most one character, e.g. "bob@x" gives "b"; an empty email gives "".
			String prefsValue = email.substring(0, 1 <= length ? 1 : length);
			// Locale.ROOT keeps the uppercasing independent of the device locale, e.g. a Turkish
			// locale would turn "i" into a dotted capital.
			String upper = prefsValue.toUpperCase(Locale.ROOT);
			// An empty prefix falls back to "A", so the avatar letter is never blank.
			String letter = upper.length() == 0 ? "A" : upper;
			long letterSize = f0.c_2.W(24);
			B0.m_2 titleWeight = B0.m_2.k;
			b0_2.b(letter, null, accent, letterSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composer, 199680, 0, 131026);
			composer.q(true); // End avatar box

			q.c_2.a(composer, androidx.compose.foundation.layout.a_2.s(14));

			// Text Column
			q.s_2 columnPolicy = q.q_2.a(q.j_2.c, O.b_2.s, composer, 0);
			int columnKey = composer.P;
			w0_2 columnLocals = composer.n();
			O.o_2 textColumn = O.a_2.d(composer, modifier);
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
			C.d_2.S(setPolicy, composer, columnPolicy);
			C.d_2.S(setLocals, composer, columnLocals);
			if (composer.O || !B1.i_2.a(composer.N(), columnKey)) {
				C.o_2.k(columnKey, composer, columnKey, setKey);
			}
			C.d_2.S(setModifier, composer, textColumn);

			// Email
			String email2 = AevisApi.prefs().getString("email", "");
			if (email2 == null) {
				email2 = "";
			}
			// An empty email shows a fixed placeholder string instead.
			b0_2.b(email2.length() == 0 ? "\u672a\u767b\u5f55" : email2, null, 0L, UiTokens.titleSize, null, titleWeight, null,
					0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131030);
			q.c_2.a(composer, androidx.compose.foundation.layout.a_2.f(modifier, 4));

			// UID
			String uid = AevisApi.prefs().getString("uid", "");
			if (uid == null) {
				uid = "";
			}
			// An empty uid shows as "UID -".
			String uidDisplay = "UID " + String.valueOf(uid.length() == 0 ? "-" : uid);
			long captionSize = UiTokens.captionSize;
			long baseColor = color;
			b0_2.b(uidDisplay, null, V.s_2.b(0.45F, baseColor), captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, null, composer, 0, 0, 131058);
			composer.q(true); // End text column
			composer.q(true); // End root row

			// Points
			q.c_2.a(composer, androidx.compose.foundation.layout.a_2.f(modifier, 20));
			q.L_2 pointsPolicy = q.K_2.a(q.j_2.e, O.b_2.q, composer, 6);
			int pointsKey = composer.P;
			w0_2 pointsLocals = composer.n();
			O.o_2 pointsRow = O.a_2.d(composer, androidx.compose.foundation.layout.a_2.a);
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
			C.d_2.S(setPolicy, composer, pointsPolicy);
			C.d_2.S(setLocals, composer, pointsLocals);
			if (composer.O || !B1.i_2.a(composer.N(), pointsKey)) {
				C.o_2.k(pointsKey, composer, pointsKey, setKey);
			}
			C.d_2.S(setModifier, composer, pointsRow);

			// Label
			long labelSize = UiTokens.labelSize;
			b0_2.b("\u79ef\u5206\u4f59\u989d", null, V.s_2.b(0.6F, baseColor), labelSize, null, null, null, 0L, null, null,
					0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058);

			// Points Value
			NativeCore nativeCore = NativeCore.INSTANCE;
			// This cast holds only for kind 0, where state is the l0_2 from the first constructor.
			Integer value = (Integer) ((l0_2) this.state).getValue();
			if (value != null) {
				balance = (long) value.intValue();
			}
			String balanceStr;
			if (balance != null) {
				long points = balance;
				// Catching Throwable also covers Errors from the native call, such as a missing
				// library; the plain decimal string is used then.
				try {
					balanceStr = nativeCore.formatPoints(points);
				} catch (Throwable e) {
					balanceStr = String.valueOf(points);
				}
			} else {
				// An unknown balance shows a dash.
				balanceStr = "\u2014";
			}
			long valueSize = UiTokens.valueSize;
			B0.m_2 valueWeight = B0.m_2.l;
			b0_2.b(balanceStr, null, UiTokens.accentColor, valueSize, null, valueWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, null, composer, 196608, 0, 131026);
			composer.q(true); // End points row
		} else {
			// Logout Button
			O.l_2 modifier = O.l_2.b;
			// Fixed-key group around the remembered handler; it must be closed by q(false) before
			// the row starts.
			composer.X(174268989);
			A1.a_2 onLogout = (A1.a_2) this.state;
			// The ActionLambda is rebuilt only when onLogout changed or nothing is stored yet, so
			// the click handler keeps its identity across recompositions.
			boolean changed = composer.g(onLogout);
			Object next = composer.N();
			if (changed || next == C.n_2.a) {
				next = new ActionLambda(onLogout, 1);
				composer.f0(next);
			}
			A1.a_2 wrapper = (A1.a_2) next;
			composer.q(false);

			O.o_2 acBtn = androidx.compose.foundation.layout.a_2.k(f0.c_2.t0(1, wrapper, composer,
					androidx.compose.foundation.layout.a_2.a, false), 0.0F, 6, 1);
			q.L_2 row = q.K_2.a(q.j_2.e, O.b_2.r, composer, 54);
			int rowKey = composer.P;
			w0_2 rowLocals = composer.n();
			O.o_2 rowModifier = O.a_2.d(composer, acBtn);
			n0.n_2 nodeFactory = n0.i_2.b;
			if (!(composer.a instanceof C.e_2)) {
				C.d_2.G();
				throw null;
			}
			composer.Z();
			if (composer.O) {
				composer.m(nodeFactory);
			} else {
				composer.i0();
			}
			C.d_2.S(n0.i_2.e, composer, row);
			C.d_2.S(n0.i_2.d, composer, rowLocals);
			n0.h_2 setKey = n0.i_2.f;
			if (composer.O || !B1.i_2.a(composer.N(), rowKey)) {
				C.o_2.k(rowKey, composer, rowKey, setKey);
			}
			C.d_2.S(n0.i_2.c, composer, rowModifier);

			long titleSize = UiTokens.titleSize;
			b0_2.b("\u9000\u51fa\u767b\u5f55", null, UiTokens.dangerColor, titleSize, null, null, null, 0L, null, null, 0L, 0,
					false, 0, 0, null, null, composer, 6, 0, 131058);
			a0.b_2 icon = p1.k_2.D(2130968595, composer, 0);
			long iconTint = V.s_2.b(0.22F, color);
			app.anim.D_2.a(icon, null, androidx.compose.foundation.layout.a_2.o(modifier, 18), iconTint, composer, 432);

			composer.q(true); // End Row
		}
		return o1.m_2.a;
	}
}
