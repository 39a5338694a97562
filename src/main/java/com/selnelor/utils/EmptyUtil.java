/*
 * Treats null, text that is only whitespace, and empty collections and maps as empty; any other
 * object that isn't null, such as an array or a number, is never empty.
 */
package com.selnelor.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks for anything: null, blank text, empty lists and maps.
 */
public class EmptyUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }
}
