/*
 * Packs many unrelated one-argument callbacks into one class, with caseIndex choosing the branch
 * that invoke runs. Each branch casts callback, captured and the argument to the types it expects,
 * so a wrong pairing only fails, with ClassCastException, when invoke is called. The branches look
 * up list items by index, drain a closed update queue, place and draw layout content, pick
 * size-animation specs, register transitions, finish drags, dispatch scroll velocity, build grid
 * constraints, set up navigation pops and swap lifecycle observers. Several branches add captured
 * to a collection held by callback and return an EffectDisposer built from the same pair and a
 * distinct tag number.
 */
package app.player

import androidx.compose.ui.platform.n1_2
import animation.ContentTransitionScope
import animation.LayerInfo
import animation.SizeSpecFactory
import animation.SizeSpecHolder
import async.IndexedContent
import async.Launcher
import async.StartMode
import callbacks.FailureCallback
import channels.ClosedMarker
import drawing.ContentCanvas
import drawing.DrawOps
import effects.EffectDisposer
import functions.Callback2
import geometry.VelocityOps
import gestures.DeltaAccumulator
import gestures.DragEvents
import gestures.DragNode
import gestures.DragStoppedEvent
import gestures.GestureInteraction
import gestures.PackedVelocity
import gestures.ScrollAxis
import gestures.ScrollConfig
import gestures.ScrollDispatcher
import graphics.Fill
import graphics.GenericOutline
import graphics.GraphicsPath
import grid.GridLineProvider
import grid.ItemSpan
import grid.MeasuredCell
import holders.RetainedStates
import input.PointerChange
import input.PointerNode
import interaction.InteractionEvent
import interaction.InteractionSink
import items.ItemProvider
import kotlin.jvm.internal.Lambda
import layout.PlacedItem
import layout.PlacementContext
import math.IntPairs
import navigation.Destination
import navigation.DestinationGraph
import navigation.EntryPredicate
import navigation.Hierarchy
import navigation.NavigationController
import navigation.NavigationOptionsBuilder
import nodes.NodeLocals
import preconditions.Failures
import runtime.ObservableValue
import runtime.ReadableValue
import scopes.TaskScope
import screens.EntryHost
import sequence.SequenceOps
import storage.UpdateActor
import storage.UpdateMessage
import tracking.MotionTracker
import transition.Specs
import transition.StateChange
import transition.TransitionAnimation
import transition.TransitionAnimationHandle
import transition.TransitionCore
import transition.TransitionEntry
import transition.TransitionRegistry
import transition.TransitionStartTask
import units.Offsets
import units.PackedConstraints
import units.PackedSize
import units.Velocities
import velocity.AxisState
import velocity.TrackerUtils
import java.util.concurrent.CancellationException

