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
    public final Function0 onAction;
    public final MutableIntState tabState;

    public TabPageContent(Function0 onAction, MutableIntState tabState) {
        this.onAction = onAction;
        this.tabState = tabState;
    }

    /**
     * Renders the page for the selected tab inside a box sized by pad.
     */
    @Override
    public final Object invoke(Object pad, Object composer, Object changed) {
        PaddingValues pad2 = (PaddingValues) pad;
        Composer composer2 = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(pad2, "pad");
        // Bits 2 and 4 are worked out only when the caller left both clear: 4 when
        // composer2.changed(pad2) is true, else 2.
        if ((changed2 & 6) == 0) {
            changed2 |= composer2.changed(pad2) ? 4 : 2;
        }
        // The body is skipped only when (changed2 & 19) equals 18 and composer2.getSkipping() is true.
        if ((changed2 & 19) != 18 || !composer2.getSkipping()) {
            Modifier modifierFillMaxSizeHV = PaddingKt.padding(Modifier.Companion, pad2).then(SizeKt.fillMaxSize(Modifier.Companion, 1f));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer2, modifierFillMaxSizeHV);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (!(composer2.getApplier() instanceof Applier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, measurePolicy);
            ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, localMap);
            Function2 setCompoundHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written only when composer2.getInserting() is set or the stored value differs from
            // compoundKeyHash.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                ComposeNodes.updateNode(compoundKeyHash, composer2, compoundKeyHash, setCompoundHash);
            }
            ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer2, modifier);
            // Values 0, 1 and 2 pick the first three pages. Any other value, including negatives,
            // falls to FourthTabPage, the only page given onAction.
            int selectedTab = this.tabState.getIntValue();
            if (selectedTab == 0) {
                composer2.startReplaceGroup(-565393509);
                ComposeHelpers.ChatScreen(0, composer2);
                composer2.endReplaceGroup();
            } else if (selectedTab == 1) {
                composer2.startReplaceGroup(-565392513);
                ComposeHelpers.ContactsScreen(0, composer2);
                composer2.endReplaceGroup();
            } else if (selectedTab != 2) {
                composer2.startReplaceGroup(-565390174);
                ComposeHelpers.MeScreen(this.onAction, composer2, 0);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-565391393);
                ComposeHelpers.DiscoverScreen(0, composer2);
                composer2.endReplaceGroup();
            }
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
