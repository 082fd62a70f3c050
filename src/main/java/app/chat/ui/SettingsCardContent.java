/*
 * Supplies composable content for a TextButton and for three card groups from one Function3 class,
 * chosen by variant. Variant 0 shows the button text, and variants 1, 2 and 3 each emit EntryRow
 * items separated by RowDivider. Each invoke casts the scope and changed arguments, null-checks
 * the scope under its receiver name, and skips its content when Compose reports no change.
 * GotItButtonHolder and CardGroupContents wrap the four static instances, each of which fixes one
 * variant.
 */
package app.chat.ui;

import app.R;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import app.anim.AnimText;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ComposeHelpers;

// TextButton 的「知道了」文字，以及各卡片分组的内容（图标 + 标题 + 副标题）。
public final class SettingsCardContent implements Function3 {
    /**
     * The variant numbers do not follow declaration order: notesCards is 2 and friendsCards is 1.
     */
    public static final SettingsCardContent gotItButton = new SettingsCardContent(0);
    public static final SettingsCardContent notesCards = new SettingsCardContent(2);
    public static final SettingsCardContent friendsCards = new SettingsCardContent(1);
    public static final SettingsCardContent accountCards = new SettingsCardContent(3);
    public final int variant;

    public SettingsCardContent(int variant) {
        this.variant = variant;
    }

    /**
     * scopeArg is the receiver scope, composerArg a Composer, and changedArg a Number that holds
     * Compose's changed bits.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Variant 0 casts scope to RowScope and the others cast it to ColumnScope. Pairing a variant with
        // the wrong scope type throws ClassCastException.
        switch (variant) {
            case 0:
                RowScope buttonScope = (RowScope) scopeArg;
                // Example: changed 16 with a skipping composer skips, while 17 or 0 draws the text
                // again.
                int buttonChanged = ((Number) changedArg).intValue();
                // A null scope throws here, naming the parameter $this$TextButton, before anything
                // is emitted.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // Each case skips its content only when (changed & 17) equals 16 and the
                // composer's getSkipping() is true.
                if ((buttonChanged & 17) != 16 || !composer.getSkipping()) {
                    AnimText.Text("知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ColumnScope friendsScope = (ColumnScope) scopeArg;
                int friendsChanged = ((Number) changedArg).intValue();
                // All three card variants null-check their scope under the same receiver name,
                // $this$CardGroup.
                Intrinsics.checkNotNullParameter(friendsScope, "$this$CardGroup");
                if ((friendsChanged & 17) != 16 || !composer.getSkipping()) {
                    // Dividers go only between items, so n items need n minus 1 dividers. The
                    // first item passes AccountTheme.Tint with 432; the rest pass literal colors
                    // with 3504. Several items share the icon R.drawable.ic_persona.
                    ComposeHelpers.EntryRow(R.drawable.ic_persona, "我的 AI 伙伴", "还没有添加", AccountTheme.Tint, null, null, composer, 432);
                    ComposeHelpers.RowDivider(0, composer);
                    ComposeHelpers.EntryRow(R.drawable.ic_persona, "人设广场", "逛逛别人的角色", ColorKt.Color(4292891013L), null, null, composer, 3504);
                    ComposeHelpers.RowDivider(0, composer);
                    ComposeHelpers.EntryRow(R.drawable.ic_headphones, "一起听", "和朋友同步播放", ColorKt.Color(4280394644L), null, null, composer, 3504);
                    ComposeHelpers.RowDivider(0, composer);
                    ComposeHelpers.EntryRow(R.drawable.ic_add_friend, "新的朋友", "好友申请、邀请", ColorKt.Color(4285507816L), null, null, composer, 3504);
                    ComposeHelpers.RowDivider(0, composer);
                    ComposeHelpers.EntryRow(R.drawable.ic_tab_contacts, "群聊", "大家在一起", ColorKt.Color(4293626926L), null, null, composer, 3504);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                ColumnScope notesScope = (ColumnScope) scopeArg;
                int notesChanged = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(notesScope, "$this$CardGroup");
                if ((notesChanged & 17) != 16 || !composer.getSkipping()) {
                    // Three rows and two dividers, all with literal colors and the flags 3504.
                    ComposeHelpers.EntryRow(R.drawable.ic_diary, "日记", "今天记一笔", ColorKt.Color(4285507816L), null, null, composer, 3504);
                    ComposeHelpers.RowDivider(0, composer);
                    ComposeHelpers.EntryRow(R.drawable.ic_todo, "待办", "别忘事", ColorKt.Color(4280394644L), null, null, composer, 3504);
                    ComposeHelpers.RowDivider(0, composer);
                    ComposeHelpers.EntryRow(R.drawable.ic_music, "音乐", "边聊边听", ColorKt.Color(4292891013L), null, null, composer, 3504);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Variant 3, as used by accountCards, reaches this group only through default, and so
            // would any other unmatched number.
            default:
                ColumnScope accountScope = (ColumnScope) scopeArg;
                int accountChanged = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(accountScope, "$this$CardGroup");
                if ((accountChanged & 17) != 16 || !composer.getSkipping()) {
                    // As in the friends group, only the first row passes AccountTheme.Tint
                    // together with 432.
                    ComposeHelpers.EntryRow(R.drawable.ic_persona, "账号与安全", "邮箱、密码、登录设备", AccountTheme.Tint, null, null, composer, 432);
                    ComposeHelpers.RowDivider(0, composer);
                    ComposeHelpers.EntryRow(R.drawable.ic_bell, "通知", "消息提醒", ColorKt.Color(4285507816L), null, null, composer, 3504);
                    ComposeHelpers.RowDivider(0, composer);
                    // The group ends with this third row, and no divider follows it.
                    ComposeHelpers.EntryRow(R.drawable.ic_globe, "关于 Nuvel", "版本与协议", ColorKt.Color(4284915251L), null, null, composer, 3504);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        // Every branch breaks to here, so each invoke returns Unit whether it drew or skipped.
        return Unit.INSTANCE;
    }
}
