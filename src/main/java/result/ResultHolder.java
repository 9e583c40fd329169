/*
 * Declares no fields or methods, so instances carry no state.
 */
package result;

public final class ResultHolder {
}
