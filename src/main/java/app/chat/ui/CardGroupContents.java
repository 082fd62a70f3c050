/*
 * Wraps three SettingsCardContent singletons as composable lambda instances under fixed keys, one
 * for each card group.
 */
package app.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// 三个卡片分组内容的 composable lambda。
public abstract class CardGroupContents {
    /**
     * friendsCards is variant 1, notesCards 2 and accountCards 3; loading this class initializes
     * SettingsCardContent first.
     */
    public static final ComposableLambda friendsCardsContent = ComposableLambdaKt.composableLambdaInstance(2071961105, false, SettingsCardContent.friendsCards);
    public static final ComposableLambda notesCardsContent = ComposableLambdaKt.composableLambdaInstance(1678402599, false, SettingsCardContent.notesCards);
    public static final ComposableLambda accountCardsContent = ComposableLambdaKt.composableLambdaInstance(-80253680, false, SettingsCardContent.accountCards);
}
