/*
 * Renders the main content area from the PaddingValues its host passes in, as one Box layout node
 * that fills the padded area and holds the page for the selected tab. The node is built step by
 * step: start a reusable node, create or reuse it, then set the measure policy, composition
 * locals, key hash and modifier. The page is emitted before endNode closes it. tabState is read
 * during composition, so a change to its int value recomposes this block and swaps the page.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.runtime.ComposeNodes;
import app.compose.runtime.ComposeSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


import app.ui.ComposeHelpers;

// 主界面内容区：按当前选中的 tab 渲染对应页面内容。
public final class TabPageContent implements Function3 {
    /**
     * Only MeScreen receives onSignOut; the other pages are called with flags alone.
     */
    public final Function0 onSignOut;
    public final MutableIntState tabState;

    public TabPageContent(Function0 onSignOut, MutableIntState tabState) {
        this.onSignOut = onSignOut;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // scopeArg must be a non-null PaddingValues and changedArg a Number.
        PaddingValues pad = (PaddingValues) scopeArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(pad, "pad");
        // Bits 2 and 4 are worked out only when the caller left both clear: 4 when
        // composer.changed(pad) is true, else 2.
        if ((dirty & 6) == 0) {
            // Example: dirty 16 with pad unchanged gives 18, which can skip below; with pad
            // changed it gives 20, and the body runs.
            dirty |= composer.changed(pad) ? 4 : 2;
        }
        // The body is skipped only when (dirty & 19) equals 18 and composer.getSkipping() is true.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            // Padding comes before fillMaxSize, so the box fills the space left inside the insets
            // rather than the whole host.
            Modifier modifierFillMaxSizeHV = PaddingKt.padding(Modifier.Companion, pad).then(SizeKt.fillMaxSize(Modifier.Companion, 1f));
            // Children align to the top start, and false leaves child minimum constraints
            // unpropagated.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The hash and locals are read before the node starts, so they describe this position,
            // and they are written into the node below.
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierFillMaxSizeHV);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            // This must pair with the endNode after the page is chosen; an early return between
            // the two would leave the node open.
            composer.startReusableNode();
            // On the first composition the node is created, and on later passes the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Function2 setCompoundHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written only when composer.getInserting() is set or the stored value differs from
            // compoundKeyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposeNodes.updateNode(compoundKeyHash, composer, compoundKeyHash, setCompoundHash);
            }
            ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            // Values 0, 1 and 2 pick the first three pages. Any other value, including negatives,
            // falls to MeScreen, the only page given onSignOut.
            int selectedTab = this.tabState.getIntValue();
            // Each page has its own replace group key, so switching tabs drops the old page's
            // slots instead of reusing them for a different screen.
            if (selectedTab == 0) {
                composer.startReplaceGroup(-565393509);
                ComposeHelpers.ChatScreen(0, composer);
                composer.endReplaceGroup();
            } else if (selectedTab == 1) {
                composer.startReplaceGroup(-565392513);
                ComposeHelpers.ContactsScreen(0, composer);
                composer.endReplaceGroup();
            } else if (selectedTab != 2) {
                composer.startReplaceGroup(-565390174);
                ComposeHelpers.MeScreen(this.onSignOut, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-565391393);
                ComposeHelpers.DiscoverScreen(0, composer);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            // Skipping keeps the node and its current page unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
