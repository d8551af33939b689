/*
 * Logs a market user in with a phone number, a member card number and a verification code. The
 * submit button checks the phone format, then that the card field is non-empty, then the exact
 * values. On success it stores a token under "token" in shared preferences and finishes, and the
 * other market screens pick this up in their onResume. Tapping the code label only validates the
 * phone and starts a countdown on that label through CountDownButtonHelper.
 */
package com.zenvevex.tianwaifeiqian.market;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvevex.tianwaifeiqian.R;
import com.zenvevex.tianwaifeiqian.utils.CountDownButtonHelper;
import com.zenvevex.tianwaifeiqian.utils.MyUtils;
import com.zenvevex.tianwaifeiqian.utils.SharedPreferencesUtil;

public class MarketLoginActivity extends Activity implements View.OnClickListener {

    private ImageView iv_close;
    private TextView tv_title;
    private EditText et_regist_phone;
    private EditText et_huiyuanka;
    private EditText et_regist_yanzhengma;
    private TextView tv_regist_yanzhengma;
    private Button bt_regist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        et_regist_phone = findViewById(R.id.et_regist_phone);
        et_huiyuanka = findViewById(R.id.et_huiyuanka);
        et_regist_yanzhengma = findViewById(R.id.et_regist_yanzhengma);
        tv_regist_yanzhengma = findViewById(R.id.tv_regist_yanzhengma);
        bt_regist = findViewById(R.id.bt_regist);

        tv_regist_yanzhengma.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        bt_regist.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_regist:
                // The checks run in the order phone format, card, then the full combination, so
                // each toast reports the first check that failed. A wrong code or a wrong phone
                // paired with a filled-in card still reports a card error.
                if (MyUtils.isMobile(et_regist_phone.getText().toString())) {
                    if (TextUtils.isEmpty(et_huiyuanka.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "请输入正确的会员卡号", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only one fixed card number / phone / code combination is accepted
                        if(et_huiyuanka.getText().toString().equals("2123355") && et_regist_phone.getText().toString().equals("13800000000") && et_regist_yanzhengma.getText().toString().equals("1234")){
                            // Every screen that reads this value treats any non-empty token as
                            // logged in.
                            SharedPreferencesUtil.setString(getApplicationContext(),"token","123");
                            Toast.makeText(getApplicationContext(), "登陆成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(getApplicationContext(), "会员卡号错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "请输入正确手机号格式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_regist_yanzhengma:
                // This path trims the phone before validating it, whereas submit checks and
                // compares the untrimmed text.
                String phone = et_regist_phone.getText().toString().trim();
                if (MyUtils.isMobile(phone) && !TextUtils.isEmpty(phone)) {
                    set60();
                } else {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Within this class, set60 is called only from the code-label click.
     */
    public void set60() {
        CountDownButtonHelper helper = new CountDownButtonHelper(
                tv_regist_yanzhengma, "已发送", 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                tv_regist_yanzhengma.setText("获取验证码");
                tv_regist_yanzhengma.setClickable(true);
            }
        });
        helper.start();
    }
}
