/*
 * Shows the home layout, lets the market button start MarketHomeActivity, and starts the update
 * check on each creation. UpdateManager gets this activity both as its context and as the
 * checkUpdate argument. Per UpdateTest, declining a forced update finishes this screen.
 */
package com.zenvevex.tianwaifeiqian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvevex.tianwaifeiqian.R;
import com.zenvevex.tianwaifeiqian.market.MarketHomeActivity;
import com.zenvevex.tianwaifeiqian.utils.UpdateManager;

/**
 * Launcher: a way into the points market, and the update check at start.
 */
public class HomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.bt_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, MarketHomeActivity.class));
            }
        });
        new UpdateManager(this).checkUpdate(this);
    }
}
