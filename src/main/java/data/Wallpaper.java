package data;

/** A wallpaper of the home list: its drawable, its type ("image" shows no badge) and whether it is a favourite. */
public final class Wallpaper {
    public final int source;
    public final String type;
    /**
     * The only mutable field; it starts false.
     */
    public boolean favorite;

    public Wallpaper(int source, String type) {
        this.source = source;
        this.type = type;
    }
}
