/*
 * Acts as one Provider for many bindings of a dependency-injection component: the id fixed at
 * construction picks a branch of get(), and that branch builds a single object. Each branch gets
 * its dependencies by calling get() on other providers held by the component, so dependencies are
 * resolved at call time rather than in a fixed order. The chain runs from an HTTP client, to
 * Retrofit, to API interfaces created from it, and then to repositories that combine those APIs
 * with DAOs taken from the DonghovaDatabase built in branch 10. The only state is the component
 * and the id.
 */
package top.valromex.donghova.tv.app

import features.auth.repository.AuthRepositoryImpl as AccountRepository

import android.app.ActivityManager

import app.anime.repo.AnimeRepository

import cast.CastSessionClient as CastRepository

import coroutinecontext.ContextElements

import coroutines.DispatcherHolder
import coroutines.Jobs
import coroutines.ScopeFactory

import dagger.internal.DoubleCheck
import dagger.internal.Provider

import dispatchers.DispatcherLoader

import app.core.ServiceHolder

import app.image.decode.DecodeTask

import http.HttpClient
import http.HttpClientBuilder
import http.connectTimeoutMillis
import http.dispatcher
import http.interceptors
import http.readTimeout
import http.writeTimeoutMillis

import httputil.Durations

import java.util.BitSet
import java.util.LinkedHashSet

import kotlinx.serialization.json.Json

import messages.ClassMessages

import app.auth.AuthRepository
import app.auth.CompletionHolder
import network.NetworkModule
import network.RequestInterceptor

import app.player.ComponentBridge as PreferenceFile

import provision.ProvisionChecks

import okhttp3.Dispatcher

import retrofit2.Retrofit

import room.AutoClosingOpenHelper
import room.CopyOpenHelper
import room.DatabaseConfig
import room.GeneratedDatabase
import room.MigrationRegistry
import room.TransactionRunner

import sqlite.SqliteOpenHelperFactory

import app.storage.TokenStorage as AuthApi2

import analytics.Analytics as SupportStore

import tokens.StoredTokenSource

import top.valromex.donghova.core.data.local.DonghovaDatabase
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.auth.data.AuthApi
import top.valromex.donghova.features.cast.data.CastApi
import top.valromex.donghova.features.chat.data.PartyTokenProvider as ChatSessionFactory
import top.valromex.donghova.features.chat.data.PartyApi
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.player.data.PlayerPrefsStore
import top.valromex.donghova.features.playerprofile.data.PlayerProfileApi
import top.valromex.donghova.features.playerprofile.data.ProfileRepository as PlayerProfileRemote
import top.valromex.donghova.features.playerprofile.data.ProfileRepository2 as PlayerProfileRepository
import top.valromex.donghova.features.playerprofile.data.PlayerProfileRepository as PlayerProfileSaver
import top.valromex.donghova.features.playerprofile.data.ProfileCache
import top.valromex.donghova.features.tvchannels.data.TvChannelsApi

import tvchannels.EntityProvider

/**
 * Creates the bindings of [SingletonComponentImpl]; [id] selects which binding is built.
 */
