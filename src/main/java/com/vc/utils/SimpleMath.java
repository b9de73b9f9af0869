package com.vc.utils;

/**
 * Small integer helpers.
 */
public class SimpleMath {

    /**
     * Greatest common divisor of the absolute values, by Euclid's algorithm. Never returns 0:
     * gcd(0, 0) is 1, so callers may divide by the result. For example, gcd(1280, 720) is 80,
     * gcd(640, 0) is 640 and gcd(0, 0) is 1.
     */
    public static int gcd(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int rest = a % b;
            a = b;
            b = rest;
        }
        return a == 0 ? 1 : a;
    }
}
