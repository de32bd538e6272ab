// Stand-in for CheckVersionLib (com.allenliu.versionchecklib), which is not served here: only the members this project calls.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

public final class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** Starts describing a version request. */
    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}
