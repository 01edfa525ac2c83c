// Stand-in for Google Mobile Ads' InitializationStatus (shrunk name), not the real SDK.
package d.c.b.b.a.y;

public interface b_2 {
}
