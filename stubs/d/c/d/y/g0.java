// Stand-in for Firebase Cloud Messaging's RemoteMessage (shrunk name), not the real SDK: c() is its
// notification, whose a is the title and b the body.
package d.c.d.y;

public class g0 {
    private final b_2 notification;

    public g0(b_2 notification) {
        this.notification = notification;
    }

    public b_2 c() {
        return notification;
    }

    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
