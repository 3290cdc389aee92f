// Stand-in for Streamroot DNA's InformationCallback: receives the client's traffic statistics.
package io.streamroot.dna.core;

public interface InformationCallback {
    void onInformation(String state, long cdnDownload, long p2pDownload, long p2pUpload, int peers);
}
