// Stand-in for Google Mobile Ads' AdRequest builder internals (shrunk name), not the real SDK: d holds test devices.
package d.c.b.b.f.a;

import java.util.HashSet;
import java.util.Set;

public class j1 {
    public final Set<String> d = new HashSet<>();
}
