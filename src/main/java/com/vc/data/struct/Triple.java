/*
 * Groups three values of any types into one object whose fields are final. equals and hashCode
 * compare by value and accept nulls, so a Triple can serve as a map key or set element.
 */
package com.vc.data.struct;

/**
 * Three values held together, like android.util.Pair for two.
 */
public class Triple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triple<A, B, C> create(A first, B second, C third) {
        return new Triple<A, B, C>(first, second, third);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> t = (Triple<?, ?, ?>) o;
        return equal(t.first, first) && equal(t.second, second) && equal(t.third, third);
    }

    /**
     * Two nulls count as equal, and a.equals(b) runs only when a is not null.
     */
    private static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with multiplier 31, counting null as 0; for example, (null, null,
        // null) gives 0.
        int h = first == null ? 0 : first.hashCode();
        h = 31 * h + (second == null ? 0 : second.hashCode());
        return 31 * h + (third == null ? 0 : third.hashCode());
    }

    @Override
    public String toString() {
        return "Triple{" + first + " " + second + " " + third + "}";
    }
}
