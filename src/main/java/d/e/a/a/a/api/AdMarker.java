package d.e.a.a.a.api;

/**
 * Marker type with no members, implemented or referenced elsewhere in the app.
 */
public interface AdMarker {
}
