/*
 * Collects configuration for an HTTP client, with every field starting at a default, some of them
 * taken from HttpClient, and exposed as a plain Java field through @JvmField. Callers assign
 * fields directly or append to the two interceptor lists. Within this class, only
 * setConnectTimeout routes its value through checkDuration before storing it.
 */
package http.client

import androidx.emoji2.text.C_2
import androidx.media3.extractor.metadata.id3.a_2

import base.Holder

import common.Verifier

import java.net.ProxySelector
import java.util.ArrayList

import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import tls.CertificatePinner

import util.checkDuration

class ClientBuilder {
    @JvmField
    var dispatcher: C_2 = C_2(2)

    @JvmField
    var connectionPool: Holder = Holder(21)

    /**
     * The list references cannot be reassigned, so callers add interceptors to these lists instead
     * of replacing them.
     */
    @JvmField
    val interceptors: ArrayList<Any> = ArrayList()

    @JvmField
    val networkInterceptors: ArrayList<Any> = ArrayList()

    @JvmField
    var eventListenerFactory: a_2 = a_2(8)

    @JvmField
    var retryOnFailure: Boolean = true

    @JvmField
    var authenticator: ClientComponent = DefaultAuthenticator.instance

    @JvmField
    var followRedirects: Boolean = true

    @JvmField
    var followSslRedirects: Boolean = true

    @JvmField
    var cookieJar: ClientComponent = NoCookieJar.instance

    @JvmField
    var cache: Holder? = null

    @JvmField
    var dns: ClientComponent = SystemDns.instance

    @JvmField
    var proxySelector: ProxySelector? = null

    /**
     * Initialized from the value authenticator has at construction, which relies on authenticator
     * being declared above. Assigning authenticator later does not change this field.
     */
    @JvmField
    var proxyAuthenticator: ClientComponent = authenticator

    @JvmField
    var socketFactory: SocketFactory = SocketFactory.getDefault()

    @JvmField
    var sslSocketFactory: SSLSocketFactory? = null

    @JvmField
    var trustManager: X509TrustManager? = null

    @JvmField
    var connectionSpecs: List<*> = HttpClient.DEFAULT_CONNECTION_SPECS

    @JvmField
    var protocols: List<*> = HttpClient.DEFAULT_PROTOCOLS

    @JvmField
    var hostnameVerifier: Verifier? = null

    @JvmField
    var certificatePinner: CertificatePinner = CertificatePinner.DEFAULT

    @JvmField
    var certificateChainCleaner: ChainCleaner = ChainCleaner.DEFAULT

    @JvmField
    var callTimeout: Int = 0

    @JvmField
    var connectTimeout: Int = 10000

    @JvmField
    var readTimeout: Int = 10000

    @JvmField
    var writeTimeout: Int = 10000

    @JvmField
    var pingInterval: Long = 1024L

    // The duration is given in seconds
    fun setConnectTimeout(l: Long) {
        // connectTimeout receives whatever checkDuration returns for the name and l, not l itself.
        connectTimeout = checkDuration("timeout", l)
    }
}
