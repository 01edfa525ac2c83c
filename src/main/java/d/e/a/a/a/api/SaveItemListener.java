/*
 * Declares no methods, so implementing it only marks a class with this type.
 */
package d.e.a.a.a.api;

public interface SaveItemListener {
}
