/*
 * Sets the title and the list from the category name in the intent, with ContentAdapter showing
 * that category's drawables.
 */
package com.example.wawallpaperapp.chatwallpapers.activities;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.wallpapers.adapters.ContentAdapter;
import com.example.wawallpaperapp.chatwallpapers.R;
import data.Catalog;

/** Shows the wallpapers of the category named by "categoryname". */
public class CategoryDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        // A missing extra gives null, and Catalog.wallpapersOf(null) then returns an empty list,
        // so the screen shows no wallpapers.
        String name = getIntent().getStringExtra("categoryname");
        ((TextView) findViewById(R.id.categoryName)).setText(name);
        ((RecyclerView) findViewById(R.id.categoryWallpapers)).setAdapter(new ContentAdapter(Catalog.wallpapersOf(name), this, name));
    }
}
