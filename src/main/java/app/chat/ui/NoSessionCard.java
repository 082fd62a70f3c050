/*
 * Renders an empty-state column: a 64-size circle filled with the theme's surfaceVariant holding a
 * 28-size chat icon, then two fixed text lines separated by spacers. Each layout node is emitted
 * by hand: read the measure policy, key hash, locals and materialized modifier, start a reusable
 * node, create or reuse it, then apply the setters. The box node is started and ended while the
 * column is still open, so it becomes the column's first child.
 */
package app.chat.ui;

import material.ColorSchemes;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.graphics.ColorValue;
import app.compose.layout.Sizing;
import app.compose.layout.SpacerSupport;
import app.compose.runtime.ComposeNodes;
import app.compose.runtime.ComposeSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Icons;


import app.R;
import app.anim.AnimText;

public final class NoSessionCard implements Function3 {
	/**
	 * Packed color used only by the second text line, after ColorValue.copyAlpha lowers it to
	 * alpha 0.45.
	 */
	public final long textColor;

	public NoSessionCard(long textColor) {
		this.textColor = textColor;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		// scopeArg is never read; only the composer and the changed flags drive this method.
		Composer composer = (Composer) composerArg;
		int changed = ((Number) changedArg).intValue();
		// All emission is skipped only when bit 0x1 is clear, bit 0x10 is set and composer.getSkipping() is
		// true.
		if ((changed & 0x00000011) == 0x00000010 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			Modifier.Companion modifier = Modifier.Companion;
			Modifier padded = Sizing.padding(Sizing.FILL_WIDTH, 0.0F, 26, 1);
			Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
			// The key hash, locals and materialized modifier are read before the node starts; the
			// setters below write them onto that node.
			int columnKey = composer.getCompoundKeyHash();
			CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
			Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			// Checked once and reused for the nested box; on failure ComposeSupport.invalidApplier() runs and throw null
			// ends the call, so no node is started.
			boolean validApplier = composer.getApplier() instanceof Applier;
			if (!validApplier) {
				ComposeSupport.invalidApplier();
				throw null;
			}
			// Each startReusableNode must be matched by an endNode. For this column, the match is
			// the last endNode call in the branch.
			composer.startReusableNode();
			// composer.getInserting() chooses between creating the node through nodeFactory and calling composer.useNode()
			// for the existing one.
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			// The setters are fetched once and reused for the box node below; ComposeSupport.set
			// applies each one to the current node with its value.
			Function2 setInserter = ComposeUiNode.Companion.getSetMeasurePolicy();
			ComposeSupport.set(setInserter, composer, columnPolicy);
			Function2 setUpdater = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			ComposeSupport.set(setUpdater, composer, columnLocals);
			Function2 setUpdater3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
			// The key setter runs when composer.getInserting() is set or the stored value differs from
			// columnKey.
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
				ComposeNodes.updateNode(columnKey, composer, columnKey, setUpdater3);
			}
			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			ComposeSupport.set(setModifier, composer, columnModifier);

			// Round icon background
			Modifier withBg = ColorValue.background(ClipKt.clip(Sizing.size(modifier, 64),
					RoundedCornerShapeKt.getCircleShape()), ColorSchemes.surfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape());
			// Center alignment places the 28-size icon in the middle of the 64-size circle.
			MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
			int boxKey = composer.getCompoundKeyHash();
			CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
			// The rectangle background comes after ClipKt.clip in the chain, so what it draws is
			// cut to the circle shape.
			Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, withBg);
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
			ComposeSupport.set(setInserter, composer, boxPolicy);
			ComposeSupport.set(setUpdater, composer, boxLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKey))) {
				ComposeNodes.updateNode(boxKey, composer, boxKey, setUpdater3);
			}
			ComposeSupport.set(setModifier, composer, boxModifier);
			// The icon is looked up by resource id and tinted with AccountTheme.Tint at alpha
			// 0.75; no content description is given.
			Painter icon = PainterResources_androidKt.painterResource(R.drawable.ic_tab_chat, composer, 0);
			long iconTint = ColorValue.copyAlpha(0.75F, AccountTheme.Tint);
			Icons.icon(icon, null, Sizing.size(modifier, 28), iconTint, composer, 432);
			// Closes the icon box only; the column stays open until the final endNode(), so these
			// starts and ends must stay paired.
			composer.endNode();

			// A 14-high gap separates the circle from the first line, and the 6-high spacer below
			// separates the two text lines.
			SpacerSupport.spacer(composer, Sizing.height(modifier, 14));
			// The first line uses body size, medium weight and 0L in the color slot, unlike the
			// second line, which gets the faded textColor at caption size.
			AnimText.Text("\u8fd8\u6ca1\u6709\u4f1a\u8bdd", null, 0L, AccountTheme.BodyFontSize, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131030);
			SpacerSupport.spacer(composer, Sizing.height(modifier, 6));
			long fontSize = AccountTheme.CaptionFontSize;
			AnimText.Text("\u53bb\u901a\u8baf\u5f55\u6311\u4e00\u4e2a AI \u4f19\u4f34\uff0c\u5c31\u80fd\u5f00\u59cb\u804a\u5929", null, ColorValue.copyAlpha(0.45F, textColor), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058);
			// Closes the column opened before the box; after this call no node started here
			// remains open.
			composer.endNode();
		}
		return Unit.INSTANCE;
	}
}
