/*
 * Picks tracks that match a saved TrackChoice, builds lazy holders for a given mode, and registers
 * navigation destinations. It also composes a lazy layout and an image box whose picture comes
 * from one fixed resource. That resource is resolved through a locked per-id TypedValue cache. If
 * its path passes the ".xml" test, it is parsed into a vector and kept weakly per theme; otherwise
 * it is decoded as a bitmap and remembered in composition. Track lookup always runs
 * findTrackIndex, which calls findMatchingIndex up to twice, and the composables rely on balanced
 * composer group calls and a restart lambda registered at the end.
 */
package app.ui.icon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.lang.ref.WeakReference
import app.ui.icon.J_2
import app.ui.icon.N_2
import app.ui.icon.Z_2
import app.ui.icon.e0_2
import app.ui.icon.t_2
import app.ui.icon.v_2
import org.xmlpull.v1.XmlPullParserException
import top.valromex.donghova.features.player.data.SubtitleEntry
import top.valromex.donghova.features.player.data.TrackChoice

/**
 * The companion holds every static helper, so instances only need to supply buildItems.
 */
abstract class VectorImageUtils {

    companion object {
        // findTrackIndex, findMatchingIndex, findSubtitleEntry and embeddedTrackKey moved to
        // TrackMatching.kt (built).

        const val DEFAULT_INDEX_A = 0
        const val DEFAULT_INDEX_B = 0

        // Picks the lazy implementation matching the requested thread-safety mode.
        @JvmStatic
        fun createLazyForMode(mode: v_2, initializer: G3.a_2): t_2 {
            // Branches on the enum ordinal. Ordinal 0 returns N_2 wrapping the initializer.
            // Ordinal 1 builds J_2 and ordinal 2 builds e0_2; both store the initializer in e and
            // start f at Z_2.a. Any other ordinal throws J1.c_2(0).
            val ordinal = mode.ordinal
            if (ordinal != 0) {
                val uninitialized = Z_2.a
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw J1.c_2(0)
                    }
                    val unsafeLazy = e0_2()
                    unsafeLazy.e = initializer
                    unsafeLazy.f = uninitialized
                    return unsafeLazy
                }
                val publicationLazy = J_2()
                publicationLazy.e = initializer
                publicationLazy.f = uninitialized
                return publicationLazy
            }
            return N_2(initializer)
        }

        @JvmStatic
        fun createLazyValue(initializer: G3.a_2): N_2 {
            return N_2(initializer)
        }

        @JvmStatic
        fun LazyLayoutContent(
            itemProvider: kotlin.reflect.m_2,
            modifier: V.p_2,
            state: w.I,
            measurePolicy: G3.p_2,
            composer: J.t_2,
            changed: Int
        ) {
            // Restartable composable that hands a lazy layout its item provider, modifier, state
            // and measure policy. Each parameter adds a "changed" bit (4, 32, 256, 2048) or an
            // "unchanged" bit (2, 16, 128, 1024) to the caller's flags. Masking with 0x493 (1171)
            // and comparing with 1170 (2+16+128+1024) means all four slots are unchanged and the
            // low bit is clear. In that case the body is skipped if the composer allows it through
            // s().
            val startedComposer = composer.p(2002163445)
            val dirty = (if (startedComposer.l(itemProvider)) 4 else 2) or changed or
                (if (startedComposer.H(modifier)) 32 else 16) or
                (if (startedComposer.H(state)) 256 else 128) or
                (if (startedComposer.l(measurePolicy)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && startedComposer.s()) {
                startedComposer.w()
            } else {
                // itemProvider is passed through J.d_2.H with the composer. The result is bundled
                // with state, modifier and measurePolicy into the lambda that R.c_2.c wraps for
                // o.x_2.a.
                val itemProviderState = J.d_2.H(itemProvider, startedComposer)
                o.x_2.a(
                    R.c_2.c(
                        -1488997347,
                        androidx.compose.foundation.lazy.layout.b_2(state, modifier, measurePolicy, itemProviderState),
                        startedComposer
                    ),
                    startedComposer,
                    6
                )
            }
            // Registered whether or not the body ran. T() is null when there is no scope to
            // restart, and then nothing is stored. The lambda keeps the original arguments and
            // changed flags.
            val scope = startedComposer.T()
            if (scope != null) {
                scope.d = L1.t_2(itemProvider, modifier, state, measurePolicy, changed, 2)
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun appendNodeWithProperties(
            screen: x1.I,
            title: String,
            arguments: List<*>?,
            content: R.b_2,
            defaults: Int
        ) {
            // Bit 2 of defaults replaces arguments with an empty list, which makes the argument
            // optional. With that bit clear, a null arguments fails the cast to List in the loop
            // below.
            val argumentList = if ((defaults and 2) != 0) emptyList<Any?>() else arguments
            val navigatorProvider = screen.f
            // The navigator is fetched from screen.f by the class y1.i_2. The destination builder
            // is created from that navigator, the title and the content lambda.
            val navigator = navigatorProvider.b(x1.f_2.d(y1.i_2::class.java)) as y1.i_2
            val destinationBuilder = y1.j_2(navigator, title, content)
            // Each element must be an x1.e_2; its a field is the key and its b field the value
            // stored into the builder's c through put.
            for (argument in argumentList as List<x1.e_2>) {
                val argumentName = argument.a
                val navArgument = argument.b
                destinationBuilder.c.put(argumentName, navArgument)
            }
            // destinationBuilder.a() is called once, after all arguments are added, and the built
            // destination is appended to screen.h.
            screen.h.add(destinationBuilder.a())
        }

        /**
         * Length in milliseconds of each leg of the buffering pulse; it feeds the tween spec
         * below.
         */
        private const val PULSE_DURATION_MS = 1400

        @Suppress("FunctionName")
        @JvmStatic
        fun DrawVectorOrBitmap(
            fillMaxWidth: Float,
            modifier: V.p_2,
            isLoading: Boolean,
            isBuffering: Boolean,
            composer: J.t_2,
            changed: Int,
            defaults: Int
        ) {
            // Draws a box whose width fraction is fillMaxWidth and which holds the fixed image,
            // with an optional draw block while loading and a scale pulse while buffering. Bit 4
            // of defaults makes isLoading default to false and bit 8 makes isBuffering default to
            // false.
            val startedComposer = composer.p(1033564946)
            // 0x30 sets the modifier slot's 16 bit, which the 0x493 skip test requires.
            // fillMaxWidth's slot is never compared, so the 2 bit that the test also needs can
            // only come from the caller's changed.
            var dirty = changed or 0x30
            val loadingDefault = defaults and 4
            if (loadingDefault != 0) {
                // A defaulted isLoading marks its slot with both 0x180 bits (0x30 | 0x180 =
                // 0x1b0), so it never blocks skipping.
                dirty = changed or 0x1b0
            } else if ((changed and 0x180) == 0) {
                // The value is compared only when the caller's changed gives no information for
                // that slot: 256 means changed, 128 means unchanged.
                dirty = dirty or (if (startedComposer.c(isLoading)) 256 else 128)
            }
            val bufferingDefault = defaults and 8
            if (bufferingDefault != 0) {
                // Same treatment for isBuffering: both of its bits, 0xc00, are set when it is
                // defaulted.
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (startedComposer.c(isBuffering)) 2048 else 1024)
            }
            var loading = isLoading
            var buffering = isBuffering
            val resultModifier: V.p_2
            // Skip the body when nothing relevant changed since the last composition
            if ((dirty and 0x493) == 1170 && startedComposer.s()) {
                startedComposer.w()
                resultModifier = modifier
            } else {
                val baseModifier = V.o_2.a
                // Defaults are applied only when the body runs. On the skip path the passed values
                // survive and go into the restart lambda unchanged.
                if (loadingDefault != 0) {
                    loading = false
                }
                if (bufferingDefault != 0) {
                    buffering = false
                }
                val empty = J.s_2.a

                // Remember pattern used throughout: g() reads the next slot, J.s_2.a marks an
                // empty slot on first composition, and B() stores the new object. Later
                // compositions get back the same instance.
                var rememberedTransition = startedComposer.g()
                if (rememberedTransition === empty) {
                    rememberedTransition = n.O_2()
                    startedComposer.B(rememberedTransition)
                }
                val infiniteTransition = rememberedTransition as n.O_2
                infiniteTransition.a(startedComposer, 0)

                // The target is 1.06 while buffering and 1.0 otherwise. The animation therefore
                // moves between 1.0 and 1.06, each leg taking PULSE_DURATION_MS, and stays at 1.0
                // when not buffering.
                val scaleFactor = if (buffering) 1.06f else 1.0f
                val tweenSpec = n.d_2.c(PULSE_DURATION_MS, 6, null)
                val repeatableSpec = n.K_2(tweenSpec, 0)
                val initialScale: Float = 1.0f
                val targetScale: Float = scaleFactor
                n.H0_2.a

                var rememberedAnimation = startedComposer.g()
                if (rememberedAnimation === empty) {
                    // The animation object is created once with the first target. Later target
                    // changes reach it only through the update lambda below.
                    rememberedAnimation = n.L_2(infiniteTransition, initialScale, targetScale, repeatableSpec)
                    startedComposer.B(rememberedAnimation)
                }
                val scaleAnimation = rememberedAnimation as n.L_2

                // The update lambda is rebuilt only when the target or the spec differs from the
                // last composition; otherwise the stored one is reused. It is handed to composer.f
                // on every composition.
                val targetChanged = startedComposer.l(targetScale) or startedComposer.l(repeatableSpec)
                var updateEffect = startedComposer.g()
                if (targetChanged || updateEffect === empty) {
                    updateEffect = B.N_2(initialScale, scaleAnimation, targetScale, repeatableSpec, 2)
                    startedComposer.B(updateEffect)
                }
                startedComposer.f(updateEffect as G3.a_2)

                val transitionChanged = startedComposer.l(infiniteTransition)
                var disposableEffect = startedComposer.g()
                // Rebuilt only when the remembered transition differs from the one last seen. It
                // is then paired with scaleAnimation in J.e0_2.a.
                if (transitionChanged || disposableEffect === empty) {
                    disposableEffect = m.d_2(infiniteTransition, scaleAnimation, 3)
                    startedComposer.B(disposableEffect)
                }
                J.e0_2.a(scaleAnimation, disposableEffect as G3.l_2, startedComposer)

                // Group calls must balance: each J() here is closed by a matching R(false) below,
                // and a missing close would corrupt the slot table.
                startedComposer.J(609154025)
                var containerModifier = androidx.compose.foundation.layout.e0_2.f(baseModifier, fillMaxWidth)
                startedComposer.J(609154573)
                // While loading, a draw block created once from E4.a_2(29) is attached through the
                // draw modifier on top of the width constraint.
                if (loading) {
                    startedComposer.J(-698187796)
                    var rememberedDraw = startedComposer.g()
                    if (rememberedDraw === empty) {
                        rememberedDraw = E4.a_2(29)
                        startedComposer.B(rememberedDraw)
                    }
                    val drawBlock = rememberedDraw as G3.l_2
                    startedComposer.R(false)
                    containerModifier = androidx.compose.ui.draw.a_2.a(containerModifier, drawBlock)
                }
                startedComposer.R(false)
                startedComposer.R(false)

                // Emits the box layout node. r() starts it, v() creates it with the factory when
                // inserting, and z() reuses the existing node otherwise. The measure policy, the
                // locals map and the modifier are then set on it, while the composite key hash is
                // written only when inserting or when the stored value differs. R(true) at the end
                // closes this node.
                val boxMeasurePolicy = androidx.compose.foundation.layout.s_2.e(V.b_2.e, false)
                val compositeKeyHash = startedComposer.P
                val localMap = startedComposer.O()
                val materializedModifier = V.r_2.c(startedComposer, containerModifier)
                val nodeFactory = u0.k_2.b
                startedComposer.r()
                if (startedComposer.O) {
                    startedComposer.v(nodeFactory)
                } else {
                    startedComposer.z()
                }
                J.d_2.L(u0.k_2.e, startedComposer, boxMeasurePolicy)
                J.d_2.L(u0.k_2.d, startedComposer, localMap)
                val setCompositeKeyHash = u0.k_2.f
                if (startedComposer.O || startedComposer.g() != compositeKeyHash) {
                    b0.e_2.x(compositeKeyHash, startedComposer, compositeKeyHash, setCompositeKeyHash)
                }
                J.d_2.L(u0.k_2.c, startedComposer, materializedModifier)

                // The context, resources and the per-id TypedValue cache all come from composition
                // locals.
                val context = startedComposer.K(AndroidCompositionLocals_androidKt.b) as Context
                startedComposer.K(AndroidCompositionLocals_androidKt.a)
                val resources = context.resources
                val resourceIdCache = startedComposer.K(AndroidCompositionLocals_androidKt.d) as y0.d_2

                val vectorRes = 2131165268

                // The cache object is locked for the whole lookup-or-fill, so concurrent callers
                // never resolve and store the same id twice. On a miss the value is resolved with
                // references followed and written into the slot that d() returns. Later calls
                // reuse it for as long as it stays in the cache.
                val value = synchronized(resourceIdCache) {
                    var cached = resourceIdCache.a.f(vectorRes) as TypedValue?
                    if (cached == null) {
                        cached = TypedValue()
                        resources.getValue(vectorRes, cached, true)
                        val cacheMap = resourceIdCache.a
                        val slot = cacheMap.d(vectorRes)
                        val values = cacheMap.c
                        values[slot]
                        cacheMap.b[slot] = vectorRes
                        values[slot] = cached
                    }
                    cached
                }

                // string holds the resolved file path for file-backed resources. A null string
                // goes to the bitmap branch.
                val path = value.string
                val painter: h0.b_2
                resultModifier = baseModifier
                // XML resources are parsed as vectors and cached per theme; anything else is loaded as a bitmap
                if (path != null && kotlin.text.q_2.v0(".xml", path)) {
                    startedComposer.J(-803040357)
                    val theme = context.theme
                    val changingConfigurations = value.changingConfigurations
                    val vectorCache = startedComposer.K(AndroidCompositionLocals_androidKt.c) as y0.c_2
                    // The vector cache is keyed by the current theme and holds weak references. A
                    // collected entry, or a new theme, leads to a fresh parse below.
                    val cacheKey = y0.b_2(theme)
                    val reference = vectorCache.a.get(cacheKey) as WeakReference<*>?
                    var cachedVector = if (reference != null) {
                        reference.get() as y0.a_2?
                    } else {
                        null
                    }
                    if (cachedVector == null) {
                        val xml = resources.getXml(vectorRes)
                        // Skips prolog events until the first start tag (2) or the end of the
                        // document (1). Reaching the end first means the file has no root element.
                        var nextEvent = xml.next()
                        while (nextEvent != 2 && nextEvent != 1) {
                            nextEvent = xml.next()
                        }
                        if (nextEvent != 2) {
                            throw XmlPullParserException("No start tag found")
                        }
                        if (xml.name != "vector") {
                            throw IllegalArgumentException(
                                "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP"
                            )
                        }
                        val attrs = Xml.asAttributeSet(xml)
                        val parserState = j0.a_2(xml)
                        // Reads the root attributes into a TypedArray. After each read,
                        // parserState.b receives array.changingConfigurations.
                        val array = W0.b_2.e(resources, theme, attrs, j0.b_2.a)
                        parserState.b(array.changingConfigurations)
                        // autoMirrored is read only when the attribute is present; otherwise it
                        // stays false.
                        val autoMirrored = if (!W0.b_2.b(xml, "autoMirrored")) false else array.getBoolean(5, false)
                        parserState.b(array.changingConfigurations)
                        val viewportWidth = parserState.a(array, "viewportWidth", 7, 0.0f)
                        val viewportHeight = parserState.a(array, "viewportHeight", 8, 0.0f)
                        // Both viewport sizes must be positive, because path coordinates are
                        // expressed in viewport units.
                        if (viewportWidth <= 0.0f) {
                            throw XmlPullParserException(
                                array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                            )
                        }
                        if (viewportHeight <= 0.0f) {
                            throw XmlPullParserException(
                                array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                            )
                        }
                        // Width and height are read in pixels. They are later divided by density,
                        // e.g. 48 px at density 2.0 gives 24.
                        val width = array.getDimension(3, 0.0f)
                        parserState.b(array.changingConfigurations)
                        val height = array.getDimension(2, 0.0f)
                        parserState.b(array.changingConfigurations)

                        val tint: Long
                        // Tint resolution: a missing tint, an unresolved attribute (type 2) or a
                        // failed lookup uses c0.u_2.g. Types 28 to 31 are plain colour ints and
                        // become a single-colour list. Anything else is inflated as a
                        // ColorStateList from its resource XML, and a failure there is logged and
                        // treated as no tint. Only the list's default colour is kept.
                        if (array.hasValue(1)) {
                            val tintValue = TypedValue()
                            array.getValue(1, tintValue)
                            if (tintValue.type == 2) {
                                tint = c0.u_2.g
                            } else {
                                val tintList: ColorStateList?
                                if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") != null) {
                                    val resolved = TypedValue()
                                    array.getValue(1, resolved)
                                    val type = resolved.type
                                    if (type == 2) {
                                        throw UnsupportedOperationException(
                                            "Failed to resolve attribute at index 1: $resolved"
                                        )
                                    }
                                    if (type in 28..31) {
                                        tintList = ColorStateList.valueOf(resolved.data)
                                    } else {
                                        val arrayResources = array.resources
                                        val resourceId = array.getResourceId(1, 0)
                                        W0.c_2.a
                                        tintList = try {
                                            W0.c_2.a(arrayResources, arrayResources.getXml(resourceId), theme)
                                        } catch (e: Exception) {
                                            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                            null
                                        }
                                    }
                                } else {
                                    tintList = null
                                }
                                parserState.b(array.changingConfigurations)
                                tint = if (tintList != null) c0.p_2.c(tintList.defaultColor) else c0.u_2.g
                            }
                        } else {
                            tint = c0.u_2.g
                        }

                        // A missing tint mode reads as -1. Only the values 3, 9, 14, 15 and 16 are
                        // mapped, e.g. 14 becomes 13; every other value becomes 5.
                        val tintModeValue = array.getInt(6, -1)
                        parserState.b(array.changingConfigurations)
                        val tintBlendMode = when (tintModeValue) {
                            3 -> 3
                            9 -> 9
                            14 -> 13
                            15 -> 14
                            16 -> 12
                            else -> 5
                        }
                        val defaultWidth = width / resources.displayMetrics.density
                        val defaultHeight = height / resources.displayMetrics.density
                        // Every attribute of the root has been read by this point; the array must
                        // not be touched after recycle.
                        array.recycle()

                        val vectorBuilder = i0.d_2(
                            null, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
                            tint, tintBlendMode, autoMirrored, 1
                        )
                        // Number of clip-path groups opened inside the current group
                        var pendingClipGroups = 0
                        // Walks every remaining event until the end of the document, or until an
                        // end tag at depth 0, reading the current event through parserState.a.
                        while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                            val current = parserState.a
                            val eventType = current.eventType
                            if (eventType != 2) {
                                if (eventType == 3 && "group" == current.name) {
                                    // A group end pops the group itself plus every clip-path group
                                    // opened since the counter was reset. Each popped group
                                    // becomes a node in its new parent's children. Example: a
                                    // group holding two clip-paths pops three entries.
                                    repeat(pendingClipGroups + 1) {
                                        // k is set once the builder has produced its vector. Any
                                        // later use hits this check and throws.
                                        if (vectorBuilder.k) {
                                            app.support.W_2.m("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                            throw NullPointerException()
                                        }
                                        val stack = vectorBuilder.i
                                        val group = stack.removeAt(stack.size - 1) as i0.c_2
                                        (stack[stack.size - 1] as i0.c_2).j.add(
                                            ui.pathdata.H(
                                                group.a, group.b, group.c, group.d, group.e,
                                                group.f, group.g, group.h, group.i, group.j
                                            )
                                        )
                                    }
                                    pendingClipGroups = 0
                                }
                            } else {
                                val name = current.name
                                if (name != null) {
                                    var pathNodes: List<*> = emptyList<Any?>()
                                    val pathParser = parserState.c
                                    when (name) {
                                        "group" -> {
                                            // Missing group attributes fall back to identity
                                            // values: rotation, pivots and translation 0, scale 1,
                                            // and an empty name. The group is pushed, and every
                                            // child element until its end tag is added to it.
                                            val groupArray = W0.b_2.e(resources, theme, attrs, j0.b_2.b)
                                            parserState.b(groupArray.changingConfigurations)
                                            val rotation = parserState.a(groupArray, "rotation", 5, 0.0f)
                                            val pivotX = groupArray.getFloat(1, 0.0f)
                                            parserState.b(groupArray.changingConfigurations)
                                            val pivotY = groupArray.getFloat(2, 0.0f)
                                            parserState.b(groupArray.changingConfigurations)
                                            val scaleX = parserState.a(groupArray, "scaleX", 3, 1.0f)
                                            val scaleY = parserState.a(groupArray, "scaleY", 4, 1.0f)
                                            val translateX = parserState.a(groupArray, "translateX", 6, 0.0f)
                                            val translateY = parserState.a(groupArray, "translateY", 7, 0.0f)
                                            val groupName = groupArray.getString(0)
                                            parserState.b(groupArray.changingConfigurations)
                                            val nameValue = groupName ?: ""
                                            groupArray.recycle()
                                            ui.pathdata.I.a
                                            if (vectorBuilder.k) {
                                                app.support.W_2.m("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                throw NullPointerException()
                                            }
                                            val group = i0.c_2(
                                                nameValue, rotation, pivotX, pivotY, scaleX, scaleY,
                                                translateX, translateY, pathNodes, 512
                                            )
                                            vectorBuilder.i.add(group)
                                        }
                                        "path" -> {
                                            val pathArray = W0.b_2.e(resources, theme, attrs, j0.b_2.c)
                                            parserState.b(pathArray.changingConfigurations)
                                            if (current.getAttributeValue(
                                                    "http://schemas.android.com/apk/res/android",
                                                    "pathData"
                                                ) == null
                                            ) {
                                                // A path element without a pathData attribute is
                                                // rejected before any drawing state is built.
                                                throw IllegalArgumentException("No path data available")
                                            }
                                            val pathName = pathArray.getString(0)
                                            parserState.b(pathArray.changingConfigurations)
                                            val nameValue = pathName ?: ""
                                            val pathString = pathArray.getString(2)
                                            parserState.b(pathArray.changingConfigurations)
                                            if (pathString == null) {
                                                ui.pathdata.I.a
                                            } else {
                                                // The path string is parsed through the parser that
                                                // parserState holds. A missing string keeps the
                                                // empty node list.
                                                pathNodes = B.i0_2.w(pathParser, pathString)
                                            }
                                            val fillColor = W0.b_2.a(pathArray, parserState.a, theme, "fillColor", 1)
                                            parserState.b(pathArray.changingConfigurations)
                                            val fillAlpha = parserState.a(pathArray, "fillAlpha", 12, 1.0f)
                                            val lineCapValue = if (!W0.b_2.b(parserState.a, "strokeLineCap")) {
                                                -1
                                            } else {
                                                pathArray.getInt(8, -1)
                                            }
                                            parserState.b(pathArray.changingConfigurations)
                                            // Line cap 1 and 2 keep their values; anything else,
                                            // including a missing attribute (-1), becomes 0.
                                            val strokeLineCap = if (lineCapValue == 1) 1 else if (lineCapValue == 2) 2 else 0
                                            val lineJoinValue = if (!W0.b_2.b(parserState.a, "strokeLineJoin")) {
                                                -1
                                            } else {
                                                pathArray.getInt(9, -1)
                                            }
                                            parserState.b(pathArray.changingConfigurations)
                                            // Line join 1 and 2 keep their values; anything else,
                                            // including a missing attribute (-1), becomes 0.
                                            val strokeLineJoin = if (lineJoinValue == 1) {
                                                1
                                            } else if (lineJoinValue == 2) {
                                                2
                                            } else {
                                                0
                                            }
                                            val strokeMiterLimit = parserState.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                            val strokeColor = W0.b_2.a(pathArray, parserState.a, theme, "strokeColor", 3)
                                            parserState.b(pathArray.changingConfigurations)
                                            val strokeAlpha = parserState.a(pathArray, "strokeAlpha", 11, 1.0f)
                                            val strokeWidth = parserState.a(pathArray, "strokeWidth", 4, 1.0f)
                                            val trimPathEnd = parserState.a(pathArray, "trimPathEnd", 6, 1.0f)
                                            val trimPathOffset = parserState.a(pathArray, "trimPathOffset", 7, 0.0f)
                                            val trimPathStart = parserState.a(pathArray, "trimPathStart", 5, 0.0f)
                                            val fillTypeValue = if (!W0.b_2.b(parserState.a, "fillType")) {
                                                0
                                            } else {
                                                pathArray.getInt(13, 0)
                                            }
                                            parserState.b(pathArray.changingConfigurations)
                                            pathArray.recycle()
                                            val fillShader = fillColor.b as Shader?
                                            val fillBrush: c0.p_2? = if (fillShader != null || fillColor.a != 0) {
                                                if (fillShader != null) c0.q_2(fillShader) else c0.b0_2(c0.p_2.c(fillColor.a))
                                            } else {
                                                null
                                            }
                                            val strokeShader = strokeColor.b as Shader?
                                            val strokeBrush: c0.p_2? = if (strokeShader != null || strokeColor.a != 0) {
                                                if (strokeShader != null) c0.q_2(strokeShader) else c0.b0_2(c0.p_2.c(strokeColor.a))
                                            } else {
                                                null
                                            }
                                            // Any non-zero fill type collapses to 1.
                                            val fillType = if (fillTypeValue == 0) 0 else 1
                                            if (vectorBuilder.k) {
                                                app.support.W_2.m("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                throw NullPointerException()
                                            }
                                            // Paths are not pushed; they are appended to the
                                            // children of whichever group is on top of the stack.
                                            val stack = vectorBuilder.i
                                            (stack[stack.size - 1] as i0.c_2).j.add(
                                                ui.pathdata.M_2(
                                                    nameValue, pathNodes, fillType, fillBrush, fillAlpha,
                                                    strokeBrush, strokeAlpha, strokeWidth, strokeLineCap,
                                                    strokeLineJoin, strokeMiterLimit, trimPathStart,
                                                    trimPathEnd, trimPathOffset
                                                )
                                            )
                                        }
                                        "clip-path" -> {
                                            val clipArray = W0.b_2.e(resources, theme, attrs, j0.b_2.d)
                                            parserState.b(clipArray.changingConfigurations)
                                            val clipName = clipArray.getString(0)
                                            parserState.b(clipArray.changingConfigurations)
                                            val nameValue = clipName ?: ""
                                            val clipString = clipArray.getString(1)
                                            parserState.b(clipArray.changingConfigurations)
                                            if (clipString == null) {
                                                ui.pathdata.I.a
                                            } else {
                                                pathNodes = B.i0_2.w(pathParser, clipString)
                                            }
                                            clipArray.recycle()
                                            if (vectorBuilder.k) {
                                                app.support.W_2.m("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                throw NullPointerException()
                                            }
                                            // A clip-path becomes a pushed group with an identity
                                            // transform that carries the clip nodes. Following
                                            // sibling elements nest inside it until the enclosing
                                            // group closes and the counter pops it.
                                            val clipGroup = i0.c_2(
                                                nameValue, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f,
                                                0.0f, 0.0f, pathNodes, 512
                                            )
                                            vectorBuilder.i.add(clipGroup)
                                            pendingClipGroups++
                                        }
                                    }
                                }
                            }
                            // The parser must be advanced at the end of every iteration; otherwise
                            // the same event would be handled forever.
                            xml.next()
                        }
                        // Builds the vector once and stores it weakly with the configuration flags
                        // captured before parsing. Next time the same theme reuses it.
                        cachedVector = y0.a_2(vectorBuilder.b(), changingConfigurations)
                        vectorCache.a.put(cacheKey, WeakReference(cachedVector))
                    }
                    painter = i0.a_2.c(cachedVector.a, startedComposer)
                    startedComposer.R(false)
                } else {
                    startedComposer.J(-802884675)
                    val theme = context.theme
                    // The bitmap is re-decoded only when the path, the resource id or the theme
                    // changes.
                    val pathChanged = startedComposer.H(path) or startedComposer.i(vectorRes)
                    val inputsChanged = startedComposer.H(theme) or pathChanged
                    var rememberedImage = startedComposer.g()
                    if (inputsChanged || rememberedImage === empty) {
                        try {
                            val drawable = resources.getDrawable(vectorRes, null)
                            // The drawable must be a BitmapDrawable. Any other type, like any load
                            // failure, is rethrown wrapped with the resource path.
                            val bitmap = (drawable as BitmapDrawable).bitmap
                            rememberedImage = c0.h_2(bitmap)
                        } catch (err: Exception) {
                            throw J1.c_2("Error attempting to load resource: $path", err)
                        }
                        startedComposer.B(rememberedImage)
                    }
                    val imageBitmap = rememberedImage as c0.G_2
                    painter = h0.a_2(imageBitmap, kotlin.collections.B_2.d(imageBitmap.b(), imageBitmap.a()))
                    startedComposer.R(false)
                }

                // The image gets its own width modifier built from V.o_2.a, not from the passed
                // modifier. The scale layer is added only while the animated value differs from
                // 1.0.
                val imageModifier = androidx.compose.foundation.layout.e0_2.f(V.o_2.a, fillMaxWidth)
                val scale = (scaleAnimation.g.getValue() as Number).toFloat()
                app.support.W_2.c(
                    painter,
                    "ExampleApp",
                    if (scale != 1.0f || scale != 1.0f) {
                        androidx.compose.ui.graphics.a_2.b(imageModifier, scale, scale, 0.0f, null, 131068)
                    } else {
                        imageModifier
                    },
                    null,
                    null,
                    0.0f,
                    startedComposer,
                    48,
                    120
                )
                startedComposer.R(true)
            }
            // Lets the composition restart this function with the same arguments
            val scope = startedComposer.T()
            if (scope != null) {
                // If the body ran, resultModifier is V.o_2.a and loading and buffering hold their
                // defaulted values. If the body was skipped, the original modifier and flags are
                // kept.
                scope.d = t5.e_2(fillMaxWidth, resultModifier, loading, buffering, changed, defaults)
            }
        }

        @JvmStatic
        fun builder(span: Int): Long {
            // Only positive spans pass: 0 or a negative value throws IllegalArgumentException with
            // the message below, while 3 returns 3L.
            require(
                span > 0
            ) { "The span value should be higher than 0" }
            return span.toLong()
        }
    }
    /**
     * The only abstract member; subclasses turn a list and a background type string into the items
     * they show. Nothing in the companion calls it.
     */
    abstract fun buildItems(item: List<*>, backgroundType: String): List<*>
}
