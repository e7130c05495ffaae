/*
 * Holds the saved locals and step label of a suspended PlayerManager.reattachAll call; resuming
 * through p stores the result and re-enters reattachAll with this same object.
 */
package app.player;

/**
 * Continuation of {@link PlayerManager#reattachAll}.
 */
public final class ManagerContinuation extends Q4.c_2 {
    public PlayerManager savedManager;
    public String savedId;
    public PlayerState savedState;
    public String savedKey;
    public Object savedIterator;
    public Object savedItem;
    public int savedIndex;
    public Object result;
    public int label;
    public final PlayerManager manager;

    public ManagerContinuation(PlayerManager manager, Q4.c_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits before re-entering.
        label |= 0x80000000;
        return manager.reattachAll(null, 0, this);
    }
}
