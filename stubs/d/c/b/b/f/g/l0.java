// Stand-in for a Google Play services enum (shrunk name), not the real SDK; the code only asks its name().
package d.c.b.b.f.g;

public enum l0 {
}
