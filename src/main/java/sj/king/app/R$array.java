/*
 * Declares an empty final class with no members, so nothing here holds a value.
 */
package sj.king.app;

public final class R$array {
}
