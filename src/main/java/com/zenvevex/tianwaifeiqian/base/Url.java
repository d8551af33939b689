/*
 * Holds a single public, static and reassignable base URL string.
 */
package com.zenvevex.tianwaifeiqian.base;

public class Url {
    public static String BaseUrl = "https://backend.example/";
}
