/*
 * Collects stateless helpers that share one companion object. A group of JsonObject field readers
 * tolerates missing or wrongly typed fields, and the chat parsers are built on them. A depth-first
 * search walks a semantics tree to find vertically scrollable nodes. A velocity tracker is fed
 * from pointer changes, and a small least-squares polynomial solver sits alongside it. Several
 * composable helpers follow the Composer slot protocol: each startReplaceGroup is paired with
 * endReplaceGroup, and rememberedValue is read in a fixed order. Reordering those calls shifts
 * which remembered slot each read returns.
 */
package app.support

import android.content.Context
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import autofill.ViewAutofillId
import collection.MutableVector
import compat.AutofillApi26
import geometry.Offset
import gestures.FlingBehavior
import gestures.Orientation
import gestures.ScrollableState
import input.VelocityTracker
import interaction.InteractionSource
import interaction.InteractionStateCollector
import interaction.MutableInteractionSource
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import layout.Coordinates
import lazylayout.DefaultLazyKey
import lazylist.MasterKeyBuilder
import pointer.PointerEvents
import pointer.PointerInputChange
import runtime.Composer
import runtime.DispatcherHolder
import runtime.Effects
import runtime.MutableState
import runtime.RememberSentinel
import runtime.TextUtils
import scrollcapture.CandidateCollector
import scrollcapture.ScrollCandidate
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties
import theme.Dimens
import top.valromex.donghova.features.chat.data.ChatMessage
import top.valromex.donghova.features.chat.data.ChatOption
import top.valromex.donghova.features.chat.data.PartyInfo
import ui.Modifier
import unit.IntRect
import unit.LayoutDirection

/**
 * Subclasses supply itemsProvider, and itemKey resolves per-item keys against its intervals.
 */
abstract class AppHelpers {
    abstract val itemsProvider: MasterKeyBuilder

    /**
     * Finds the interval that holds global index i and calls that interval's key function with the
     * index local to the interval. For example, an interval starting at 10 with i = 12 calls
     * key(2). If the interval has no key function, the key is DefaultLazyKey of the global index.
     */
    open fun itemKey(i: Int): Any {
        val h = itemsProvider.intervalAt(i)
        val i2 = i - h.startIndex
        val key = h.value.key
        return (key?.invoke(i2) ?: DefaultLazyKey(i))
    }

