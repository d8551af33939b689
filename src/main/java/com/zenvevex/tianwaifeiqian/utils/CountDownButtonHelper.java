package com.zenvevex.tianwaifeiqian.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a label: while counting it shows the text with the seconds left and can't be
 * clicked; at the end the OnFinishListener runs.
 */
public class CountDownButtonHelper {
    private final CountDownTimer countDownTimer;
    private final TextView view;
    private OnFinishListener listener;

    public CountDownButtonHelper(final TextView view, final String text, int max, int interval) {
        this.view = view;
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(text + "(" + (millisUntilFinished + 500) / 1000 + ")");
            }

            @Override
            public void onFinish() {
                listener.finish();
            }
        };
    }

    public void start() {
        view.setClickable(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
