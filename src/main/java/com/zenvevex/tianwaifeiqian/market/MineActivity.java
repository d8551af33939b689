/*
 * Shows the shared title layout titled "我的" ("mine"); tapping the close icon finishes the activity
 * and returns to the screen that started it.
 */
package com.zenvevex.tianwaifeiqian.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvevex.tianwaifeiqian.R;

/**
 * The member's own page. MarketHomeActivity opens it only when a token is stored.
 */
public class MineActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout_title also backs YusanHomeActivity; only the title text differs.
        setContentView(R.layout.layout_title);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("我的");
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
