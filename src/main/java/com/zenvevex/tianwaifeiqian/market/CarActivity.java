/*
 * Shows three hard-coded parking-coupon labels in a list view through CarAdapter, under a header
 * titled for coupons. A close icon finishes the activity. The list is built once in onCreate and
 * is never reloaded.
 */
package com.zenvevex.tianwaifeiqian.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevex.tianwaifeiqian.R;
import com.zenvevex.tianwaifeiqian.market.adapter.CarAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);

        ListView listView = findViewById(R.id.listview_car);
        // The row order on screen follows the order in which labels are added here.
        List<String> list = new ArrayList<>();
        list.add("5元停车券");
        list.add("8元停车券");
        list.add("10元停车券");
        listView.setAdapter(new CarAdapter(getApplicationContext(),list));

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("停车券");
        ImageView im = findViewById(R.id.iv_close);
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
