package com.zenvevex.tianwaifeiqian.market.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvevex.tianwaifeiqian.R;

import java.util.List;

/**
 * Coupon rows: each label in the item_car text view.
 */
public class CarAdapter extends ArrayAdapter<String> {

    public CarAdapter(Context context, List<String> list) {
        super(context, R.layout.item_car, list);
    }
}
