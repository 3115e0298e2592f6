/*
 * Replacement for OkGo's com.lzy.okgo.model.HttpParams: the params of one request, key to values
 * in insertion order. A POST sends them as its form body, a GET as its query.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** Sets key to the single value, replacing what the key held. */
    public void put(String key, String value) {
        if (key == null) return;
        List<String> values = new ArrayList<>();
        values.add(value == null ? "" : value);
        urlParamsMap.put(key, values);
    }
}
