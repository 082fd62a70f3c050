/*
 * Click action that opens one of three fixed web pages through AppScreens.openUrl, chosen by
 * linkIndex.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import app.compose.compat.AppScreens;

// 按 linkIndex 打开支持页、用户协议或隐私政策链接。
public final class LegalLinkAction implements Function0 {
    public final int linkIndex;
    public final Context context;

    /**
     * The context comes first and the index second, the reverse of the field order.
     */
    public LegalLinkAction(Context context, int linkIndex) {
        this.linkIndex = linkIndex;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.linkIndex) {
            // Index 0 opens the support page, 1 the terms page and 2 the privacy page.
            case 0:
                AppScreens.openUrl(this.context, "https://nuvel.example/support.html");
                return Unit.INSTANCE;
            case 1:
                AppScreens.openUrl(this.context, "https://nuvel.example/terms.html");
                return Unit.INSTANCE;
            case 2:
                AppScreens.openUrl(this.context, "https://nuvel.example/privacy.html");
                return Unit.INSTANCE;
            // Any index outside 0 to 2, negatives included, opens the support page, the same as
            // index 0.
            default:
                AppScreens.openUrl(this.context, "https://nuvel.example/support.html");
                return Unit.INSTANCE;
        }
    }
}
