/*
 * Creates TLS client sockets that check certificates through a trust manager built from the given
 * keystore stream and password. Four of the createSocket overloads follow one path. Each takes a
 * fresh platform SSLCertificateSocketFactory, installs the shared, lazily built trust manager and
 * opens the socket. It then drops every protocol whose name starts with SSL, sets the SNI
 * hostname, and runs the handshake and a hostname check before returning. A failure in building
 * trust, in the handshake or in hostname verification surfaces as an IOException.
 */
package com.garvafen.esporteinterativo3.utils.certificate;

import android.net.SSLCertificateSocketFactory;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SslSocketFactory extends SSLSocketFactory {

    /**
     * Read only when trustManagers first builds the trust manager.
     */
    String mKeyStorePassword;

    /**
     * Handed to the trust manager constructor on first use and not read anywhere else in this
     * class.
     */
    InputStream mKeyStore;

    /**
     * Null until the first socket is created, and guarded by the synchronized trustManagers.
     */
    private TrustManager[] mTrustManagers;

    /**
     * Only stores the stream and password. The trust manager is built from them on first use and
     * shared by every created socket.
     */
    public SslSocketFactory(InputStream keyStore, String keyStorePassword)  throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
        mKeyStore = keyStore;
        mKeyStorePassword = keyStorePassword;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Each call gets a new platform factory; a handshake timeout of 0 means no timeout, and a
        // null cache disables session caching.
        SSLCertificateSocketFactory sf = (SSLCertificateSocketFactory)

                SSLCertificateSocketFactory.getDefault(0,null);
        try {
            // If the trust manager cannot be built, socket creation fails.
            sf.setTrustManagers(trustManagers());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        // Wraps the already connected socket s; autoClose decides whether closing the SSL socket
        // also closes s.
        SSLSocket sslSocket = (SSLSocket) sf.createSocket(s, host, port, autoClose);
        // Runs before the handshake in verifyHostname, so the handshake offers only these
        // protocols.
        sslSocket.setEnabledProtocols(tlsProtocols(sslSocket));
        // On API 17 and above the platform setter sets SNI; older versions try a setHostname
        // method by reflection, and if that fails the socket proceeds without SNI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            sf.setHostname(sslSocket,host);
        else {
            try {
                Method method = sslSocket.getClass().getMethod("setHostname",String.class);
                method.invoke(sslSocket,host);
            } catch (Exception ignored) {
            }
        }
        // Handshaking here rather than on first I/O makes certificate and hostname failures appear
        // at creation time.
        verifyHostname(sslSocket, host);
        return sslSocket;
    }

    /**
     * Keeps names that do not start with SSL, in order: from SSLv3, TLSv1, TLSv1.2 it returns
     * TLSv1, TLSv1.2, and if every name starts with SSL the array is empty.
     */
    private static String[] tlsProtocols(SSLSocket socket) {
        List<String> protocols = new ArrayList<>();
        for (String protocol : socket.getSupportedProtocols()) {
            if (!protocol.startsWith("SSL")) {
                protocols.add(protocol);
            }
        }
        return protocols.toArray(new String[0]);
    }

    private static void verifyHostname(SSLSocket socket, String host) throws IOException {
        try {
            socket.startHandshake();
        } catch (IOException e) {
            // The socket is closed before rethrowing so the failed connection is not left open.
            socket.close();
            throw e;
        }
        SSLSession session = socket.getSession();
        // Checks the negotiated session's peer against the process-wide default HttpsURLConnection
        // verifier, and a mismatch closes the socket and throws.
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)) {
            socket.close();
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
        }
    }

    /**
     * Builds the trust manager from the keystore on first use and reuses it afterwards.
     */
    private synchronized TrustManager[] trustManagers() throws GeneralSecurityException {
        if (mTrustManagers == null) {
            // If the constructor throws, mTrustManagers stays null, so the next socket retries the
            // build with the same stream and password.
            mTrustManagers = new TrustManager[]{new SsX509TrustManager(mKeyStore,mKeyStorePassword)};
        }
        return mTrustManagers;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        SSLCertificateSocketFactory sf = (SSLCertificateSocketFactory)
                SSLCertificateSocketFactory.getDefault(0,null);
        try {
            sf.setTrustManagers(trustManagers());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        // Resolves the host name and connects to that address; the host string is still used for
        // SNI and verification.
        SSLSocket sslSocket = (SSLSocket) sf.createSocket(InetAddress.getByName(host),port);
        sslSocket.setEnabledProtocols(tlsProtocols(sslSocket));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            sf.setHostname(sslSocket,host);
        else {
            try {
                Method method = sslSocket.getClass().getMethod("setHostname",String.class);
                method.invoke(sslSocket,host);
            } catch (Exception ignored) {
            }
        }
        verifyHostname(sslSocket, host);
        return sslSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        SSLCertificateSocketFactory sf = (SSLCertificateSocketFactory)
                SSLCertificateSocketFactory.getDefault(0,null);
        try {
            sf.setTrustManagers(trustManagers());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }

        SSLSocket sslSocket = (SSLSocket) sf.createSocket(InetAddress.getByName(host),port);

        sslSocket.setEnabledProtocols(tlsProtocols(sslSocket));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            sf.setHostname(sslSocket,host);
        else {
            try {
                Method method = sslSocket.getClass().getMethod("setHostname",String.class);
                method.invoke(sslSocket,host);
            } catch (Exception ignored) {
            }
        }
        verifyHostname(sslSocket, host);
        return sslSocket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        SSLCertificateSocketFactory sf = (SSLCertificateSocketFactory)
                SSLCertificateSocketFactory.getDefault(0,null);
        try {
            sf.setTrustManagers(trustManagers());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        // getHostName may do a reverse lookup; the name is then resolved again and drives SNI and
        // hostname verification.
        SSLSocket sslSocket = (SSLSocket) sf.createSocket(InetAddress.getByName(host.getHostName()),port);
        sslSocket.setEnabledProtocols(tlsProtocols(sslSocket));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            sf.setHostname(sslSocket,host.getHostName());
        else {
            try {
                Method method = sslSocket.getClass().getMethod("setHostname",String.class);
                method.invoke(sslSocket,host.getHostName());
            } catch (Exception ignored) {
            }
        }
        verifyHostname(sslSocket, host.getHostName());

        return sslSocket;
    }
}
