/*
 * Presents the points power-bank rental page. The scan icon and three buttons all open the QR
 * capture screen with the same request code. Only the scan icon first checks the login token,
 * which is reloaded from shared preferences in onResume, and sends users without one to
 * MarketLoginActivity. onActivityResult reads the capture result bundle and shows a toast for two
 * result types.
 */
package com.zenvevex.tianwaifeiqian.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zenvevex.tianwaifeiqian.R;
import com.zenvevex.tianwaifeiqian.utils.SharedPreferencesUtil;

public class PowerHomeActivity extends Activity {
    private String token;

    /**
     * All four launches share this value, and onActivityResult matches against it; its only role
     * here is identifying this request.
     */
    private int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("积分租借充电宝");
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView imageView = findViewById(R.id.iv_saoyisao);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(token)){
                    startActivity(new Intent(PowerHomeActivity.this,MarketLoginActivity.class));
                }else {
                    Intent intent = new Intent(PowerHomeActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });

        // Unlike the scan icon, these three buttons open the capture screen without checking the
        // token.
        Button chongdian = findViewById(R.id.bt_chongdian);
        chongdian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PowerHomeActivity.this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        Button yusan = findViewById(R.id.bt_yusan);
        yusan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PowerHomeActivity.this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        Button song = findViewById(R.id.bt_song);
        song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PowerHomeActivity.this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked here. Only the request code and a non-null result intent
        // decide whether the extras are read.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Bundle.getInt returns 0 for a missing key, so a result without result_type, or with
            // any value other than 1 or 2, shows no toast.
            if (bundle.getInt("result_type") == 1) {
                Toast.makeText(this, "未识别扫码设备", Toast.LENGTH_LONG).show();

            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
        // The superclass call runs on every path except the early return for a null bundle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getString(getApplicationContext(),"token","");

    }
}
