/*
 * Binds HomeBean items to item_home rows for a ListView, inflating a row only when none is
 * recycled and setting image, title and content on every call.
 */
package com.zenvevex.tianwaifeiqian.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevex.tianwaifeiqian.R;
import com.zenvevex.tianwaifeiqian.market.bean.HomeBean;

import java.util.List;

/**
 * Gift rows: image, title and content of each HomeBean.
 */
public class HomeListAdapter extends ArrayAdapter<HomeBean> {

    public HomeListAdapter(Context context, List<HomeBean> list) {
        super(context, R.layout.item_home, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available; inflating with attachToRoot false
        // leaves it to the ListView to add the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home, parent, false);
        }
        HomeBean homeBean = getItem(position);
        ImageView iv_item = convertView.findViewById(R.id.iv_item);
        TextView tv_item_title = convertView.findViewById(R.id.tv_item_title);
        TextView tv_item_content = convertView.findViewById(R.id.tv_item_content);
        // All three views are set on every call because a recycled row still shows the last item's
        // values; getImage must be a drawable resource id.
        iv_item.setImageResource(homeBean.getImage());
        tv_item_title.setText(homeBean.getTitle());
        tv_item_content.setText(homeBean.getContent());
        return convertView;
    }
}
