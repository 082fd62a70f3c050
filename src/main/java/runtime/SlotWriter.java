package runtime;

import java.util.ArrayDeque;

/**
 * A writer over a flat table of nested groups, stored depth first with GROUP_FIELDS ints per group:
 * its key, its flags (NODE_BIT for a node group) and its size in groups, itself included. Group 0 is
 * the root and spans the table. The table has no gap, so an index is its own address.
 */
public final class SlotWriter {
    public static final int GROUP_FIELDS = 3;
    public static final int KEY = 0;
    public static final int FLAGS = 1;
    public static final int SIZE = 2;
    public static final int NODE_BIT = 1;

    private final int[] groups;
    private final ArrayDeque<Integer> parents = new ArrayDeque<>();
    private int parent;
    private int currentGroup = 1;

    public SlotWriter(int[] groups) {
        this.groups = groups;
    }

    public int[] getGroups() {
        return groups;
    }

    /** The group that holds the current position; 0 at the root. */
    public int getParent() {
        return parent;
    }

    /** The index just past the parent group. */
    public int getCurrentGroupEnd() {
        return parent + groups[parent * GROUP_FIELDS + SIZE];
    }

    public int groupIndexToAddress(int index) {
        return index;
    }

    /** Enters the group at the current position, which becomes the parent. */
    public void startGroup() {
        parents.push(parent);
        parent = currentGroup;
        currentGroup++;
    }

    /** Moves past the rest of the parent's children. */
    public void skipToGroupEnd() {
        currentGroup = getCurrentGroupEnd();
    }

    /** Leaves the parent group; the position moves past it. */
    public void endGroup() {
        if (parents.isEmpty()) {
            throw new IllegalStateException("The root group can't be ended");
        }
        currentGroup = getCurrentGroupEnd();
        parent = parents.pop();
    }
}
