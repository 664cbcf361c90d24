/*
 * Robolectric tests that open the app through its launcher intent and check the Java side of the
 * game: rewarded video ads through AdManageQQ_RewardVideo, AntiAddiction.check, and InsetsHelper's
 * insets callbacks. The stub engine bridge and anti-addiction kit log their calls instead of
 * acting, so most assertions read ShadowLog: scripts() gives the scripts handed to the engine, and
 * logs(tag) gives the kit's calls. Work posted to the main looper runs only when idle() drains it,
 * so tests idle between steps whose effects they check. Private static state of
 * AdManageQQ_RewardVideo is reached by reflection through field(), and its instance is cleared
 * before each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.insets.InsetsHelper;

import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** init keeps its first context for the process: each test starts as a new process would. */
    @Before
    public void newProcess() throws Exception {
        // Only this field needs clearing, because AppActivity.instance is overwritten by onCreate
        // on each launch.
        field("instance").set(null, null);
    }

    @Test
    public void startOpensLauncherActivityAndLoadsFirstAd() throws Exception {
        Activity activity = launch();

        assertSame(activity, AppActivity.instance);
        // The stub ad's load posts its ready flag to the main looper, and launch idles that
        // looper, so the first ad is ready before any show.
        assertTrue(((AdManageQQ_RewardVideo) field("instance").get(null)).mRewardVideoAd.isAdReady());
    }

    @Test
    public void isIsloadingAnswersTrueUntilAnAdIsReady() {
        launch();
        assertFalse(AdManageQQ_RewardVideo.isIsloading());

        // The stub show plays the ready ad through at once, and the test expects a new load to
        // begin, so isIsloading stays true until idle runs the posted load.
        AdManageQQ_RewardVideo.show("onGetCoins");
        assertTrue(AdManageQQ_RewardVideo.isIsloading());

        idle();
        assertFalse(AdManageQQ_RewardVideo.isIsloading());
    }

    @Test
    public void showRewardsUnderItsNameAndLoadsTheNextAd() {
        launch();
        AdManageQQ_RewardVideo.show("onGetCoins");
        // Idling lets the next ad's posted load finish; without it, the second show would find no
        // ready ad and report a failure instead of a reward.
        idle();
        AdManageQQ_RewardVideo.show("onGetLives");

        assertEquals(Arrays.asList("cc.onGetCoins()", "cc.onGetLives()"), scripts());
    }

    @Test
    public void showWithoutReadyAdReportsNotReadyThenTimeoutOnce() throws Exception {
        launch();
        AdManageQQ_RewardVideo.show("onGetCoins");
        AdManageQQ_RewardVideo.show("x");
        // Moving isloadtime back six seconds makes the pending load look older than the timeout,
        // so the next show reports code 3; the show after it reports 2 again, so the timeout is
        // expected only once.
        field("isloadtime").set(null, (long) field("isloadtime").get(null) - 6000);
        AdManageQQ_RewardVideo.show("x");
        AdManageQQ_RewardVideo.show("x");

        assertEquals(Arrays.asList("cc.onGetCoins()", "cc.rewardvideofailcallback(2, \"x\")",
                "cc.rewardvideofailcallback(3, \"x\")", "cc.rewardvideofailcallback(2, \"x\")"), scripts());
    }

    @Test
    public void failedLoadReportsTheLastNameShown() throws Exception {
        launch();
        // The instance is also the ad listener, so calling its failure callback directly imitates
        // a failed load, which the stub ad never produces; index 0 of the scripts is the reward
        // from this show.
        AdManageQQ_RewardVideo.show("onGetCoins");
        ((ATRewardVideoListener) field("instance").get(null)).onRewardedVideoAdFailed(new AdError());
        idle();

        assertEquals("cc.rewardvideofailcallback(1, \"onGetCoins\")", scripts().get(1));
    }

    @Test
    public void checkStartsTheKitForTheIdAndEntersOnLogin() {
        launch();

        assertEquals("player42", AntiAddiction.check("player42"));
        // The stub kit reports login (500) inside startup, and the callback is expected to call
        // enterGame and hand cc.AntiAddictionLoginSuccess() to the engine once the looper has run.
        idle();
        assertEquals(Arrays.asList("startup player42", "enterGame"), logs(AntiAddictionUIKit.TAG));
        assertEquals(Arrays.asList("cc.AntiAddictionLoginSuccess()"), scripts());
    }

    @Test
    public void checkWithEmptyIdStartsTheKitWithAFreshHexId() {
        launch();

        String id = AntiAddiction.check("");
        String other = AntiAddiction.check("");
        // An empty id is expected to be replaced by 32 lowercase hex digits, new on each call, and
        // that generated id is what startup receives.
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertNotEquals(id, other);
        assertEquals("startup " + id, logs(AntiAddictionUIKit.TAG).get(0));
    }

    @Test
    public void insetsListenerGetsTheRegisteredPaddingOnEachPass() {
        Activity activity = launch();
        // With this off, the window passes system insets on to the content view instead of fitting
        // them itself.
        activity.getWindow().setDecorFitsSystemWindows(false);
        View view = new View(activity);
        view.setPadding(1, 2, 3, 4);
        activity.setContentView(view);
        idle();
        final List<String> passes = new ArrayList<>();

        InsetsHelper.setWindowInsetsListener(view, (v, insets, padding) -> {
            passes.add(padding.left + "," + padding.top + "," + padding.right + "," + padding.bottom);
            // The change must not carry over: the second pass still expects left 1, so each pass
            // gets the padding as it was when the listener was set.
            padding.left += 10;
            return insets;
        });
        idle();
        view.requestApplyInsets();
        idle();

        assertEquals(Arrays.asList("1,2,3,4", "1,2,3,4"), passes);
    }

    @Test
    public void insetsAreRequestedAtOnceWhenAttachedElseAtFirstAttachOnly() {
        Activity activity = launch();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        final int[] requests = {0};
        View view = new View(activity) {
            @Override
            public void requestApplyInsets() {
                requests[0]++;
                super.requestApplyInsets();
            }
        };

        InsetsHelper.requestInsetsWhenAttached(view);
        assertEquals(0, requests[0]);
        // Attaching runs the deferred request exactly once.
        root.addView(view);
        assertEquals(1, requests[0]);
        root.removeView(view);
        // Reattaching adds none, because the deferred request fires only on the first attach.
        root.addView(view);
        assertEquals(1, requests[0]);
        // While the view is attached, the call requests insets at once.
        InsetsHelper.requestInsetsWhenAttached(view);
        assertEquals(2, requests[0]);
    }

    /** Opens the activity that the launch intent of the app's own package names, as Android does. */
    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // This resolves the MAIN/LAUNCHER activity from the manifest, so these tests also check
        // which class the manifest declares.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume, as a real launch
            // would.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted tasks, such as the stub ad's load, until
        // this runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts that the Java side handed to the engine, in order. */
    private static List<String> scripts() {
        // The stub bridge logs each script under its TAG, so the log gives the scripts in the
        // order they were evaluated.
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** A private static field of AdManageQQ_RewardVideo. */
    private static Field field(String name) throws Exception {
        Field field = AdManageQQ_RewardVideo.class.getDeclaredField(name);
        // The fields are private, so reflection must lift the access check before get or set.
        field.setAccessible(true);
        return field;
    }
}
