package app.chat.ui;

import app.ui.ComposeHelpers;

public abstract class AccountTheme {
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
     * set when colorEntryArr[0] reads it.
     */
    public static final long Accent = V.G_2.d(4280952627L);
    public static final long Divider = V.G_2.d(4294110691L);
    public static final long Highlight = V.G_2.d(4281215800L);
    public static final long Primary = V.G_2.d(4279637274L);
    public static final long Secondary = V.G_2.d(4280294950L);
    public static final long Surface = V.G_2.d(4294637553L);
    public static final long SubtitleFontSize;
    public static final long Hint = V.G_2.d(4293216333L);
    public static final long Tint = V.G_2.d(4288383728L);
    public static final float SmallIconSize;
    public static final float TitleSize;
    public static final long TitleFontSize;
    public static final float SmallSpacing;
    public static final long Warning = V.G_2.d(4293781209L);
    public static final long White = V.G_2.d(4294967295L);

    static {
        // SettingsCardContent repeats the colors of entries 1 to 5 as literals. Changing them in
        // one place leaves the other unchanged.
        V.s_2[] colorEntryArr = new V.s_2[6];
        long j = Tint;
        colorEntryArr[0] = new V.s_2(j);
        long jColorOf = V.G_2.d(4285507816L);
        colorEntryArr[1] = new V.s_2(jColorOf);
        long jColorOf2 = V.G_2.d(4280394644L);
        colorEntryArr[2] = new V.s_2(jColorOf2);
        long jColorOf3 = V.G_2.d(4292891013L);
        colorEntryArr[3] = new V.s_2(jColorOf3);
        long jColorOf4 = V.G_2.d(4293626926L);
        colorEntryArr[4] = new V.s_2(jColorOf4);
        long jColorOf5 = V.G_2.d(4284915251L);
        colorEntryArr[5] = new V.s_2(jColorOf5);
        p1.n_2.t(colorEntryArr);
        // These are bare numbers, while the font sizes below are packed through ComposeHelpers.
        IconSize = 24;
        SmallIconSize = 20;
        SmallSpacing = 18;
        AvatarSize = 58;
        ButtonHeight = 40;
        CaptionSize = 13;
        TitleSize = 22;
        TitleFontSize = ComposeHelpers.packIntSize(28);
        SubtitleFontSize = ComposeHelpers.packIntSize(21);
        BodyFontSize = ComposeHelpers.packIntSize(16);
        CaptionFontSize = ComposeHelpers.packIntSize(14);
        // 12.5 and 11.5 are not whole numbers, so they go through packDoubleSize, because
        // packIntSize takes an int.
        LabelFontSize = ComposeHelpers.packDoubleSize(12.5d);
        HintFontSize = ComposeHelpers.packDoubleSize(11.5d);
    }

    public static long getTint() {
        return Tint;
    }
}
