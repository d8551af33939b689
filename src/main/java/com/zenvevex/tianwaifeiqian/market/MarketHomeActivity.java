/*
 * Serves as the entry screen of the points market: a two-image banner, a list of six redeemable
 * products and four shortcut tiles. onCreate builds the banner, list and tiles once. onResume
 * reloads the login token from shared preferences each time the screen comes back to the
 * foreground, so a login made in MarketLoginActivity is seen on return. The coupon and
 * personal-page tiles send users without a token to the login screen. Product rows open
 * MarketInfoActivity with the tapped row's position.
 */
package com.zenvevex.tianwaifeiqian.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.youth.banner.Banner;
import com.zenvevex.tianwaifeiqian.R;
import com.zenvevex.tianwaifeiqian.market.adapter.HomeListAdapter;
import com.zenvevex.tianwaifeiqian.market.bean.HomeBean;
import com.zenvevex.tianwaifeiqian.market.bean.YusanHomeActivity;
import com.zenvevex.tianwaifeiqian.utils.GlideImageLoader;
import com.zenvevex.tianwaifeiqian.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketHomeActivity extends Activity implements View.OnClickListener {
    /**
     * Empty string when logged out; it is refreshed in onResume and never written anywhere else in
     * this class.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markethome);
        initBanner();
        initList();
        initButton();
    }

    private void initButton() {
        // All four tiles share this activity as their listener, and onClick tells them apart by
        // view id.
        LinearLayout ll_01 = findViewById(R.id.ll_01);
        LinearLayout ll_02 = findViewById(R.id.ll_02);
        LinearLayout ll_03 = findViewById(R.id.ll_03);
        LinearLayout ll_04 = findViewById(R.id.ll_04);

        ll_01.setOnClickListener(this);
        ll_02.setOnClickListener(this);
        ll_03.setOnClickListener(this);
        ll_04.setOnClickListener(this);
    }

    private void initList() {
        ListView listView = findViewById(R.id.listview);
        // Keep this row order identical to the list in MarketInfoActivity, because only the row
        // position is passed on and used there as an index.
        List<HomeBean> list = new ArrayList<>();

        HomeBean homeBean_01 = new HomeBean();
        homeBean_01.setTitle("刀具套装");
        homeBean_01.setContent("苏泊尔刀具套装，现在仅需要5800积分，即可换取，兑换方式请进入详情页");
        homeBean_01.setUrl("http://www.baidu.com");
        homeBean_01.setImage(R.mipmap.product01);
        list.add(homeBean_01);

        HomeBean homeBean_02 = new HomeBean();
        homeBean_02.setTitle("电吹风");
        homeBean_02.setContent("飞利浦电吹风，现在仅需要2200积分，即可换取，兑换方式请进入详情页");
        homeBean_02.setUrl("http://www.baidu.com");
        homeBean_02.setImage(R.mipmap.product02);
        list.add(homeBean_02);

        HomeBean homeBean_03 = new HomeBean();
        homeBean_03.setTitle("宜家拖把");
        homeBean_03.setContent("宜家拖把，现在仅需要2500积分，即可换取，兑换方式请进入详情页");
        homeBean_03.setUrl("http://www.baidu.com");
        homeBean_03.setImage(R.mipmap.product03);
        list.add(homeBean_03);

        HomeBean homeBean_04 = new HomeBean();
        homeBean_04.setTitle("品质茶壶");
        homeBean_04.setContent("品质茶壶，现在仅需要1200积分，即可换取，兑换方式请进入详情页");
        homeBean_04.setUrl("http://www.baidu.com");
        homeBean_04.setImage(R.mipmap.product04);
        list.add(homeBean_04);

        HomeBean homeBean_05 = new HomeBean();
        homeBean_05.setTitle("苏泊尔电烤箱");
        homeBean_05.setContent("苏泊尔电烤箱，现在仅需要13800积分，即可换取，兑换方式请进入详情页");
        homeBean_05.setUrl("http://www.baidu.com");
        homeBean_05.setImage(R.mipmap.product05);
        list.add(homeBean_05);

        HomeBean homeBean_06 = new HomeBean();
        homeBean_06.setTitle("雨伞");
        homeBean_06.setContent("雨伞，现在仅需要1500积分，即可换取，兑换方式请进入详情页");
        homeBean_06.setUrl("http://www.baidu.com");
        homeBean_06.setImage(R.mipmap.product06);
        list.add(homeBean_06);

        listView.setAdapter(new HomeListAdapter(getApplicationContext(),list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MarketHomeActivity.this,MarketInfoActivity.class);
                // The position is sent as a string. For example, tapping the third row puts "2"
                // under "name", which MarketInfoActivity parses back to index 2 of its own
                // six-item list.
                intent.putExtra("name",position+"");
                startActivity(intent);
            }
        });
    }

    private void initBanner() {
        //设置图片加载器
        Banner banner = findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        List<String> images_url = new ArrayList<String>();
        images_url.add("https://images.example/cdb.png");
        images_url.add("https://images.example/cdb2.png");
        // The two banner images are loaded by address through the loader set above, and start() is
        // called last, once the loader and images are in place.
        banner.setImages(images_url);
        banner.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The power-bank tile opens without a login check; on that screen only the scan icon
            // checks the token itself.
            case R.id.ll_01:
                startActivity(new Intent(MarketHomeActivity.this,PowerHomeActivity.class));
                break;
            case R.id.ll_02:
                // The umbrella tile also opens without checking the token.
                startActivity(new Intent(MarketHomeActivity.this, YusanHomeActivity.class));
                break;
            case R.id.ll_03:
                // token holds the value read in the last onResume. An empty or missing entry
                // counts as logged out, because the default passed when reading is an empty
                // string.
                if(!TextUtils.isEmpty(token)){
                    startActivity(new Intent(MarketHomeActivity.this, CarActivity.class));
                }else {
                    startActivity(new Intent(MarketHomeActivity.this, MarketLoginActivity.class));
                }
                break;
            case R.id.ll_04:
                if(!TextUtils.isEmpty(token)){
                    startActivity(new Intent(MarketHomeActivity.this, MineActivity.class));
                }else {
                    startActivity(new Intent(MarketHomeActivity.this, MarketLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the token here rather than in onCreate means that returning from the login
        // screen, which stores the token and then finishes, updates the state before any tile can
        // be tapped.
        token = SharedPreferencesUtil.getString(getApplicationContext(),"token","");
    }
}
