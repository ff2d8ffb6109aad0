/*
 * Builds one dependency object per call, choosing which by providerIndex and obtaining the inputs
 * of that object from other providers held by component. Several branches feed one another through
 * those providers. The Retrofit instance wraps an http.client.A_2 client, and that client's
 * interceptor list ends with an AuthInterceptor built from TokenStorage and LogoutBridge. Each API
 * interface branch asks retrofitProvider for that Retrofit and calls create on it. The
 * repositories combine those APIs with TokenStorage, the HTTP client, or DAOs from
 * DonghovaDatabase. Whether a dependency is shared or rebuilt on each get depends on how component
 * wires its providers, not on this class.
 */
package top.valromex.donghova.tv.app

import B1.Q_2
import B1.T_2
import B1.X_2
import android.app.ActivityManager
import anime.AnimeRepository
import auth.AuthRepository
import callbacks.LogoutCallback
import cast.CastSessionClient
import config.ApiConfig
import dagger.internal.Provider
import device.ContextHolder
import app.coroutines.P_2
import kotlinx.serialization.json.Json
import network.AppJson
import network.AuthInterceptor
import network.LogoutBridge
import network.RequestInterceptor
import retrofit2.L_2
import retrofit2.Retrofit
import storage.TokenStorage
import top.valromex.donghova.core.data.local.DonghovaDatabase
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.auth.data.AuthApi
import top.valromex.donghova.features.cast.data.CastApi
import top.valromex.donghova.features.chat.data.PartyApi
import top.valromex.donghova.features.chat.data.PartyRepository
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.player.data.PlayerApi
import java.util.ArrayList
import java.util.BitSet
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects

/**
 * Hilt switching provider: [providerIndex] selects which binding [get] creates.
 */
