/*
 * Declares an empty public final class with no fields or methods.
 */
package braverix.health.instantheartrate;

public final class EmptyHolder {

}
