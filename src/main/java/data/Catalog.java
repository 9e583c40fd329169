/*
 * Holds fixed in-app lists of categories, slider drawables and home wallpapers, plus a map from
 * each category name to its drawables. The lists are shared, mutable statics, while wallpapersOf
 * copies its array into a fresh list each time.
 */
package data;

import com.example.wawallpaperapp.chatwallpapers.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import models.Category;

/** The bundled content: categories with their wallpapers, the slider pages and the home wallpaper list. */
public final class Catalog {
    public static final ArrayList<Category> CATEGORIES = new ArrayList<>(Arrays.asList(
            new Category("Nature", R.drawable.cat_nature),
            new Category("Abstract", R.drawable.cat_abstract),
            new Category("Dark", R.drawable.cat_dark)));
    public static final ArrayList<Integer> SLIDES = new ArrayList<>(Arrays.asList(
            R.drawable.wp_forest, R.drawable.wp_waves, R.drawable.wp_night));
    public static final ArrayList<Wallpaper> WALLPAPERS = new ArrayList<>(Arrays.asList(
            new Wallpaper(R.drawable.wp_lake, "image"),
            new Wallpaper(R.drawable.wp_shapes, "video"),
            new Wallpaper(R.drawable.wp_stone, "image"),
            new Wallpaper(R.drawable.wp_forest, "video")));
    /**
     * The keys must match the names in CATEGORIES exactly, because lookups go by name.
     */
    private static final Map<String, Integer[]> BY_CATEGORY = new HashMap<>();

    static {
        BY_CATEGORY.put("Nature", new Integer[]{R.drawable.wp_forest, R.drawable.wp_lake});
        BY_CATEGORY.put("Abstract", new Integer[]{R.drawable.wp_waves, R.drawable.wp_shapes});
        BY_CATEGORY.put("Dark", new Integer[]{R.drawable.wp_night, R.drawable.wp_stone});
    }

    public static ArrayList<Integer> wallpapersOf(String category) {
        Integer[] ids = BY_CATEGORY.get(category);
        // The lookup is case-sensitive: wallpapersOf("Dark") gives [wp_night, wp_stone], while
        // "dark" or an unknown name gives a new empty list.
        return ids == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids));
    }
}
