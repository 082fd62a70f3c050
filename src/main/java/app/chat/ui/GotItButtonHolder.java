package app.chat.ui;

// 持有「知道了」按钮内容的 composable lambda。
public abstract class GotItButtonHolder {
    /**
     * This reuses the single shared variant 0 instance instead of building a new one.
     */
    public static final K.b_2 gotItButton = new K.b_2(-437295834, false, SettingsCardContent.gotItButton);
}
