/*
 * Takes the category id, the title and the time window from the launching intent and asks the
 * showtime API for that category's programmes. The list is laid out only with the answer, so the
 * screen has no content view until then.
 */
package com.pelnebex.jiotvguide.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelnebex.jiotvguide.adapter.CategoryDetailAdapter;

/** A category's programmes in the window of the extras startDate..endDate. */
public class CategoryDetailListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("genre_name"));
        load(showtime().getCategoryList(intent.getStringExtra("categoryId"), intent.getStringExtra("startDate"), intent.getStringExtra("endDate")),
                categoryListModels -> showList(new CategoryDetailAdapter(categoryListModels, this)));
    }
}
