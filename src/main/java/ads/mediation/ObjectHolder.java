/*
 * Pairs an arbitrary value with an integer index, both fixed at construction.
 */
package ads.mediation;

public final class ObjectHolder extends BaseHolder {
    public final int index;
    public final Object value;

    public ObjectHolder(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
