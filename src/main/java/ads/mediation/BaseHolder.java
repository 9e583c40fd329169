/*
 * An empty abstract base that declares no state or methods.
 */
package ads.mediation;

public abstract class BaseHolder {
}
