/*
 * Wraps a bound receiver and a selector into a zero-argument callable whose invoke runs one fixed
 * action on that receiver. Most selectors forward to one view model method. Selectors 0 and 1
 * change SignInViewModel state, selector 5 flips a favorite flag before launching ToggleFavorite,
 * and selector 9 runs three ordered passes over slot tables held by an a0.h_2 receiver. The
 * constructors pass arity, receiver, owner class, name, signature and flags to the superclass, and
 * invoke reads back only selector. The receiver's runtime type must match the cast for its
 * selector, or invoke throws ClassCastException.
 */
package app.nav

import app.auth2.DeviceLoginViewModel
import X4.ToggleFavorite
import X4.TvDetailViewModel
import Y4.FavoritesViewModel
import Z4.GenreDetailViewModel
import Z4.TvGenresViewModel
import app.home.HomeViewModel
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.party.PartyJoinViewModel
import app.tvschedule.TvScheduleViewModel
import app.animesearch.TagLogger
import kotlinx.coroutines.launch

/**
 * The superclass takes the arguments in the order arity, flags, owner, boundReceiver, name,
 * signature, which is not this constructor's order. Selector stays a public property and is the
 * only field invoke switches on.
 */
class FunctionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, boundReceiver, name, signature), G3.a_2<Any?> {

    /**
     * Binds a TvDetailViewModel with arity 0 and selector 4, so invoke calls load() on it. The
     * name "load" and signature "load()V" describe that same method.
     */
    constructor(viewModel: TvDetailViewModel) : this(0, viewModel, TvDetailViewModel::class.java, "load", "load()V", 0, 4)

