// Stand-in for Google Mobile Ads' feature flag (shrunk name), not the real SDK.
package d.c.b.b.f.a;

public class u2<T> {
    final T value;

    public u2(T value) {
        this.value = value;
    }
}
