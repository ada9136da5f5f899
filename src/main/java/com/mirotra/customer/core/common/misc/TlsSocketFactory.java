/*
 * Builds TLS client sockets whose trust check accepts a server chain if the system trust store or
 * a supplied key store accepts it, and whose enabled protocols are limited to those without "SSL"
 * in their name. A static block probes the platform default factory once for its supported
 * protocols. Each constructor builds its own SSLContext around a CompositeTrustManager. Every
 * createSocket overload delegates to that context's factory and then applies the probed protocol
 * list.
 */
package com.mirotra.customer.core.common.misc;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.mirotra.customer.core.common.helpers.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Create TLS-compatible SSL socket based on the list of enabled protocols constructed dynamically
 */
public class TlsSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;
    private final CompositeTrustManager trustManager;

    /**
     * Created during field initialisation, before the constructor body runs, so a getInstance
     * failure surfaces as the NoSuchAlgorithmException the constructor declares.
     */
    protected SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore customKeyStore) throws NoSuchAlgorithmException {
        try {
            trustManager = new CompositeTrustManager(customKeyStore);
            // Passing no key managers and the default random source means the context presents no
            // client certificate; only trust is customised.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            delegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Key-store or context initialisation failures become an unchecked error, so callers
            // only have to handle NoSuchAlgorithmException.
            throw new AssertionError();
        }
    }

    static String[] cipherSuites;
    /**
     * Shared by all instances; it stays null if the probe below fails, and sockets then keep the
     * delegate's default protocols.
     */
    static String[] enabledProtocols;
    static {
        try {
            SSLSocketFactory socketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            // An unconnected socket is created only to read the supported protocol list; it is
            // never connected.
            SSLSocket socket = (SSLSocket) socketFactory.createSocket();
            if (socket != null) {
                List<String> enabledProtocolsList = new LinkedList<>();

                /* enable only secure protocols */
                for (String protocolName : socket.getSupportedProtocols()) {
                    // The match ignores case: e.g. "SSLv3" is dropped while "TLSv1.2" and
                    // "TLSv1.3" are kept.
                    if (!protocolName.toUpperCase().contains("SSL")) {
                        enabledProtocolsList.add(protocolName);
                    }
                }
                Logger.info("Setting allowed TLS protocols: " + TextUtils.join(", ", enabledProtocolsList));
                enabledProtocols = enabledProtocolsList.toArray(new String[enabledProtocolsList.size()]);
            }
        } catch (IOException e) {
            Logger.error("Couldn't determine default TLS settings");
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The same post-processing is repeated in each overload, so every socket gets the
        // restricted protocol list whichever way it is opened.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        if (socket instanceof SSLSocket) {
            applyEnabledProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            applyEnabledProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        if (socket instanceof SSLSocket) {
            applyEnabledProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            applyEnabledProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        if (socket instanceof SSLSocket) {
            applyEnabledProtocols((SSLSocket) socket);
        }
        return socket;
    }

    /**
     * Runs after the delegate creates the socket and before it is returned, so the handshake,
     * which has not started yet, can only use the filtered protocols.
     */
    private void applyEnabledProtocols(SSLSocket socket) {
        if (enabledProtocols != null) {
            Logger.info("Setting allowed TLS protocols: " + TextUtils.join(", ", enabledProtocols));
            socket.setEnabledProtocols(enabledProtocols);
        }
    }

    /**
     * Returns the same instance that is installed in the SSLContext.
     */
    public CompositeTrustManager getTrustManager() {
        return trustManager;
    }

    /**
     * Combines TrustManagers to verify server's certificate in following order:
     * system default, then those of the given key stores
     */
    @SuppressLint("CustomX509TrustManager")
    public static class CompositeTrustManager implements X509TrustManager {

        protected ArrayList<X509TrustManager> trustManagers = new ArrayList<>();

        /**
         * The system factory is added first, so trustManagers lists the system managers before
         * those of each custom key store, in argument order.
         */
        protected CompositeTrustManager(KeyStore... customKeyStores) {
            final ArrayList<TrustManagerFactory> factories = new ArrayList<>();

            try {
                // system standard TrustManager
                TrustManagerFactory original = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null key store makes the factory use the platform's default trusted
                // certificates.
                original.init((KeyStore) null);
                factories.add(original);

                // customer defined TrustManagers
                for (KeyStore keyStore : customKeyStores) {
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(keyStore);
                    factories.add(trustManagerFactory);
                }
            } catch (Exception e) {
                // Any algorithm or key-store error aborts construction unchecked, so the
                // GeneralSecurityException catch in TlsSocketFactory does not see it.
                throw new RuntimeException(e);
            }

            for (TrustManagerFactory tmf : factories) {
                for (TrustManager trustManager : tmf.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        trustManagers.add((X509TrustManager) trustManager);
                    }
                }
            }

            // Guarantees that element 0 exists for checkClientTrusted.
            if (trustManagers.size() == 0) {
                throw new RuntimeException("Couldn't find any X509TrustManagers");
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            // Client chains are checked only against the first manager, which comes from the
            // system factory.
            trustManagers.get(0).checkClientTrusted(x509Certificates, s);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            // The first manager that accepts the chain wins; each rejection is logged, and only if
            // every manager rejects is a new CertificateException thrown, without the earlier
            // causes.
            for (X509TrustManager trustManager : trustManagers) {
                try {
                    trustManager.checkServerTrusted(x509Certificates, s);
                    return; // success
                } catch (CertificateException e) {
                    Logger.logException(e);
                    // This one failed, try the next trust manager
                }
            }
            throw new CertificateException();
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            ArrayList<X509Certificate> acceptedIssuers = new ArrayList<>();
            for (X509TrustManager trustManager : trustManagers) {
                // Concatenates the issuers of all managers in list order; duplicates across stores
                // are not removed.
                acceptedIssuers.addAll(Arrays.asList(trustManager.getAcceptedIssuers()));
            }

            return acceptedIssuers.toArray(new X509Certificate[acceptedIssuers.size()]);
        }
    }
}
