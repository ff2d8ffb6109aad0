package config

/**
 * Where the app's HTTP API lives. The server root comes from the system property api.base.url,
 * by default the local backend stand-in on this machine. BASE_URL is that root without a trailing
 * slash (the party socket appends "/api/v1/ws/..."); baseUrl is the versioned API root ending in
 * "/", which Retrofit and the raw requests resolve their paths against.
 */
object ApiConfig {
    const val PROPERTY = "api.base.url"

    val BASE_URL: String
        get() = System.getProperty(PROPERTY, "http://127.0.0.1:8080/").trimEnd('/')

    val baseUrl: String
        get() = "$BASE_URL/api/v1/"
}
