/*
 * Phone check: matches() must fit the whole string, so padding fails.
 */
package com.zenvevex.tianwaifeiqian.utils;

public class MyUtils {

    /* 11位大陆手机号 */
    public static boolean isMobile(String number) {
        return number.matches("1[3-9]\\d{9}");
    }
}
