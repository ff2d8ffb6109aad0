// The rows' focus memory, moved unchanged from AppHelpers.kt's companion (AppHelpers.kt stays out).
package app.support

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import coroutines.SaveFunction
import factories.MemoryInitializer
import focus.FocusMemory
import focusmemory.FocusRequestEffect
import focusmemory.InitialFocusEffect
import handlers.FocusMemoryUpdater
import runtime.Composer
import runtime.Effects
import runtime.RememberSentinel
import saveable.RememberSaveable
import saver.Saver
import savers.AutoSavers
import screens.MemoryRestorer

/**
 * Builds a Saver from a remembered save function and a remembered restore function,
 * remembers an initializer, and passes all three to rememberSaveable with an empty inputs
 * array. The three inner groups each hold one slot and must keep their order and their
 * distinct keys.
 */
public fun rememberMemory(t: Composer): FocusMemory {
    t.startReplaceGroup(473597693)
    val os = arrayOf<Any>()
    t.startReplaceGroup(228425273)
    val j0 = t.rememberedValue()
    val a = RememberSentinel.empty
    val o0 = if (j0 == a) {
        val save = SaveFunction(21, 0)
        t.updateRememberedValue(save)
        save
    } else {
        j0
    }
    val p0 = o0 as Function2<Any?, Any?, Any?>
    t.endReplaceGroup()
    t.startReplaceGroup(228426017)
    val j00 = t.rememberedValue()
    val o00 = if (j00 == a) {
        val restore = MemoryRestorer(9)
        t.updateRememberedValue(restore)
        restore
    } else {
        j00
    }
    val l0 = o00 as Function1<Any?, Any?>
    t.endReplaceGroup()
    val autoSaver: Saver = AutoSavers.autoSaver
    val j1 = Saver(p0, l0, 8)
    t.startReplaceGroup(228426787)
    val j01 = t.rememberedValue()
    val o01 = if (j01 == a) {
        val initializer = MemoryInitializer(14)
        t.updateRememberedValue(initializer)
        initializer
    } else {
        j01
    }
    val o1 = o01 as Function0<Any?>
    t.endReplaceGroup()
    // With no inputs, the saveable value is not rebuilt because of input changes; only the
    // Saver and the initializer decide its contents.
    val j02 = RememberSaveable.rememberSaveable(os, j1, o1, t, 3072, 4)
    t.endReplaceGroup()
    return j02 as FocusMemory
}

fun focusOnMemoryMatch(
    p: Modifier,
    memory: FocusMemory,
    id: String,
    z: Boolean,
    t: Composer,
): Modifier {
    // Pairs a remembered FocusRequester with an effect that decides whether this element
    // should hold focus, then attaches the requester and a memory updater to the modifier.
    t.startReplaceGroup(1063609534)
    t.startReplaceGroup(1519116779)
    val j0 = t.rememberedValue()
    val a = RememberSentinel.empty
    val o = if (j0 == a) {
        val requester = FocusRequester()
        t.updateRememberedValue(requester)
        requester
    } else {
        j0
    }
    val w: FocusRequester = o as FocusRequester
    t.endReplaceGroup()

    val selected = memory.selectedId
    // Matches when the remembered selection equals id, or when nothing is selected yet and
    // z marks this element as the default. For example, with selection null and z true the
    // result is true; with selection "a" and id "b" it is false.
    val z1 = (selected.value as String?) == id || ((selected.value as String?) == null && z)

    t.startReplaceGroup(1519120937)
    val changed = t.changed(z1)
    val j01 = t.rememberedValue()
    // The effect is rebuilt only when the match result flips, so it always holds the
    // current value.
    val o1 = if (changed || j01 == a) {
        val effect = FocusRequestEffect(z1, w, null)
        t.updateRememberedValue(effect)
        effect
    } else {
        j01
    }
    t.endReplaceGroup()
    Effects.launchedEffect(o1 as Function2<Any?, Any?, Any?>, t, Unit)

    var after = androidx.compose.ui.focus.a_2.b(p, w)
    t.startReplaceGroup(1519125235)
    // The updater is rebuilt when a different memory or id instance is passed, so it
    // always writes to the current pair.
    val changed2 = t.changedInstance(memory) or t.changedInstance(id)
    val j02 = t.rememberedValue()
    val o2 = if (changed2 || j02 == a) {
        val updater = FocusMemoryUpdater(memory, id, 14)
        t.updateRememberedValue(updater)
        updater
    } else {
        j02
    }
    t.endReplaceGroup()
    after = androidx.compose.ui.focus.a_2.c(after, o2 as Function1<Any?, Any?>)
    t.endReplaceGroup()
    return after
}

/**
 * Both the requester and the InitialFocusEffect are created once and then reused on every
 * recomposition. The effect is launched with a Unit key and receives the same requester
 * that is attached to the modifier.
 */
fun rememberFocusRestorer(t: Composer, p: Modifier): Modifier {
    t.startReplaceGroup(-166858418)
    t.startReplaceGroup(2024045605)
    val j0 = t.rememberedValue()
    val a = RememberSentinel.empty
    val o = if (j0 == a) {
        val requester = FocusRequester()
        t.updateRememberedValue(requester)
        requester
    } else {
        j0
    }
    val w: FocusRequester = o as FocusRequester
    t.endReplaceGroup()

    t.startReplaceGroup(2024047380)
    val j1 = t.rememberedValue()
    val o2 = if (j1 == a) {
        val effect = InitialFocusEffect(w, null)
        t.updateRememberedValue(effect)
        effect
    } else {
        j1
    }
    t.endReplaceGroup()
    Effects.launchedEffect(o2 as Function2<Any?, Any?, Any?>, t, Unit)

    val after = androidx.compose.ui.focus.a_2.b(p, w)
    t.endReplaceGroup()
    return after
}
