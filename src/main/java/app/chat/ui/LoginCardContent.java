package app.chat.ui;

import app.anim.AnimText;
import app.common.SharedFunctions;
import app.compose.graphics.ColorValue;
import androidx.compose.foundation.layout.ColumnScope;
import app.compose.layout.RowSlots;
import app.compose.layout.Sizing;
import app.compose.layout.SpacerSupport;
import app.compose.runtime.ComposeNodes;
import app.compose.runtime.ComposeSupport;
import app.ui.ComposeHelpers;
import app.util.IteratorCoroutine;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two composable lambdas in one class, chosen by name2, which the constructor sets. Kind 0 draws a
 * centred box with a placeholder behind an inner field. Kind 1 lays out items in rows of three
 * inside a card.
 */
public final class LoginCardContent implements Function3 {
    public final Object action;
    public final Object context;
    public final long name;
    public final int name2;

    /**
     * Kind 0. action is the current field text, context is the placeholder text, and name is the
     * base colour.
     */
    public LoginCardContent(String str, long j, String str2) {
        this.name2 = 0;
        this.action = str;
        this.name = j;
        this.context = str2;
    }

    /**
     * Kind 1. action is a list of Triple(label, icon resource, ColorValue), context is the Context
     * given to each item's click handler, and name is the label colour.
     */
    public LoginCardContent(List p1, Context p2, long p3) {
        this.name2 = 1;
        this.action = p1;
        this.context = p2;
        this.name = p3;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int changed;
        Composer composer = (Composer) composerArg;
        switch (name2) {
            case 0:
                Function2 inner = (Function2) scopeArg;
                int changedInt = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(inner, "inner");
                // When the caller left the inner slot's change bits (mask 6) unset, they are
                // worked out here: 4 if the instance changed, 2 if it did not.
                if ((changedInt & 6) == 0) {
                    if (composer.changedInstance(inner)) {
                        changed = 4;
                    } else {
                        changed = 2;
                    }
                    changedInt = changed | changedInt;
                }
                // Skips only when the masked flags equal 18 and the composer allows skipping. With
                // mask 19, that means bits 1 and 4 are set and bit 0 is clear.
                if ((changedInt & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion backgroundModifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Stops composition when the composer's applier is not an Applier. A null
                    // applier also fails this check.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposeSupport.invalidApplier();
                        throw null;
                    }
                    // A new layout node is created only while inserting. On recomposition the
                    // existing node is reused, and only its properties are set again below.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositionLocalMap);
                    Function2 block = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insert, and later only when it differs from the
                    // remembered value.
                    if (composer.getInserting()) {
                        ComposeNodes.updateNode(compositeKeyHash, composer, compositeKeyHash, block);
                    } else {
                        Object rememberedValue = composer.rememberedValue();
                        if (!Intrinsics.areEqual(rememberedValue, compositeKeyHash)) {
                            ComposeNodes.updateNode(compositeKeyHash, composer, compositeKeyHash, block);
                        }
                    }
                    ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The replace group keeps the optional placeholder in its own slot range, so
                    // showing or hiding it does not disturb what follows.
                    composer.startReplaceGroup(1907563934);
                    // The placeholder text shows only while the field is empty.
                    boolean isEmpty = ((String) action).length() == 0;
                    if (isEmpty) {
                        // Placeholder at size 15.5, in the base colour at 35% opacity. It is drawn
                        // only for an empty string, never for a blank but non-empty one.
                        long spSize = ComposeHelpers.packDoubleSize(15.5d);
                        long color = ColorValue.copyAlpha(0.35f, name);
                        int changedFlags = 3072 | 0;
                        String value = (String) context;
                        AnimText.Text(value, null, color, spSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changedFlags, 0, 131058);
                    }
                    composer.endReplaceGroup();
                    // The inner field is composed after the placeholder, so inside the Box it
                    // draws on top. Only its own flag bits (mask 14) are forwarded.
                    inner.invoke(composer, Integer.valueOf(changedInt & 14));
                    composer.endNode();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope V2Card = (ColumnScope) scopeArg;
                int changedInt2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(V2Card, "$this$V2Card");
                // Skips when the masked flags equal 16 under mask 17 (bit 4 set, bit 0 clear) and
                // the composer allows skipping.
                if ((changedInt2 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List itemList = (List) this.action;
                    Intrinsics.checkNotNullParameter(itemList, "<this>");
                    ArrayList newList;
                    // Splits the items into rows of at most three.
                    if (itemList instanceof RandomAccess) {
                        int totalSize = itemList.size();
                        // The capacity rounds the row count up. For example, 7 items give 7 / 3 =
                        // 2 plus 1, so 3 rows holding 3, 3 and 1.
                        int limit = totalSize % 3 == 0 ? 0 : 1;
                        newList = new ArrayList((totalSize / 3) + limit);
                        // The order >= 0 test ends the loop if order += 3 wraps past
                        // Integer.MAX_VALUE.
                        for (int order = 0; order >= 0 && order < totalSize; order += 3) {
                            int itemCount = totalSize - order;
                            if (3 <= itemCount) {
                                itemCount = 3;
                            }
                            ArrayList list = new ArrayList(itemCount);
                            for (int acc2 = 0; acc2 < itemCount; acc2++) {
                                list.add(itemList.get(acc2 + order));
                            }
                            newList.add(list);
                        }
                    } else {
                        // Lists without random access go through the iterator from
                        // SharedFunctions.createScope. An empty list uses EmptyIterator and yields
                        // no rows.
                        newList = new ArrayList();
                        Iterator listIterator = itemList.iterator();
                        Intrinsics.checkNotNullParameter(listIterator, "iterator");
                        Iterator next = listIterator.hasNext() ? SharedFunctions.createScope(new IteratorCoroutine(listIterator, null)) : EmptyIterator.INSTANCE;
                        while (next.hasNext()) {
                            newList.add(next.next());
                        }
                    }
                    Iterator iterator2 = newList.iterator();
                    int index = 0;
                    while (iterator2.hasNext()) {
                        Object obj4 = iterator2.next();
                        int i2 = index + 1;
                        int i3 = 0;
                        // Throws once the row counter has wrapped negative.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        List row = (List) obj4;
                        composer.startReplaceGroup(961951420);
                        Modifier.Companion modifier = Modifier.Companion;
                        // A spacer of height 22 goes between rows. The first row gets none.
                        if (index > 0) {
                            SpacerSupport.spacer(composer, Sizing.height(modifier, 22));
                        }
                        composer.endReplaceGroup();
                        // Each row fills the width and places its items from the start, aligned to
                        // the top.
                        MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int hash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier addedModifier = ComposedModifierKt.materializeModifier(composer, Sizing.FILL_WIDTH);
                        ComposeUiNode.Companion.getClass();
                        Function0 block2 = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposeSupport.invalidApplier();
                            throw null;
                        }
                        // Same node setup as the box above: create on insert, reuse otherwise.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(block2);
                        } else {
                            composer.useNode();
                        }
                        ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy2);
                        ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Function2 nodeBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting()) {
                            ComposeNodes.updateNode(hash, composer, hash, nodeBlock);
                        } else {
                            Object rememberedValue2 = composer.rememberedValue();
                            if (!Intrinsics.areEqual(rememberedValue2, hash)) {
                                ComposeNodes.updateNode(hash, composer, hash, nodeBlock);
                            }
                        }
                        ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, addedModifier);
                        composer.startReplaceGroup(243612530);
                        Iterator iterator3 = row.iterator();
                        while (iterator3.hasNext()) {
                            // Each item must be Triple(String, Number, ColorValue). Any other
                            // shape fails these casts.
                            Triple item = (Triple) iterator3.next();
                            String label = (String) item.getFirst();
                            int iconRes = ((Number) item.getSecond()).intValue();
                            long tint = ((ColorValue) item.getThird()).value;
                            // Every item takes an equal-weight slot, so up to three items share
                            // the row width evenly.
                            Modifier m12 = RowSlots.equalWeight();
                            composer.startReplaceGroup(-828327726);
                            Context context = (Context) this.context;
                            // The click handler is rebuilt only when the context or label changes,
                            // or nothing is remembered yet. Otherwise the same instance is reused
                            // across recompositions.
                            boolean changed2 = composer.changedInstance(context) | composer.changed(label);
                            Object rememberedValue3 = composer.rememberedValue();
                            if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                                AuthActionHandler authActionHandler = new AuthActionHandler(context, 2, label);
                                composer.updateRememberedValue(authActionHandler);
                                rememberedValue3 = authActionHandler;
                            }
                            Function0 clickAction = (Function0) rememberedValue3;
                            composer.endReplaceGroup();
                            Modifier stackModifier = ComposeHelpers.clickableModifier(1, clickAction, composer, m12, false);
                            Alignment.Horizontal companion = Alignment.Companion.getCenterHorizontally();
                            // Column centred horizontally: icon badge, a gap of height 9, then the
                            // label in the label colour at 75% opacity.
                            MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), companion, composer, 48);
                            int hash2 = composer.getCompoundKeyHash();
                            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                            Modifier addedModifier2 = ComposedModifierKt.materializeModifier(composer, stackModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 block3 = ComposeUiNode.Companion.getConstructor();
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposeSupport.invalidApplier();
                                throw null;
                            }
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(block3);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy3);
                            ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap2);
                            Function2 nodeBlock3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting()) {
                                ComposeNodes.updateNode(hash2, composer, hash2, nodeBlock3);
                            } else {
                                Object rememberedValue4 = composer.rememberedValue();
                                if (!Intrinsics.areEqual(rememberedValue4, hash2)) {
                                    ComposeNodes.updateNode(hash2, composer, hash2, nodeBlock3);
                                }
                            }
                            ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, addedModifier2);
                            ComposeHelpers.IconTile(iconRes, tint, composer, 0);
                            SpacerSupport.spacer(composer, Sizing.height(modifier, 9));
                            AnimText.Text(label, null, ColorValue.copyAlpha(0.75f, this.name), AccountTheme.HintFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(243634272);
                        // Fills an incomplete row with empty slots.
                        int i5 = 3 - row.size();
                        // A full row gets no filler. A row of one gets two spacers with the same
                        // weight as an item, so the items keep a third of the width each.
                        if (i5 > 0) {
                            do {
                                i3++;
                                SpacerSupport.spacer(composer, RowSlots.equalWeight());
                            } while (i3 < i5);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        index = i2;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
