package app.chat.ui;

import C.l0_2;

// 把输入的字符串写入对应状态的回调。
public final class StateTextUpdater implements A1.c_2 {
    public final int variant;
    public final l0_2 state;

    public StateTextUpdater(l0_2 mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    /**
     * Every branch does the same thing, so variant only tells instances apart. A value that is not
     * a String throws ClassCastException at the cast, and the text always ends up in state.
     */
    @Override
    public final Object k(Object obj) {
        int variant = this.variant;
        String it = (String) obj;
        switch (variant) {
            case 0:
                B1.i_2.e(it, "it");
                this.state.setValue(it);
                return o1.m_2.a;
            case 1:
                B1.i_2.e(it, "it");
                this.state.setValue(it);
                return o1.m_2.a;
            case 2:
                B1.i_2.e(it, "it");
                this.state.setValue(it);
                return o1.m_2.a;
            case 3:
                B1.i_2.e(it, "it");
                this.state.setValue(it);
                return o1.m_2.a;
            case 4:
                B1.i_2.e(it, "it");
                this.state.setValue(it);
                return o1.m_2.a;
            case 5:
                B1.i_2.e(it, "it");
                this.state.setValue(it);
                return o1.m_2.a;
            default:
                B1.i_2.e(it, "it");
                this.state.setValue(it);
                return o1.m_2.a;
        }
    }
}
