/*
 * Stand-in for the QR scanner library's CaptureActivity: the camera is a device, so this screen
 * takes what the camera would read as typed text and returns result_type 1 with result_string,
 * or result_type 2 when nothing was read.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText et_result = new EditText(this);
        et_result.setHint("二维码内容");
        Button bt_scan = new Button(this);
        bt_scan.setText("扫描");
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = et_result.getText().toString();
                Intent data = new Intent();
                data.putExtra("result_type", result.isEmpty() ? 2 : 1);
                data.putExtra("result_string", result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(et_result);
        layout.addView(bt_scan);
        setContentView(layout);
    }
}
