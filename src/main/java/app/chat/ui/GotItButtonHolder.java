/*
 * Wraps SettingsCardContent.gotItButton, which is variant 0, as a composable lambda instance with
 * a fixed key.
 */
package app.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// 持有「知道了」按钮内容的 composable lambda。
public abstract class GotItButtonHolder {
    public static final ComposableLambda gotItButton = ComposableLambdaKt.composableLambdaInstance(-437295834, false, SettingsCardContent.gotItButton);
}
