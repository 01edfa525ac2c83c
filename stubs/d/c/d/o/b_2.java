// Stand-in for Firebase Realtime Database's DataSnapshot (shrunk name), not the real SDK: a(child) is
// the child snapshot, b() exists, c() the value (leaves as String, Long, Double or Boolean, objects as
// Map), and a_4.m.getValue() the same value through its node.
package d.c.d.o;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    public final IndexedNode a_4;
    private final Object json;

    b_2(Object json) {
        this.json = json;
        this.a_4 = new IndexedNode(new Node(toValue(json)));
    }

    public b_2 a(String child) {
        // Firebase's child() follows "a/b" paths; this stub looks up one key and gives an empty
        // snapshot.
        return new b_2(json instanceof JSONObject ? ((JSONObject) json).opt(child) : null);
    }

    public boolean b() {
        return c() != null;
    }

    public Object c() {
        return a_4.m.getValue();
    }

    private static Object toValue(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = toValue(((JSONObject) json).opt(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json == JSONObject.NULL ? null : json;
    }

    public static class IndexedNode {
        public final Node m;

        IndexedNode(Node node) {
            this.m = node;
        }
    }

    public static class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
