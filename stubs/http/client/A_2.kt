// Stands in for the R8-renamed okhttp3.OkHttpClient (http.client.A_2) for Kotlin users; Java
// users name okhttp3.OkHttpClient itself, since a typealias cannot serve them.
package http.client

typealias A_2 = okhttp3.OkHttpClient
