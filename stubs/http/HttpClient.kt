// Stands in for the R8-renamed OkHttp client and builder (http.HttpClient, http.HttpClientBuilder)
// in the form the DI providers use them; everything hands on to okhttp3.OkHttpClient.
package http

import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

typealias HttpClient = OkHttpClient
typealias HttpClientBuilder = OkHttpClient.Builder

val OkHttpClient.Builder.interceptors: MutableList<Interceptor> get() = interceptors()

var OkHttpClient.Builder.connectTimeoutMillis: Int
    get() = build().connectTimeoutMillis
    set(value) { connectTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

var OkHttpClient.Builder.writeTimeoutMillis: Int
    get() = build().writeTimeoutMillis
    set(value) { writeTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

var OkHttpClient.Builder.dispatcher: Dispatcher
    get() = build().dispatcher
    set(value) { dispatcher(value) }

/** readTimeout in seconds (the unit was folded into the call). */
fun OkHttpClient.Builder.readTimeout(seconds: Long): OkHttpClient.Builder = readTimeout(seconds, TimeUnit.SECONDS)
