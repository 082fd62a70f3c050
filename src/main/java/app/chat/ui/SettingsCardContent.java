package app.chat.ui;

import app.ui.ComposeHelpers;

// TextButton 的「知道了」文字，以及各卡片分组的内容（图标 + 标题 + 副标题）。
public final class SettingsCardContent implements A1.f_2 {
    /**
     * The field names do not follow variant order: friendsCards is 1 and notesCards is 2. Any
     * value other than 0, 1 or 2 renders the account cards.
     */
    public static final SettingsCardContent gotItButton = new SettingsCardContent(0);
    public static final SettingsCardContent notesCards = new SettingsCardContent(2);
    public static final SettingsCardContent friendsCards = new SettingsCardContent(1);
    public static final SettingsCardContent accountCards = new SettingsCardContent(3);
    public final int variant;

    public SettingsCardContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object d(Object scope, Object composer, Object changed) {
        // Variant 0 casts scope to q.M_2 and the others cast it to q.t_2. Pairing a variant with
        // the wrong scope type throws ClassCastException.
        int i = variant;
        switch (i) {
            case 0:
                q.M_2 TextButton = (q.M_2) scope;
                C.v_2 composer3 = (C.v_2) composer;
                int changed2 = ((Number) changed).intValue();
                B1.i_2.e(TextButton, "$this$TextButton");
                // Each case skips its content only when (changed & 17) equals 16 and the
                // composer's D() is true.
                if ((changed2 & 17) != 16 || !composer3.D()) {
                    z.b0_2.b("知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    composer3.S();
                }
                break;
            case 1:
                q.t_2 CardGroup = (q.t_2) scope;
                C.v_2 composer4 = (C.v_2) composer;
                int changed3 = ((Number) changed).intValue();
                B1.i_2.e(CardGroup, "$this$CardGroup");
                if ((changed3 & 17) != 16 || !composer4.D()) {
                    // Dividers go only between items, so n items need n minus 1 dividers. The
                    // first item passes AccountTheme.Tint with 432; the rest pass literal colors
                    // with 3504. Several items share icon id 2130968602.
                    ComposeHelpers.CardItem(2130968602, "我的 AI 伙伴", "还没有添加", AccountTheme.Tint, null, null, composer4, 432);
                    ComposeHelpers.CardDivider(0, composer4);
                    ComposeHelpers.CardItem(2130968602, "人设广场", "逛逛别人的角色", V.G_2.d(4292891013L), null, null, composer4, 3504);
                    ComposeHelpers.CardDivider(0, composer4);
                    ComposeHelpers.CardItem(2130968600, "一起听", "和朋友同步播放", V.G_2.d(4280394644L), null, null, composer4, 3504);
                    ComposeHelpers.CardDivider(0, composer4);
                    ComposeHelpers.CardItem(2130968594, "新的朋友", "好友申请、邀请", V.G_2.d(4285507816L), null, null, composer4, 3504);
                    ComposeHelpers.CardDivider(0, composer4);
                    ComposeHelpers.CardItem(2130968607, "群聊", "大家在一起", V.G_2.d(4293626926L), null, null, composer4, 3504);
                } else {
                    composer4.S();
                }
                break;
            case 2:
                q.t_2 CardGroup2 = (q.t_2) scope;
                C.v_2 composer5 = (C.v_2) composer;
                int changed4 = ((Number) changed).intValue();
                B1.i_2.e(CardGroup2, "$this$CardGroup");
                if ((changed4 & 17) != 16 || !composer5.D()) {
                    // This group has three items and two dividers.
                    ComposeHelpers.CardItem(2130968597, "日记", "今天记一笔", V.G_2.d(4285507816L), null, null, composer5, 3504);
                    ComposeHelpers.CardDivider(0, composer5);
                    ComposeHelpers.CardItem(2130968605, "待办", "别忘事", V.G_2.d(4280394644L), null, null, composer5, 3504);
                    ComposeHelpers.CardDivider(0, composer5);
                    ComposeHelpers.CardItem(2130968601, "音乐", "边聊边听", V.G_2.d(4292891013L), null, null, composer5, 3504);
                } else {
                    composer5.S();
                }
                break;
            default:
                q.t_2 CardGroup3 = (q.t_2) scope;
                C.v_2 composer6 = (C.v_2) composer;
                int changed5 = ((Number) changed).intValue();
                B1.i_2.e(CardGroup3, "$this$CardGroup");
                if ((changed5 & 17) != 16 || !composer6.D()) {
                    // The account group follows the same pattern: Tint with 432 first, then
                    // literal colors with 3504.
                    ComposeHelpers.CardItem(2130968602, "账号与安全", "邮箱、密码、登录设备", AccountTheme.Tint, null, null, composer6, 432);
                    ComposeHelpers.CardDivider(0, composer6);
                    ComposeHelpers.CardItem(2130968604, "通知", "消息提醒", V.G_2.d(4285507816L), null, null, composer6, 3504);
                    ComposeHelpers.CardDivider(0, composer6);
                    ComposeHelpers.CardItem(2130968599, "关于 Nuvel", "版本与协议", V.G_2.d(4284915251L), null, null, composer6, 3504);
                } else {
                    composer6.S();
                }
                break;
        }
        return o1.m_2.a;
    }
}
