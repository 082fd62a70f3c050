/*
 * Renders one of two card bodies, chosen by kind. Kind 0 shows an avatar box with the first letter
 * of the stored email, then the email and UID read from preferences, then a row with a label and
 * the balance held in a MutableState, formatted by nativeCore.formatPoints. Kind 1 shows a
 * full-width clickable row with a fixed label and a chevron icon, whose click runs a remembered
 * LogoutAction wrapping the given callback. Layout nodes are emitted by hand, and every
 * startReusableNode is closed by an endNode in nested order.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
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
import app.ui.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Icons;


import com.aevis.android.core.NativeCore;

import java.util.Locale;

import app.R;
import app.auth.AevisApi;
import app.anim.AnimText;

public final class UserInfoCard implements Function3 {
	public final Object state; // balance state for kind 0, logout callback for kind 1
	/**
	 * Packed base color: kind 0 fades it to 0.45 for the UID and 0.6 for the label, and kind 1
	 * fades it to 0.22 for the chevron.
	 */
	public final long color;
	public final int kind; // 0 = User Info, 1 = Logout

	// Constructor for User Info
	public UserInfoCard(long color, MutableState balanceState) {
		this.kind = 0;
		this.color = color;
		// The state value is later cast to Integer, so balanceState must hold an Integer or null.
		this.state = balanceState;
	}

	// Constructor for Logout
	public UserInfoCard(Function0 onLogout, long color) {
		this.kind = 1;
		// onLogout is not called here; invoke wraps it into a remembered LogoutAction.
		this.state = onLogout;
		this.color = color;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		// scopeArg is never read in either branch.
		Composer composer = (Composer) composerArg;
		int changed = ((Number) changedArg).intValue();

		// All emission is skipped only when bit 0x1 is clear, bit 0x10 is set and composer.getSkipping() is
		// true; this applies to both kinds.
		if ((changed & 0x00000011) == 0x00000010 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else if (kind == 0) {
			// User Info Content
			Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
			Modifier.Companion modifier = Modifier.Companion;
			// The avatar, spacer and text column share this row and are centered vertically.
			MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
			int rowKey = composer.getCompoundKeyHash();
			CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
			Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			boolean validApplier = composer.getApplier() instanceof Applier;
			// Stays null unless the state holds an Integer, which is read much further down, after
			// the avatar and text nodes.
			Long balance = null;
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
			Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			ComposeSupport.set(setPolicy, composer, rowPolicy);
			Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			ComposeSupport.set(setLocals, composer, rowLocals);
			Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
				ComposeNodes.updateNode(rowKey, composer, rowKey, setKey);
			}
			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			ComposeSupport.set(setModifier, composer, rowModifier);

			// Avatar
			Modifier avatarClip = ClipKt.clip(Sizing.size(modifier, 60), RoundedCornerShapeKt.RoundedCornerShape(21));
			long accent = AccountTheme.Tint;
			Modifier avatarBg = ColorValue.background(avatarClip, ColorValue.copyAlpha(0.14F, accent), RectangleShapeKt.getRectangleShape());
			MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
			int boxKey = composer.getCompoundKeyHash();
			CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
			Modifier avatarModifier = ComposedModifierKt.materializeModifier(composer, avatarBg);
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
			ComposeSupport.set(setPolicy, composer, boxPolicy);
			ComposeSupport.set(setLocals, composer, boxLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
				ComposeNodes.updateNode(boxKey, composer, boxKey, setKey);
			}
			ComposeSupport.set(setModifier, composer, avatarModifier);

			// Avatar Letter
			String email = AevisApi.prefs().getString("email", "");
			// Null is replaced with an empty string so the length and substring calls below cannot
			// fail.
			if (email == null) {
				email = "";
			}
			int length = email.length();
			// Example: "xyz" gives "x", then "X". An empty email gives substring(0, 0), which is
			// empty, so "A" is shown.
			String initial = email.substring(0, 1 <= length ? 1 : length);
			// Locale.ROOT keeps the upper-casing independent of the device language.
			String upper = initial.toUpperCase(Locale.ROOT);
			String letter = upper.length() == 0 ? "A" : upper;
			long letterSize = ComposeHelpers.packIntSp(24);
			FontWeight titleWeight = FontWeight.Companion.getMedium();
			AnimText.Text(letter, null, accent, letterSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composer, 199680, 0, 131026);
			composer.endNode(); // End avatar box

			// A width spacer that separates the avatar from the text column inside the row.
			SpacerSupport.spacer(composer, Sizing.width(14));

			// Text Column
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
			int columnKey = composer.getCompoundKeyHash();
			CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
			Modifier textColumn = ComposedModifierKt.materializeModifier(composer, modifier);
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
			ComposeSupport.set(setPolicy, composer, columnPolicy);
			ComposeSupport.set(setLocals, composer, columnLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
				ComposeNodes.updateNode(columnKey, composer, columnKey, setKey);
			}
			ComposeSupport.set(setModifier, composer, textColumn);

			// Email
			String storedEmail = AevisApi.prefs().getString("email", "");
			if (storedEmail == null) {
				storedEmail = "";
			}
			// An empty email shows a fixed fallback text instead; the email line reuses the
			// avatar's medium weight at body size.
			AnimText.Text(storedEmail.length() == 0 ? "\u672a\u767b\u5f55" : storedEmail, null, 0L, AccountTheme.BodyFontSize, null, titleWeight, null,
					0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131030);
			SpacerSupport.spacer(composer, Sizing.height(modifier, 4));

			// UID
			String uid = AevisApi.prefs().getString("uid", "");
			if (uid == null) {
				uid = "";
			}
			// Example: uid "42" gives "UID 42", and an empty uid gives "UID -".
			String uidDisplay = "UID " + (uid.length() == 0 ? "-" : uid);
			long captionSize = AccountTheme.CaptionFontSize;
			long baseColor = color;
			AnimText.Text(uidDisplay, null, ColorValue.copyAlpha(0.45F, baseColor), captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, null, composer, 0, 0, 131058);
			composer.endNode(); // End text column
			composer.endNode(); // End root row

			// Points
			SpacerSupport.spacer(composer, Sizing.height(modifier, 20));
			// The points row is emitted after the root row closes, so it follows that row as a
			// sibling, 20 below it. SpaceBetween pushes the label to the start and the value to
			// the end of the full-width row.
			MeasurePolicy pointsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), composer, 6);
			int pointsKey = composer.getCompoundKeyHash();
			CompositionLocalMap pointsLocals = composer.getCurrentCompositionLocalMap();
			Modifier pointsRow = ComposedModifierKt.materializeModifier(composer, Sizing.FILL_WIDTH);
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
			ComposeSupport.set(setPolicy, composer, pointsPolicy);
			ComposeSupport.set(setLocals, composer, pointsLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), pointsKey)) {
				ComposeNodes.updateNode(pointsKey, composer, pointsKey, setKey);
			}
			ComposeSupport.set(setModifier, composer, pointsRow);

			// Label
			long labelSize = AccountTheme.LabelFontSize;
			AnimText.Text("\u79ef\u5206\u4f59\u989d", null, ColorValue.copyAlpha(0.6F, baseColor), labelSize, null, null, null, 0L, null, null,
					0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058);

			// Points Value
			NativeCore nativeCore = NativeCore.INSTANCE;
			// This cast holds only for kind 0, where state is the MutableState from the first constructor.
			Integer value = (Integer) ((MutableState) this.state).getValue();
			// Example: a stored 1500 becomes balance 1500L. A null state value leaves balance
			// null, and the placeholder below is shown.
			if (value != null) {
				balance = (long) value.intValue();
			}
			String balanceStr;
			if (balance != null) {
				long points = balance;
				// Any Throwable from formatPoints, errors as well as exceptions, falls back to the
				// plain decimal string; for example, 1500 becomes "1500".
				try {
					balanceStr = nativeCore.formatPoints(points);
				} catch (Throwable e) {
					balanceStr = String.valueOf(points);
				}
			} else {
				// A fixed placeholder, shown while the state value is null.
				balanceStr = "\u2014";
			}
			long valueSize = AccountTheme.SubtitleFontSize;
			FontWeight valueWeight = FontWeight.Companion.getSemiBold();
			AnimText.Text(balanceStr, null, AccountTheme.Tint, valueSize, null, valueWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, null, composer, 196608, 0, 131026);
			// Closes the points row, leaving no node from this branch open.
			composer.endNode(); // End points row
		} else {
			// Logout Button
			Modifier.Companion modifier = Modifier.Companion;
			// Fixed-key group around the remembered handler; it must be closed by endReplaceGroup() before
			// the row starts.
			composer.startReplaceGroup(174268989);
			// This cast holds only for kind 1, where state is the Function0 from the second
			// constructor.
			Function0 onLogout = (Function0) this.state;
			// The LogoutAction is rebuilt only when onLogout changed or nothing is stored yet, so
			// the click handler keeps its identity across recompositions.
			boolean onLogoutChanged = composer.changed(onLogout);
			Object remembered = composer.rememberedValue();
			if (onLogoutChanged || remembered == Composer.Companion.getEmpty()) {
				remembered = new LogoutAction(onLogout, 1);
				composer.updateRememberedValue(remembered);
			}
			Function0 onClick = (Function0) remembered;
			composer.endReplaceGroup();

			// The clickable modifier is built on Sizing.FILL_WIDTH and only then passed to
			// Sizing.padding, so padding comes after click handling in the chain.
			Modifier logoutModifier = Sizing.padding(ComposeHelpers.clickableModifier(1, onClick, composer,
					Sizing.FILL_WIDTH, false), 0.0F, 6, 1);
			// SpaceBetween puts the label at the start and the chevron at the end, and both are
			// centered vertically.
			MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
			int rowKey = composer.getCompoundKeyHash();
			CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
			Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, logoutModifier);
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			// The applier is checked inline because this branch starts only one node.
			if (!(composer.getApplier() instanceof Applier)) {
				ComposeSupport.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
			ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
			Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
				ComposeNodes.updateNode(rowKey, composer, rowKey, setKey);
			}
			ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);

			long titleSize = AccountTheme.BodyFontSize;
			// A fixed label in AccountTheme.Hint at body size, with default weight.
			AnimText.Text("\u9000\u51fa\u767b\u5f55", null, AccountTheme.Hint, titleSize, null, null, null, 0L, null, null, 0L, 0,
					false, 0, 0, null, null, composer, 6, 0, 131058);
			Painter icon = PainterResources_androidKt.painterResource(R.drawable.ic_chevron, composer, 0);
			long iconTint = ColorValue.copyAlpha(0.22F, color);
			// An 18-size chevron tinted with color at alpha 0.22, with no content description.
			Icons.icon(icon, null, Sizing.size(modifier, 18), iconTint, composer, 432);

			composer.endNode(); // End Row
		}
		return Unit.INSTANCE;
	}
}
