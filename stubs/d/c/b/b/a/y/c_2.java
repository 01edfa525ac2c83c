// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (shrunk name), not the real SDK.
package d.c.b.b.a.y;

public interface c_2 {
    void a(b_2 initializationStatus);
}
