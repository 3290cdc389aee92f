// Stand-in for the Peer5 SDK: no peer-to-peer delivery here, so streams play from their own URL.
package com.peer5.sdk;

public final class Peer5Sdk {
    private Peer5Sdk() {
    }

    public static String getPeer5StreamUrl(String url) {
        return url;
    }
}
