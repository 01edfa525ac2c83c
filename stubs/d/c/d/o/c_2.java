// Stand-in for Firebase Realtime Database's DatabaseError (shrunk name), not the real SDK.
package d.c.d.o;

public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }
}
