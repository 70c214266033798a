/*
 * Defines a per-platform TLS adapter that claims matching sockets, applies TLS extensions for a
 * hostname and OkHttp protocols, and reads back the negotiated protocol.
 */
package platform.tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

interface TlsSocketAdapter {
    fun isSupported(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean
    /**
     * Defaults to not matching, so factory-based lookups skip adapters that do not override this.
     */
    fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean = false
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    )

    fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

}
