/*
 * Shows one programme's detail: the layout is set at once, then the API is asked with the
 * channelId, programId and startDate extras, and the answer fills the title, channel, start,
 * description and picture.
 */
package com.pelnebex.jiotvguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnebex.jiotvguide.R;

public class NowNextDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_next_detail);
        Intent intent = getIntent();
        // An unknown programme answers 404, so only the toast shows and the fields stay as
        // inflated.
        load(showtime().getNowDetail(intent.getStringExtra("channelId"), intent.getStringExtra("programId"), intent.getStringExtra("startDate")),
                detail -> {
                    setTitle(detail.getTitle());
                    ((TextView) findViewById(R.id.detail_title)).setText(detail.getTitle());
                    ((TextView) findViewById(R.id.detail_channel)).setText(detail.getChannel());
                    ((TextView) findViewById(R.id.detail_start)).setText(detail.getStart());
                    ((TextView) findViewById(R.id.detail_description)).setText(detail.getDescription());
                    // Glide loads the picture URL asynchronously into detail_img, bound to this
                    // activity's lifecycle.
                    Glide.with(this).asBitmap().load(detail.getPicture()).into((ImageView) findViewById(R.id.detail_img));
                });
    }
}
