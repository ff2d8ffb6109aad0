/*
 * A proxy selector that sends every connection directly, with no proxy, and ignores reports of
 * failed connections.
 */
package net.rallaro;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import util.CollectionUtils;

public final class DirectProxySelector extends ProxySelector {

    public static final DirectProxySelector INSTANCE = new DirectProxySelector();

    @Override
    public List<Proxy> select(URI uri) {
        // Rejects null, as ProxySelector.select requires; any other URI gets a list holding only
        // Proxy.NO_PROXY.
        if (uri == null) throw new IllegalArgumentException("uri must not be null");
        return CollectionUtils.listOf(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {/*no op*/ }
}
