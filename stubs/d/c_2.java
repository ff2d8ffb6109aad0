/* Stand-in for androidx.activity.contextaware.OnContextAvailableListener (R8 name d.c_2). */
package d;

public interface c_2 {
    void a(androidx.activity.p_2 owner);
}
