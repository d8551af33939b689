/*
 * Shows the detail of one redeemable product, chosen by the row position that MarketHomeActivity
 * passes under the "name" extra. initData rebuilds a six-item list in the same order as the home
 * list, with the points cost stored in content. It then shows the title, points and large image of
 * the selected item. The redeem button sends users without a token to the login screen and
 * otherwise only shows an insufficient-points toast. The token is reloaded in onResume.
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

import com.zenvevex.tianwaifeiqian.R;
import com.zenvevex.tianwaifeiqian.market.bean.HomeBean;
import com.zenvevex.tianwaifeiqian.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketInfoActivity extends Activity {

    private TextView tv_name;
    private TextView tv_jifen;
    private ImageView imageView;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketinfo);

        imageView = findViewById(R.id.iv_marketinfo);
        TextView head_title = findViewById(R.id.tv_title);
        ImageView iv_close = findViewById(R.id.iv_close);
        Button go = findViewById(R.id.bt_liji);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onResume always runs before a click is possible, so token reflects the latest
                // stored login state here.
                if(TextUtils.isEmpty(token)){
                    startActivity(new Intent(MarketInfoActivity.this,MarketLoginActivity.class));
                }else {
                    Toast.makeText(getApplicationContext(),"积分不足",Toast.LENGTH_SHORT).show();
                }
            }
        });

        head_title.setText("赠品详情");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_name = findViewById(R.id.tv_name);
        tv_jifen = findViewById(R.id.tv_jifen);

        // initData runs after tv_name, tv_jifen and imageView are assigned, because it writes into
        // all three.
        initData();
    }

    private void initData() {
        // Only title, content and image are displayed; the url values set below are never read in
        // this class.
        List<HomeBean> list = new ArrayList<>();
        HomeBean homeBean_01 = new HomeBean();
        homeBean_01.setTitle("刀具套装");
        // content holds the points cost as text, which is shown unchanged in tv_jifen.
        homeBean_01.setContent("5800");
        homeBean_01.setUrl("http://www.baidu.com");
        homeBean_01.setImage(R.mipmap.big01);
        list.add(homeBean_01);

        HomeBean homeBean_02 = new HomeBean();
        homeBean_02.setTitle("电吹风");
        homeBean_02.setContent("2200");
        homeBean_02.setUrl("2200");
        homeBean_02.setImage(R.mipmap.big02);
        list.add(homeBean_02);

        HomeBean homeBean_03 = new HomeBean();
        homeBean_03.setTitle("宜家拖把");
        homeBean_03.setContent("2500");
        homeBean_03.setUrl("3500");
        homeBean_03.setImage(R.mipmap.big03);
        list.add(homeBean_03);

        HomeBean homeBean_04 = new HomeBean();
        homeBean_04.setTitle("品质茶壶");
        homeBean_04.setContent("1200");
        homeBean_04.setUrl("1800");
        homeBean_04.setImage(R.mipmap.big04);
        list.add(homeBean_04);

        HomeBean homeBean_05 = new HomeBean();
        homeBean_05.setTitle("苏泊尔电烤箱");
        homeBean_05.setContent("13800");
        homeBean_05.setUrl("http://www.baidu.com");
        homeBean_05.setImage(R.mipmap.big05);
        list.add(homeBean_05);

        HomeBean homeBean_06 = new HomeBean();
        homeBean_06.setTitle("雨伞");
        homeBean_06.setContent("1500");
        homeBean_06.setUrl("http://www.baidu.com");
        homeBean_06.setImage(R.mipmap.big06);
        list.add(homeBean_06);

        String position = getIntent().getStringExtra("name");

        // Without the extra, position is null and Integer.valueOf throws NumberFormatException. A
        // value outside 0 to 5 makes list.get throw IndexOutOfBoundsException.
        int index = Integer.valueOf(position);
        HomeBean homeBean = list.get(index);

        tv_name.setText(homeBean.getTitle());
        tv_jifen.setText(homeBean.getContent());
        // The drawable is set as the view's background, not as its image content.
        imageView.setBackground(getResources().getDrawable(homeBean.getImage()));

    }

    @Override
    protected void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getString(getApplicationContext(),"token","");
    }
}
