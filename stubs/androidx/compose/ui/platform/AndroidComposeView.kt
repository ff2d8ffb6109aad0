// Stands in for androidx.compose.ui.platform.AndroidComposeView: the one android.view.View that
// setContent puts into the activity. It owns the composition (recomposed whole on any state
// write), keeps focus, routes key events into the tree and prints the tree (dump()).
package androidx.compose.ui.platform

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.ClickableElement
import androidx.compose.foundation.FocusableElement
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.focus.FocusChangedElement
import androidx.compose.ui.focus.FocusPropertiesElement
import androidx.compose.ui.focus.FocusRequesterElement
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.input.key.KeyHandlerElement
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

class AndroidComposeView(val activity: Activity, private val content: Any) : View(activity) {
    private val composer = J.t_2()
    private val recompose: () -> Unit = { if (!disposed) recompose() }
    private var disposed = false
    private var focusedPath: String? = null
    private var pendingClick: String? = null
    private val focusStates = HashMap<String, FocusStateImpl>()

    /** The tree of the last composition. */
    var root = LayoutNode("Root")
        private set

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        Recomposer.register(recompose)
        recompose()
    }

    /** Composes the whole tree again. */
    fun recompose() {
        val next = LayoutNode("Root")
        next.path = "/"
        val locals = ArrayList<ProvidedValue<*>>()
        locals.add(LocalContext provides activity)
        if (activity is ViewModelStoreOwner) locals.add(LocalViewModelStoreOwner provides activity)
        // Focus stays on the node that holds the focused node's requester, where nodes drawn
        // before it moved its position.
        val keep = focusedNode?.elements<FocusRequesterElement>()?.map { it.requester }.orEmpty()
        composer.composeInto(next) { c -> c.provide(locals.toTypedArray()) { invokeComposable(content, c, 0) } }
        preorder().forEach { old -> old.elements<FocusRequesterElement>().forEach { it.requester.node = null } }
        root = next
        bind(next)
        if (keep.isNotEmpty()) preorder().firstOrNull { n -> n.elements<FocusRequesterElement>().any { it.requester in keep } }?.let { focusedPath = it.path }
        updateFocusStates()
    }

    private fun bind(node: LayoutNode) {
        node.owner = this
        for (e in node.elements<FocusRequesterElement>()) e.requester.node = node
        node.children.forEach(::bind)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposed = true
        Recomposer.unregister(recompose)
        composer.disposeComposition()
    }

    // ---- focus ----------------------------------------------------------------------------

    private fun preorder(node: LayoutNode = root, out: ArrayList<LayoutNode> = ArrayList()): List<LayoutNode> {
        out.add(node)
        node.children.forEach { preorder(it, out) }
        return out
    }

    fun isFocusable(node: LayoutNode): Boolean {
        val targets = node.elements<FocusableElement>().any { it.enabled } ||
            node.elements<ClickableElement>().any { it.enabled }
        if (!targets) return false
        val properties = object : a0.p_2 {
            override var canFocus = true
        }
        node.elements<FocusPropertiesElement>().forEach { it.scope(properties) }
        return properties.canFocus
    }

    val focusedNode: LayoutNode? get() = focusedPath?.let { p -> preorder().firstOrNull { it.path == p } }

    /** Focuses [node], or the first focusable node inside it. */
    fun requestFocus(node: LayoutNode): Boolean {
        val target = preorder(node).firstOrNull(::isFocusable) ?: return false
        focusedPath = target.path
        if (!hasFocus()) requestFocus()
        updateFocusStates()
        return true
    }

    /**
     * Compose-ui moves D-pad focus by on-screen position; here focus steps through the focusable
     * nodes in tree preorder. Down and right go forward, up and left go back, there is no wrap at
     * either end, and with nothing focused any arrow goes to the first node.
     */
    private fun moveFocus(step: Int): Boolean {
        val all = preorder().filter(::isFocusable)
        if (all.isEmpty()) return false
        val at = all.indexOfFirst { it.path == focusedPath }
        val next = if (at < 0) 0 else at + step
        if (next !in all.indices) return false
        return requestFocus(all[next])
    }

    private fun updateFocusStates() {
        val focused = focusedNode
        if (focused == null) focusedPath = null
        val nodes = preorder()
        focusStates.keys.retainAll(nodes.map { it.path }.toSet())
        for (node in nodes) {
            val callbacks = node.elements<FocusChangedElement>()
            if (callbacks.isEmpty()) continue
            var hasFocus = false
            var n = focused
            while (n != null && !hasFocus) {
                hasFocus = n === node
                n = n.parent
            }
            val state = FocusStateImpl(node === focused && isFocusable(node), hasFocus)
            if (focusStates[node.path] == state) continue
            focusStates[node.path] = state
            callbacks.forEach { it.onChanged(state) }
        }
    }

    // ---- keys -----------------------------------------------------------------------------

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val composeEvent = m0.b_2(event)
        val chain = ArrayList<LayoutNode>()
        var n = focusedNode
        while (n != null) {
            chain.add(0, n)
            n = n.parent
        }
        for (node in chain) {
            for (h in node.elements<KeyHandlerElement>()) if (h.preview && h.handler(composeEvent)) return true
        }
        for (node in chain.asReversed()) {
            for (h in node.elements<KeyHandlerElement>()) if (!h.preview && h.handler(composeEvent)) return true
        }
        val focused = chain.lastOrNull()
        val select = event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
        if (event.action == KeyEvent.ACTION_DOWN) {
            return when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT -> moveFocus(1)
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT -> moveFocus(-1)
                else -> {
                    if (!select || focused == null) return false
                    pendingClick = focused.path
                    focused.elements<ClickableElement>().any { it.enabled }
                }
            }
        }
        if (event.action == KeyEvent.ACTION_UP && select && focused != null && pendingClick == focused.path) {
            pendingClick = null
            val click = focused.elements<ClickableElement>().firstOrNull { it.enabled } ?: return false
            click.onClick()
            return true
        }
        return false
    }

    /** Sends a key press (down, then up) through the activity, as a remote control would. */
    fun sendKey(keyCode: Int) {
        // AndroidComposeView in compose-ui has no sendKey or dump; both exist only in this stub.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    // ---- printing -------------------------------------------------------------------------

    /** The tree as indented lines: kind "text" image=url [focused]. */
    fun dump(): String {
        val out = StringBuilder()
        val focused = focusedNode
        fun line(node: LayoutNode, depth: Int) {
            out.append("  ".repeat(depth)).append(node.kind)
            node.text?.let { out.append(" \"").append(it).append('"') }
            node.image?.let { out.append(" image=").append(it) }
            if (node === focused) out.append(" [focused]")
            out.append('\n')
            node.children.forEach { line(it, depth + 1) }
        }
        line(root, 0)
        return out.toString()
    }

    companion object {
        /** The host view setContent put into [activity], if any. */
        fun of(activity: Activity): AndroidComposeView? =
            activity.findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0) as? AndroidComposeView
    }
}
