/*
 * Appends a map's entries to a URL as key=value query pairs, in the map's key iteration order.
 */
package com.brisaren.bizbase.helper;

import java.util.Map;

/**
 * Url拼接参数工具类
 */
public class UrlParamBuilder {
    public static String appendQueryParams(String url, Map<String, Object> map){
        StringBuilder sb = new StringBuilder();
        for (String key : map.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(map.get(key));
            sb.append("&");
        }

        String temp = sb.toString();
        // An empty map returns url untouched.
        if (temp.isEmpty()) {
            return url;
        }
        // Drops the trailing "&". For example, {a=1, b=x} on "/p" gives "/p?a=1&b=x", and on
        // "/p?c=2" gives "/p?c=2&a=1&b=x"; a null value prints as "null".
        temp = temp.substring(0, temp.length() - 1);
        if (url.contains("?"))
            return url  + "&" + temp;
        else
            return url  + "?" + temp;
    }
}