/** Shared one-argument lambda body; [caseIndex] selects which behaviour runs. */
class SwitchLambda(
    @JvmField val callback: Any?,
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1),
    Callback2 {

    /**
     * The result depends on the branch: Unit for side-effect cases, and otherwise a spec, a
     * disposer, a DisposeAction or a list. l stays 0 when case 6 finds no target size, and f is
     * the 0 used in case 16 when the y velocity is NaN.
     */
    override fun invoke(value: Any?): Any? {
        var l = 0L
        val f = 0.0f
        return when (caseIndex) {
            // Cases 0 to 3 treat value as an index into the captured list, so an index outside the
            // list throws IndexOutOfBoundsException. Case 0 passes only the item, cases 1 to 3
            // pass the index and the item, and case 3 needs an ArrayList.
            0 -> {
                val i = (value as Number).toInt()
                val item = (captured as List<*>)[i]
                (callback as ItemProvider).invoke(item)
            }

            1 -> {
                val i = (value as Number).toInt()
                val item = (captured as List<*>)[i]
                (callback as IndexedContent).invoke(i, item)
            }

            2 -> {
                val i = (value as Number).toInt()
                val item = (captured as List<*>)[i]
                (callback as IndexedContent).invoke(i, item)
            }

            3 -> {
                val i = (value as Number).toInt()
                val item = (captured as ArrayList<*>)[i]
                (callback as IndexedContent).invoke(i, item)
            }

            // Runs when the update scope ends, with a cause or null. The failure callback is told
            // first. Closing the channel with the same cause stops new updates from entering
            // before the queue is drained.
            4 -> {
                val th = value as Throwable?
                (callback as FailureCallback).invoke(th)
                val actor = captured as UpdateActor
                actor.messages.close(th, false)
                // Fail every update still queued once the scope has ended.
                var handled: Unit?
                do {
                    var message: Any? = actor.messages.poll()
                    // A ClosedMarker polled from the channel counts as empty, which ends the loop.
                    if (message is ClosedMarker) {
                        message = null
                    }
                    if (message != null) {
                        val update = message as UpdateMessage
                        // With no cause, meaning normal completion, queued updates still fail,
                        // with a CancellationException, so no caller is left waiting on its ack.
                        val th2 = th ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        update.ack.fail(th2)
                        handled = Unit
                    } else {
                        handled = null
                    }
                } while (handled != null)
                Unit
            }

            5 -> {
                // Places the callback item at (0, 0) plus its offsetCorrection, so a correction of
                // (3, 4) puts it at (3, 4). The layer is captured's zIndex, read at placement
                // time.
                val scope = value as PlacementContext
                val zIndex = (captured as LayerInfo).zIndex.floatValue()
                val placeable = callback as PlacedItem
                val origin = IntPairs.pack(0, 0)
                PlacementContext.prepare(scope, placeable)
                placeable.placeAt(Offsets.plus(origin, placeable.offsetCorrection), zIndex, null)
                Unit
            }

            6 -> {
                // Picks the size animation spec from the sizes recorded for the initial and target
                // states, and a missing size counts as packed 0. If there is no factory, or it
                // returns null, the default spring is used.
                val change = value as StateChange
                val scope = callback as ContentTransitionScope
                val initial = change.initialState()
                val sizes = scope.targetSizes
                val initialSize = sizes.get(initial) as ObservableValue?
                val startSize = if (initialSize != null) (initialSize.value as PackedSize).packed else 0L
                val targetSize = sizes.get(change.targetState()) as ObservableValue?
                if (targetSize != null) {
                    l = (targetSize.value as PackedSize).packed
                }
                val factory = (captured as SizeSpecHolder).factory.value as SizeSpecFactory?
                if (factory != null) {
                    val spec = factory.createSpec(startSize, l)
                    if (spec != null) {
                        return spec
                    }
                }
                Specs.springDefault(7, null)
            }

            7 -> {
                // Cases 7, 9 and 11 add captured to a collection owned by callback before
                // returning their disposer. Case 7 also marks the registry active.
                val registry = callback as TransitionRegistry
                val entries = registry.entries
                val entry = captured as TransitionEntry
                entries.add(entry)
                registry.active.value = true
                EffectDisposer(registry, entry, 5)
            }

            8 -> {
                val start = StartMode.UNDISPATCHED
                val transition = captured as TransitionCore
                val task = TransitionStartTask(transition, null)
                // The start task runs in the scope passed as callback with UNDISPATCHED start
                // mode. The branch always returns DisposeAction(1).
                Launcher.launch(callback as TaskScope, null, start, task, 1)
                DisposeAction(1)
            }

            9 -> {
                val parent = callback as TransitionCore
                val children = parent.childTransitions
                val child = captured as TransitionCore
                children.add(child)
                EffectDisposer(parent, child, 6)
            }

            10 -> {
                EffectDisposer(callback as TransitionCore, captured as TransitionAnimationHandle, 7)
            }

            11 -> {
                val core = callback as TransitionCore
                val animations = core.animations
                val animation = captured as TransitionAnimation
                animations.add(animation)
                EffectDisposer(core, animation, 8)
            }

            12 -> {
                // Cases 12 and 13 draw the existing content first, so the filled path is painted
                // over it. Case 12 takes its path from an outline, while case 13 gets the path
                // directly.
                val canvas = value as ContentCanvas
                canvas.drawContent()
                DrawOps.drawPathDefault(canvas, (callback as GenericOutline).path, captured as Fill, 0.0f, null, 60)
                Unit
            }

            13 -> {
                val canvas = value as ContentCanvas
                canvas.drawContent()
                DrawOps.drawPathDefault(canvas, callback as GraphicsPath, captured as Fill, 0.0f, null, 60)
                Unit
            }

            14 -> {
                // Emits the captured event to the sink synchronously, inside this call.
                val event = captured as InteractionEvent
                (callback as InteractionSink).emitNow(event)
                Unit
            }

            15 -> {
                (callback as PointerNode).owner.release(captured as GestureInteraction)
                Unit
            }

            16 -> {
                // Ends a drag. It adds the final pointer change, resolves each axis velocity under
                // a maximum taken from node locals, then clears both axes' samples and the last
                // update time so the next gesture starts fresh.
                val change = value as PointerChange
                val tracker = callback as MotionTracker
                TrackerUtils.addChange(tracker, change)
                val local = androidx.compose.ui.platform.u0_2.q
                val node = captured as DragNode
                val maximum = (NodeLocals.currentValueOf(node, local) as n1_2).e()
                val velocity = android.support.v4.media.session.h_2.h(maximum, maximum)
                // Both maximum components must be strictly positive. A zero or NaN value fails
                // this check, because comparisons with NaN are false.
                if (!(Velocities.x(velocity) > 0.0f) || !(Velocities.y(velocity) > 0.0f)) {
                    Failures.illegalArgument("maximumVelocity should be a positive value. You specified=" + Velocities.format(velocity))
                    throw NullPointerException()
                }
                val maxX = Velocities.x(velocity)
                val xAxis = tracker.xTracker as AxisState
                val resolvedX = xAxis.computeVelocity(maxX)
                val maxY = Velocities.y(velocity)
                val yAxis = tracker.yTracker as AxisState
                val resolved = android.support.v4.media.session.h_2.h(resolvedX, yAxis.computeVelocity(maxY))
                kotlin.collections.l_2.f0(xAxis.samples)
                xAxis.index = 0
                kotlin.collections.l_2.f0(yAxis.samples)
                yAxis.index = 0
                tracker.lastUpdateTime = 0L
                val events = node.events
                if (events != null) {
                    val marker = DragEvents.marker
                    // A NaN axis velocity becomes 0 before the stop event is offered, so a
                    // resolved (NaN, 120) is sent as (0, 120). No event is sent when the node has
                    // no events channel.
                    val stopVelocity = android.support.v4.media.session.h_2.h(
                        if (Velocities.x(resolved).isNaN()) 0.0f else Velocities.x(resolved),
                        if (!Velocities.y(resolved).isNaN()) Velocities.y(resolved) else f,
                    )
                    events.offer(DragStoppedEvent(stopVelocity))
                }
                Unit
            }

            17 -> {
                val packedVelocity = (value as PackedVelocity).packedValue
                val config = captured as ScrollConfig
                // Which component the copy sets to 0 depends on the config's orientation, and that
                // copy is what gets dispatched.
                val axisVelocity = if (config.orientation == ScrollAxis.Horizontal) VelocityOps.copyPacked(1, packedVelocity, 0.0f) else VelocityOps.copyPacked(2, packedVelocity, 0.0f)
                (callback as ScrollDispatcher).dispatch(1, axisVelocity)
                Unit
            }

            18 -> {
                (value as Number).toLong()
                val accumulator = callback as DeltaAccumulator
                val pending = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (captured as Callback2).invoke(pending)
                Unit
            }

            19 -> {
                // Turns grid line i into (item index, constraints) pairs. Indexes run on from
                // firstIndex, and each offset is the sum of the earlier spans. For example, spans
                // 2, 1, 3 with firstIndex 10 give (10, offset 0, span 2), (11, offset 2, span 1)
                // and (12, offset 3, span 3).
                val i = (value as Number).toInt()
                val line = (callback as GridLineProvider).lineAt(i)
                val spans = line.spans as List<*>
                val arrayList = ArrayList<Any?>(spans.size)
                val listSize = spans.size
                var itemIndex = line.firstIndex
                var offset = 0
                for (i3 in 0 until listSize) {
                    val span = (spans[i3] as ItemSpan).packedSpan.toInt()
                    val index: Int = itemIndex
                    val constraints = (captured as AxisState).constraintsFor(offset, span)
                    arrayList.add(Pair(index, PackedConstraints(constraints)))
                    itemIndex++
                    offset += span
                }
                arrayList
            }

            20 -> {
                val scope = value as PlacementContext
                val items = callback as ArrayList<*>
                val size = items.size
                for (i4 in 0 until size) {
                    val item = items[i4] as MeasuredCell
                    // A layoutSize of Int.MIN_VALUE means the cell has not been positioned yet.
                    if (item.layoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.placeables
                    val listSize2 = placeables.size
                    for (i5 in 0 until listSize2) {
                        val placeable = placeables[i5] as PlacedItem
                        val width = placeable.measuredWidth
                        val itemOffset = item.offset
                        item.animator.getAnimation(i5, item.key)
                        // Each placeable is placed at the item's offset plus its visualOffset.
                        PlacementContext.place(scope, placeable, Offsets.plus(itemOffset, item.visualOffset))
                    }
                }
                (captured as ReadableValue).value
                Unit
            }

            21 -> {
                // Takes the key out of the active set and returns a disposer for the holder and
                // key.
                val holder = callback as RetainedStates
                holder.activeKeys.remove(captured)
                EffectDisposer(holder, captured, 9)
            }

            22 -> {
                // Always turns off enter and exit transitions. For a graph destination, it walks
                // up the graph's hierarchy, and if it finds the current destination's parent
                // nothing is popped.
                val options = value as NavigationOptionsBuilder
                val transitions = options.transitions
                transitions.enter = 0
                transitions.exit = 0
                val destination = callback as Destination
                if (destination is DestinationGraph) {
                    val destinationMarker = Destination.kindMarker
                    val iterator = Hierarchy.of(destination).iterator()
                    // Pop to the last matching entry unless the current destination already sits inside this graph.
                    do {
                        val hasNext = iterator.hasNext()
                        val controller = captured as NavigationController
                        if (!hasNext) {
                            val graphMarker = DestinationGraph.kindMarker
                            // Scans the whole filtered sequence and keeps its last entry, which
                            // becomes the inclusive pop target.
                            val entries = SequenceOps.filterBy(controller.entrySequence(), EntryPredicate.INSTANCE).iterator()
                            if (!entries.hasNext()) {
                                // An empty filtered sequence fails here instead of leaving the
                                // target unset.
                                throw NoSuchElementException("Sequence is empty.")
                            }
                            var last = entries.next()
                            while (entries.hasNext()) {
                                last = entries.next()
                            }
                            options.targetId = (last as Destination).id
                            options.inclusive = true
                            return Unit
                        }
                        val current = iterator.next() as Destination
                        val currentDestination = controller.currentDestination()
                    } while (current != currentDestination?.parent)
                }
                Unit
            }

            23 -> {
                // If the captured owner is the same as the controller's, nothing changes.
                // Otherwise the previous owner's lifecycle, if any, is called with the observer,
                // the new owner is stored, and its lifecycle receives the observer.
                // DisposeAction(2) is returned either way.
                val controller = callback as NavigationController
                val owner = captured as androidx.lifecycle.u_2
                if (owner != controller.lifecycleOwner) {
                    val previous = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    if (previous != null) {
                        val lifecycle = previous.a()
                        if (lifecycle != null) {
                            lifecycle.l(observer)
                        }
                    }
                    controller.lifecycleOwner = owner
                    owner.a().a(observer)
                }
                DisposeAction(2)
            }

            else -> {
                // Every caseIndex above 23, and any negative one, ends up here.
                EffectDisposer(callback as ObservableValue, captured as EntryHost, 11)
            }
        }
    }
}