    companion object {
        /**
         * A null array gives an empty list, and elements that are not JSON objects are dropped.
         * Missing string fields become empty strings, and missing or non-boolean flags become
         * false.
         */
        fun parseRoomList(array: JsonArray?): List<ChatOption> = array?.mapNotNull { item ->
            val jo = item as? JsonObject ?: return@mapNotNull null
            ChatOption(
                id = jo.getString("id").orEmpty(),
                name = jo.getString("name").orEmpty(),
                isHost = jo.getBoolean("host"),
                isStaff = jo.getBoolean("staff"),
                muted = jo.getBoolean("muted"),
            )
        }.orEmpty()

        fun Modifier.withDefaultPadding(): Modifier =
            androidx.compose.foundation.layout.m_2.i(this, Dimens.horizontalPadding, Dimens.verticalPadding)

        // Depth-first walk over the children; a visible, non-empty node that can scroll is reported
        // and its own subtree is searched one level deeper, any other such node is descended into.
        fun visitScrollableNodes(node: SemanticsNode, depth: Int, visitor: CandidateCollector) {
            // Pending nodes live in a growable vector used as a stack. The last child added is
            // popped first, so siblings are visited from last to first.
            val stack = MutableVector(arrayOfNulls<SemanticsNode>(16))
            var children = node.children(false, false)
            outer@ while (true) {
                stack.addAll(stack.size, children)
                while (stack.isNotEmpty()) {
                    val semanticsNode = stack.removeAt(stack.size - 1) as SemanticsNode
                    if (androidx.compose.ui.platform.S_2.H(semanticsNode)) {
                        val config = semanticsNode.config
                        val props = config.props
                        // Disabled nodes are skipped together with their whole subtree, because
                        // their children are never pushed.
                        if (props.containsKey(SemanticsProperties.Disabled)) {
                            continue
                        }
                        // Every node that passes the check above must have a coordinator;
                        // otherwise an IllegalStateException is thrown.
                        val c = semanticsNode.findCoordinator()
                            ?: Preconditions.throwIllegalState("Expected semantics node to have a coordinator.")
                        val bounds = Coordinates.boundsInWindow(c)
                        val left = Math.round(bounds.left)
                        val top = Math.round(bounds.top)
                        val right = Math.round(bounds.right)
                        val bottom = Math.round(bounds.bottom)
                        val l = IntRect(left, top, right, bottom)
                        // Window bounds are rounded to whole pixels. A node whose rounded width or
                        // height is zero is dropped along with its subtree: left 10.4 and right
                        // 10.4 both round to 10, so left < right fails.
                        if (left < right && top < bottom) {
                            // A candidate needs a scroll-by-offset action and a vertical scroll
                            // range whose maximum is above zero. Horizontal-only scrollers are
                            // treated like plain nodes.
                            val scrollAction = config.props[SemanticsActions.ScrollByOffset] as Function2<*, *, *>?
                            val scrollAxisRange = props[SemanticsProperties.VerticalScrollAxisRange] as ScrollAxisRange?
                            if (scrollAction != null &&
                                scrollAxisRange != null &&
                                scrollAxisRange.maxValue.invoke() > 0f
                            ) {
                                // A reported node gets a level one deeper than the caller's depth.
                                // The recursive call then searches its subtree at that level, and
                                // continue stops its children from also being pushed here.
                                val level = depth + 1
                                visitor.invoke(ScrollCandidate(semanticsNode, level, l, c))
                                visitScrollableNodes(semanticsNode, level, visitor)
                                continue
                            }
                            // Jumping to the outer loop pushes this node's children on top of the
                            // siblings still waiting, so they are searched at the same depth
                            // before those siblings.
                            children = semanticsNode.children(false, false)
                            continue@outer
                        }
                    }
                }
                // Reached only when the stack is empty, meaning every pushed node has been popped.
                return
            }
        }

        /**
         * A down event clears both axis sample buffers and the stored time, so a new gesture never
         * mixes with samples from the previous one.
         */
        fun updateVelocityTracker(i: VelocityTracker, t: PointerInputChange) {
            if (PointerEvents.changedToDown(t)) {
                val tracker1D = i.xTracker
                tracker1D.samples.fill(null)
                tracker1D.index = 0

                val tracker1D2 = i.yTracker
                tracker1D2.samples.fill(null)
                tracker1D2.index = 0

                i.lastEventTime = 0L
            }
            val timestamp = t.uptimeMillis
            // For any event other than an up, historical positions are fed with their own
            // timestamps before the current position. This keeps the samples in time order for
            // each axis.
            if (!PointerEvents.changedToUp(t)) {
                val list = t.historical ?: emptyList()
                val tracker1D3 = i.xTracker
                val tracker1D4 = i.yTracker
                val list2 = list
                val size = list2.size
                for (index in 0 until size) {
                    val change = list2[index]
                    val timestamp3 = change.uptimeMillis
                    val force = change.position
                    val timestamp5 = Offset.getX(force)
                    tracker1D3.addDataPoint(timestamp5, timestamp3)
                    tracker1D4.addDataPoint(Offset.getY(force), timestamp3)
                }

                val force = t.position
                val timestamp8 = Offset.getX(force)
                tracker1D3.addDataPoint(timestamp8, timestamp)

                val timestamp9 = Offset.getY(force)
                tracker1D4.addDataPoint(timestamp9, timestamp)
            }

            // An up event that comes more than 40 ms after the previous event clears both buffers.
            // For example, a last event at 1000 and an up at 1050 gives a gap of 50, so the
            // samples are cleared.
            if (PointerEvents.changedToUp(t) && timestamp - i.lastEventTime > 40) {
                val tracker1D5 = i.xTracker
                tracker1D5.samples.fill(null)
                tracker1D5.index = 0

                val tracker1D6 = i.yTracker
                tracker1D6.samples.fill(null)
                tracker1D6.index = 0

                i.lastEventTime = 0L
            }

            // Always stores this event's time, so the next gap is measured from it.
            i.lastEventTime = timestamp
        }

        /**
         * If scrollPx >= remainingPx, vertical gives 0 and horizontal gives remainingPx -
         * scrollPx. Otherwise, vertical gives naturalDelta when remainingPx - scrollPx >
         * naturalDelta. It gives remainingPx - scrollPx when scrollPx > naturalDelta, and
         * naturalDelta - scrollPx in any other case. Horizontal gives naturalDelta - scrollPx when
         * scrollPx <= naturalDelta, 0 when remainingPx - scrollPx <= naturalDelta, and
         * naturalDelta otherwise. For example, with natural 30, scroll 10 and remaining 100,
         * vertical gives 30 and horizontal gives 20.
         */
        fun computeScrollDelta(isVertical: Boolean, naturalDelta: Int, scrollPx: Int, remainingPx: Int): Int {
            if (scrollPx >= remainingPx) {
                return if (isVertical) 0 else remainingPx.minus(scrollPx)
            }
            return if (if (isVertical) remainingPx.minus(scrollPx) > naturalDelta else scrollPx <= naturalDelta) {
                if (isVertical) naturalDelta else naturalDelta - scrollPx
            } else if (if (isVertical) scrollPx > naturalDelta else remainingPx.minus(scrollPx) <= naturalDelta) {
                if (isVertical) remainingPx - scrollPx else 0
            } else {
                if (isVertical) naturalDelta - scrollPx else naturalDelta
            }
        }

        fun JsonObject.getJsonArray(key: String) = this[key] as? JsonArray

        /**
         * A missing key, a non-primitive value or content that is not a boolean all give false,
         * never null.
         */
        fun JsonObject.getBoolean(key: String): Boolean =
            (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

        /**
         * Uses two remembered slots in a fixed order. The first holds a Boolean state created
         * once, starting at false. The second holds an InteractionStateCollector, rebuilt whenever
         * a different InteractionSource instance is passed. The collector is launched as an effect
         * keyed on the source and receives the same state object that is returned.
         */
        fun rememberLatestFlag(l: InteractionSource, t: Composer): MutableState<Boolean> {
            val j0 = t.rememberedValue()
            val a = RememberSentinel.empty
            val o = if (j0 == a) {
                val mutableState = TextUtils.mutableStateOf(false, DispatcherHolder.structuralPolicy)
                t.updateRememberedValue(mutableState)
                mutableState
            } else {
                j0
            }

            val p = o as MutableState<Boolean>
            val z = t.changedInstance(l)
            val j1 = t.rememberedValue()

            // Compares the source by identity, not equality, so an equal but new source still
            // rebuilds the collector.
            val o2 = if (z || j1 == a) {
                val collector = InteractionStateCollector(l, p, null)
                t.updateRememberedValue(collector)
                collector
            } else {
                j1
            }

            Effects.launchedEffect(o2 as Function2<Any?, Any?, Any?>, t, l)
            return p
        }

        /**
         * The identity check first covers two nulls and the same instance. Otherwise null sorts
         * before any value, so compareNullable(null, x) is -1.
         */
        fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int = when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }


        /**
         * Gives null when time_sec is missing, not a primitive, or not numeric.
         */
        fun JsonObject.getTimeSec(): Double? =
            (this["time_sec"] as? JsonPrimitive)?.doubleOrNull

        /**
         * Loops over the first array's length, so the second array must be at least as long or
         * indexing throws.
         */
        fun dot(fs: FloatArray, fs1: FloatArray): Float {
            var f = 0f
            for (i1 in fs.indices) {
                f += fs[i1] * fs1[i1]
            }
            return f
        }

        /**
         * Autofill ids exist only from API 26 onward, so older devices get null.
         */
        fun createAutofillId(view: View): ViewAutofillId? =
            if (Build.VERSION.SDK_INT >= 26) ViewAutofillId(AutofillApi26.getAutofillId(view)) else null

        /**
         * Tries an integer parse first and falls back to a truncated double. For example, 12 gives
         * 12, while 12.7 fails the long parse and gives 12 through toLong.
         */
        fun JsonObject.getLong(key: String): Long? {
            val jp = this[key] as? JsonPrimitive
            return jp?.longOrNull ?: jp?.doubleOrNull?.toLong()
        }

        fun JsonObject.getJsonObject(key: String) = this[key] as? JsonObject

        // Least-squares polynomial fit (at most quadratic) through Gram-Schmidt orthogonalisation
        // followed by back substitution into fs2.
        fun fitPolynomial(fs: FloatArray, fs1: FloatArray, polyOrder: Int, fs2: FloatArray) {
            // fs holds x values, fs1 holds y values, polyOrder is the number of points and fs2
            // receives the coefficients. Zero points throws an IllegalArgumentException.
            if (polyOrder == 0) {
                Preconditions.throwIllegalArgument("At least one point must be provided")
            }
            // Degree is min(2, points - 1), so 1 point gives a constant, 2 points give a line and
            // 3 or more give a quadratic. fs2 must therefore hold at least degree + 1 entries.
            var degree = 2
            if (2 >= polyOrder) {
                degree = polyOrder - 1
            }
            val dim = degree + 1
            // Row k holds x to the power k for every point; row 0 is all ones.
            val vanderMonde = Array(dim) { FloatArray(polyOrder) }
            for (i1 in 0 until polyOrder) {
                vanderMonde[0][i1] = 1f
                for (i2 in 1 until dim) {
                    vanderMonde[i2][i1] = vanderMonde[i2 - 1][i1] * fs[i1]
                }
            }
            val orthogonalBasis = Array(dim) { FloatArray(polyOrder) }
            // Upper-triangular matrix: entry [i][j] is the dot product of orthonormal row i with
            // power row j when j >= i, and 0 below the diagonal.
            val gramSchmidt = Array(dim) { FloatArray(dim) }
            for (i1 in 0 until dim) {
                val fs3 = orthogonalBasis[i1]
                System.arraycopy(vanderMonde[i1], 0, fs3, 0, polyOrder)
                for (i2 in 0 until i1) {
                    val fs4 = orthogonalBasis[i2]
                    val dot = dot(fs3, fs4)
                    for (i3 in 0 until polyOrder) {
                        fs3[i3] -= fs4[i3] * dot
                    }
                }
                val l = sqrt(dot(fs3, fs3).toDouble()).toFloat()
                // The norm is floored at 1e-6 so that duplicate x values, which give a near-zero
                // residual row, are not divided by zero.
                val d = if (l < 1.0E-6f) 1.0E-6f else l
                val float = 1.0f / d
                for (i2 in 0 until polyOrder) {
                    fs3[i2] *= float
                }
                val fs5 = gramSchmidt[i1]
                for (i2 in 0 until dim) {
                    fs5[i2] = if (i2 < i1) 0.0f else dot(fs3, vanderMonde[i2])
                }
            }
            // Back substitution runs from the highest degree downward, because coefficient i needs
            // all the coefficients above it to be solved first. Each step starts from the
            // projection of y onto basis row i and subtracts the already-solved terms.
            for (i1 in degree downTo 0) {
                val dot = dot(orthogonalBasis[i1], fs1)
                val fs6 = gramSchmidt[i1]
                var i2 = dot
                if (i1 + 1 <= degree) {
                    var i3 = degree
                    while (true) {
                        i2 -= fs6[i3] * fs2[i3]
                        if (i3 == i1 + 1) {
                            break
                        }
                        i3--
                    }
                }
                // Divides by the diagonal entry, which is the length of the residual row for that
                // power.
                fs2[i1] = i2 / fs6[i1]
            }
        }

        fun scrollableWithLocals(
            p: Modifier,
            v0: ScrollableState,
            y: Orientation,
            z: Boolean,
            r3: FlingBehavior?,
            m: MutableInteractionSource?,
            t: Composer,
        ): Modifier {
            // Context and overscroll configuration come from composition locals, so a change in
            // either recomposes this call.
            val p00 = (t.consume(AndroidCompositionLocals_androidKt.b) as Context)
            val j = t.consume(OverscrollLocals.localOverscrollConfiguration) as OverscrollConfiguration?
            val m_: OverscrollEffect = if (j != null) {
                t.startReplaceGroup(1586021609)
                val changed = t.changedInstance(p00) or t.changedInstance(j)
                val j1 = t.rememberedValue()
                // The overscroll effect is recreated only when the context or the configuration
                // instance changes.
                val oN = if (changed || j1 == RememberSentinel.empty) {
                    val jZ = AndroidOverscrollEffect(p00, j)
                    t.updateRememberedValue(jZ)
                    jZ
                } else {
                    j1
                }
                t.endReplaceGroup()
                oN as AndroidOverscrollEffect
            } else {
                // The empty group keeps both branches' group structure the same, so switching
                // between them stays consistent with the slot table.
                t.startReplaceGroup(1586120933)
                t.endReplaceGroup()
                OverscrollDefaults.noOp
            }
            val n__ = if (y == Orientation.Vertical) OrientationModifiers.vertical else OrientationModifiers.horizontal
            // n_ is false only for horizontal scrolling in a right-to-left layout.
            val n_ = ((t.consume(androidx.compose.ui.platform.t0_2.l) as LayoutDirection) != LayoutDirection.Rtl) || (y == Orientation.Vertical)
            val b_ = androidx.compose.foundation.gestures.a_2.b(p.then(n__).then(m_.effectModifier()), v0, y, m_, z, n_, r3, m)
            return b_
        }

        /**
         * A JSON null or a non-primitive value gives null. Numbers and booleans give their text
         * content.
         */
        fun JsonObject.getString(key: String): String? =
            (this[key] as? JsonPrimitive)?.contentOrNull


        /**
         * Missing fields become empty strings, except role, which stays null. isAdmin is true only
         * when kind is exactly "admin".
         */
        fun parseChatMessage(obj: JsonObject) = ChatMessage(
            id = obj.getString("id").orEmpty(),
            userId = obj.getString("user_id").orEmpty(),
            name = obj.getString("name").orEmpty(),
            role = obj.getString("role"),
            isAdmin = obj.getString("kind") == "admin",
            content = obj.getString("content").orEmpty(),
            createdAt = obj.getString("created_at").orEmpty(),
        )

        /**
         * Missing strings become empty and missing flags become false. max goes through getLong,
         * so 8.9 gives 8, and a missing max gives 0.
         */
        fun parseChatRoom(obj: JsonObject) = PartyInfo(
            id = obj.getString("id").orEmpty(),
            code = obj.getString("code").orEmpty(),
            title = obj.getString("title").orEmpty(),
            hostId = obj.getString("host_id").orEmpty(),
            hostName = obj.getString("host_name").orEmpty(),
            episodeId = obj.getString("episode_id").orEmpty(),
            chatLocked = obj.getBoolean("chat_locked"),
            everyoneControls = obj.getBoolean("everyone_controls"),
            maxParticipants = obj.getLong("max")?.toInt() ?: 0,
        )

    }
}
