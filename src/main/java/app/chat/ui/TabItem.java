/*
 * Immutable pair of a tab title and an int icon, with equals, hashCode and toString all based on
 * both fields.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

// 一个 tab 的数据（标题 + 图标）。
public final class TabItem {
    public final String title;
    public final int icon;

    public TabItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String toString() {
        return "Tab(title=" + this.title + ", icon=" + this.icon + ")";
    }

    public int hashCode() {
        // Example: title "A" hashes to 65 and icon 1 to 1, giving 65 * 31 + 1 = 2016. A null title
        // throws here, even though equals accepts null through areEqual.
        return Integer.hashCode(this.icon) + (this.title.hashCode() * 31);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabItem)) {
            return false;
        }
        TabItem that = (TabItem) o;
        return Intrinsics.areEqual(this.title, that.title) && this.icon == that.icon;
    }
}
