/*
 * Checks the game-facing static calls of CocosMap and Global against an AppActivity that
 * Robolectric builds before each test. Effects are read from what Robolectric records. JS handed
 * to the engine shows as JsBridge log lines, ad work as AdSdk lines, and intents, toasts,
 * clipboard and vibration appear through shadows. Ad loads are posted to the main looper, so a
 * test idles it between preloading and showing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.b.f;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.service.UMGlobalContext;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's calls, made on AppActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class CocosMapTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs onCreate, so Global.App and the SDK inits are in place before each test
        // body.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Gives work on other threads up to 500 rounds of idling the main looper and sleeping 10 ms
     * (about five seconds) before the condition is asserted.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Idles first, so posted loads and their callbacks have logged before the tag's messages are
     * read.
     */
    private static List<String> logged(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Each call removes the intent it returns, so null means nothing more was started.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * f keeps the id and key its init received, so these checks show that TopOn got the Keys
     * values.
     */
    @Test
    public void startSetsUpTheAppAndItsSdks() {
        assertEquals(activity, Global.App);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(Keys.TOPON_APP_ID, f.appId);
        assertEquals(Keys.TOPON_APP_KEY, f.appKey);
        assertNotNull(Global.video_top);
        assertNotNull(Global.banner_top);
        assertNotNull(Global.inters_top);
    }

    /**
     * Idling runs the posted preload, which logs its load and marks the ad ready. openVideo then
     * shows the ad at once: the reward for network 2 sends 'adm' before onVideoClose. The close
     * reloads, so the last load line must follow the close line.
     */
    @Test
    public void rewardedVideoGivesTheRewardWithItsNetworkThenLoadsTheNext() {
        CocosMap.preloadVideo("video1");
        shadowOf(Looper.getMainLooper()).idle();
        CocosMap.openVideo("video1");
        assertEquals(List.of("window.onVideoReward('adm')", "window.onVideoClose()"), logged("JsBridge"));
        assertTrue(logged("AdSdk").lastIndexOf("load rewarded video video1") > logged("AdSdk").indexOf("close rewarded video video1"));
    }

    /**
     * The empty id fails inside the load. The preload's failure arrives double-quoted. The show
     * then sends 'not ready', and its fresh load fails the same way.
     */
    @Test
    public void videoThatCannotLoadOrIsNotReadyTellsTheGame() {
        CocosMap.preloadVideo("");
        shadowOf(Looper.getMainLooper()).idle();
        CocosMap.openVideo("");
        assertEquals(List.of("window.onVideoFail(\"empty placement id\")", "window.onVideoFail('not ready')",
                "window.onVideoFail(\"empty placement id\")"), logged("JsBridge"));
    }

    /**
     * The banner is the content view's last child. runOnUiThread runs inline on the main thread,
     * so the banner exists as soon as openBanner returns, and closeBanner's GONE is visible at
     * once.
     */
    @Test
    public void bannerShowsAtTheBottomAndHides() {
        CocosMap.openBanner("banner1");
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(logged("AdSdk").contains("show banner banner1"));
        CocosMap.closeBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * The first openInters shows and closes the ready ad at once, and the close posts a reload.
     * The second runs before that load, finds no ready ad and does nothing, so the log ends with
     * only one show.
     */
    @Test
    public void interstitialShowsOnceAndTheNextLoads() {
        CocosMap.preloadInters("inters1");
        shadowOf(Looper.getMainLooper()).idle();
        CocosMap.openInters();
        CocosMap.openInters();
        List<String> log = logged("AdSdk");
        assertEquals(List.of("load interstitial inters1", "show interstitial inters1", "close interstitial inters1",
                "load interstitial inters1"), log.subList(log.size() - 4, log.size()));
    }

    /**
     * Ids without a tag, 3 and 99 here, give an empty string, which leaves the two empty slots
     * before the last comma.
     */
    @Test
    public void adNetworkIdsMapToTags() {
        String tags = "";
        for (int id : new int[] {2, 5, 1, 11, 10, 12, 15, 6, 3, 99}) {
            tags += Global.getADFrom(id) + ",";
        }
        assertEquals("adm,al,fb,is,tp,un,csj,mig,,,", tags);
    }

    /**
     * Besides the fields checked, the JSON must hold exactly 11 keys, and reading aid must also
     * store it in Global.myAID.
     */
    @Test
    public void systemInfoGivesTheDeviceAsJson() throws Exception {
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        JSONObject info = new JSONObject(CocosMap.getSystemInfo());
        assertEquals("a1b2c3", info.get("aid"));
        assertEquals("a1b2c3", Global.myAID);
        assertEquals(106, info.get("ver_code"));
        assertEquals(false, info.get("vpn"));
        assertEquals("en_US", info.get("language"));
        assertEquals(Keys.GAME, info.get("key"));
        assertEquals(11, info.length());
    }

    /**
     * The vibrator shadow keeps the duration of the last vibrate call.
     */
    @Test
    public void shakeVibratesForTheGivenTime() {
        CocosMap.shake(300);
        assertEquals(300, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    /**
     * Paste on an empty clipboard must show no toast; the sleep gives background work 200 ms to
     * show one. Later effects are awaited, as they may come from other threads. The last wait
     * needs every thread whose class name starts with Global's to have ended.
     */
    @Test
    public void copyPasteAndToast() throws Exception {
        Global.paste();
        Thread.sleep(200);
        assertEquals(0, ShadowToast.shownToastCount());
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        CocosMap.copy("copied text");
        await(() -> "copied text".equals(clipboard.getText()));
        Global.paste();
        await(() -> ShadowToast.showedToast("copied text"));
        Global.showToast("hello");
        await(() -> ShadowToast.showedToast("hello"));
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(Global.class.getName())));
    }

    /**
     * The chooser is started for result with request code 10 and titled with the app's label. Its
     * EXTRA_INTENT is a plain-text SEND carrying the shared text.
     */
    @Test
    public void shareOpensAChooserTitledWithTheAppName() {
        CocosMap.openShare("share me");
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, chooser.requestCode);
        assertEquals("#Intent;action=android.intent.action.CHOOSER;S.android.intent.extra.TITLE=Merge%20Farm;end",
                chooser.intent.toUri(0));
        assertEquals("#Intent;action=android.intent.action.SEND;type=text/plain;S.android.intent.extra.TEXT=share%20me;end",
                ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).toUri(0));
    }

    /**
     * A package opens its market details link with FLAG_ACTIVITY_NEW_TASK (0x10000000) in
     * com.android.vending. An empty id starts nothing from any of the three calls. launchAppDetail
     * sets no package for an empty store and otherwise uses the one given.
     */
    @Test
    public void storePageOpensInTheStoreApp() {
        String page = "market://details?id=com.example.game#Intent;launchFlags=0x10000000;";
        CocosMap.toShop("com.example.game");
        assertEquals(page + "package=com.android.vending;end", started().toUri(0));
        Global.jumpShop("");
        CocosMap.toShop("");
        Global.launchAppDetail("", "");
        assertNull(started());
        Global.launchAppDetail("com.example.game", "");
        assertEquals(page + "end", started().toUri(0));
        Global.launchAppDetail("com.example.game", "com.other.store");
        assertEquals(page + "package=com.other.store;end", started().toUri(0));
    }

    /**
     * isAvilible answers 1 or 0, and getAvilible must list only this app, followed by a slash.
     * openApp starts an installed app's launch intent, here AppActivity; for a missing app it
     * opens the market details page.
     */
    @Test
    public void otherAppsLaunchWhenInstalledElseTheirStorePage() {
        String self = activity.getPackageName();
        assertEquals(1, Global.isAvilible(self));
        assertEquals(0, Global.isAvilible("com.example.missing"));
        assertEquals(self + "/", Global.getAvilible());
        CocosMap.openApp(self);
        assertEquals(AppActivity.class.getName(), started().getComponent().getClassName());
        CocosMap.openApp("com.example.missing");
        assertEquals("market://details?id=com.example.missing", started().getDataString());
    }

    /**
     * The mailto: URI carries the address, while subject and text go as extras.
     */
    @Test
    public void sendEmailWritesToTheAddress() {
        Global.sendEmail("player@example.com", "Hello", "Some text");
        assertEquals("mailto:player@example.com#Intent;action=android.intent.action.SENDTO;"
                + "S.android.intent.extra.SUBJECT=Hello;S.android.intent.extra.TEXT=Some%20text;end", started().toUri(0));
    }

    /**
     * The package is given one three-byte signature. sHA1 must return the upper-case,
     * colon-separated SHA-1 of those bytes, and getHex the bytes themselves as lower-case hex.
     */
    @Test
    public void signatureAsSha1AndHex() {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {0x0A, (byte) 0xFF, 0x00})};
        assertEquals("12:F4:BA:D2:D6:19:AF:A3:D1:65:FB:00:ED:9B:E1:53:A1:96:2B:9A", Global.sHA1());
        assertEquals("0aff00", Global.getHex());
    }

    /**
     * onKillProcess makes Umeng save its queued events before the test reads them from the __et
     * table of ua.db; an empty label must not stop an event.
     */
    @Test
    public void eventsReachUmengWithOrWithoutALabel() {
        CocosMap.UmengOnEvent("level_up", "stage 2");
        CocosMap.UmengOnEvent("game_start", "");
        MobclickAgent.onKillProcess(activity);
        String events = DatabaseUtils.stringForQuery(SQLiteDatabase.openDatabase(
                UMGlobalContext.getAppContext().getDatabasePath("ua.db").getPath(), null, SQLiteDatabase.OPEN_READONLY),
                "SELECT group_concat(__e) FROM __et", null);
        assertTrue(events.contains(",level_up,") && events.contains(",game_start,"));
    }

    /**
     * The bridge logs each string it is given to evaluate, so send must pass the code through
     * unchanged.
     */
    @Test
    public void sendHandsTheCodeToTheEngine() {
        CocosMap.send("cc.log('hi')");
        assertEquals(List.of("cc.log('hi')"), logged("JsBridge"));
    }
}
