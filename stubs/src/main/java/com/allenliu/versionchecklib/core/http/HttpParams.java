// Stand-in for CheckVersionLib (com.allenliu.versionchecklib), which is not served here: only the members this project calls.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/** Parameters of the version request: a form body for POST, the query for GET. */
public class HttpParams extends LinkedHashMap<String, Object> {
}
