/*
 * Advertises and reads back TLS application protocols (ALPN) through the SSLParameters and
 * SSLSocket methods added in Java 9. A static initializer sets jdk9Plus once, when the class
 * loads. It uses the java.specification.version property when parseIntOrNull turns it into a
 * number, and otherwise checks whether SSLSocket declares getApplicationProtocol.
 */
package app.io.closeable;

import Y4.Intrinsics;

import collections.CollectionUtils2;

import app.dao.Protocol;

import app.charset.NumberUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9Platform extends Platform {
    public static final boolean jdk9Plus;

    static {
        Integer parseIntOrNull;
        // A property such as "11" parses to 11 and sets the flag. A value parseIntOrNull cannot
        // parse, or a missing property, leads to the method probe below instead.
        String property = System.getProperty("java.specification.version");
        if (property != null) {
            parseIntOrNull = NumberUtils.parseIntOrNull(property);
        } else {
            parseIntOrNull = null;
        }
        boolean supported = false;
        if (parseIntOrNull != null) {
            if (parseIntOrNull.intValue() >= 9) {
                supported = true;
            }
        } else {
            // Without a parsable version, probe for the ALPN accessor instead.
            try {
                // Only the method's existence is tested; a NoSuchMethodException leaves the flag
                // false.
                SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
                supported = true;
            } catch (NoSuchMethodException unused) {
            }
        }
        jdk9Plus = supported;
    }

    @Override
    public final void configureTlsSocket(SSLSocket sslSocket, String str, List list) {
        Intrinsics.requireParam("protocols", list);
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // HTTP_1_0 is left out of the advertised list. For example, [HTTP_1_0, HTTP_1_1] is
            // offered as just the protocolName of HTTP_1_1.
            if (((Protocol) next) != Protocol.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((Protocol) it2.next()).protocolName);
        }
        sslParameters.setApplicationProtocols((String[]) arrayList2.toArray(new String[0]));
        // getSSLParameters returns a copy, so the new protocol list only takes effect once the
        // parameters are set back on the socket.
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // getApplicationProtocol returns null before the handshake has settled the protocol
            // and an empty string when ALPN is not in use. Both cases become null for the caller.
            if (applicationProtocol == null || applicationProtocol.equals("")) {
                return null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException unused) {
            // Socket implementations that cannot report a protocol throw
            // UnsupportedOperationException; that is treated the same as no protocol.
            return null;
        }
    }

    public Jdk9Platform() {
        super(0);
    }
}
