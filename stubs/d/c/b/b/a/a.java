// Stand-in for Google Mobile Ads' AdError (shrunk name), not the real SDK: b is the message.
package d.c.b.b.a;

public class a {
    public final String b;

    public a(String message) {
        this.b = message;
    }
}
