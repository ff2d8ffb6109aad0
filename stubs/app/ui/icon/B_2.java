// Stands in for the R8-merged pair/state holder app.ui.icon.B_2; the Java caller only declares and
// null-checks a value of this type, so it has no members.
package app.ui.icon;

public final class B_2 {
}
