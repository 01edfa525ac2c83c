// Stand-in for Firebase Realtime Database's ValueEventListener (shrunk name), not the real SDK:
// b(snapshot) is onDataChange, a(error) onCancelled.
package d.c.d.o;

public interface n {
    void b(b_2 snapshot);

    void a(c_2 error);
}
