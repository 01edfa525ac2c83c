// Stand-in for Firebase Realtime Database's FirebaseDatabase (shrunk name), not the real SDK: a() is the
// instance, holding the JSON tree read from the file that the system property firebase.database.file
// names (an empty tree when it is unset or the file is missing). Setting another file gives a fresh
// instance on the next a().
package d.c.d.o;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Objects;

public class g_2 {
    private static final String FILE_PROPERTY = "firebase.database.file";
    private static g_2 instance;

    private final String file;
    final JSONObject tree;
    /** Set when the file can't be read: every listener is then answered with it. */
    final c_2 error;

    private g_2(String file) {
        JSONObject tree = new JSONObject();
        c_2 error = null;
        if (file != null && new File(file).isFile()) {
            try {
                tree = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                error = new c_2("Can't read " + file + ": " + e.getMessage());
            }
        }
        this.file = file;
        this.tree = tree;
        this.error = error;
    }

    public static synchronized g_2 a() {
        String file = System.getProperty(FILE_PROPERTY);
        if (instance == null || !Objects.equals(file, instance.file)) {
            instance = new g_2(file);
        }
        return instance;
    }

    /** The reference at a path of "/"-separated keys. */
    public e_2 b(String path) {
        // Firebase's getReference throws on invalid path characters; this stub accepts any path.
        return new e_2(this, path);
    }
}
