package app.chat.ui;

import C.b1_2;
import C.q0_2;
import C.w0_2;

import java.util.Iterator;
import java.util.List;

import q.M_2;
import q.X_2;

import app.anim.b0_2;

public final class SelectableItemList implements A1.e_2 {
	public final List items;
	public final q0_2 selectionState;

	public SelectableItemList(List items, q0_2 selectionState) {
		this.items = items;
		this.selectionState = selectionState;
	}

	@Override
	public final Object f(Object composerArg, Object changedArg) {
		C.v_2 composer = (C.v_2) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// All emission is skipped only when bit 0x1 is clear, bit 0x2 is set and composer.D() is
		// true.
		if ((intValue & 0x00000003) == 0x00000002 && composer.D()) {
			composer.S();
		} else {
			O.l_2 modifier = O.l_2.b;
			b1_2 colorsLocal = z.s_2.a;
			O.o_2 listBg = O.a_2.b(androidx.compose.foundation.a_2.a(modifier, ((z.q_2) composer.l(colorsLocal)).p, V.G_2.a),
					new X_2(3));

			q.s_2 columnPolicy = q.q_2.a(q.j_2.c, O.b_2.s, composer, 0);
			int columnKey = composer.P;
			w0_2 columnLocals = composer.n();
			O.o_2 cols = O.a_2.d(composer, listBg);

			n0.n_2 nodeFactory = n0.i_2.b;
			boolean validApplier = composer.a instanceof C.e_2;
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
			n0.h_2 setInserter = n0.i_2.e;
			C.d_2.S(setInserter, composer, columnPolicy);
			n0.h_2 setUpdater = n0.i_2.d;
			C.d_2.S(setUpdater, composer, columnLocals);
			n0.h_2 setUpdater3 = n0.i_2.f;
			if (composer.O || !B1.i_2.a(composer.N(), Integer.valueOf(columnKey))) {
				C.o_2.k(columnKey, composer, columnKey, setUpdater3);
			}

			n0.h_2 setModifier = n0.i_2.c;
			C.d_2.S(setModifier, composer, cols);

			long color = V.s_2.b(0.07F, ((z.q_2) composer.l(colorsLocal)).q);
			app.anim.I_2.c(null, (float) 0.5, color, composer, 0x00000030, 0x01);

			O.o_2 paddedMod = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(
					androidx.compose.foundation.layout.a_2.a, 60), 0.0F, 0.0F, 6, 7);

			q.L_2 rowS = q.K_2.a(q.j_2.a, O.b_2.q, composer, 0);
			int rowKey = composer.P;
			w0_2 rowLocals = composer.n();
			O.o_2 rowMod = O.a_2.d(composer, paddedMod);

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

			C.d_2.S(setInserter, composer, rowS);
			C.d_2.S(setUpdater, composer, rowLocals);
			if (composer.O || !B1.i_2.a(composer.N(), Integer.valueOf(rowKey))) {
				C.o_2.k(rowKey, composer, rowKey, setUpdater3);
			}
			C.d_2.S(setModifier, composer, rowMod);

			// Group around the whole loop; it is closed by the first q(false) after the loop,
			// before the row and column.
			composer.X(908803389);
			Iterator iter = items.iterator();
			int idx = 0;

			while (iter.hasNext()) {
				Object item = iter.next();
				int nextIdx = idx + 1;
				// idx goes negative only after wrapping past Integer.MAX_VALUE; p1.n_2.v() is
				// called and the throw stops the loop.
				if (idx < 0) {
					p1.n_2.v();
					throw null;
				}
				// Every element must be a TabItem; any other type throws ClassCastException.
				TabItem tabItem = (TabItem) item;

				q0_2 selState = selectionState;
				// Selection compares positions, not items, so reordering items moves the highlight
				// to whatever is now at that index.
				boolean isSelected = selState.g() == idx;

				composer.X(908805847);
				// The icon tint and the label both use this color.
				long labelColor = isSelected ? UiTokens.accentColor : V.s_2.b(0.4F, ((z.q_2) composer.l(z.s_2.a)).q);
				composer.q(false);

				O.o_2 chain1 = M_2.a().d(androidx.compose.foundation.layout.a_2.b);

				// Remembered click handler selecting this index
				composer.X(768397531);
				// The handler is rebuilt only when composer.e(idx) reports a change or nothing is
				// stored yet.
				boolean changed = composer.e(idx);
				Object next = composer.N();
				if (changed || next == C.n_2.a) {
					next = new SelectIndexAction(idx, selState);
					composer.f0(next);
				}
				A1.a_2 onClick = (A1.a_2) next;
				composer.q(false);

				O.o_2 chainClicked = f0.c_2.t0(1, onClick, composer, chain1, false);

				O.e_2 centerHorizontally = O.b_2.t;
				q.s_2 cc = q.q_2.a(q.j_2.d, centerHorizontally, composer, 54);
				int itemKey = composer.P;
				w0_2 itemLocals = composer.n();
				O.o_2 chain3 = O.a_2.d(composer, chainClicked);
				n0.n_2 itemFactory = n0.i_2.b;

				if (!validApplier) {
					C.d_2.G();
					throw null;
				}
				composer.Z();
				if (composer.O) {
					composer.m(itemFactory);
				} else {
					composer.i0();
				}

				C.d_2.S(n0.i_2.e, composer, cc);
				C.d_2.S(n0.i_2.d, composer, itemLocals);
				n0.h_2 setItemKey = n0.i_2.f;
				if (composer.O || !B1.i_2.a(composer.N(), Integer.valueOf(itemKey))) {
					C.o_2.k(itemKey, composer, itemKey, setItemKey);
				}
				C.d_2.S(n0.i_2.c, composer, chain3);

				// Icon
				a0.b_2 icon = p1.k_2.D(tabItem.icon, composer, 0);
				O.o_2 iconMod = androidx.compose.foundation.layout.a_2.o(modifier, 24);
				app.anim.D_2.a(icon, tabItem.title, iconMod, labelColor, composer, 384);

				O.o_2 gap = androidx.compose.foundation.layout.a_2.f(modifier, 4);
				q.c_2.a(composer, gap);

				long labelSize = f0.c_2.V(10.5);
				b0_2.b(tabItem.title, null, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);

				composer.q(true);
				idx = nextIdx;
			}
			// Closes, in order, the loop group, the row and the column opened above.
			composer.q(false);
			composer.q(true);
			composer.q(true);
		}
		return o1.m_2.a;
	}
}
