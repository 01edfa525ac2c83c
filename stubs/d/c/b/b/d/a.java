// Stand-in for Google Play services' IObjectWrapper (shrunk name), not the real SDK; a_2.k0 is its
// asInterface.
package d.c.b.b.d;

import android.os.IBinder;

public interface a {
    abstract class a_2 {
        public static a k0(IBinder binder) {
            return binder == null ? null : new b_2<>(binder);
        }
    }
}
