// Stand-in for Google Play services' ObjectWrapper (shrunk name), not the real SDK.
package d.c.b.b.d;

public class b_2<T> implements a {
    public b_2(T wrapped) {
    }
}
