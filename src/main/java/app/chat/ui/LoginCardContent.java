/*
 * Emits Compose UI nodes by hand through the Composer for both kinds. Each node follows one
 * pattern: compute a measure policy, read the compound key hash and the composition locals, and
 * materialize the modifier. Then it calls startNode, creates or reuses the node, applies the
 * policy, locals, key hash and modifier, emits the children and calls endNode. invoke branches on
 * the kind set by the constructor and casts content and context to match. Kind 1 also remembers
 * one click handler per item.
 */
package app.chat.ui;

import app.anim.AnimText;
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
import kotlin.sequences.SequencesKt;

/**
 * Two composable lambdas in one class, chosen by kind, which the constructor sets. Kind 0 draws a
 * centred box with a placeholder behind an inner field. Kind 1 lays out items in rows of three
 * inside a card.
 */
public final class LoginCardContent implements Function3 {
    /**
     * Typed as Object because the two kinds store different things here: a String for kind 0 and a
     * List of Triples for kind 1. invoke casts it per kind.
     */
    public final Object content;
    /**
     * Also shared between the kinds: the placeholder String for kind 0 and an Android Context for
     * kind 1.
     */
    public final Object context;
    /**
     * The base colour for kind 0 and the label colour for kind 1.
     */
    public final long color;
    public final int kind;

    /**
     * Kind 0. content is the current field text, context is the placeholder text, and color is the
     * base colour.
     */
    public LoginCardContent(String text, long color, String placeholder) {
        this.kind = 0;
        this.content = text;
        this.color = color;
        this.context = placeholder;
    }

