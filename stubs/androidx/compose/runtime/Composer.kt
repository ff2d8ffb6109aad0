// Stands in for androidx.compose.runtime.Composer (compose-runtime): the one composer of the
// stand-in UI runtime. It runs every body (never skips), keeps a key path from its groups, keeps
// remembered values in slots keyed by group path and call order across compositions, and builds
// one tree of plain nodes. The renamed faces of the same object (runtime.Composer,
// runtime.ComposerContext, runtime.ComposeHost, J.t_2) are subclasses; only J.t_2 is created.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode

abstract class Composer {
    /** One open group: its path, how many children of each key it has, and its slot cursor. */
    private class Group(val path: String, val inserting: Boolean) {
        val keyCounts = HashMap<Int, Int>()
        var used = 0
        var saveables = 0
    }

    private val slots = HashMap<String, ArrayList<Any?>>()
    private val saved = HashMap<String, Pair<List<Any?>, Any?>>()
    private var seen = HashSet<String>()
    private var previous: Set<String> = emptySet()
    private val groups = ArrayList<Group>()
    private val nodes = ArrayList<LayoutNode>()
    private val afterPass = ArrayList<() -> Unit>()
    internal var locals: Map<CompositionLocal<*>, Any?> = emptyMap()

    // ---- a composition pass -------------------------------------------------------------

    /** Runs [content] as one whole composition into [root]; then drops what left the tree. */
    fun composeInto(root: LayoutNode, content: (Composer) -> Unit) {
        seen = HashSet()
        groups.clear()
        nodes.clear()
        nodes.add(root)
        push("")
        val outer = current
        current = this as J.t_2
        try {
            content(this)
        } finally {
            current = outer
        }
        groups.clear()
        nodes.clear()
        val gone = slots.keys.filter { it !in seen }
        for (path in gone) slots.remove(path)?.forEach(::forget)
        previous = seen
        val pending = ArrayList(afterPass)
        afterPass.clear()
        pending.forEach { it() }
    }

    /** Forgets every slot (the host is going away). */
    fun disposeComposition() {
        val all = slots.values.toList()
        slots.clear()
        all.forEach { list -> list.forEach(::forget) }
    }

    private fun forget(value: Any?) {
        if (value is RememberObserver) value.onForgotten()
    }

    /** Runs [effect] after the current pass has finished. */
    fun runAfterPass(effect: () -> Unit) {
        afterPass.add(effect)
    }

    // ---- groups -------------------------------------------------------------------------

    private fun push(path: String) {
        val group = Group(path, path !in previous)
        seen.add(path)
        groups.add(group)
        syncFields()
    }

    fun startGroup(key: Int) {
        val parent = groups.last()
        val n = parent.keyCounts.getOrDefault(key, 0)
        parent.keyCounts[key] = n + 1
        push(parent.path + "/" + Integer.toHexString(key) + (if (n == 0) "" else ":$n"))
    }

    fun endGroup() {
        val group = groups.removeAt(groups.size - 1)
        val list = slots[group.path]
        if (list != null && list.size > group.used) {
            val extra = ArrayList(list.subList(group.used, list.size))
            while (list.size > group.used) list.removeAt(list.size - 1)
            extra.forEach(::forget)
        }
        syncFields()
    }

    /** Keeps the R8-inlined fields of J.t_2 (inserting, compound key hash) in step. */
    protected open fun syncFields() {}

    val inserting: Boolean get() = groups.lastOrNull()?.inserting ?: true
    val skipping: Boolean get() = false
    val defaultsInvalid: Boolean get() = false
    val compoundKeyHash: Int get() = groups.lastOrNull()?.path?.hashCode() ?: 0
    val applier: Any get() = this
    val currentCompositionLocalMap: J.Y0_2 get() = J.Y0_2(locals)

    open fun startRestartGroup(key: Int): Composer {
        startGroup(key)
        return this
    }

