package runtime;

/** String building shared by the index checks. */
public final class Outlines {
    private Outlines() {
    }

    /** prefix + first + infix + second, e.g. "index: 4, size: 3". */
    public static String concat(int first, int second, String prefix, String infix) {
        return prefix + first + infix + second;
    }
}