    /**
     * Every branch returns Unit except two. Selector 15 returns an x0.e_2 or null, and selector 17
     * returns whatever D() yields.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // Publishes SignedIn straight into the view model's mutable flow without calling
                // the auth repository.
                val state = (this.receiver as SignInViewModel).mutableState
                state.value = AuthState.SignedIn
                return Unit
            }
            1 -> {
                val vm = this.receiver as SignInViewModel
                // The work runs in the view model's own scope. runCatching discards any exception
                // from revokeSession, so signOut and its switch to SignedOut still run when
                // revocation fails.
                vm.viewModelScope.launch {
                    runCatching { vm.auth.revokeSession() }
                    vm.signOut()
                }
                return Unit
            }
            2 -> {
                (this.receiver as DeviceLoginViewModel).restartPolling()
                return Unit
            }
            // Selector 3 repeats selector 2 and restarts polling on the same DeviceLoginViewModel.
            3 -> {
                (this.receiver as DeviceLoginViewModel).restartPolling()
                return Unit
            }
            4 -> {
                (this.receiver as TvDetailViewModel).load()
                return Unit
            }
            5 -> {
                val receiver = this.receiver as TvDetailViewModel
                val state = receiver.state
                val data = state.value.detail
                // With no detail loaded, nothing changes and no coroutine starts.
                if (data != null) {
                    val isFavorite = state.value.isFavorite
                    // The flag is flipped in state before the coroutine launches, and
                    // ToggleFavorite gets the value read beforehand. If isFavorite was false,
                    // state shows true at once, and ToggleFavorite is built with false, the
                    // receiver and the detail.
                    state.value = state.value.copy(isFavorite = !isFavorite)
                    receiver.viewModelScope.launch(block = ToggleFavorite(isFavorite, receiver, data, null))
                }
                return Unit
            }
            6 -> {
                (this.receiver as FavoritesViewModel).loadFavorites()
                return Unit
            }
            7 -> {
                (this.receiver as GenreDetailViewModel).loadGenre()
                return Unit
            }
            8 -> {
                (this.receiver as TvGenresViewModel).loadGenres()
                return Unit
            }
            9 -> {
                // Runs three passes that must stay in this order. First, properties nodes add
                // every a0.C_2 they reach to targetNodes. Next, event nodes test each reached
                // a0.C_2 against targetNodes and add matches to invalidatedTargets. Last, target
                // nodes use invalidatedTargets to decide whether to call a0.g_2.z. Each table has
                // b() called once its pass is done, and receiver.b runs only after all three
                // passes.
                val receiver = this.receiver as a0.h_2
                val propertiesNodes = receiver.e
                val propertiesValues = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // Size minus two is the index of the last group to scan. A metadata array of
                // length 3 gives 1, so groups 0 and 1 are read; a length below 2 makes it negative
                // and skips the pass.
                val propertiesMetadataSize = propertiesMetadata.size - 2
                val targetNodes = receiver.c
                // Each metadata word holds eight slots; a low byte below 0x80 marks an occupied slot
                if (propertiesMetadataSize >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // When this test comes out equal, no slot of the group is read, but the
                        // last-group check below still runs and group still advances.
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Full groups scan 8 slots and the last group scans 7. For group 0
                            // with size 1, 0 - 1 is -1, its inv() is 0 and ushr 31 gives 0, so 8
                            // slots. For group 1, 1 - 1 is 0, inv() is -1 and ushr 31 gives 1, so
                            // 7 slots.
                            val slotCount = 8 - ((group - propertiesMetadataSize).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // Group and slot map to a flat index, so group 1, slot 2 reads
                                    // propertiesValues[10].
                                    val propertiesNode = propertiesValues[(group shl 3) + slot] as a0.s_2
                                    // Only nodes whose G0().q is true are walked; any other node
                                    // gets no work in this pass.
                                    if (propertiesNode.G0().q) {
                                        var node: V.q_2? = propertiesNode.G0()
                                        var stack: L.d_2<V.q_2>? = null
                                        while (node != null) {
                                            // Every a0.C_2 reached along the chain from G0() goes
                                            // into targetNodes through a(). Nodes of other types
                                            // matter only when they are u0.o_2 with bit 0x400 set
                                            // in g.
                                            if (node is a0.C_2) {
                                                targetNodes.a(node)
                                            } else if ((node.g and 0x400) != 0 && node is u0.o_2) {
                                                // Walks the delegate chain from s_3 through j and
                                                // counts delegates with bit 0x400 in g. The first
                                                // such delegate replaces node. From the second on,
                                                // node (if not yet pushed) and each further delegate
                                                // go to stack.e, and node becomes null. With
                                                // delegates A, B and C all flagged, A becomes node,
                                                // then B pushes A and B, then C is pushed, and count
                                                // ends at 3.
                                                var delegate: V.q_2? = node.s_3
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.g and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = L.d_2(arrayOfNulls<V.q_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.e(node)
                                                                node = null
                                                            }
                                                            stack.e(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.j
                                                }
                                                // With exactly one flagged delegate, node already
                                                // points at it, so the loop continues from there
                                                // without touching the stack.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // Reached after an a0.C_2, an unflagged node, or zero
                                            // or several flagged delegates. The walk resumes from
                                            // what u0.h_2.f returns for stack, and a null result
                                            // ends it.
                                            node = u0.h_2.f(stack)
                                        }
                                        // The attached flag is read again after the chain walk. If
                                        // it has turned false, the children walk is refused with
                                        // IllegalStateException.
                                        if (!propertiesNode.G0().q) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val children = L.d_2(arrayOfNulls<V.q_2>(16))
                                        val firstChild = propertiesNode.G0().j
                                        // The children walk starts from G0().j when it exists;
                                        // otherwise u0.h_2.b fills children from G0() itself.
                                        if (firstChild == null) {
                                            u0.h_2.b(children, propertiesNode.G0())
                                        } else {
                                            children.e(firstChild)
                                        }
                                        // Each round takes the element at index g - 1 through r.
                                        // An element without bit 0x400 in h is not examined
                                        // itself; it goes to u0.h_2.b, which adds further entries
                                        // to children.
                                        while (children.p()) {
                                            val popped: V.q_2 = children.r(children.g - 1)
                                            if ((popped.h and 0x400) == 0) {
                                                u0.h_2.b(children, popped)
                                                continue
                                            }
                                            var current: V.q_2? = popped
                                            while (current != null) {
                                                // Along the j chain from the taken element, the
                                                // first node with bit 0x400 in g gets the same chain
                                                // and delegate walk as above, using its own
                                                // childStack. Nodes before it are passed over, and
                                                // after that walk the j chain is not followed
                                                // further.
                                                if ((current.g and 0x400) != 0) {
                                                    var childStack: L.d_2<V.q_2>? = null
                                                    while (current != null) {
                                                        if (current is a0.C_2) {
                                                            targetNodes.a(current)
                                                        } else if ((current.g and 0x400) != 0 && current is u0.o_2) {
                                                            var delegate: V.q_2? = current.s_3
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.g and 0x400) != 0) {
                                                                    count++
                                                                    if (count == 1) {
                                                                        current = delegate
                                                                    } else {
                                                                        if (childStack == null) {
                                                                            childStack = L.d_2(arrayOfNulls<V.q_2>(16))
                                                                        }
                                                                        if (current != null) {
                                                                            childStack.e(current)
                                                                            current = null
                                                                        }
                                                                        childStack.e(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.j
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        current = u0.h_2.f(childStack)
                                                    }
                                                    break
                                                }
                                                current = current.j
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's byte into the low byte read by the
                                // occupancy test.
                                slots = slots shr 8
                            }
                            // Only the last group yields fewer than 8 slots, so this ends the scan
                            // after it. Groups skipped by the test above end through the equality
                            // check below instead.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesMetadataSize) {
                            break
                        }
                        group++
                    }
                }
                propertiesNodes.b()
                val eventNodes = receiver.d
                val eventValues = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventMetadataSize = eventMetadata.size - 2
                val invalidatedTargets = receiver.f
                if (eventMetadataSize >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventMetadataSize).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventValues[(group shl 3) + slot] as a0.e_2
                                    val attached = eventNode.G0().q
                                    var focusState = a0.A_2.Inactive
                                    // An unattached event node gets X0 with Inactive and no walk
                                    // at all.
                                    if (!attached) {
                                        eventNode.X0(focusState)
                                    } else {
                                        var node: V.q_2? = eventNode.G0()
                                        var lastTarget: a0.C_2? = null
                                        var stack: L.d_2<V.q_2>? = null
                                        var requiresUpdate = true
                                        // aggregated turns true once a second a0.C_2 is reached,
                                        // because lastTarget is already set by the first.
                                        // requiresUpdate turns false when any reached a0.C_2 is
                                        // found in targetNodes by c().
                                        var aggregated = false
                                        while (node != null) {
                                            if (node is a0.C_2) {
                                                if (lastTarget != null) {
                                                    aggregated = true
                                                }
                                                // A target already collected in the properties pass
                                                // is recorded in invalidatedTargets for the third
                                                // pass. This event node then gets no X0 call in this
                                                // pass.
                                                if (targetNodes.c(node)) {
                                                    invalidatedTargets.a(node)
                                                    requiresUpdate = false
                                                }
                                                lastTarget = node
                                            } else if ((node.g and 0x400) != 0 && node is u0.o_2) {
                                                var delegate: V.q_2? = node.s_3
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.g and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = L.d_2(arrayOfNulls<V.q_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.e(node)
                                                                node = null
                                                            }
                                                            stack.e(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.j
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            node = u0.h_2.f(stack)
                                        }
                                        if (!eventNode.G0().q) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val children = L.d_2(arrayOfNulls<V.q_2>(16))
                                        val firstChild = eventNode.G0().j
                                        if (firstChild == null) {
                                            u0.h_2.b(children, eventNode.G0())
                                        } else {
                                            children.e(firstChild)
                                        }
                                        while (children.p()) {
                                            val popped: V.q_2 = children.r(children.g - 1)
                                            if ((popped.h and 0x400) == 0) {
                                                u0.h_2.b(children, popped)
                                            } else {
                                                var current: V.q_2? = popped
                                                while (current != null) {
                                                    if ((current.g and 0x400) != 0) {
                                                        var childStack: L.d_2<V.q_2>? = null
                                                        while (current != null) {
                                                            if (current is a0.C_2) {
                                                                if (lastTarget != null) {
                                                                    aggregated = true
                                                                }
                                                                if (targetNodes.c(current)) {
                                                                    invalidatedTargets.a(current)
                                                                    requiresUpdate = false
                                                                }
                                                                lastTarget = current
                                                            } else if ((current.g and 0x400) != 0 && current is u0.o_2) {
                                                                var delegate: V.q_2? = current.s_3
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.g and 0x400) != 0) {
                                                                        count++
                                                                        if (count == 1) {
                                                                            current = delegate
                                                                        } else {
                                                                            if (childStack == null) {
                                                                                childStack = L.d_2(arrayOfNulls<V.q_2>(16))
                                                                            }
                                                                            if (current != null) {
                                                                                childStack.e(current)
                                                                                current = null
                                                                            }
                                                                            childStack.e(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.j
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            current = u0.h_2.f(childStack)
                                                        }
                                                        break
                                                    }
                                                    current = current.j
                                                }
                                            }
                                        }
                                        // The value passed to X0 is chosen in this order. With two
                                        // or more targets reached, it is a0.g_2.o of the event
                                        // node; with exactly one, that target's w1(); with none,
                                        // Inactive. For example, reaching one target not in
                                        // targetNodes sends its w1() to X0.
                                        if (requiresUpdate) {
                                            if (aggregated) {
                                                focusState = a0.g_2.o(eventNode)
                                            } else if (lastTarget != null) {
                                                focusState = lastTarget.w1()
                                            }
                                            eventNode.X0(focusState)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventMetadataSize) {
                            break
                        }
                        group++
                    }
                }
                eventNodes.b()
                val targetValues = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetMetadataSize = targetMetadata.size - 2
                if (targetMetadataSize >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetMetadataSize).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val focusTargetNode = targetValues[(group shl 3) + slot] as a0.C_2
                                    // Only attached targets are checked: w1() is read, z1() is
                                    // called, and w1() is read again. If the two reads differ, or
                                    // if the event pass put the target in invalidatedTargets,
                                    // a0.g_2.z is called for it.
                                    if (focusTargetNode.q) {
                                        val focusState = focusTargetNode.w1()
                                        focusTargetNode.z1()
                                        if (focusState != focusTargetNode.w1() || invalidatedTargets.c(focusTargetNode)) {
                                            a0.g_2.z(focusTargetNode)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetMetadataSize) {
                            break
                        }
                        group++
                    }
                }
                // Both tables have b() called before receiver.b is invoked, so receiver.b always
                // runs after all three passes.
                targetNodes.b()
                invalidatedTargets.b()
                receiver.b.invoke()
                // After receiver.b returns, g() is checked on each table in the order properties,
                // event, target. A false result passes the matching message to o3.h0_2.g and then
                // throws NullPointerException.
                if (!propertiesNodes.g()) {
                    o3.h0_2.g("Unprocessed FocusProperties nodes")
                    throw NullPointerException()
                }
                if (!eventNodes.g()) {
                    o3.h0_2.g("Unprocessed FocusEvent nodes")
                    throw NullPointerException()
                }
                if (!targetNodes.g()) {
                    o3.h0_2.g("Unprocessed FocusTarget nodes")
                    throw NullPointerException()
                }
                return Unit
            }
            10 -> {
                val receiver = this.receiver as a0.o_2
                // receiver.c is invoked only when f_3.w1() equals Inactive; any other value leaves
                // it uncalled.
                if (receiver.f_3.w1() == a0.A_2.Inactive) {
                    receiver.c.invoke()
                }
                return Unit
            }
            11 -> {
                (this.receiver as HomeViewModel).reload()
                return Unit
            }
            12 -> {
                (this.receiver as HomeViewModel).reload()
                return Unit
            }
            13 -> {
                (this.receiver as androidx.activity.B_2).e()
                return Unit
            }
            // Selector 14 repeats selector 13's e() call on the same receiver.
            14 -> {
                (this.receiver as androidx.activity.B_2).e()
                return Unit
            }
            15 -> {
                val receiver = this.receiver as View
                // x0.h_2.a runs only from API 30, and the session lookup needs API 29. A non-null
                // session yields an x0.e_2 built from it and the view. A null session, or an API
                // level below 29, returns null.
                if (Build.VERSION.SDK_INT >= 30) {
                    x0.h_2.a(receiver, 1)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    val session = x0.g_2.a(receiver)
                    if (session != null) {
                        return x0.e_2(session, receiver)
                    }
                    return null
                }
                return null
            }
            16 -> {
                val receiver = this.receiver as androidx.compose.ui.platform.y_2
                // clearFocus is called only when the receiver is focused or hasFocus() is true;
                // otherwise nothing happens.
                if (receiver.isFocused || receiver.hasFocus()) {
                    receiver.clearFocus()
                }
                return Unit
            }
            17 -> {
                // Returns D()'s result rather than Unit.
                return (this.receiver as androidx.compose.ui.platform.y_2).D()
            }
            18 -> {
                (this.receiver as PartyJoinViewModel).joinParty()
                return Unit
            }
            // Selector 19 repeats selector 18 and calls joinParty again on the same receiver.
            19 -> {
                (this.receiver as PartyJoinViewModel).joinParty()
                return Unit
            }
            20 -> {
                (this.receiver as TvScheduleViewModel).refresh()
                return Unit
            }
            else -> {
                (this.receiver as TagLogger).setActive(false)
                // Any selector outside 0 to 20, including negative ones, reaches the else branch
                // and calls setActive(false) on a TagLogger receiver.
                return Unit
            }
        }
    }
}
