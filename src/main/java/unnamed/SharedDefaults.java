/*
 * One shared OptionHolder wrapping Option.PRIMARY, created when the class loads.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final OptionHolder DEFAULT = new OptionHolder(Option.PRIMARY);

}
