package app.chat.ui;

import android.content.Context;

import app.compose.compat.AppScreens;

// 按 linkIndex 打开支持页、用户协议或隐私政策链接。
public final class LegalLinkAction implements A1.a_2 {
    public final int linkIndex;
    public final Context context;

    /**
     * Context comes first and the index second, the reverse of the field order.
     */
    public LegalLinkAction(Context context, int linkIndex) {
        this.linkIndex = linkIndex;
        this.context = context;
    }

    @Override
    public final Object a() {
        // Index 0 and any unlisted index open the support page. Index 1 opens the terms and index
        // 2 the privacy policy.
        switch (this.linkIndex) {
            case 0:
                AppScreens.openUrl(this.context, "https://nuvel.example/support.html");
                return o1.m_2.a;
            case 1:
                AppScreens.openUrl(this.context, "https://nuvel.example/terms.html");
                return o1.m_2.a;
            case 2:
                AppScreens.openUrl(this.context, "https://nuvel.example/privacy.html");
                return o1.m_2.a;
            default:
                AppScreens.openUrl(this.context, "https://nuvel.example/support.html");
                return o1.m_2.a;
        }
    }
}
