/*
 * A state object that is never empty, always valid, and returns itself as its instance.
 */
package unnamed;

public final class AlwaysTrueState extends AbstractState implements ValidState {
    @Override
    public AlwaysTrueState getInstance() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
