/*
 * Holds static theme constants for the account screens: colors made with ColorKt.Color, float
 * sizes, and font sizes packed into longs by ComposeHelpers. The colors take their values from
 * field initializers. The sizes are blank finals set in the static block, which runs after those
 * initializers.
 */
package app.chat.ui;

import androidx.compose.ui.graphics.ColorKt;
import app.compose.graphics.ColorValue;
import kotlin.collections.CollectionsKt;

import app.ui.ComposeHelpers;

public abstract class AccountTheme {
    /**
     * Blank finals: the static block must assign each one exactly once, and any read during class
     * initialization that comes before that assignment sees zero.
     */
    public static final float AvatarSize;
    public static final float ButtonHeight;
    public static final float CaptionSize;
    public static final long CaptionFontSize;
    public static final long BodyFontSize;
    public static final float IconSize;
    public static final long LabelFontSize;
    public static final long HintFontSize;
    /**
     * Fields with initializers run in textual order before the static block, so Tint is already
     * set when entryTints[0] reads it.
     */
    public static final long Accent = ColorKt.Color(4280952627L);
    public static final long Divider = ColorKt.Color(4294110691L);
    public static final long Highlight = ColorKt.Color(4281215800L);
    public static final long Primary = ColorKt.Color(4279637274L);
    public static final long Secondary = ColorKt.Color(4280294950L);
    public static final long Surface = ColorKt.Color(4294637553L);
    public static final long SubtitleFontSize;
    public static final long Hint = ColorKt.Color(4293216333L);
    public static final long Tint = ColorKt.Color(4288383728L);
    public static final float SmallIconSize;
    public static final float TitleSize;
    public static final long TitleFontSize;
    public static final float SmallSpacing;
    public static final long Warning = ColorKt.Color(4293781209L);
    public static final long White = ColorKt.Color(4294967295L);

    static {
        // Six ColorValue wrappers, with Tint first, are passed to CollectionsKt.listOf; the same
        // six colors also appear as EntryRow tints in SettingsCardContent.
        ColorValue[] entryTints = new ColorValue[6];
        entryTints[0] = new ColorValue(Tint);
        entryTints[1] = new ColorValue(ColorKt.Color(4285507816L));
        entryTints[2] = new ColorValue(ColorKt.Color(4280394644L));
        entryTints[3] = new ColorValue(ColorKt.Color(4292891013L));
        entryTints[4] = new ColorValue(ColorKt.Color(4293626926L));
        entryTints[5] = new ColorValue(ColorKt.Color(4284915251L));
        CollectionsKt.listOf(entryTints);
        IconSize = 24;
        SmallIconSize = 20;
        SmallSpacing = 18;
        AvatarSize = 58;
        ButtonHeight = 40;
        CaptionSize = 13;
        TitleSize = 22;
        // AccountSettingsKt's static initializer reads TitleFontSize and SubtitleFontSize, so both
        // must be assigned in this block.
        TitleFontSize = ComposeHelpers.packIntSp(28);
        SubtitleFontSize = ComposeHelpers.packIntSp(21);
        BodyFontSize = ComposeHelpers.packIntSp(16);
        CaptionFontSize = ComposeHelpers.packIntSp(14);
        // 12.5 and 11.5 are not whole numbers, so they go through packDoubleSp, because
        // packIntSp takes an int.
        LabelFontSize = ComposeHelpers.packDoubleSp(12.5d);
        HintFontSize = ComposeHelpers.packDoubleSp(11.5d);
    }

    /**
     * Returns the same value as the public Tint field.
     */
    public static long getTint() {
        return Tint;
    }
}
