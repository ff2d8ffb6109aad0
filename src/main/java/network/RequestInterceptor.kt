package network

import okhttp3.Interceptor
import okhttp3.Response

/** First interceptor of the shared client: asks for JSON unless the request names its own type. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
