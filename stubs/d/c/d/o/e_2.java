// Stand-in for Firebase Realtime Database's DatabaseReference (shrunk name), not the real SDK: b(child)
// is a child reference, a(listener) answers the listener with the snapshot of this path on the main looper.
package d.c.d.o;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class e_2 {
    private final g_2 database;
    private final String path;

    e_2(g_2 database, String path) {
        this.database = database;
        this.path = path;
    }

    public e_2 b(String child) {
        // Keys are not checked here; Firebase throws on invalid ones like "." or "#".
        return new e_2(database, path + "/" + child);
    }

    public n a(n listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (database.error != null) {
                listener.a(database.error);
                return;
            }
            Object node = database.tree;
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
            }
            listener.b(new b_2(node));
        });
        return listener;
    }
}
