/*
 * A zero-argument lambda that holds a target and a Long for later. When kind is 0 it returns the
 * X_2 result for value. Any other kind passes value through a Q_2 chain and returns Unit.
 */
package ui.text

import G3.a_2

import c0.X_2
import c0.p_2

import kotlin.jvm.internal.Lambda

import u0.Q_2

class DeferredAction(val target: Any, val value: Long, val kind: Int) : Lambda<Any?>(0),
    a_2<Any?> {

    override operator fun invoke(): Any? {
        if (kind != 0) {
            (target as Q_2).a().j1()!!.N(value)
            return Unit
        }

        val selectionRegistrar = target as p_2
        return (selectionRegistrar as X_2).D(value)
    }
}
