/*
 * Robolectric tests that click views on the market screens and read what the shadows record: the
 * next started intent, the latest toast and the stored token. Each test starts logged out because
 * Robolectric gives every test fresh app storage. An intent captured from one screen is passed to
 * buildActivity to start the next screen.
 */
package com.zenvevex.tianwaifeiqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zenvevex.tianwaifeiqian.market.CarActivity;
import com.zenvevex.tianwaifeiqian.market.MarketHomeActivity;
import com.zenvevex.tianwaifeiqian.market.MarketInfoActivity;
import com.zenvevex.tianwaifeiqian.market.MarketLoginActivity;
import com.zenvevex.tianwaifeiqian.market.MineActivity;
import com.zenvevex.tianwaifeiqian.market.PowerHomeActivity;
import com.zenvevex.tianwaifeiqian.market.bean.YusanHomeActivity;
import com.zenvevex.tianwaifeiqian.utils.MyUtils;
import com.zenvevex.tianwaifeiqian.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The market screens, each started with the intent the screen before it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * Returns the intent the click started, or null if it started none; getNextStartedActivity
     * removes the intent from the shadow's queue, so an earlier intent left unread would come back
     * instead.
     */
    private static Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A click that starts nothing gives a null intent, so this fails with a NullPointerException
     * rather than an assertion message.
     */
    private static void assertOpens(Class<?> expected, Activity activity, int id) {
        assertEquals(expected.getName(), clickAndGetStarted(activity, id).getComponent().getClassName());
    }

    /**
     * Writes the token that a successful login stores, then pauses and resumes the activity that
     * was created while logged out. It returns that same instance, so later clicks run with the
     * token present.
     */
    private static <T extends Activity> T loggedInAfterResume(ActivityController<T> controller) {
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "token", "123");
        return controller.pause().resume().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call builds a new login screen, fills in phone, card and SMS code, and then submits;
     * callers read the outcome from ShadowToast's latest toast.
     */
    private static MarketLoginActivity submitLogin(String phone, String card, String code) {
        MarketLoginActivity login = Robolectric.buildActivity(MarketLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_regist_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_huiyuanka)).setText(card);
        ((EditText) login.findViewById(R.id.et_regist_yanzhengma)).setText(code);
        login.findViewById(R.id.bt_regist).performClick();
        return login;
    }

    @Test
    public void marketHomeShowsBannerGiftsAndTiles() {
        MarketHomeActivity home = Robolectric.buildActivity(MarketHomeActivity.class).setup().get();
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.banner)).getChildCount());
        ListView listView = home.findViewById(R.id.listview);
        assertEquals(6, listView.getAdapter().getCount());
        // Passing no convertView makes HomeListAdapter inflate a new row; position 5 is the sixth
        // and last gift.
        View row = listView.getAdapter().getView(5, null, listView);
        assertEquals("雨伞", ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
        assertTrue(home.findViewById(R.id.ll_04).hasOnClickListeners());
    }

    @Test
    public void giftRowOpensItsDetailAndCloseReturns() {
        MarketHomeActivity home = Robolectric.buildActivity(MarketHomeActivity.class).setup().get();
        ((ListView) home.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        // The click on position 2, the third gift, started this intent; its detail screen must
        // show 宜家拖把 with 2500 points.
        Intent intent = shadowOf(home).getNextStartedActivity();
        MarketInfoActivity info = Robolectric.buildActivity(MarketInfoActivity.class, intent).setup().get();
        assertEquals("宜家拖把 2500", text(info, R.id.tv_name) + " " + text(info, R.id.tv_jifen));
        info.findViewById(R.id.iv_close).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void redeemAsksForLoginThenSaysNotEnoughPoints() {
        Intent intent = new Intent().putExtra("name", "0");
        ActivityController<MarketInfoActivity> controller = Robolectric.buildActivity(MarketInfoActivity.class, intent).setup();
        assertOpens(MarketLoginActivity.class, controller.get(), R.id.bt_liji);
        // After login the same button redeems, and the toast says 积分不足 (not enough points).
        loggedInAfterResume(controller).findViewById(R.id.bt_liji).performClick();
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksPhoneThenCardThenTheAcceptedCombination() {
        // The checks run in this order. A bad phone is reported even though card and code are
        // filled in; next comes an empty card; then a wrong code with a valid card, which still
        // gives 会员卡号错误.
        submitLogin("2123355", "2123355", "1234");
        assertEquals("请输入正确手机号格式", ShadowToast.getTextOfLatestToast());
        submitLogin("13800000000", "", "1234");
        assertEquals("请输入正确的会员卡号", ShadowToast.getTextOfLatestToast());
        submitLogin("13800000000", "2123355", "4321");
        assertEquals("会员卡号错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));

        // Only 13800000000, 2123355 and 1234 together log in, store token 123 and finish the
        // screen.
        MarketLoginActivity login = submitLogin("13800000000", "2123355", "1234");
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("123", SharedPreferencesUtil.getString(login, "token", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeCountsDownSixtySecondsOnlyForAValidPhone() {
        // A seven-digit phone: tapping the code label raises a toast and leaves the label
        // clickable, so no countdown has started.
        MarketLoginActivity login = submitLogin("1380000", "", "");
        TextView label = login.findViewById(R.id.tv_regist_yanzhengma);
        label.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(label.isClickable());

        ((EditText) login.findViewById(R.id.et_regist_phone)).setText(" 13800000000 ");
        // The number now has surrounding spaces, which isMobile rejects, yet the tap succeeds, so
        // the number is trimmed before the check.
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(label.getText().toString().startsWith("已发送"));
        assertFalse(label.isClickable());
        // CountDownButtonHelper shows (millis + 500) / 1000, so 59600 ms left reads 60; after 59 s
        // the label is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(label.isClickable());
        // At 61 s the timer has finished. The helper's own onFinish only calls its listener, so
        // restoring 获取验证码 and clickability is the listener's work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("获取验证码", label.getText().toString());
        assertTrue(label.isClickable());
    }

    @Test
    public void powerBankScanIconNeedsLoginAndScanResultsToast() {
        // While logged out, only the scan icon is gated; the three rental buttons open the scanner
        // straight away.
        ActivityController<PowerHomeActivity> controller = Robolectric.buildActivity(PowerHomeActivity.class).setup();
        PowerHomeActivity power = controller.get();
        assertOpens(MarketLoginActivity.class, power, R.id.iv_saoyisao);
        assertOpens(CaptureActivity.class, power, R.id.bt_chongdian);
        assertOpens(CaptureActivity.class, power, R.id.bt_yusan);
        assertOpens(CaptureActivity.class, power, R.id.bt_song);
        Intent scan = clickAndGetStarted(loggedInAfterResume(controller), R.id.iv_saoyisao);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // receiveResult hands the scanner's answer to onActivityResult; result_type 1 toasts
        // 未识别扫码设备 and result_type 2 toasts 解析二维码失败.
        shadowOf(power).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1));
        assertEquals("未识别扫码设备", ShadowToast.getTextOfLatestToast());
        shadowOf(power).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenRentalsAndLoginGatesCouponsAndMine() {
        // The power bank and umbrella tiles open without login; the coupons tile (ll_03) and the
        // mine tile (ll_04) open login until a token is stored.
        ActivityController<MarketHomeActivity> controller = Robolectric.buildActivity(MarketHomeActivity.class).setup();
        MarketHomeActivity home = controller.get();
        assertOpens(PowerHomeActivity.class, home, R.id.ll_01);
        Intent yusan = clickAndGetStarted(home, R.id.ll_02);
        assertEquals("积分租借雨伞", text(Robolectric.buildActivity(YusanHomeActivity.class, yusan).setup().get(), R.id.tv_title));
        assertOpens(MarketLoginActivity.class, home, R.id.ll_03);
        assertOpens(MarketLoginActivity.class, home, R.id.ll_04);

        // The controller still holds home, so the same instance is clicked again after the token
        // is written.
        loggedInAfterResume(controller);
        Intent car = clickAndGetStarted(home, R.id.ll_03);
        ListView coupons = Robolectric.buildActivity(CarActivity.class, car).setup().get().findViewById(R.id.listview_car);
        assertEquals("10元停车券", coupons.getAdapter().getItem(2));
        assertEquals(3, coupons.getAdapter().getCount());
        assertOpens(MineActivity.class, home, R.id.ll_04);
    }

    @Test
    public void isMobileTakesElevenDigitMainlandNumbersOnly() {
        assertTrue(MyUtils.isMobile("13800000000"));
        // Rejected: an empty string, ten digits, a letter as the eleventh character, and a first
        // digit other than 1.
        for (String number : new String[]{"", "1380000000", "1380000000a", "23800000000"}) {
            assertFalse(number, MyUtils.isMobile(number));
        }
    }
}
