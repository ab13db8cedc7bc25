/*
 * Runs two users against the backend: the app's user, who signs in through LoginActivity in setUp,
 * and a Peer who registers, logs in and talks to the backend over OkHttp and its own websocket.
 * setUp also links a FakeWatch that reports a classic address, and registers the chat service's
 * binder with the application shadow so that screens binding JWebSocketClientService get that
 * instance. Tests open the friends list with openList, which waits until the app's chat socket is
 * open, then act through the screens or the peer and poll with TestBackend.waitFor. Traffic on the
 * classic link is checked by draining the shadow socket's output sink and answered by writing
 * frames into its input feeder. tearDown destroys the list, if one was opened, and closes the
 * peer's socket.
 */
package xfkj.fitpro.activity.speak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.FitProBackend;
import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.login.LoginActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.DBModule;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.chat.ChatHttpUtils;
import xfkj.fitpro.utils.chat.ChatModel;
import xfkj.fitpro.websocket.JWebSocketClientService;
import xfkj.fitpro.websocket.WebSocketHelper;

/**
 * Voice-chat friends: the app's user (signed in, watch with its classic side bound) and a second
 * user who works the backend stand-in and its chat socket directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFriendsTest {
    /**
     * Shared by every request in the class; it is static and never shut down.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    private Application app;
    private Peer other;
    private ActivityController<SpeakUserListActivity> list;

    /** The second user: signed in on the backend, listening on the chat socket. */
    private static final class Peer {
        final long id;
        final String token;
        /**
         * onMessage runs on the websocket client's own thread while tests poll this list from the
         * test thread, hence the copy-on-write list.
         */
        final List<String> pushes = new CopyOnWriteArrayList<>();
        final WebSocketClient socket;

        Peer(String email) throws Exception {
            // The register response is not checked; only the login that follows must succeed,
            // since its session supplies the id and token.
            send("api/user/register", null, null, "email", email, "password", "secret1");
            JsonObject session = send("api/user/login", null, null, "email", email, "password", "secret1")
                    .getAsJsonObject("data").getAsJsonObject("session");
            id = session.get("userId").getAsLong();
            token = session.get("token").getAsString();
            String server = HttpHelper.getServerUrl().replace("http", "ws");
            int port = URI.create(server).getPort();
            socket = new WebSocketClient(URI.create(server.replace(":" + port, ":" + (port + 1))
                    + "websocket/" + id + "/" + token)) {
                public void onOpen(ServerHandshake handshake) { }
                public void onMessage(String message) {
                    pushes.add(message);
                }
                public void onClose(int code, String reason, boolean remote) { }
                public void onError(Exception ex) { }
            };
            // connectBlocking returns false when the handshake fails, so the constructor stops
            // here instead of returning a peer that cannot receive pushes.
            assertTrue(socket.connectBlocking());
        }

        JsonObject call(String path, String json, String... params) throws Exception {
            return send(path, token, json, params);
        }

        /**
         * The token, when given, is sent as the bare Authorization header. A JSON body takes
         * precedence over form params, which are read as name and value pairs, so an odd count
         * throws ArrayIndexOutOfBoundsException. With neither, the request stays a GET.
         */
        static JsonObject send(String path, String token, String json, String... params) throws Exception {
            Request.Builder request = new Request.Builder().url(HttpHelper.getServerUrl() + path);
            if (token != null) {
                request.header("Authorization", token);
            }
            if (json != null) {
                request.post(RequestBody.create(MediaType.get("application/json"), json));
            } else if (params.length > 0) {
                FormBody.Builder form = new FormBody.Builder();
                for (int i = 0; i < params.length; i += 2) {
                    form.add(params[i], params[i + 1]);
                }
                request.post(form.build());
            }
            // Closing the response frees the connection; a body that is not a JSON object makes
            // the parse throw.
            try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
                return JsonParser.parseString(response.body().string()).getAsJsonObject();
            }
        }

        int friendCount() throws Exception {
            // Counts the entries in the data array of the friends list, as the peer sees it.
            return call("api/chat/friends", null).getAsJsonArray("data").size();
        }
    }

    @Before
    public void setUp() throws Exception {
        FitProBackend backend = TestBackend.get();
        app = ApplicationProvider.getApplicationContext();
        // Set up before the login runs, since the test then waits on the login through
        // DBHelper.isLogin.
        DBModule.getInstance().init(app);
        Constant.BleState = -1;
        Constant.mService = null;
        String email = TestBackend.newEmail();
        // Registers the app's user directly, then signs in through the screen so the app itself
        // holds the session.
        Peer.send("api/user/register", null, null, "email", email, "password", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email_addr)).setText(email);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(DBHelper::isLogin);
        // Created only after the app's login, so the peer's socket is open before any test acts.
        other = new Peer(TestBackend.newEmail());

        // The watch tells the app its classic address, which the voice chat links to.
        FakeWatch watch = new FakeWatch("C0:11:22:33:44:77", "FitWatch").setClassicMac("C0:11:22:33:44:78");
        watch.attach();
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        watch.idle();
        // The system's side of binding the chat service.
        JWebSocketClientService chat = Robolectric.buildService(JWebSocketClientService.class).create().get();
        // Any bindService call with this intent receives the binder of the service built just
        // above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JWebSocketClientService.class),
                new ComponentName(app, JWebSocketClientService.class), chat.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        // list is only set by openList, so tests that never open the screen skip this.
        if (list != null) {
            list.pause().stop().destroy();
        }
        // Closing blocks until the peer's socket is shut, so the next test's peer starts out on
        // its own connection.
        other.socket.closeBlocking();
    }

    /** Opens the friends screen and waits until its chat socket is open. */
    private SpeakUserListActivity openList() throws InterruptedException {
        // setup runs create, start and resume; the wait then holds until the shared
        // WebSocketHelper reports its socket open.
        list = Robolectric.buildActivity(SpeakUserListActivity.class).setup();
        TestBackend.waitFor(() -> WebSocketHelper.getmInstance().isOpen());
        return list.get();
    }

    private static RecyclerView friends(SpeakUserListActivity screen) {
        RecyclerView view = screen.findViewById(R.id.recycler_friends);
        // Measured and laid out on every call, so each poll counts rows for the adapter's current
        // data.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * Same search as a button lookup but for any TextView, Buttons included, matched on exact
     * text.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds a friend by id on the add screen that the list's add button opens. */
    private void addById(SpeakUserListActivity screen, String id) {
        // The add button starts AddUserActivity for a result; the test builds that screen from the
        // recorded intent and never passes a result back to the list.
        screen.findViewById(R.id.img_btn_right).performClick();
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddUserActivity adder = Robolectric.buildActivity(AddUserActivity.class, add).setup().get();
        adder.findViewById(R.id.tv_input_friend_id_add).performClick();
        // The id field opens an AlertDialog; getLatestDialog picks it up so the id can be typed in
        // and confirmed with the positive button.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.userid)).setText(id);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void befriend() throws Exception {
        // The peer sends the request and the app user agrees over HTTP with its own token, so the
        // friendship exists without using any screen.
        other.call("api/chat/request", null, "friendUserId", String.valueOf(DBHelper.getUserId()));
        Peer.send("api/chat/agree", DBHelper.getUserToken(), null, "userId", String.valueOf(other.id));
    }

    @Test
    public void aFriendAddedByIdWhoAgreesShowsInTheList() throws Exception {
        SpeakUserListActivity screen = openList();

        addById(screen, String.valueOf(other.id));
        // The peer must first get the addFriendRequest push before it agrees.
        TestBackend.waitFor(() -> other.pushes.stream().anyMatch(p -> p.contains("addFriendRequest")));
        other.call("api/chat/agree", null, "userId", String.valueOf(DBHelper.getUserId()));

        // The new friend reaches the list with no action on the app's side, and its only row must
        // show the peer's id in tv_ids.
        TestBackend.waitFor(() -> friends(screen).getChildCount() == 1);
        assertEquals(String.valueOf(other.id),
                ((TextView) friends(screen).getChildAt(0).findViewById(R.id.tv_ids)).getText().toString());
    }

    @Test
    public void aRequestFromTheOtherUserIsAgreedOnTheRequestsScreen() throws Exception {
        SpeakUserListActivity screen = openList();
        other.call("api/chat/request", null, "friendUserId", String.valueOf(DBHelper.getUserId()));
        // The wait ends once the app has stored exactly one request that is still pending.
        TestBackend.waitFor(() -> DBHelper.getAddUserResponseOfUnDo().size() == 1);

        screen.findViewById(R.id.img_right).performClick();
        UserIdeasActivity requests = Robolectric.buildActivity(UserIdeasActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = requests.findViewById(R.id.recylist);
        // Zero is an UNSPECIFIED measure spec, so the list takes whatever size its rows need.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.btn_agree).performClick();

        TestBackend.waitFor(() -> shadowOf(requests).getResultCode() == 889);
        // After the agree click, the peer must see one friend and the stored request must have
        // status 1.
        assertEquals(1, other.friendCount());
        assertEquals(1, DBHelper.getAddUserResponse().get(0).getStatus());
    }

    @Test
    public void aVoiceMessageFromTheFriendReachesTheAppAndIsStored() throws Exception {
        befriend();
        openList();
        byte[] voice = {1, 2, 3, 4, 5};

        // Sends type 0 with duration 3 and the voice bytes as Base64, addressed to the app user's
        // id.
        other.call("api/chat/message", "{\"to\":" + DBHelper.getUserId() + ",\"type\":0,\"duration\":3,\"content\":\""
                + java.util.Base64.getEncoder().encodeToString(voice) + "\"}");

        TestBackend.waitFor(() -> DBHelper.queryVoiceChats(other.id).size() == 1);
        ChatModel stored = DBHelper.queryVoiceChats(other.id).get(0);
        assertEquals(3, stored.getDuration());
        // The stored file must hold exactly the bytes that were sent.
        assertArrayEquals(voice, FileIOUtils.readFile2BytesByStream(stored.getPath()));

        // The watch, at the classic link's other end, takes the voice's start and then its bytes.
        BluetoothSocket link = watchEnd();
        ByteArrayOutputStream atWatch = new ByteArrayOutputStream();
        // received keeps every byte read so far in atWatch, so the later wait also sees what an
        // earlier read already drained.
        TestBackend.waitFor(() -> received(link, atWatch, FakeWatch.frame(36, 4, FakeWatch.concat(new byte[]{1},
                FakeWatch.u32(0), FakeWatch.u32((int) other.id), new byte[]{0}))));
        java.io.OutputStream fromWatch = shadowOf(link).getInputStreamFeeder();
        // Written into the socket's input feeder, so the app reads it as if the watch had sent it.
        fromWatch.write(FakeWatch.frame(36, 4, new byte[]{4, 0, 0, 0}));
        fromWatch.flush();
        TestBackend.waitFor(() -> received(link, atWatch,
                FakeWatch.frame(36, 4, FakeWatch.concat(new byte[]{2, 0, 1}, voice, FakeWatch.u32(1 + 2 + 3 + 4 + 5)))));
    }

    /** The classic link's socket, as the watch's end of it. */
    private static BluetoothSocket watchEnd() throws java.io.IOException {
        // Uses the classic address the watch reported in setUp; the UUID is random, so nothing
        // here depends on its value.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MySPUtils.getClassicMac())
                .createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    /** Whether the frame is among what the app has written to the classic link so far. */
    private static boolean received(BluetoothSocket link, ByteArrayOutputStream seen, byte[] frame) {
        // Drains whatever the sink holds right now and appends it to seen; with nothing available,
        // a zero-length read adds nothing.
        try {
            java.io.InputStream sink = shadowOf(link).getOutputStreamSink();
            byte[] chunk = new byte[sink.available()];
            seen.write(chunk, 0, sink.read(chunk, 0, chunk.length));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // ISO_8859_1 maps each byte to exactly one char, so the substring test finds the frame's
        // bytes anywhere in the history, even when they span two reads.
        return new String(seen.toByteArray(), StandardCharsets.ISO_8859_1)
                .contains(new String(frame, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void aVoiceMessageFromTheFriendIsStoredWhileTheWatchIsAway() throws Exception {
        befriend();
        openList();
        // With the classic link down, the message must still be stored.
        xfkj.fitpro.bluetooth.SPPMannager.getInstance().getSPP().disconnect();

        other.call("api/chat/message", "{\"to\":" + DBHelper.getUserId() + ",\"type\":0,\"duration\":3,\"content\":\"AQI=\"}");

        TestBackend.waitFor(() -> DBHelper.queryVoiceChats(other.id).size() == 1);
    }

    @Test
    public void aVoiceMessageRecordedOnTheWatchGoesToTheFriendAndIsStored() throws Exception {
        befriend();
        openList();
        BluetoothSocket link = watchEnd();
        java.io.OutputStream fromWatch = shadowOf(link).getInputStreamFeeder();
        byte[] voice = {9, 8, 7, 6};

        // Start, data and end frames are written in that order, and the test expects the backend
        // to record a duration of 2, the second byte of the last frame.
        fromWatch.write(FakeWatch.frame(36, 4, FakeWatch.concat(new byte[]{1}, FakeWatch.u32(0),
                FakeWatch.u32((int) other.id), new byte[]{0})));
        fromWatch.write(FakeWatch.frame(36, 4, FakeWatch.concat(new byte[]{2, 0, 1}, voice, FakeWatch.u32(4))));
        fromWatch.write(FakeWatch.frame(36, 4, new byte[]{3, 2}));
        fromWatch.flush();

        // The receiveMsg push shows the message reached the peer; the backend's first message for
        // the peer must then carry the same bytes in Base64.
        TestBackend.waitFor(() -> other.pushes.stream().anyMatch(p -> p.contains("receiveMsg")));
        Map<String, Object> sent = TestBackend.get().messagesFor(other.id).get(0);
        assertEquals(java.util.Base64.getEncoder().encodeToString(voice), sent.get("content"));
        assertEquals(2, sent.get("duration"));
        assertEquals(1, DBHelper.queryVoiceChats(other.id).size());
    }

    @Test
    public void theFriendListSyncedToTheWatchEndsWithItsNumberOfUsers() throws Exception {
        befriend();
        // The app asks for the list at most every 5 s, and earlier tests' links asked too.
        java.lang.reflect.Field lastAsked = ChatHttpUtils.class.getDeclaredField("lastClickTime2");
        lastAsked.setAccessible(true);
        // The field is static, hence the null target; setting it to zero lets this test's list
        // request through at once.
        lastAsked.set(null, 0L);
        openList();
        BluetoothSocket link = watchEnd();
        ByteArrayOutputStream atWatch = new ByteArrayOutputStream();
        // Page 1 of the list, holding the one friend, which the watch acknowledges by its number.
        TestBackend.waitFor(() -> received(link, atWatch,
                FakeWatch.concat(new byte[]{0, 1, 1}, FakeWatch.u32(0), FakeWatch.u32((int) other.id))));
        java.io.OutputStream fromWatch = shadowOf(link).getInputStreamFeeder();
        // The watch's acknowledgement, which must come before the app sends the finish frame.
        fromWatch.write(FakeWatch.frame(36, 1, new byte[]{1}));
        fromWatch.flush();

        // The finish frame tells the watch the list has one user.
        TestBackend.waitFor(() -> received(link, atWatch, FakeWatch.frame(36, 1, new byte[]{1, 0, 1})));
    }

    @Test
    public void deletingAFriendRemovesItHereAndForTheOther() throws Exception {
        befriend();
        SpeakUserListActivity screen = openList();
        TestBackend.waitFor(() -> friends(screen).getChildCount() == 1);
        // The socket is looked up before the delete, so the drop frame is read from a link the
        // test already holds.
        BluetoothSocket link = watchEnd();
        ByteArrayOutputStream atWatch = new ByteArrayOutputStream();

        View row = friends(screen).getChildAt(0);
        // A long click on the name shows a delete option inside the row, which withText then finds
        // by its label.
        row.findViewById(R.id.tv_name).performLongClick();
        withText(row, screen.getString(R.string.delete)).performClick();

        TestBackend.waitFor(() -> friends(screen).getChildCount() == 0);
        assertEquals(0, other.friendCount());
        // The peer must lose the friend both in its own list and through a delFriend push.
        TestBackend.waitFor(() -> other.pushes.stream().anyMatch(p -> p.contains("delFriend")));
        // The watch is told to drop the friend, named by the friend's own id.
        TestBackend.waitFor(() -> received(link, atWatch,
                FakeWatch.frame(36, 3, FakeWatch.concat(FakeWatch.u32(0), FakeWatch.u32((int) other.id)))));
    }

    @Test
    public void addingAnUnknownIdShowsTheServersError() throws Exception {
        SpeakUserListActivity screen = openList();

        // No user has this id, so the server rejects the request.
        addById(screen, "987654321");

        // The toast must quote the rejected id, and the peer's friend list stays empty.
        TestBackend.waitFor(() -> TestBackend.latestToast() != null && TestBackend.latestToast().contains("987654321"));
        assertEquals(0, other.friendCount());
    }
}
