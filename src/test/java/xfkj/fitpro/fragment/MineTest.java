/*
 * Drives the mine-tab screens under Robolectric against the server from TestBackend.get() and a
 * FakeWatch, then checks what lands in the settings, the local database, the frames the watch
 * received and the server's records. Screens are chained by hand: a click queues an intent, next
 * or getNextStartedActivityForResult picks it up, and receiveResult carries an editor's result
 * back to its opener. signIn goes through the real register and login screens, so every signed-in
 * test starts from a fresh account. Static state that outlives a test (Constant.BleState,
 * Constant.mService, the height unit) is reset in setUp and tearDown so the tests do not depend on
 * their order.
 */
package xfkj.fitpro.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvenex.tapelibrary.TapeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import backend.FitProBackend;
import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.AboutActivity;
import xfkj.fitpro.activity.RankActivity;
import xfkj.fitpro.activity.StepNumberMoreActivity;
import xfkj.fitpro.activity.UserProtocolActivity;
import xfkj.fitpro.activity.feedback.FeedbackActivity;
import xfkj.fitpro.activity.feedback.FeedbackDetailsActivity;
import xfkj.fitpro.activity.feedback.FeedbackListActivity;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.activity.login.LoginActivity;
import xfkj.fitpro.activity.login.RegisterActivity;
import xfkj.fitpro.activity.pay.PayChoiseActivity;
import xfkj.fitpro.activity.pay.PayQrcodeActivity;
import xfkj.fitpro.activity.personinfo.PersonalInfoActivity;
import xfkj.fitpro.activity.personinfo.PersonalInfoSubActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.DBModule;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/** The mine tab's jobs against the backend stand-in and the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Server handle used to read an account's profile by e-mail, fetch uploaded files and post
     * replies to feedback.
     */
    private FitProBackend backend;
    /**
     * Set only by connectWatch, so it is null in every test that does not call it.
     */
    private FakeWatch watch;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.get();
        // The database needs the application context before any DBHelper call, including the ones
        // in signIn.
        DBModule.getInstance().init(ApplicationProvider.getApplicationContext());
        // Both static connection fields are cleared so a test that never calls connectWatch starts
        // without a watch, whatever an earlier test left behind.
        Constant.BleState = -1;
        Constant.mService = null;
    }

    /** The settings store outlives a test: the unit one test picks is put back. */
    @After
    public void tearDown() {
        MySPUtils.setHeightUnit(Constant.HEIGHT_UNIT_CM);
    }

    /** Registers a new account and signs in with it through the app's screens; gives its e-mail. */
    public static String signIn() throws Exception {
        String email = TestBackend.newEmail();
        // The token from before is kept so the final wait can tell a new login from a session
        // already stored; it is empty when no one is signed in.
        String before = DBHelper.isLogin() ? DBHelper.getUserToken() : "";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_email_addr, email);
        type(register, R.id.edt_pwd, "secret1");
        // Both password fields get the same text so registration is not refused for a mismatch.
        type(register, R.id.edt_pwd_agin, "secret1");
        register.findViewById(R.id.btn_register).performClick();
        // Registration runs asynchronously; the register screen finishing is the sign that the
        // account exists, so login must wait for it.
        TestBackend.waitFor(register::isFinishing);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_email_addr, email);
        type(login, R.id.edt_pwd, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        // Done only once a session exists and its token differs from the one held before, so an
        // older login cannot satisfy the wait.
        TestBackend.waitFor(() -> DBHelper.isLogin() && !before.equals(DBHelper.getUserToken()));
        // Drops the intents the two screens queued, so a later next() cannot match a screen
        // started during sign-in.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).clearNextStartedActivities();
        return email;
    }

    /**
     * Sets the text directly with no key events; throws ClassCastException if the view is not an
     * EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Throws NullPointerException if the id is not in the screen's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The home screen with its mine tab shown. */
    public static MenusActivity mineTab() {
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        // Selecting rad_4 switches to the mine tab; idling the main looper runs the work that
        // click posted, so the tab's views are filled when this returns.
        home.findViewById(R.id.rad_4).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Opens the screen of this type that the app started last, with the intent it gave. */
    public static <T extends Activity> T next(Class<T> type) {
        // Each call to getNextStartedActivity removes that intent from the queue, so intents for
        // other classes are thrown away and cannot be matched later; with queue A, B,
        // PersonalInfoActivity, next(PersonalInfoActivity.class) discards A and B.
        Intent intent;
        do {
            intent = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
            // An empty queue means the screen was never started, which fails here instead of
            // throwing on the component.
            assertNotNull(type.getSimpleName() + " not started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // Built with the very intent the app sent, so the screen gets the extras it was started
        // with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void connectWatch() {
        watch = new FakeWatch("C0:11:22:33:44:66", "FitWatch").attach();
        // The address is saved before LeService is created, so it is already in the settings when
        // the service starts.
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        // Runs the watch's pending work once the service exists, before the test goes on.
        watch.idle();
    }

    /** Opens a row's editor, lets it act, and hands its result back to the profile screen. */
    private static void edit(PersonalInfoActivity info, int row, java.util.function.Consumer<PersonalInfoSubActivity> action) {
        // The editor is built from the intent the profile screen sent, so it receives the extras
        // that choose which row it edits.
        info.findViewById(row).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        PersonalInfoSubActivity sub = Robolectric.buildActivity(PersonalInfoSubActivity.class, request.intent).setup().get();
        action.accept(sub);
        // The action must end the editor; otherwise there is no result code or data to deliver.
        assertTrue(sub.isFinishing());
        // Delivers the editor's result code and data to the profile screen; idling afterwards lets
        // it update the row.
        shadowOf(info).receiveResult(request.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Drags the ruler sideways by this many pixels, slowly, so it does not fling. */
    private static void drag(TapeView tape, float pixels) {
        // All three events share down time t and are a second apart in event time, so the speed is
        // low; drag(tape, 100) moves from x 300 to x 200, and a negative value moves right.
        long t = SystemClock.uptimeMillis();
        tape.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        tape.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 300 - pixels, 10, 0));
        tape.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 300 - pixels, 10, 0));
    }

    @Test
    public void profileEditsAreSavedAndSentToTheWatchAndTheServer() throws Exception {
        // Profile edits need both a signed-in account for the server upload and a connected watch
        // for the body-values frame.
        String email = signIn();
        connectWatch();
        mineTab().findViewById(R.id.ll_personal_info).performClick();
        PersonalInfoActivity info = next(PersonalInfoActivity.class);

        edit(info, R.id.ll_nickname, sub -> {
            type(sub, R.id.tv_nickname, "Runner");
            sub.findViewById(R.id.tv_finish).performClick();
        });
        // Saving the nickname involves a server round trip, so the screen is polled until the new
        // name shows.
        TestBackend.waitFor(() -> "Runner".equals(text(info, R.id.tv_nickname)));
        assertEquals("Runner", backend.profile(email).get("nickname"));

        // Lambdas cannot assign locals, so index 0 holds the chosen height and index 1 the chosen
        // weight.
        int[] chosen = new int[2];
        edit(info, R.id.ll_height, sub -> {
            TapeView tape = sub.findViewById(R.id.tapeHeight);
            float before = tape.getValue();
            drag(tape, 100);
            assertTrue("dragged to the left, the ruler shows more", tape.getValue() > before);
            // Cast to int because the stored height is compared as an int below.
            chosen[0] = (int) tape.getValue();
            sub.findViewById(R.id.btn_height_ok).performClick();
        });
        // Gives the watch 1500 ms to take the frame this edit sent before the next edit starts.
        watch.idle(1500);
        edit(info, R.id.ll_weight, sub -> {
            TapeView tape = sub.findViewById(R.id.tapeWeight);
            // A drag of -50 moves the ruler 50 px to the right, from x 300 to x 350.
            drag(tape, -50);
            chosen[1] = (int) tape.getValue();
            sub.findViewById(R.id.btn_weight_ok).performClick();
        });
        watch.idle(1500);
        edit(info, R.id.ll_birthday, sub -> {
            ((WheelView) sub.findViewById(R.id.wheelview)).setCurrentItem(24);
            sub.findViewById(R.id.btn_birthday_ok).performClick();
        });
        watch.idle(1500);

        assertEquals(chosen[0], MySPUtils.getHeight());
        assertEquals(chosen[1], MySPUtils.getWeight());
        assertEquals(30, MySPUtils.getAge());
        assertEquals("30", text(info, R.id.tv_birthday));
        // SendData.getSetUinfoValue() is built from the current settings, so it matches only a
        // frame that carried the final height, weight and age together.
        assertTrue("the watch has the new body values", watch.getFrames().stream()
                .anyMatch(frame -> Arrays.equals(frame, SendData.getSetUinfoValue())));
        // The age is awaited first; the height and weight are then read from the same profile
        // record.
        TestBackend.waitFor(() -> Integer.valueOf(30).equals(backend.profile(email).get("age")));
        assertEquals(chosen[0], backend.profile(email).get("height"));
        assertEquals(chosen[1], backend.profile(email).get("weight"));
    }

    private static Date daysAgo(int days) {
        // Today minus the given number of days, set to 9 o'clock so the record falls on that day
        // whatever time the test runs; minutes and seconds stay as now.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -days);
        day.set(java.util.Calendar.HOUR_OF_DAY, 9);
        return day.getTime();
    }

    @Test
    public void theMineTabSumsTheLastSevenDaysAndNamesTheBestDay() throws Exception {
        signIn();
        xfkj.fitpro.db.build.SportDetailsModelDao steps = DBHelper.getDaoSession().getSportDetailsModelDao();
        // Two records today, one six days ago and one seven days ago; only the first three fall in
        // the seven days shown.
        steps.insert(new SportDetailsModel(null, daysAgo(0), 1000, 800, 40));
        steps.insert(new SportDetailsModel(null, daysAgo(0), 1500, 1200, 60));
        steps.insert(new SportDetailsModel(null, daysAgo(6), 2000, 1500, 80));
        steps.insert(new SportDetailsModel(null, daysAgo(7), 9000, 7000, 300));

        MenusActivity home = mineTab();

        // Steps 1000 + 1500 + 2000 = 4500; the 9000 from seven days back is outside the week.
        assertEquals("4500", text(home, R.id.tv_week_steps));
        // The next fields sum to 800 + 1200 + 1500 = 3500, shown as 3.50.
        assertEquals("3.50", text(home, R.id.week_km));
        // Today's two records add up to 2500, more than the 2000 six days ago, so today is the
        // best day; the 9000 would win if it counted.
        assertEquals("2500", text(home, R.id.tv_best_steps));
        assertEquals(home.getString(R.string.mine_user_id, DBHelper.getUserId()), text(home, R.id.tv_user_id));
    }

    @Test
    public void signedOutTheMineTabOffersSignInAndKeepsFeedbackClosed() {
        // No signIn here, so the tab shows the signed-out state.
        MenusActivity home = mineTab();
        assertEquals(home.getString(R.string.mine_not_login), text(home, R.id.tv_user_name));
        assertEquals(home.getString(R.string.login), text(home, R.id.btn_logout));
        assertEquals(View.GONE, home.findViewById(R.id.tv_modify_pwd).getVisibility());

        home.findViewById(R.id.tv_feedback).performClick();
        // The feedback entry shows a toast instead of opening its screen.
        assertEquals(home.getString(R.string.please_login), TestBackend.latestToast());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        home.findViewById(R.id.btn_logout).performClick();
        // The same button labelled for sign-in must start LoginActivity, or next fails.
        next(LoginActivity.class);
    }

    @Test
    public void withoutTheWatchAnEditIsKeptOnThePhoneOnlyAndShownInTheChosenUnit() throws Exception {
        String email = signIn();
        // A unit other than HEIGHT_UNIT_CM; tearDown puts the setting back.
        MySPUtils.setHeightUnit(2);
        // Opened directly with no watch connected, since setUp cleared the connection state.
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        edit(info, R.id.ll_height, sub -> {
            ((TapeView) sub.findViewById(R.id.tapeHeight)).setValue(180, 100, 230, 1, 10);
            sub.findViewById(R.id.btn_height_ok).performClick();
        });

        assertEquals(180, MySPUtils.getHeight());
        // The row shows the stored centimetres converted with metrictoIntch.
        assertEquals(info.getString(R.string._n_inch, xfkj.fitpro.utils.UnitConvertUtils.metrictoIntch(180)),
                text(info, R.id.tv_height));
        // Two seconds of looper time pass, and the server still holds height 0, so the edit never
        // left the phone.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, backend.profile(email).get("height"));
    }

    /** A new account that walked these steps today, through the server's own requests. */
    private static String walker(int steps, String token) throws Exception {
        // With no token a new account is registered and signed in through the server's own
        // requests, and the token is read from data.session.token in the login answer.
        if (token == null) {
            String email = TestBackend.newEmail();
            post("api/user/register?email=" + email + "&password=secret1", null);
            token = JsonParser.parseString(post("api/user/login?email=" + email + "&password=secret1", null))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("session").get("token").getAsString();
        }
        // The English locale keeps the digits ASCII whatever the default locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // Reports today's step count for that session, with calories and distance set to 1.
        post("api/steps/real?date=" + today + "&steps=" + steps + "&calories=1&distance=1", token);
        return token;
    }

    /** Calls the server as another phone of the user with this session token would (null: none). */
    public static String post(String path, String token) throws Exception {
        return call("POST", path, token);
    }

    public static String get(String path, String token) throws Exception {
        return call("GET", path, token);
    }

    private static String call(String method, String path, String token) throws Exception {
        // The path is appended to the server URL and carries any query; no request body is sent.
        HttpURLConnection connection = (HttpURLConnection) new URL(HttpHelper.getServerUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            // The token goes as the raw Authorization header value, with no scheme in front.
            connection.setRequestProperty("Authorization", token);
        }
        // getInputStream throws on an error status, so a failed request fails the test; the body
        // is read whole as UTF-8 and the stream is closed.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theStepRankListsTheUsersInStepOrder() throws Exception {
        // Five accounts: four through the server only and the signed-in one with 900200, so the
        // expected order is 900400, 900300, 900200, 900100, 900050.
        walker(900_300, null);
        walker(900_100, null);
        walker(900_400, null);
        walker(900_050, null);
        signIn();
        walker(900_200, DBHelper.getUserToken());
        // The screen uploads the phone's count of today too, at the same time as it asks the rank.
        xfkj.fitpro.utils.SaveKeyValues.putIntValues("real_steps", 900_200);

        Robolectric.buildActivity(StepNumberMoreActivity.class).setup().get().findViewById(R.id.right_btn).performClick();
        RankActivity rank = next(RankActivity.class);
        // The rank arrives asynchronously; the first place being filled shows the answer has been
        // applied.
        TestBackend.waitFor(() -> text(rank, R.id.tv_rank_num_one).length() > 0);

        assertEquals("900400", text(rank, R.id.tv_rank_num_one));
        assertEquals("900300", text(rank, R.id.tv_rank_num_two));
        assertEquals("900200", text(rank, R.id.tv_rank_num_three));
        assertEquals(DBHelper.getUserInfo().getNickname(), text(rank, R.id.tv_nickname_three));
        // The signed-in account with 900200 is third.
        assertTrue(text(rank, R.id.tv_cur_ranknum_text).endsWith(":3"));
        RecyclerView list = rank.findViewById(R.id.recyclerView);
        // Places four and five are the list's first two rows, after the three shown on top.
        assertEquals("900100", ((TextView) list.getChildAt(0).findViewById(R.id.tv_steps_num)).getText().toString());
        assertEquals("900050", ((TextView) list.getChildAt(1).findViewById(R.id.tv_steps_num)).getText().toString());
    }

    private static File png(String name, Bitmap bitmap) throws Exception {
        // Written to the app's cache directory; PNG is lossless, so the quality argument of 100
        // has no effect.
        File file = new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the picture picker the screen opened with these pictures. */
    private static void pick(Activity screen, File... pictures) {
        // Takes the picker request the screen just started, which must be pending.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (File picture : pictures) {
            // Every path of each entry points at the file and it is marked compressed, so the
            // screen uploads the file as it is.
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            media.setRealPath(picture.getPath());
            media.setCompressPath(picture.getPath());
            media.setCompressed(true);
            media.setMimeType("image/png");
            chosen.add(media);
        }
        // The list is wrapped by PictureSelector.putIntentResult and returned with RESULT_OK to
        // the screen that asked.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void feedbackWithAPictureIsListedWithItsReply() throws Exception {
        signIn();
        mineTab().findViewById(R.id.tv_feedback).performClick();
        FeedbackListActivity list = next(FeedbackListActivity.class);
        // The empty-list tip shows once the account's (still empty) feedback list has loaded.
        TestBackend.waitFor(() -> list.findViewById(R.id.no_alarm_tip_box).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.img_btn_right).performClick();
        // The writing screen is started for a result so the list can reload when it ends.
        ShadowActivity.IntentForResult write = shadowOf(list).getNextStartedActivityForResult();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, write.intent).setup().get();
        RecyclerView pictures = feedback.findViewById(R.id.recycler);
        // The first cell of the picture grid opens the picker that pick then answers.
        pictures.getChildAt(0).findViewById(R.id.fiv).performClick();
        // Two pictures of different sizes, so the two uploaded files differ.
        pick(feedback, png("shot.png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)),
                png("shot2.png", Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888)));

        type(feedback, R.id.edt_feedback, "The sleep chart is empty");
        feedback.findViewById(R.id.tv_finish).performClick();
        TestBackend.waitFor(feedback::isFinishing);
        // Only the result code is passed back, with no data.
        shadowOf(list).receiveResult(write.intent, shadowOf(feedback).getResultCode(), null);

        RecyclerView rows = list.findViewById(R.id.advice_list);
        // Both the adapter count and the child count must be 1, so the row is laid out before it
        // is read.
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        AdviceResponse sent = (AdviceResponse) ((xfkj.fitpro.base.adapter.DefaultAdapter<?>) rows.getAdapter()).getInfos().get(0);
        assertEquals("The sleep chart is empty", sent.getContent());
        for (String image : new String[]{sent.getImage1(), sent.getImage2()}) {
            // Each image URL is cut from its "user/advice/" part on to look the file up on the
            // server; substring throws if that part is missing.
            assertNotNull("the picture is on the server", backend.file(image.substring(image.indexOf("user/advice/"))));
        }
        // Only two pictures were sent, so the third slot stays empty.
        assertEquals(null, sent.getImage3());

        assertTrue(backend.replyFeedback(sent.getId(), "Fixed in the next version"));
        // A new list screen loads again from the server and so shows the reply's status.
        FeedbackListActivity again = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        RecyclerView answered = again.findViewById(R.id.advice_list);
        TestBackend.waitFor(() -> answered.getChildCount() == 1);
        assertEquals(again.getString(R.string.already_deal_with),
                ((TextView) answered.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        answered.getChildAt(0).performClick();
        FeedbackDetailsActivity details = next(FeedbackDetailsActivity.class);
        RecyclerView replies = details.findViewById(R.id.replys);
        assertEquals("Fixed in the next version", ((TextView) replies.getChildAt(0)
                .findViewById(R.id.tv_customer_reply_content)).getText().toString());

        details.findViewById(R.id.tv_my_scan_pic).performClick();
        GPreviewActivity preview = next(GPreviewActivity.class);
        // The preview gets the picture paths in the imagePaths extra; the first entry's URL is
        // downloaded and compared with the server's copy of image1.
        IThumbViewInfo shown = preview.getIntent().<IThumbViewInfo>getParcelableArrayListExtra("imagePaths").get(0);
        try (InputStream picture = new URL(shown.getUrl()).openStream()) {
            assertArrayEquals(backend.file(sent.getImage1().substring(sent.getImage1().indexOf("user/advice/"))),
                    picture.readAllBytes());
        }
    }

    @Test
    public void aPictureThatFailedToUploadIsSentAgainWithThePicturesBeforeIt() throws Exception {
        signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((RecyclerView) feedback.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.fiv).performClick();
        File[] shots = {png("one.png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)),
                png("two.png", Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888)),
                png("three.png", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))};
        pick(feedback, shots);
        type(feedback, R.id.edt_feedback, "The sleep chart is empty");
        // The second picture's upload fails: the server does not give it its upload token.
        TestBackend.failOnce("GET /api/upload/token", 2);
        // First send; the second upload-token request fails as set up above.
        feedback.findViewById(R.id.tv_finish).performClick();
        TestBackend.waitFor(() -> feedback.getString(R.string.network_error).equals(TestBackend.latestToast()));

        // Second tap sends the feedback again; the check below requires all three pictures in
        // order, so the first must still be there after the failure.
        feedback.findViewById(R.id.tv_finish).performClick();
        TestBackend.waitFor(feedback::isFinishing);
        // Reads the account's feedback from the server with the session token and takes the first
        // entry.
        JsonObject sent = JsonParser.parseString(get("api/feedback", DBHelper.getUserToken()))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        for (int i = 0; i < shots.length; i++) {
            // The keys are image1, image2 and image3, matching the order the pictures were picked.
            String image = sent.get("image" + (i + 1)).getAsString();
            assertArrayEquals(Files.readAllBytes(shots[i].toPath()),
                    backend.file(image.substring(image.indexOf("user/advice/"))));
        }
    }

    @Test
    public void anEmptyFeedbackIsRefused() throws Exception {
        signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Only spaces, so the text is blank though not empty.
        type(feedback, R.id.edt_feedback, "   ");

        feedback.findViewById(R.id.tv_finish).performClick();

        assertEquals(feedback.getString(R.string.feedback_empty), TestBackend.latestToast());
        // The screen stays open for the user to write.
        assertFalse(feedback.isFinishing());
    }

    private static Bitmap qrCode(String text) throws Exception {
        // ZXing encodes the text into a 200 by 200 matrix, which is painted into the bitmap pixel
        // by pixel, black for set modules and white for the rest.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Payment itself is not rebuilt: the pay screen binds the user's own receiving code to the watch. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPayCodeIsUnsetUntilAWeChatCodeIsChosenAndThenGoesToTheWatch() throws Exception {
        connectWatch();
        // Only a watch is connected; the pay screens need no sign-in.
        PayChoiseActivity choice = Robolectric.buildActivity(PayChoiseActivity.class).setup().get();
        choice.findViewById(R.id.ll_wechat_pay).performClick();
        PayQrcodeActivity pay = next(PayQrcodeActivity.class);
        assertEquals(pay.getString(R.string.wechat), text(pay, R.id.toolbar_title));

        pay.findViewById(R.id.btn_bind).performClick();
        // Binding with no code chosen only shows a toast.
        assertEquals(pay.getString(R.string.pls_choise_pay_code), TestBackend.latestToast());
        pay.findViewById(R.id.img_qrcode).performClick();
        // A code that is not of the expected kind is rejected with a toast.
        pick(pay, png("alipay.png", qrCode("https://qr.alipay.com/abc123")));
        assertEquals(pay.getString(R.string.pls_correct_wx_pay_qrcode), TestBackend.latestToast());

        Thread.sleep(900); // the picker opens at most once in 0.8 s of the wall clock
        // One second of looper time after the wall-clock wait, so the next tap opens the picker
        // again.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        pay.findViewById(R.id.img_qrcode).performClick();
        pick(pay, png("wechat.png", qrCode("wxp://f2f0abc")));
        pay.findViewById(R.id.btn_bind).performClick();

        // The expected frame is built with first argument 0 and the code's text.
        byte[] payFrame = SendData.getPayValue((byte) 0, "wxp://f2f0abc");
        // Each poll lets the watch run its pending work, then searches every received frame for an
        // exact match.
        TestBackend.waitFor(() -> {
            watch.idle();
            return watch.getFrames().stream().anyMatch(frame -> Arrays.equals(frame, payFrame));
        });
    }

    @Test
    public void aboutAndThePrivacyPolicyOpenFromTheMineTab() throws Exception {
        mineTab().findViewById(R.id.tv_about).performClick();
        AboutActivity about = next(AboutActivity.class);
        // The version row must hold some text.
        assertTrue(text(about, R.id.tv_version).length() > 0);

        about.findViewById(R.id.tv_link_protcol).performClick();
        UserProtocolActivity protocol = next(UserProtocolActivity.class);

        // The policy page is loaded into the WebView from the app's assets.
        String url = shadowOf((WebView) protocol.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/html/"));
        try (InputStream page = protocol.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
        }
    }
}
