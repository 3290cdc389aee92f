// Stand-in for Streamroot DNA's DnaClient. The P2P service is not reachable here, so a client never
// has statistics to report and fetchStats answers nothing.
package io.streamroot.dna.core;

public class DnaClient {
    public void fetchStats(InformationCallback callback) {
    }
}
