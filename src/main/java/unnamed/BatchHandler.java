package unnamed;

/**
 * Prunes and processes the items a PruningQueue has gathered, removing those it is done with.
 */
public interface BatchHandler {
    void handle(ItemDeque pending);
}
