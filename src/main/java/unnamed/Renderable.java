/*
 * Marker interface: an Element subtype that adds no members.
 */
package unnamed;

public interface Renderable extends Element {
}
