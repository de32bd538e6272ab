// Stand-in for CheckVersionLib (com.allenliu.versionchecklib), which is not served here: only the members this project calls.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/** Headers sent with the version request. */
public class HttpHeaders extends LinkedHashMap<String, Object> {
}