class SwitchingProvider< T:Any>(
    @JvmField val component: SingletonComponentImpl,
    @JvmField val id: Int
  ) : Provider< T> {

  /**
   * The unchecked casts are needed because T is erased: each branch casts its result to T, and it
   * is up to the caller to pair an id with the matching type parameter.
   */
  @Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
    override fun get(): T { 
  // Most branches build a new object on each call and cache nothing themselves. Branch 15 is the
  // exception and hands back the shared NetworkModule.json.
  when (id) {
    0-> {
        // The four DAOs come from the DonghovaDatabase that switchingProvider10 returns, and
        // each one goes through ProvisionChecks.requireProvided before the repository receives it.
        return AnimeRepository(component.animeApiProvider.get() as AnimeApi, 
	        (component.switchingProvider10.get() as DonghovaDatabase).animeDao().also { ProvisionChecks.requireProvided(it) }, 
	        (component.switchingProvider10.get() as DonghovaDatabase).animeDetailDao().also { ProvisionChecks.requireProvided(it) }, 
	        (component.switchingProvider10.get() as DonghovaDatabase).animeEpisodeDao().also { ProvisionChecks.requireProvided(it) }, 
	        (component.switchingProvider10.get() as DonghovaDatabase).cacheInfoDao().also { ProvisionChecks.requireProvided(it) }) as T    }

    1-> {
        // This is the shared Retrofit from switchingProvider2. Branches 11, 12, 14, 16, 17 and 23
        // create their API interfaces from it the same way.
        return (component.switchingProvider2.get() as Retrofit).create(AnimeApi::class.java) as T    }

    2-> {
        // The Retrofit instance wraps whatever HttpClient serviceClientProvider supplies, so every API
        // created from it inherits that client's timeouts and interceptors.
        return NetworkModule.createRetrofit(component.serviceClientProvider.get() as HttpClient) as T    }

    3-> {
        // The AuthRepository from switchingProvider4 serves as one of this client's
        // interceptors.
        return (component.switchingProvider4.get() as AuthRepository).let { auth -> val json = NetworkModule.json
	HttpClientBuilder().apply {
	    // The connect and write timeouts go through Durations.checked, while the read timeout is
	    // set through the builder's readTimeout method. All three use the value 30.
	    this.connectTimeoutMillis = Durations.checked("timeout", 30L)
	    this.readTimeout(30L)
	    this.writeTimeoutMillis = Durations.checked("timeout", 30L)
	    // Interceptors run in list order, so RequestInterceptor always comes before the
	    // AuthRepository added on the next line.
	    interceptors.add(RequestInterceptor())
	    interceptors.add(auth)
	}.build()
} as T    }

    4-> {
        // DoubleCheck.lazy wraps localStorageProvider, which puts off building that dependency until
        // the repository first asks for it, and after that the same instance is returned.
        return AuthRepository(component.catalogStoreProvider.get() as AuthApi2, 
	        DoubleCheck.lazy(component.localStorageProvider as Provider<AccountRepository>), 
	        DecodeTask(0, component.cacheStoreProvider.get() as CompletionHolder)) as T    }

    5-> {
        return AuthApi2(component.contextModule.context.also { ProvisionChecks.requireProvided(it) }) as T    }

    6-> {
        // AuthApi arrives twice, from two separate providers (switchingProvider7 and
        // switchingProvider8), while AuthApi2 comes from catalogStoreProvider.
        return AccountRepository(component.switchingProvider7.get() as AuthApi, 
	            component.catalogStoreProvider.get() as AuthApi2, 
	            component.switchingProvider8.get() as AuthApi) as T    }

    7-> {
        return (component.switchingProvider2.get() as Retrofit).create(AuthApi::class.java) as T    }

    8-> {
        // newBuilder starts from the existing client's settings. Only the dispatcher changes, and
        // the result is a separate Retrofit and AuthApi that do not share the client's dispatcher.
        return (component.serviceClientProvider.get() as HttpClient).run { val json = NetworkModule.json
	val builder = newBuilder()
	builder.dispatcher = Dispatcher()
	NetworkModule.createRetrofit(builder.build()).create(AuthApi::class.java)
} as T    }

    9-> {
        return CompletionHolder() as T    }

    10-> {
        val context = component.contextModule.context
        ProvisionChecks.requireProvided(context)
        // The name here is a non-blank literal.
        if ("donghova_cache.db".isBlank()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        val callbacks = ArrayList<Any>()
        val typeConverters = ArrayList<Any>()
        val autoMigrationSpecs = ArrayList<Any>()
        // Every collection starts empty and none is filled before the DatabaseConfig is built, so
        // the checks below have no provided specs or converters to match.
        val migrations = MigrationRegistry(0)
        val migrationsNotRequired = LinkedHashSet<Any>()
        val factory = SqliteOpenHelperFactory()
        // If getSystemService returns null or something other than an ActivityManager, the safe
        // cast gives null and the code falls back to mode 2.
        val manager = context.getSystemService("activity") as? ActivityManager
        // Write-ahead logging (3) unless the device reports low RAM
        val journalMode = if (manager != null && !manager.isLowRamDevice) 3 else 2
        val config = DatabaseConfig(context, factory, migrations, callbacks, journalMode, migrationsNotRequired,
            typeConverters, autoMigrationSpecs)

        // The generated implementation is named <Name>_Impl and lives next to DonghovaDatabase
        val fullPackage = DonghovaDatabase::class.java.getPackage()!!.name
        // A worked example: the package is "top.valromex.donghova.core.data.local", so cutting off
        // its length plus the dot leaves "DonghovaDatabase". The loaded class is then
        // "top.valromex.donghova.core.data.local.DonghovaDatabase_Impl". A nested class named A.B
        // would map to "A_B_Impl".
        var postPackageName = DonghovaDatabase::class.java.canonicalName!!
        if (fullPackage.isNotEmpty()) {
            postPackageName = postPackageName.substring(fullPackage.length + 1)
        }
        val implName = postPackageName.replace('.', '_') + "_Impl"
        // Reflection calls the no-argument constructor. The three failure types are each rethrown
        // as a RuntimeException that names DonghovaDatabase.
        val instance = try {
            val implClass = Class.forName(if (fullPackage.isEmpty()) implName else "$fullPackage.$implName", true,
                DonghovaDatabase::class.java.classLoader)
            implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException("Cannot find implementation for ${DonghovaDatabase::class.java.canonicalName}. $implName does not exist")
        } catch (e: IllegalAccessException) {
            throw RuntimeException(ClassMessages.withCanonicalName(DonghovaDatabase::class.java,
                StringBuilder("Cannot access the constructor ")))
        } catch (e: InstantiationException) {
            throw RuntimeException(ClassMessages.withCanonicalName(DonghovaDatabase::class.java,
                StringBuilder("Failed to create an instance of ")))
        }
        val database = instance as GeneratedDatabase
        // The open helper has to be set here, before helper() is used further down for unwrapping
        // and for the WAL setting.
        database.openHelper = database.createOpenHelper(config)

        // Every required auto migration spec must be provided, and every provided one must be used
        val usedSpecs = BitSet()
        val providedSpecs = config.autoMigrationSpecs
        for (item in database.requiredAutoMigrationSpecs()) {
            val specClass = item as Class<*>
            var foundIndex = -1
            for (index in providedSpecs.indices.reversed()) {
                if (specClass.isAssignableFrom(providedSpecs[index].javaClass)) {
                    usedSpecs.set(index)
                    foundIndex = index
                    break
                }
            }
            // providedSpecs is empty here, so if the database declares any required spec,
            // construction stops at this point.
            if (foundIndex < 0) {
                throw IllegalArgumentException("A required auto migration spec (${specClass.canonicalName}) is missing in the database configuration.")
            }
            // Each required spec class is mapped to the provided instance that matched it.
            // database.autoMigrations receives this map next.
            database.autoMigrationSpecs[specClass] = providedSpecs[foundIndex]
        }
        // Any provided spec whose bit was never set is unexpected and causes rejection. With zero
        // provided specs, this loop does nothing.
        for (index in providedSpecs.indices.reversed()) {
            if (!usedSpecs.get(index)) {
                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
            }
        }
        val autoMigrations = database.autoMigrations(database.autoMigrationSpecs).iterator()
        // With an empty iterator the build continues, and only a database that declares auto
        // migrations reaches the throw.
        if (autoMigrations.hasNext()) {
            // No auto migration type is present in this build, so any entry fails the cast
            autoMigrations.next()
            throw ClassCastException()
        }
        val copyHelper = GeneratedDatabase.unwrap(CopyOpenHelper::class.java, database.helper()) as CopyOpenHelper?
        val autoClosingHelper = GeneratedDatabase.unwrap(AutoClosingOpenHelper::class.java, database.helper()) as AutoClosingOpenHelper?
        val writeAheadLogging = config.journalMode == 3
        database.helper().setWriteAheadLoggingEnabled(writeAheadLogging)
        database.callbacks = config.callbacks
        // Queries run on ServiceHolder's IO executor, and transactions go through their own
        // TransactionRunner.
        database.queryExecutor = ServiceHolder.lockFactory
        database.transactionExecutor = TransactionRunner()

        // Every required type converter must be provided, and every provided one must be used
        val usedConverters = BitSet()
        val providedConverters = config.typeConverters
        // Required converters are grouped by the class that owns them, and each owner can need
        // several. Each converter class follows the same last-match rule and BitSet tracking used
        // for the migration specs.
        for (entry in database.requiredTypeConverters().entries) {
            val ownerClass = entry.key as Class<*>
            for (converterClass in entry.value as List<Class<*>>) {
                var foundIndex = -1
                for (index in providedConverters.indices.reversed()) {
                    if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                        usedConverters.set(index)
                        foundIndex = index
                        break
                    }
                }
                // With the empty providedConverters list, the first required converter fails here,
                // and the error names both the converter and its owner.
                if (foundIndex < 0) {
                    throw IllegalArgumentException("A required type converter ($converterClass) for ${ownerClass.canonicalName} is missing in the database configuration.")
                }
                // Keys are the required converter classes, not the classes of the provided
                // instances, so a subclass instance is stored under the type it was required as.
                database.typeConverters[converterClass] = providedConverters[foundIndex]
            }
        }
        // Every provided converter has to be used by some owner, or the build fails.
        for (index in providedConverters.indices.reversed()) {
            if (!usedConverters.get(index)) {
                throw IllegalArgumentException("Unexpected type converter ${providedConverters[index]}. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
            }
        }
        // The object returned is the generated implementation, cast to DonghovaDatabase. It is
        // fully configured only when every check above passes.
        return (database as DonghovaDatabase) as T    }

    11-> {
        return (component.switchingProvider2.get() as Retrofit).create(PlayerApi::class.java) as T    }

    12-> {
        return (component.switchingProvider2.get() as Retrofit).create(FavoritesApi::class.java) as T    }

    13-> {
        // Cast data comes from three sources: CastApi, the raw HttpClient and the Json instance
        // that switchingProvider15 supplies.
        return CastRepository(component.switchingProvider14.get() as CastApi, 
	        component.serviceClientProvider.get() as HttpClient, 
	        component.switchingProvider15.get() as Json) as T    }

    14-> {
        return (component.switchingProvider2.get() as Retrofit).create(CastApi::class.java) as T    }

    15-> {
        // Here NetworkModule.json is returned itself, after ProvisionChecks.requireProvided,
        // rather than a newly built Json.
        return NetworkModule.json.also { ProvisionChecks.requireProvided(it) } as T    }

    16-> {
        return (component.switchingProvider2.get() as Retrofit).create(TvChannelsApi::class.java) as T    }

    17-> {
        return (component.switchingProvider2.get() as Retrofit).create(PartyApi::class.java) as T    }

    18-> {
        // Channels come from TvChannelsApi and the tvChannelDao, and cacheInfoDao is the same DAO
        // type that branch 0 uses.
        return EntityProvider(component.tvChannelsApiProvider.get() as TvChannelsApi, 
	        (component.switchingProvider10.get() as DonghovaDatabase).tvChannelDao().also { ProvisionChecks.requireProvided(it) }, 
	        (component.switchingProvider10.get() as DonghovaDatabase).cacheInfoDao().also { ProvisionChecks.requireProvided(it) }) as T    }

    19-> {
        // PartyApi comes from partyApiProvider, and AuthApi2 is passed in next to the HTTP
        // client.
        return ChatSessionFactory(component.serviceClientProvider.get() as HttpClient, 
	            component.catalogStoreProvider.get() as AuthApi2, 
	            component.partyApiProvider.get() as PartyApi) as T    }

    20-> {
        return SupportStore(component.contextModule.context.also { ProvisionChecks.requireProvided(it) }) as T    }

    21-> {
        // The repository combines the remote source from switchingProvider22 with the saver from
        // playerProfileRepositoryProvider. Branch 25 builds that saver using the same switchingProvider22.
        return PlayerProfileRepository(component.switchingProvider22.get() as PlayerProfileRemote, 
	        component.playerProfileRepositoryProvider.get() as PlayerProfileSaver) as T    }

    22-> {
        // StoredTokenSource reads from the AuthApi2 instance and gets null as its second argument.
        return PlayerProfileRemote(component.switchingProvider23.get() as PlayerProfileApi, 
	        component.switchingProvider24.get() as ProfileCache, 
	        StoredTokenSource(component.catalogStoreProvider.get() as AuthApi2, null)) as T    }

    23-> {
        return (component.switchingProvider2.get() as Retrofit).create(PlayerProfileApi::class.java) as T    }

    24-> {
        val context = component.contextModule.context.also { ProvisionChecks.requireProvided(it) }
        val json = component.switchingProvider15.get() as Json
        // ProfileCache keeps its data in a PreferenceFile over the application context and uses
        // the shared Json to encode it.
        return ProfileCache(PreferenceFile(context), json) as T    }

    25-> {
        val remote = component.switchingProvider22.get() as PlayerProfileRemote
        val device = component.playerDataSourceProvider.get() as PlayerPrefsRepository
        // Each saver gets a new job from Jobs.supervisor, so no two PlayerProfileSaver instances
        // share a scope.
        val job = Jobs.supervisor()
        val shared = DispatcherHolder.shared
        // The scope joins that job with DispatcherLoader.dispatcher.immediate through
        // ContextElements.plus.
        return PlayerProfileSaver(remote, device, 
	            ScopeFactory.create(ContextElements.plus(job, DispatcherLoader.dispatcher.immediate))) as T    }

    26-> {
        // A PlayerPrefsStore is built from the application context after
        // ProvisionChecks.requireProvided.
        return PlayerPrefsStore(component.contextModule.context.also { ProvisionChecks.requireProvided(it) }) as T    }

    else -> throw AssertionError(id)
    }
    }
    }
