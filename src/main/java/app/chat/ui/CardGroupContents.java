package app.chat.ui;

// 三个卡片分组内容的 composable lambda。
public abstract class CardGroupContents {
    /**
     * Each field wraps the shared instance for variant 1, 2 or 3, in that order.
     */
    public static final K.b_2 friendsCardsContent = new K.b_2(2071961105, false, SettingsCardContent.friendsCards);
    public static final K.b_2 notesCardsContent = new K.b_2(1678402599, false, SettingsCardContent.notesCards);
    public static final K.b_2 accountCardsContent = new K.b_2(-80253680, false, SettingsCardContent.accountCards);
}
