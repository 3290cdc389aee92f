// Stand-in for New Relic's TraceFieldInterface, left by its build-time instrumentation.
package com.newrelic.agent.android.api.v2;

public interface TraceFieldInterface {
}
