// Stands in for the SDK's shrunk string helpers.
package com.google.android.gms.internal.ads;

public final class TD {
    public static String l(Object value) {
        return String.valueOf(value);
    }

    public static String e(String a, String b) {
        return a + b;
    }

    public static String f(String a, String b, String c) {
        return a + b + c;
    }
}
