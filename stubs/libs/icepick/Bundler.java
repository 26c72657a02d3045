// Stand-in for Icepick (not served here): a custom writer of a @State value, the type of the map
// the <Class>$$Icepick injectors hand to their Helper. The project uses none, so it needs no members.
package icepick;

public interface Bundler<T> {
}