@Suppress("UNCHECKED_CAST")
class ServiceFactory(
    @JvmField val component: SingletonComponentImpl,
    @JvmField val providerIndex: Int,
) : Provider<Any> {
    /**
     * Each branch returns on its own path, so get never falls through to a later case. The return
     * type is Any, and callers cast the result to the type that the index stands for.
     */
    override fun get(): Any {
        when (providerIndex){
            0 -> {
                // The branch calls databaseProvider.get() four times, once per DAO, instead of
                // keeping one reference. All five constructor arguments are resolved before
                // AnimeRepository is built.
                val api = component.animeApiProvider.get() as AnimeApi
                val animeDao = (component.databaseProvider.get() as DonghovaDatabase).animeDao()
                O1.d_2.f(animeDao)
                val favoriteDao = (component.databaseProvider.get() as DonghovaDatabase).favoriteDao()
                O1.d_2.f(favoriteDao)
                val watchHistoryDao = (component.databaseProvider.get() as DonghovaDatabase).watchHistoryDao()
                O1.d_2.f(watchHistoryDao)
                val searchHistoryDao = (component.databaseProvider.get() as DonghovaDatabase).searchHistoryDao()
                O1.d_2.f(searchHistoryDao)
                return AnimeRepository(api, animeDao, favoriteDao, watchHistoryDao, searchHistoryDao)
            }
            1 -> {
                // The same pattern is used for AuthApi, PlayerApi, FavoritesApi, CastApi and
                // PartyApi. The branch gets the shared Retrofit and lets it create the interface,
                // so every API inherits that client, base URL and converters.
                val retrofit = component.retrofitProvider.get() as Retrofit
                val api: AnimeApi = retrofit.create(AnimeApi::class.java)
                return api
            }
            2 -> {
                // The branch assembles the Retrofit instance by hand from its parts instead of
                // going through a builder object.
                val client = component.httpClientProvider.get() as http.client.A_2
                val converterFactories = ArrayList<Any?>()
                val callAdapterFactories = ArrayList<Any?>()
                val baseUrl = ApiConfig.baseUrl
                // A null ApiConfig.baseUrl stops here with the message "baseUrl == null" before
                // any URL parsing happens.
                Objects.requireNonNull(baseUrl, "baseUrl == null")
                val urlBuilder = d4.t_2()
                urlBuilder.e(null, baseUrl)
                val url = urlBuilder.b()
                val pathSegments = url.f
                // The parsed URL must have an empty string as the last element of url.f, or the
                // branch throws. For a base URL ending in a slash, the trailing slash yields that
                // empty element.
                if ("" != pathSegments[pathSegments.size - 1]) {
                    throw IllegalArgumentException("baseUrl must end in /: $url")
                }
                val mediaType = a.a_2.r("application/json")
                // The JSON converter serializes with the same AppJson.json object that branch 14
                // returns as the Json binding, so network bodies and other Json users share one
                // configuration.
                converterFactories.add(y4.a_2(mediaType, P_2(AppJson.json)))
                val callbackExecutor = L_2.a
                val builtInFactories = L_2.c
                val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
                // Call adapters keep the order of custom factories first and built-in defaults
                // second. The custom list is empty here, so only the defaults made with
                // callbackExecutor are present.
                val defaultCallAdapterFactories = builtInFactories.a(callbackExecutor)
                allCallAdapterFactories.addAll(defaultCallAdapterFactories)
                val defaultConverterFactories = builtInFactories.b()
                val defaultConverterCount = defaultConverterFactories.size
                // The capacity is sized exactly for one leading factory, the custom converters and
                // the defaults. With one custom converter and two defaults it would be 1 + 1 + 2 =
                // 4.
                val allConverterFactories = ArrayList<Any?>(converterFactories.size + 1 + defaultConverterCount)
                // retrofit2.b_2(0) goes first, then the JSON converter, then the defaults.
                // Retrofit consults converter factories in list order, so the JSON converter is
                // tried before any default one.
                allConverterFactories.add(retrofit2.b_2(0))
                allConverterFactories.addAll(converterFactories)
                allConverterFactories.addAll(defaultConverterFactories)
                // The lists are wrapped as unmodifiable before being handed to Retrofit, so
                // nothing holding these lists can change the factories afterwards.
                val converters = Collections.unmodifiableList(allConverterFactories)
                val callAdapters = Collections.unmodifiableList(allCallAdapterFactories)
                return Retrofit(client, url, converters, callAdapters, callbackExecutor)
            }
            3 -> {
                val authInterceptor = component.authInterceptorProvider.get() as AuthInterceptor
                val builder = d4.z_2()
                // The builder receives the value 30 three times: through fields v and x, each
                // passed through e4.c_2.b with the name "timeout", and through a(30L).
                builder.v = e4.c_2.b("timeout", 30L)
                builder.a(30L)
                builder.x = e4.c_2.b("timeout", 30L)
                val requestInterceptor = RequestInterceptor()
                val interceptors = builder.c
                // Interceptors are appended in this order, so RequestInterceptor sits ahead of
                // AuthInterceptor in the builder's list.
                interceptors.add(requestInterceptor)
                interceptors.add(authInterceptor)
                return http.client.A_2(builder)
            }
            4 -> {
                val storage = component.tokenStorageProvider.get() as TokenStorage
                val refresherProvider = component.tokenRefresherProvider
                // The refresher provider is passed along without calling get, so no refresher is
                // created while the interceptor is built. If the provider is not already a K2.e_2,
                // it is wrapped in dagger.internal.e_2 so it fits the type AuthInterceptor
                // expects.
                val refresher: K2.e_2 = if (refresherProvider is K2.e_2) {
                    refresherProvider
                } else {
                    dagger.internal.e_2(Objects.requireNonNull(refresherProvider))
                }
                val logoutBridge = component.logoutBridgeProvider.get() as LogoutBridge
                // The logout action is handed over as a LogoutCallback around the bridge instead
                // of the bridge itself.
                val onLogout = LogoutCallback(0, logoutBridge)
                return AuthInterceptor(storage, refresher, onLogout)
            }
            5 -> {
                // TokenStorage is built from the context held by contextModule, the same context
                // the database and ContextHolder branches use.
                val context = component.contextModule.a
                O1.d_2.f(context)
                return TokenStorage(context)
            }
            6 -> {
                val api = component.authApiProvider.get() as AuthApi
                val storage = component.tokenStorageProvider.get() as TokenStorage
                return AuthRepository(api, storage)
            }
            7 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val api: AuthApi = retrofit.create(AuthApi::class.java)
                return api
            }
            8 -> return LogoutBridge()
            9 -> {
                // Builds the Room database and looks up its generated _Impl class by name.
                val context = component.contextModule.a
                O1.d_2.f(context)
                if ("donghova_cache.db".isBlank()) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                val callbacks = ArrayList<Any?>()
                val typeConverters = ArrayList<Any?>()
                val autoMigrationSpecs = ArrayList<Any?>()
                val migrations = Q_2(0)
                val migrationsNotRequiredFrom = LinkedHashSet<Any?>()
                val openHelperFactory = H1.i_2()
                val manager = context.getSystemService("activity") as? ActivityManager
                val journalMode = if (manager != null && !manager.isLowRamDevice) 3 else 2
                val config = B1.g_2(
                    context,
                    openHelperFactory,
                    migrations,
                    callbacks,
                    journalMode,
                    migrationsNotRequiredFrom,
                    typeConverters,
                    autoMigrationSpecs,
                )
                // Room's generated class is named from the canonical name without its package,
                // with dots in nested names replaced by underscores. For example, DonghovaDatabase
                // in top.valromex.donghova.core.data.local loads
                // top.valromex.donghova.core.data.local.DonghovaDatabase_Impl, and a nested
                // Outer.Db would load Outer_Db_Impl.
                val fullPackage: String = DonghovaDatabase::class.java.getPackage()!!.name
                var canonicalName: String = DonghovaDatabase::class.java.canonicalName!!
                if (fullPackage.length != 0) {
                    canonicalName = canonicalName.substring(fullPackage.length + 1)
                }
                val implName = canonicalName.replace('.', '_') + "_Impl"
                val instance: Any = try {
                    val implClass = Class.forName(
                        if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                        true,
                        DonghovaDatabase::class.java.classLoader,
                    )
                    // The generated class must have a no-argument constructor. Reflection failures
                    // are rethrown as RuntimeException with a message naming the database class.
                    implClass.getDeclaredConstructor().newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(
                        "Cannot find implementation for " + DonghovaDatabase::class.java.canonicalName +
                            ". " + implName + " does not exist"
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        androidx.recyclerview.widget.e_2.m(DonghovaDatabase::class.java, StringBuilder("Cannot access the constructor "))
                    )
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        androidx.recyclerview.widget.e_2.m(DonghovaDatabase::class.java, StringBuilder("Failed to create an instance of "))
                    )
                }
                val database = instance as T_2
                // The result of database.b(config) is stored in field a before any spec or
                // converter matching runs.
                database.a = database.b(config)

                // Match every required auto migration spec to a provided one, searching from the end.
                val usedSpecs = BitSet()
                val specMap = database.d
                val providedSpecs = config.f
                // Each entry returned by database.e() must match a provided spec. For example,
                // with config.f empty the index starts at -1, the while loop never runs, and the
                // first required spec throws immediately.
                for (spec in database.e()) {
                    val specClass = spec as Class<*>
                    // The search runs from the highest index down, so when two provided specs fit,
                    // the later one in the list is chosen and marked as used.
                    var index = providedSpecs.size - 1
                    while (index >= 0) {
                        if (specClass.isAssignableFrom(providedSpecs[index]!!.javaClass)) {
                            usedSpecs.set(index)
                            break
                        }
                        index--
                    }
                    if (index < 0) {
                        throw IllegalArgumentException(
                            "A required auto migration spec (" + specClass.canonicalName +
                                ") is missing in the database configuration."
                        )
                    }
                    specMap.put(specClass, providedSpecs[index])
                }
                // A provided spec that no requirement used is rejected. This makes the provided
                // list and the required set match exactly, and with an empty config.f the check
                // passes trivially.
                for (index in providedSpecs.size - 1 downTo 0) {
                    if (!usedSpecs.get(index)) {
                        throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                    }
                }
                // Any auto migration returned here cannot be used and fails as a bad cast.
                val autoMigrations = database.c(specMap).iterator()
                if (autoMigrations.hasNext()) {
                    autoMigrations.next()!!
                    throw ClassCastException()
                }
                T_2.g(X_2::class.java, database.d())
                T_2.g(B1.a_2::class.java, database.d())
                // Write-ahead logging on database.d() follows the journal mode stored in the
                // configuration.
                database.d().setWriteAheadLoggingEnabled(config.d == 3)
                database.c = config.c

                // Match every required type converter to a provided one, searching from the end.
                val usedConverters = BitSet()
                val providedConverters = config.e
                // Each owner class from database.f() lists the converter classes it needs. Every
                // one must match a provided converter, using the same last-to-first search as the
                // specs.
                for (entry in database.f().entries) {
                    val ownerClass = entry.key as Class<*>
                    for (converterClass in entry.value as List<Class<*>>) {
                        var index = providedConverters.size - 1
                        while (index >= 0) {
                            if (converterClass.isAssignableFrom(providedConverters[index]!!.javaClass)) {
                                usedConverters.set(index)
                                break
                            }
                            index--
                        }
                        if (index < 0) {
                            throw IllegalArgumentException(
                                "A required type converter (" + converterClass + ") for " + ownerClass.canonicalName +
                                    " is missing in the database configuration."
                            )
                        }
                        // Matched converters are stored in database.h keyed by the required
                        // converter class. When the same converter class is needed by two owners,
                        // the second put stores the same provided instance again.
                        database.h.put(converterClass, providedConverters[index])
                    }
                }
                // Provided converters that no owner needed make the build fail, naming the first
                // unused one found from the end.
                for (index in providedConverters.size - 1 downTo 0) {
                    if (!usedConverters.get(index)) {
                        throw IllegalArgumentException(
                            "Unexpected type converter " + providedConverters[index] +
                                ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                        )
                    }
                }
                // The instance is returned only after every check has passed, so any mismatch
                // leaves no half-configured database in use.
                return database as DonghovaDatabase
            }
            10 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val api: PlayerApi = retrofit.create(PlayerApi::class.java)
                return api
            }
            11 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val api: FavoritesApi = retrofit.create(FavoritesApi::class.java)
                return api
            }
            12 -> {
                val api = component.castApiProvider.get() as CastApi
                val client = component.httpClientProvider.get() as http.client.A_2
                val json = component.jsonProvider.get() as Json
                // The cast session client gets the same kinds of dependencies as the Retrofit
                // stack: the API from castApiProvider, the HTTP client and the Json binding.
                return CastSessionClient(api, client, json)
            }
            13 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val api: CastApi = retrofit.create(CastApi::class.java)
                return api
            }
            14 -> {
                // The shared AppJson.json is returned as is, with no copy made, so it is the same
                // object the Retrofit converter uses.
                val json = AppJson.json
                O1.d_2.f(json)
                return json
            }
            15 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val api: PartyApi = retrofit.create(PartyApi::class.java)
                return api
            }
            16 -> {
                val client = component.httpClientProvider.get() as http.client.A_2
                val storage = component.tokenStorageProvider.get() as TokenStorage
                val api = component.partyApiProvider.get() as PartyApi
                // PartyRepository takes the raw HTTP client alongside the Retrofit-created
                // PartyApi, so it has both paths to the network.
                return PartyRepository(client, storage, api)
            }
            17 -> {
                val context = component.contextModule.a
                O1.d_2.f(context)
                // ContextHolder is built directly from the context held by contextModule.
                return ContextHolder(context)
            }
            else -> throw AssertionError(providerIndex)
        }
    }
}
