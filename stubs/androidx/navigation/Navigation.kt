// Stands in for androidx.navigation (navigation-runtime): a controller with a back stack of
// entries. Each entry has its route, an arguments Bundle, its own ViewModelStore and a
// SavedStateHandle built from its arguments; its view models come from the host activity's default
// factory, with the entry's SavedStateHandle in the CreationExtras under SAVED_STATE_HANDLE_KEY.
package androidx.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/** A route pattern such as a/{x}?y={y}, with its arguments and the content shown for it. */
open class NavDestination(val route: String?) {
    /** route, under its R8 name. */
    @JvmField
    val k: String? = route

    internal var arguments: Map<String, NavArgument> = emptyMap()
    internal var content: (NavBackStackEntry, Composer) -> Unit = { _, _ -> }

    /** The arguments [target] gives this pattern, or null when it does not match. */
    internal fun match(target: String): Bundle? {
        val pattern = route ?: return null
        val patternPath = pattern.substringBefore('?').split('/')
        val path = target.substringBefore('?').split('/')
        if (patternPath.size != path.size) return null
        val args = Bundle()
        for ((p, v) in patternPath.zip(path)) {
            if (p.startsWith("{") && p.endsWith("}")) {
                if (v.isEmpty()) return null
                args.putString(p.substring(1, p.length - 1), Uri.decode(v))
            } else if (p != v) {
                return null
            }
        }
        val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to Uri.decode(it.substringAfter('=', "")) }
        for (param in pattern.substringAfter('?', "").split('&').filter { it.isNotEmpty() }) {
            val name = param.substringAfter('=').removePrefix("{").removeSuffix("}")
            val value = query[param.substringBefore('=')] ?: arguments[name]?.defaultValue as String?
            args.putString(name, value)
        }
        return args
    }
}

class NavArgument(val type: NavType<*>?, val isNullable: Boolean, val defaultValue: Any?)

class NamedNavArgument(val name: String, val argument: NavArgument)

open class NavType<T>(val name: String) {
    companion object {
        @JvmField
        val StringType: NavType<String?> = NavType("string")
    }
}

/** Collects the destinations of a NavHost. */
open class NavGraphBuilder {
    internal val destinations = ArrayList<NavDestination>()

    fun destination(route: String, arguments: List<NamedNavArgument>?, content: (NavBackStackEntry, Composer) -> Unit) {
        val d = NavDestination(route)
        d.arguments = arguments.orEmpty().associate { it.name to it.argument }
        d.content = content
        destinations.add(d)
    }
}

open class NavBackStackEntry(
    val destination: NavDestination,
    val arguments: Bundle?,
    private val host: Any?,
) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    val id: String = "entry-" + (++count)
    override val viewModelStore = ViewModelStore()

    val savedStateHandle: SavedStateHandle =
        SavedStateHandle(arguments?.keySet()?.associateWith { @Suppress("DEPRECATION") arguments.get(it) }.orEmpty())

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (host as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: error("$host gives no view model factory")

    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras(
            (host as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
        ).apply { set(SAVED_STATE_HANDLE_KEY, savedStateHandle) }

    companion object {
        private var count = 0

        /** Where an entry puts its SavedStateHandle in the CreationExtras it gives factories. */
        @JvmField
        val SAVED_STATE_HANDLE_KEY = object : CreationExtras.Key<SavedStateHandle> {}
    }
}

open class NavController(val context: Context?) {
    private val stack = mutableStateOf(listOf<NavBackStackEntry>())
    private var graph: List<NavDestination> = emptyList()

    val currentBackStackEntry: NavBackStackEntry? get() = stack.value.lastOrNull()
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination
    val backStack: List<NavBackStackEntry> get() = stack.value

    /** Takes the destinations of the current composition; the first call opens [startDestination]. */
    fun setGraph(destinations: List<NavDestination>, startDestination: String) {
        graph = destinations
        if (stack.value.isEmpty()) navigate(startDestination)
    }

    /** The content of [entry]'s route in the current graph. */
    fun contentOf(entry: NavBackStackEntry): (NavBackStackEntry, Composer) -> Unit =
        (graph.firstOrNull { it.route == entry.destination.route } ?: entry.destination).content

    fun navigate(route: String) {
        for (d in graph) {
            val args = d.match(route) ?: continue
            stack.value = stack.value + x1.m_2(d, args, context)
            return
        }
        throw IllegalArgumentException("Navigation destination that matches route $route cannot be found")
    }

    fun popBackStack(): Boolean {
        val top = stack.value.lastOrNull() ?: return false
        stack.value = stack.value.dropLast(1)
        // As navigation-compose: the popped entry is destroyed, and its view models cleared, when
        // NavHost's exit transition (its default fade, 700 ms) is over, so after its composition
        // has left (the pass posted by the write above) and its disposers ran.
        Handler(Looper.getMainLooper()).postDelayed({ top.viewModelStore.clear() }, 700)
        return true
    }
}

open class NavHostController(context: Context?) : NavController(context)
