// Stand-in for CheckVersionLib (com.allenliu.versionchecklib), which is not served here: only the members this project calls.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST
}
