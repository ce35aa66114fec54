/*
 * Shows the Firebase categories as a three-column grid: an empty adapter is laid out first, then
 * getCategory starts the read, and its answer reaches fetchCategory, which hands the rows to the
 * adapter.
 */
package com.pelnebex.jiotvguide.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.pelnebex.jiotvguide.adapter.CategoryAdapter;
import com.pelnebex.jiotvguide.model.CategoryModel;

import java.util.ArrayList;

public class CategoryActivity extends BaseActivity {

    private CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryAdapter = new CategoryAdapter(new ArrayList<>(), this);
        showList(categoryAdapter).setLayoutManager(new GridLayoutManager(this, 3));
        firebase().getCategory();
    }

    @Override
    public void fetchCategory(ArrayList<CategoryModel> categoryModels) {
        categoryAdapter.replaceData(categoryModels);
    }
}
