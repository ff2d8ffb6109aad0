// Stands in for the R8-merged navigation-argument lambda under the name NavGraphBuilder calls:
// kinds 6 and 7 make a string argument, nullable, defaulting to "" (the same steps as
// app.config.SwitchLambda's kinds 6 and 7).
package navargs

import x1.Y_2
import x1.i_2

class ArgumentBuilder(val kind: Int) : (i_2) -> Unit {
    override fun invoke(builder: i_2) {
        val argument = builder.a
        argument.c = Y_2.i
        argument.d = ""
        argument.b = true
    }
}
