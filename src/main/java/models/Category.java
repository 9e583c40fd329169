/*
 * A category's name and int image, both fixed once built.
 */
package models;

public final class Category {
    public final String name;
    public final int image;

    public Category(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
