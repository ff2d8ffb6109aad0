/*
 * Keeps the arguments of one of two composable calls in generic slots. The constructor used sets
 * kind, and invoke casts the slots back to route them to the matching call. Both paths ignore
 * invoke's own changed argument and derive their flags from the stored dirty value instead.
 */
package app.player

class ThemeLambda : (J.t_2, Int) -> Unit {
    /**
     * 0 for the flag, modifier, enter, exit and label form, and 1 for the form taking target,
     * onChange, holder and options.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?
    val flag: Boolean
    val content: R.b_2
    /**
     * Kind 1 stores the caller's changed flags here, and kind 0 stores its default mask.
     */
    val dirty: Int

    constructor(
        target: q.l_2,
        onChange: Function0<*>,
        holder: B.J_2,
        options: V.o_2,
        flag: Boolean,
        content: R.b_2,
        dirty: Int
    ) {
        kind = 1
        primary = target
        secondary = onChange
        tertiary = holder
        quaternary = options
        this.flag = flag
        this.content = content
        this.dirty = dirty
    }

    constructor(
        flag: Boolean,
        modifier: V.p_2,
        enter: app.player.L_2,
        exit: app.player.M_2,
        label: String,
        content: R.b_2,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        mask: Int
    ) {
        // changed is dropped, and only mask is kept, in dirty.
        kind = 0
        this.flag = flag
        primary = modifier
        secondary = enter
        tertiary = exit
        quaternary = label
        this.content = content
        dirty = mask
    }

    override fun invoke(composer: J.t_2, changed: Int) {
        when (kind) {
            0 -> {
                // The first flags argument is fixed at J.d_2.P(200065), and dirty is passed
                // through unchanged as the last argument.
                val updated = J.d_2.P(200065)
                androidx.compose.animation.a_2.b(
                    flag,
                    primary as V.p_2,
                    secondary as app.player.L_2,
                    tertiary as app.player.M_2,
                    quaternary as String,
                    content,
                    composer,
                    updated,
                    dirty
                )
            }
            else -> {
                // The lowest bit is always set on the stored flags before they go to J.d_2.P.
                val updated = J.d_2.P(dirty or 1)
                app.support.W_2.b(
                    primary as q.l_2,
                    secondary as Function0<*>,
                    tertiary as B.J_2,
                    quaternary as V.o_2,
                    flag,
                    content,
                    composer,
                    updated
                )
            }
        }
    }
}