    /**
     * Kind 1. content is a list of Triple(label, icon resource, ColorValue), context is the Context
     * given to each item's click handler, and color is the label colour.
     */
    public LoginCardContent(List items, Context context, long labelColor) {
        this.kind = 1;
        this.content = items;
        this.context = context;
        this.color = labelColor;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Assigned only in kind 0, where it holds the change bits worked out for the inner lambda.
        int innerChanged;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                Function2 inner = (Function2) scopeArg;
                int dirty = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(inner, "inner");
                // Zero in bits 1 and 2 (mask 6) means the caller left the inner lambda's state
                // open, so it is checked here. The result is 4 if the composer sees a different
                // instance and 2 if it sees the same one.
                if ((dirty & 6) == 0) {
                    if (composer.changedInstance(inner)) {
                        innerChanged = 4;
                    } else {
                        innerChanged = 2;
                    }
                    dirty = innerChanged | dirty;
                }
                // Skips only when the masked bits equal 18 and the composer is skipping. Example:
                // incoming flags of 16 with an unchanged inner give 16|2 = 18, and 18 & 19 = 18,
                // so the group is skipped. A changed inner gives 16|4 = 20, and 20 & 19 = 16, so
                // the box is emitted again.
                if ((dirty & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion boxModifier = Modifier.Companion;
                    // A centre-aligned box policy, which BoxKt may return as a cached instance for
                    // this alignment.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // The key hash and the locals are read before startNode, so they describe this
                    // position in the composition, and are then written onto the node.
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // If ComposeSupport.invalidApplier returns, throw null raises a
                    // NullPointerException. A node is therefore never started under an applier of
                    // another type.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposeSupport.invalidApplier();
                        throw null;
                    }
                    // Every set call below has to come between startNode and the matching endNode.
                    // A new node is built from the ComposeUiNode constructor only while inserting;
                    // otherwise the existing node is reused.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositionLocalMap);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insert, and on later passes only when it differs
                    // from the remembered value.
                    if (composer.getInserting()) {
                        ComposeNodes.updateNode(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    } else {
                        Object rememberedKeyHash = composer.rememberedValue();
                        if (!Intrinsics.areEqual(rememberedKeyHash, compositeKeyHash)) {
                            ComposeNodes.updateNode(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                    }
                    ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The optional Text sits in a replace group with a fixed key, so showing or
                    // hiding it does not shift the slots of the inner content that follows.
                    composer.startReplaceGroup(1907563934);
                    // The placeholder text shows only while the field is empty.
                    boolean isEmpty = ((String) content).length() == 0;
                    if (isEmpty) {
                        long spSize = ComposeHelpers.packDoubleSp(15.5d);
                        // The placeholder colour is the base colour passed through copyAlpha with
                        // 0.35.
                        long placeholderColor = ColorValue.copyAlpha(0.35f, color);
                        int changedFlags = 3072;
                        String placeholder = (String) context;
                        // Emitted before inner.invoke, so it is the box's first child, centred by
                        // the same policy as the field.
                        AnimText.Text(placeholder, null, placeholderColor, spSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changedFlags, 0, 131058);
                    }
                    composer.endReplaceGroup();
                    // Passes on only bits 1 to 3 of dirty (mask 14) and drops bit 0 and the higher
                    // bits. For example, dirty 18 becomes 2 and dirty 20 becomes 4.
                    inner.invoke(composer, Integer.valueOf(dirty & 14));
                    // Closes the box node. It must run on every pass that opened one.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            default:
                // Kind 1 gets the card's ColumnScope as its receiver. The scope's own change state
                // is never examined.
                ColumnScope cardScope = (ColumnScope) scopeArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$V2Card");
                // Skips when bit 4 is set, bit 0 is clear and the composer is skipping. For
                // example, flags of 16 give 16 & 17 = 16.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List itemList = (List) this.content;
                    Intrinsics.checkNotNullParameter(itemList, "<this>");
                    ArrayList rows;
                    // Splits the items into rows of at most three.
                    if (itemList instanceof RandomAccess) {
                        int totalSize = itemList.size();
                        // The row count rounds up. Seven items give 7 / 3 = 2 full rows plus 1 for
                        // the remainder, so the capacity is 3. Six items give exactly 2.
                        int partialRow = totalSize % 3 == 0 ? 0 : 1;
                        rows = new ArrayList((totalSize / 3) + partialRow);
                        // The start >= 0 test ends the loop if start += 3 wraps past
                        // Integer.MAX_VALUE.
                        for (int start = 0; start >= 0 && start < totalSize; start += 3) {
                            // The row length is the smaller of 3 and the number of items left.
                            // With 7 items, start takes the values 0, 3 and 6, and the rows get 3,
                            // 3 and 1 items.
                            int rowSize = totalSize - start;
                            if (3 <= rowSize) {
                                rowSize = 3;
                            }
                            ArrayList rowItems = new ArrayList(rowSize);
                            for (int offset = 0; offset < rowSize; offset++) {
                                rowItems.add(itemList.get(offset + start));
                            }
                            rows.add(rowItems);
                        }
                    } else {
                        // Lists without random access go through the iterator from
                        // SequencesKt.iterator. An empty list uses EmptyIterator and yields
                        // no rows.
                        rows = new ArrayList();
                        Iterator itemIterator = itemList.iterator();
                        Intrinsics.checkNotNullParameter(itemIterator, "iterator");
                        // Each element the chunk iterator yields is stored as a row and later cast
                        // to List, so it has to be a List of the Triples.
                        Iterator chunkIterator = itemIterator.hasNext() ? SequencesKt.iterator(new IteratorCoroutine(itemIterator, null)) : EmptyIterator.INSTANCE;
                        while (chunkIterator.hasNext()) {
                            rows.add(chunkIterator.next());
                        }
                    }
                    Iterator rowIterator = rows.iterator();
                    int index = 0;
                    while (rowIterator.hasNext()) {
                        Object nextRow = rowIterator.next();
                        int nextIndex = index + 1;
                        int filled = 0;
                        // index counts rows. If it ever wrapped to a negative value,
                        // CollectionsKt.throwIndexOverflow would be called, and throw null stops
                        // the loop if that call returns.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        List row = (List) nextRow;
                        // The conditional spacer gets its own fixed-key replace group. The first
                        // row, which has no spacer, then occupies the slot table in the same way
                        // as the rows after it.
                        composer.startReplaceGroup(961951420);
                        Modifier.Companion modifier = Modifier.Companion;
                        // A spacer of height 22 goes above every row but the first, so three rows
                        // get two spacers.
                        if (index > 0) {
                            SpacerSupport.spacer(composer, Sizing.height(modifier, 22));
                        }
                        composer.endReplaceGroup();
                        // Each row is a full-width Row node, arranged from the start and aligned
                        // to the top. It is built with the same emit pattern as the kind 0 box.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, Sizing.FILL_WIDTH);
                        Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposeSupport.invalidApplier();
                            throw null;
                        }
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                        Function2 setRowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting()) {
                            ComposeNodes.updateNode(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                        } else {
                            Object rememberedRowKey = composer.rememberedValue();
                            if (!Intrinsics.areEqual(rememberedRowKey, rowKeyHash)) {
                                ComposeNodes.updateNode(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                            }
                        }
                        ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
                        // Wraps the item loop in a group, so that rows with different item counts
                        // are replaced as a unit.
                        composer.startReplaceGroup(243612530);
                        Iterator rowItemIterator = row.iterator();
                        while (rowItemIterator.hasNext()) {
                            Triple item = (Triple) rowItemIterator.next();
                            String label = (String) item.getFirst();
                            int iconRes = ((Number) item.getSecond()).intValue();
                            // Each Triple supplies the label, the icon resource and a ColorValue
                            // whose value field is used as the tint. A Triple holding other types
                            // fails at these casts.
                            long tint = ((ColorValue) item.getThird()).value;
                            Modifier slotModifier = RowSlots.equalWeight();
                            composer.startReplaceGroup(-828327726);
                            Context context = (Context) this.context;
                            // The handler is rebuilt only when context or label changes, or when
                            // nothing has been remembered yet. The bitwise | makes both changed
                            // checks run on every pass. With ||, the label check would be skipped
                            // whenever the context changed, and the remembered slots would fall
                            // out of step.
                            boolean inputsChanged = composer.changedInstance(context) | composer.changed(label);
                            Object rememberedHandler = composer.rememberedValue();
                            if (inputsChanged || rememberedHandler == Composer.Companion.getEmpty()) {
                                // One AuthActionHandler per item, built from the card's context,
                                // the number 2 and that item's label.
                                AuthActionHandler authActionHandler = new AuthActionHandler(context, 2, label);
                                composer.updateRememberedValue(authActionHandler);
                                rememberedHandler = authActionHandler;
                            }
                            Function0 clickAction = (Function0) rememberedHandler;
                            composer.endReplaceGroup();
                            // ComposeHelpers.clickableModifier combines the remembered handler
                            // with the slot's equal-weight modifier, and the result becomes the
                            // item column's modifier.
                            Modifier stackModifier = ComposeHelpers.clickableModifier(1, clickAction, composer, slotModifier, false);
                            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                            // Each item is a Column node, centred horizontally, that holds an icon
                            // tile, a spacer of height 9 and the label.
                            MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                            int itemKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                            Modifier itemModifier = ComposedModifierKt.materializeModifier(composer, stackModifier);
                            Function0 itemFactory = ComposeUiNode.Companion.getConstructor();
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposeSupport.invalidApplier();
                                throw null;
                            }
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(itemFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, itemPolicy);
                            ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, itemLocals);
                            Function2 setItemKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting()) {
                                ComposeNodes.updateNode(itemKeyHash, composer, itemKeyHash, setItemKeyHash);
                            } else {
                                Object rememberedItemKey = composer.rememberedValue();
                                if (!Intrinsics.areEqual(rememberedItemKey, itemKeyHash)) {
                                    ComposeNodes.updateNode(itemKeyHash, composer, itemKeyHash, setItemKeyHash);
                                }
                            }
                            ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, itemModifier);
                            ComposeHelpers.IconTile(iconRes, tint, composer, 0);
                            SpacerSupport.spacer(composer, Sizing.height(modifier, 9));
                            // The label colour is this.color passed through copyAlpha with 0.75,
                            // and the text size is AccountTheme.HintFontSize.
                            AnimText.Text(label, null, ColorValue.copyAlpha(0.75f, this.color), AccountTheme.HintFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(243634272);
                        // Fills an incomplete row with empty slots.
                        int emptySlots = 3 - row.size();
                        // The if is needed because a do-while runs its body at least once. Without
                        // it, a full row would get one extra spacer.
                        if (emptySlots > 0) {
                            do {
                                filled++;
                                SpacerSupport.spacer(composer, RowSlots.equalWeight());
                            } while (filled < emptySlots);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node after its items and padding.
                        composer.endNode();
                        index = nextIndex;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
