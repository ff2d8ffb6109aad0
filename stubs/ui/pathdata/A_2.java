// Stands in for ui-graphics' PathNode under an R8 name: the constructor takes the defaults mask of
// its (isCurve, isQuad) constructor; subclasses that pass 3 keep both at their default, false.
package ui.pathdata;

public abstract class A_2 {
    protected A_2(int defaultsMask) {
    }
}
