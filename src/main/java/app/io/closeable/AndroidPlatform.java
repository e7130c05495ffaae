/*
 * Configures TLS sockets on Android by handing each socket to the first socket adapter that
 * recognizes it, and builds certificate chain cleaners from the platform trust manager extensions
 * when it can. The constructor builds an ordered list of candidate adapters once and keeps only
 * those that report support. configureTlsSocket and selectProtocol both search that list front to
 * back for the first adapter that matches the socket. When none matches, they do nothing or return
 * null. Whether cleartext traffic is allowed for a host comes from the system network security
 * policy.
 */
package app.io.closeable;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import adapter.AndroidSocketAdapter;
import adapter.ConscryptAdapter;
import adapter.DeferredSocketAdapter;
import adapter.ReflectionHelpers;
import adapter.ReflectiveSocketAdapter;
import adapter.TlsSocketAdapter;
import adapter.TrustManagerExtensionsAdapter;

import Y4.Intrinsics;

import cleaner.ChainCleanerImpl;

import collections.CollectionsKt;

import app.account.ipc.CredentialHelper;

import tls.CertificateChainCleaner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends Platform {
    /**
     * True only on a Dalvik VM at API level 29 or higher. The constructor repeats the same test to
     * decide whether to add the Conscrypt adapter.
     */
    public static final boolean isSupported = CredentialHelper.isDalvikVm() && Build.VERSION.SDK_INT >= 29;

    public final ArrayList providers;

    public AndroidPlatform() {
        super(0);
        // Order matters because lookups take the first match, so the Conscrypt adapter, when
        // present, is tried before the three reflective ones. listOfNotNull drops the null slot
        // left when the platform test fails, leaving three or four candidates.
        ArrayList listOfNotNull = CollectionsKt.listOfNotNull(new TlsSocketAdapter[]{(CredentialHelper.isDalvikVm() && Build.VERSION.SDK_INT >= 29) ? new ConscryptAdapter() : null, new ReflectiveSocketAdapter(ReflectionHelpers.instance), new ReflectiveSocketAdapter(AndroidSocketAdapter.instance), new ReflectiveSocketAdapter(DeferredSocketAdapter.instance)});
        ArrayList arrayList = new ArrayList();
        for (Object obj : listOfNotNull) {
            // Adapters that report no support are dropped here, once, so later lookups never have
            // to ask them again.
            if (((TlsSocketAdapter) obj).isSupported()) {
                arrayList.add(obj);
            }
        }
        this.providers = arrayList;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        X509TrustManagerExtensions trustManagerExtensions;
        try {
            // The X509TrustManagerExtensions constructor throws IllegalArgumentException for a
            // trust manager it cannot wrap. That case falls through to the default cleaner below.
            trustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
            trustManagerExtensions = null;
        }
        if (trustManagerExtensions != null) {
            return new TrustManagerExtensionsAdapter(x509TrustManager, trustManagerExtensions);
        }
        return new ChainCleanerImpl(newDefaultCleaner(x509TrustManager));
    }

    @Override
    public final void configureTlsSocket(SSLSocket sslSocket, String str, List list) {
        Object obj;
        Intrinsics.requireParam("protocols", list);
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // The first adapter whose matchesSocket accepts this socket wins. If none does,
                // obj ends as null and the socket is left as it was.
                if (((TlsSocketAdapter) obj).matchesSocket(sslSocket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        TlsSocketAdapter tlsSocketAdapter = (TlsSocketAdapter) obj;
        if (tlsSocketAdapter != null) {
            tlsSocketAdapter.configureTlsSocket(sslSocket, str, list);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        Object obj;
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((TlsSocketAdapter) obj).matchesSocket(sslSocket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        TlsSocketAdapter tlsSocketAdapter = (TlsSocketAdapter) obj;
        if (tlsSocketAdapter != null) {
            return tlsSocketAdapter.getSelectedProtocol(sslSocket);
        }
        // Null means no adapter recognized the socket, so no negotiated protocol can be reported.
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String str) {
        Intrinsics.requireParam("hostname", str);
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
