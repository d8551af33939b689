/*
 * Shows the shared title layout titled "积分租借雨伞" (rent an umbrella with points), with a close icon
 * that finishes the activity and returns to the previous screen.
 */
package com.zenvevex.tianwaifeiqian.market.bean;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvevex.tianwaifeiqian.R;

/**
 * Umbrella rental screen; MarketHomeActivity opens it without a login check.
 */
public class YusanHomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title);

        TextView tv_title = findViewById(R.id.tv_title);
        // MarketTest compares this exact text after tapping ll_02 on the market home.
        tv_title.setText("积分租借雨伞");
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