    /** Restart scopes are not kept: the whole tree is composed again. */
    open fun endRestartGroup(): runtime.RecomposeScope? {
        endGroup()
        return null
    }

    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() = endGroup()
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() = endGroup()
    fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key xor (dataKey?.hashCode() ?: 0))
    fun endMovableGroup() = endGroup()
    fun startDefaults() {}
    fun endDefaults() {}
    fun skipToGroupEnd() {}

    // ---- slots --------------------------------------------------------------------------

    private fun slotList(group: Group) = slots.getOrPut(group.path) { ArrayList() }

    /** The next slot of the open group, or [Empty] while the group is new. */
    fun rememberedValue(): Any? {
        val group = groups.last()
        if (group.inserting) return Empty
        val list = slotList(group)
        val i = group.used++
        return if (i < list.size) list[i] else Empty
    }

    /** Stores into the slot just read, or appends one while the group is new. */
    fun updateRememberedValue(value: Any?) {
        val group = groups.last()
        val list = slotList(group)
        val i = if (group.inserting) group.used++ else maxOf(group.used - 1, 0).also {
            if (group.used == 0) group.used = 1
        }
        while (list.size <= i) list.add(Empty)
        val old = list[i]
        list[i] = value
        if (old !== value) forget(old)
        if (value is RememberObserver) runAfterPass { value.onRemembered() }
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    /** remember: the slot's value, made by [block] when empty or [invalid]. */
    @Suppress("UNCHECKED_CAST")
    inline fun <T> cache(invalid: Boolean, block: () -> T): T {
        var value = rememberedValue()
        if (invalid || value === Empty) {
            value = block()
            updateRememberedValue(value)
        }
        return value as T
    }

    /**
     * rememberSaveable: kept by group path and call order for as long as the host lives, so a
     * screen that leaves the tree (a navigation entry under another) finds it again on return;
     * made anew when [inputs] differ.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> rememberSaveable(inputs: Array<out Any?>, init: () -> T): T {
        val group = groups.last()
        val key = group.path + "#" + group.saveables++
        val list = inputs.toList()
        val entry = saved[key]?.takeIf { it.first == list } ?: (list to init()).also { saved[key] = it }
        return entry.second as T
    }

    fun recordSideEffect(effect: () -> Unit) = runAfterPass(effect)

    fun <T> consume(local: CompositionLocal<T>): T = local.read(locals)

    // ---- nodes --------------------------------------------------------------------------

    fun startReusableNode() = startGroup(125)

    fun <T> createNode(factory: () -> T) = useNode()

    fun useNode() {
        val node = LayoutNode("Layout")
        node.path = groups.last().path
        node.parent = nodes.last()
        nodes.last().children.add(node)
        nodes.add(node)
    }

    fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endGroup()
    }

    /**
     * A readable node's group key: its call site, the first caller outside the UI stand-ins (class
     * and line), as the compiler plugin keys each call. A node that comes and goes before others
     * then leaves their paths, and so their remembered values and focus, in place.
     */
    private fun callSite(): Int = StackWalker.getInstance().walk { frames ->
        frames.filter { frame -> standIns.none { frame.className.startsWith(it) } }.findFirst()
            .map { (it.className + ":" + it.lineNumber).hashCode() }.orElse(125)
    }

    /** apply(value, setter): sets one part of the node being emitted. */
    fun apply(value: Any?, setter: Any?) = androidx.compose.ui.node.ComposeUiNode.set(currentNode, setter, value)

    /** The node being filled (its kind, text and modifier are set through the Updater). */
    val currentNode: LayoutNode get() = nodes.last()

    /** Emits a node of [kind] with [modifier] and composes [children] inside it. */
    fun emit(kind: String, modifier: androidx.compose.ui.Modifier, text: String? = null, children: () -> Unit = {}): LayoutNode {
        startGroup(callSite())
        useNode()
        val node = currentNode
        node.kind = kind
        node.modifier = modifier
        node.text = text
        children()
        endNode()
        return node
    }

    fun <T> provide(values: Array<out ProvidedValue<*>>, content: () -> T): T {
        val outer = locals
        val inner = HashMap(outer)
        for (v in values) inner[v.local] = v.value
        locals = inner
        try {
            return content()
        } finally {
            locals = outer
        }
    }

    companion object {
        /** Packages of the UI stand-ins that emit readable nodes. */
        private val standIns = listOf("androidx.", "J.", "L1.", "coil.")

        /** The Empty marker of a slot never written (the callers keep it typed as J.K0_2). */
        @JvmField
        val Empty: J.K0_2 = object : J.K0_2 {
            override fun equivalent(a: Any?, b: Any?) = a == b
            override fun toString() = "Empty"
        }

        /** The composer composing now (set for the length of a pass). */
        @JvmStatic
        var current: J.t_2? = null
            internal set
    }
}

/** The composer composing now, for readable composables. */
val currentComposer: J.t_2
    get() = Composer.current ?: error("Not composing")

/** A remembered value told when it enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered() {}
    fun onForgotten()
}
