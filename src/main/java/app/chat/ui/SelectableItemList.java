/*
 * Renders a bar of selectable items. A column with the surface background and navigation-bar
 * padding holds a thin divider and a 60-high row, and the row gets one equal-weight, full-height
 * clickable column per item showing its icon and title. An item is tinted with AccountTheme.Tint
 * when selectionState equals its position, and otherwise with onSurface at alpha 0.4. Clicking
 * runs a remembered SelectIndexAction that stores the position, which the next composition reads
 * back.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import material.ColorSchemes;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.graphics.ColorValue;
import app.compose.layout.RowSlots;
import app.compose.layout.Sizing;
import app.compose.layout.SpacerSupport;
import app.compose.runtime.ComposeNodes;
import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import material.Dividers;
import material.Icons;


import java.util.Iterator;
import java.util.List;


import app.anim.AnimText;

public final class SelectableItemList implements Function2 {
	/**
	 * Each element is cast to TabItem inside the loop; an element of any other type throws
	 * ClassCastException there.
	 */
	public final List items;
	/**
	 * Holds the selected position. Comparing it with the loop index picks each item's color, and
	 * the click handlers write to it.
	 */
	public final MutableIntState selectionState;

	public SelectableItemList(List items, MutableIntState selectionState) {
		this.items = items;
		this.selectionState = selectionState;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int changed = ((Number) changedArg).intValue();
		// All emission is skipped only when bit 0x1 is clear, bit 0x2 is set and composer.getSkipping() is
		// true.
		if ((changed & 0x00000003) == 0x00000002 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			Modifier.Companion modifier = Modifier.Companion;
			// The color scheme local is read here for the background and again for the divider
			// color; the unselected items read it through their own call.
			ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
			Modifier listBg = WindowInsetsPadding_androidKt.navigationBarsPadding(ColorValue.background(modifier, ColorSchemes.surface((ColorScheme) composer.consume(colorsLocal)), RectangleShapeKt.getRectangleShape()));

			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
			int columnKey = composer.getCompoundKeyHash();
			CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
			Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, listBg);

			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			// Read once, and the same result guards the row node and every item node below.
			boolean validApplier = composer.getApplier() instanceof Applier;
			if (!validApplier) {
				ComposeSupport.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			ComposeSupport.set(setMeasurePolicy, composer, columnPolicy);
			Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			ComposeSupport.set(setLocals, composer, columnLocals);
			Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
				ComposeNodes.updateNode(columnKey, composer, columnKey, setKeyHash);
			}

			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			ComposeSupport.set(setModifier, composer, columnModifier);

			long color = ColorValue.copyAlpha(0.07F, ColorSchemes.onSurface((ColorScheme) composer.consume(colorsLocal)));
			// A 0.5-thick divider in onSurface at alpha 0.07. It is emitted first into the
			// top-arranged column, so it sits above the row.
			Dividers.horizontalDivider(null, (float) 0.5, color, composer, 0x00000030, 0x01);

			Modifier paddedMod = Sizing.padding(Sizing.height(
					Sizing.FILL_WIDTH, 60), 0.0F, 0.0F, 6, 7);

			MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
			int rowKey = composer.getCompoundKeyHash();
			CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
			Modifier rowMod = ComposedModifierKt.materializeModifier(composer, paddedMod);

			if (!validApplier) {
				ComposeSupport.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}

			ComposeSupport.set(setMeasurePolicy, composer, rowPolicy);
			ComposeSupport.set(setLocals, composer, rowLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
				ComposeNodes.updateNode(rowKey, composer, rowKey, setKeyHash);
			}
			ComposeSupport.set(setModifier, composer, rowMod);

			// Group around the whole loop; it is closed by the first endReplaceGroup() after the loop,
			// before the row and column.
			composer.startReplaceGroup(908803389);
			Iterator iter = items.iterator();
			int idx = 0;

			while (iter.hasNext()) {
				Object item = iter.next();
				// nextIdx is only stored back into idx after the item's node closes, so idx names
				// the current item throughout the body.
				int nextIdx = idx + 1;
				// idx goes negative only after wrapping past Integer.MAX_VALUE; CollectionsKt.throwIndexOverflow() is
				// called and the throw stops the loop.
				if (idx < 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
				TabItem tabItem = (TabItem) item;

				MutableIntState selState = selectionState;
				// Example: with a selection of 2, only the item at idx 2 is selected. A value
				// outside 0..size-1, such as -1, leaves every item unselected.
				boolean isSelected = selState.getIntValue() == idx;

				// The group wraps the color choice, whose consume call runs only for unselected
				// items, so a change of selection only alters what sits inside this group.
				composer.startReplaceGroup(908805847);
				long labelColor = isSelected ? AccountTheme.Tint : ColorValue.copyAlpha(0.4F, ColorSchemes.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())));
				composer.endReplaceGroup();

				// equalWeight splits the row width among the items, for example a third each for
				// three items, and fillMaxHeight(1f) gives each slot the row's full 60 height.
				Modifier slotModifier = RowSlots.equalWeight().then(SizeKt.fillMaxHeight(Modifier.Companion, 1f));

				// Remembered click handler selecting this index
				composer.startReplaceGroup(768397531);
				// The handler is rebuilt only when composer.changed(idx) reports a change or nothing is
				// stored yet.
				boolean idxChanged = composer.changed(idx);
				Object remembered = composer.rememberedValue();
				if (idxChanged || remembered == Composer.Companion.getEmpty()) {
					// selState is captured in the action, so a click writes this idx into the same
					// state that the comparison above reads.
					remembered = new SelectIndexAction(idx, selState);
					composer.updateRememberedValue(remembered);
				}
				Function0 onClick = (Function0) remembered;
				composer.endReplaceGroup();

				// The handler is attached to the weighted, full-height slot modifier, so the whole
				// slot area responds to clicks.
				Modifier clickableSlot = ComposeHelpers.clickableModifier(1, onClick, composer, slotModifier, false);

				Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
				// The item's icon, spacer and label are centered both vertically and horizontally
				// within the slot.
				MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 54);
				int itemKey = composer.getCompoundKeyHash();
				CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
				Modifier itemModifier = ComposedModifierKt.materializeModifier(composer, clickableSlot);
				Function0 itemFactory = ComposeUiNode.Companion.getConstructor();

				if (!validApplier) {
					ComposeSupport.invalidApplier();
					throw null;
				}
				composer.startReusableNode();
				if (composer.getInserting()) {
					composer.createNode(itemFactory);
				} else {
					composer.useNode();
				}

				// The setters are fetched again here instead of reusing the ones above, but they
				// are applied in the same order: policy, locals, key, modifier.
				ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, itemPolicy);
				ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, itemLocals);
				Function2 setItemKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
				if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(itemKey))) {
					ComposeNodes.updateNode(itemKey, composer, itemKey, setItemKey);
				}
				ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, itemModifier);

				// Icon
				Painter icon = PainterResources_androidKt.painterResource(tabItem.icon, composer, 0);
				Modifier iconMod = Sizing.size(modifier, 24);
				// tabItem.icon is passed to painterResource as a resource id, and tabItem.title
				// serves both as the icon's content description and as the label text.
				Icons.icon(icon, tabItem.title, iconMod, labelColor, composer, 384);

				Modifier gap = Sizing.height(modifier, 4);
				SpacerSupport.spacer(composer, gap);

				// The size 10.5 is packed by ComposeHelpers.packDoubleSp into the long value that
				// the text call takes.
				long labelSize = ComposeHelpers.packDoubleSp(10.5);
				AnimText.Text(tabItem.title, null, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);

				// Closes this item's column. Without it, later items would nest inside this one
				// rather than sit beside it in the row.
				composer.endNode();
				idx = nextIdx;
			}
			// The closes run in reverse order of the starts: loop group, then row, then column.
			// With an empty list the row still opens and closes, with no children.
			composer.endReplaceGroup();
			composer.endNode();
			composer.endNode();
		}
		return Unit.INSTANCE;
	}
}
