// Stand-in for Google Mobile Ads' flag reader (shrunk name), not the real SDK: b_2.d.c.a(flag) gives its value.
package d.c.b.b.f.a;

public class b_2 {
    public static final b_2 d = new b_2();
    public final Reader c = new Reader();

    public static class Reader {
        public <T> T a(u2<T> flag) {
            return flag.value;
        }
    }
}
