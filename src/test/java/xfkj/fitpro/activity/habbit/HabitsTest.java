package xfkj.fitpro.activity.habbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.DBModule;
import xfkj.fitpro.fragment.MineTest;

/** Health habits, opened from the home tab's habit card, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HabitsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        DBModule.getInstance().init(ApplicationProvider.getApplicationContext());
    }

    /** The habit list as the home tab's habit card opens it. */
    private static HealthHabbitListActivity habitList() {
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        home.findViewById(R.id.cardview_health_habit).performClick();
        HealthHabbitListActivity list = MineTest.next(HealthHabbitListActivity.class);
        // Runs pending main-thread work, so the list has loaded what it can before the test goes
        // on.
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * The one-element array is an out-parameter: it receives the start request, whose intent the
     * caller later needs for receiveResult.
     */
    private static <T extends Activity> T openForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] request) {
        request[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request[0].intent).setup().get();
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, in child order; the view passed
     * in must be a RecyclerView.
     */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = (RecyclerView) view;
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first search for the first TextView, Buttons included, whose text equals the string,
     * or null if there is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void twoHabitsAreAddedFromTheCatalogueAndACustomOneIsCreated() throws Exception {
        MineTest.signIn();
        HealthHabbitListActivity list = habitList();
        list.findViewById(R.id.img_btn_right).performClick();
        ShadowActivity.IntentForResult[] addRequest = new ShadowActivity.IntentForResult[1];
        HealthHabbitAddActivity add = openForResult(list, HealthHabbitAddActivity.class, addRequest);
        RecyclerView eat = add.findViewById(R.id.habbit_eat_list);
        // Waits for at least two rows, since the test taps rows 0 and 1.
        TestBackend.waitFor(() -> eat.getChildCount() > 1);

        eat.getChildAt(0).findViewById(R.id.imgbtn_add_habbit).performClick();
        // Catalogue rows 0 and 1 must be habits 1001 and 1002; each wait ends when the habit
        // appears in the local database.
        TestBackend.waitFor(() -> DBHelper.getHabbitByHabbitId(1001) != null);
        eat.getChildAt(1).findViewById(R.id.imgbtn_add_habbit).performClick();
        TestBackend.waitFor(() -> DBHelper.getHabbitByHabbitId(1002) != null);
        // The add button of a habit that is already added shows as selected.
        assertTrue(eat.getChildAt(0).findViewById(R.id.imgbtn_add_habbit).isSelected());

        add.findViewById(R.id.tv_finish).performClick();
        ShadowActivity.IntentForResult[] createRequest = new ShadowActivity.IntentForResult[1];
        HealthHabbitCreateActivity create = openForResult(add, HealthHabbitCreateActivity.class, createRequest);
        ((EditText) create.findViewById(R.id.edt_input_hname)).setText("Walk the dog");
        create.findViewById(R.id.tv_finish).performClick();
        TestBackend.waitFor(create::isFinishing);
        // Results go back innermost first: the create screen's code goes to the add screen, then
        // the add screen is finished and its code goes to the list.
        shadowOf(add).receiveResult(createRequest[0].intent, shadowOf(create).getResultCode(), null);
        add.finish();
        shadowOf(list).receiveResult(addRequest[0].intent, shadowOf(add).getResultCode(), null);

        RecyclerView habits = list.findViewById(R.id.habbit_list);
        TestBackend.waitFor(() -> habits.getChildCount() == 3);
        // The list shows the two catalogue habits by their localised names, then the custom one.
        assertEquals(List.of(list.getString(R.string.habbitname_1001), list.getString(R.string.habbitname_1002),
                "Walk the dog"), texts(habits, R.id.tv_nickname));
        assertEquals(3, DBHelper.getHabbitList().size());
    }

    @Test
    public void anEmptyCustomNameIsRefused() throws Exception {
        MineTest.signIn();
        HealthHabbitCreateActivity create = Robolectric.buildActivity(HealthHabbitCreateActivity.class).setup().get();

        create.findViewById(R.id.tv_finish).performClick();

        assertEquals(create.getString(R.string.habbit_name_not_isempty), TestBackend.latestToast());
        // After the refusal the screen stays open.
        assertFalse(create.isFinishing());
    }

    /** Adds the catalogue habit for the user of this session token, through the server's own request. */
    private static void keep(long habbitId, String token) throws Exception {
        // Sends the server's add request with the given token, without going through the screens.
        MineTest.post("api/habbit/add?habbitId=" + habbitId, token);
    }

    private static HealthHabbitDetailsActivity details(HealthHabbitListActivity list, int row) {
        RecyclerView habits = list.findViewById(R.id.habbit_list);
        ((ViewGroup) habits.getChildAt(row)).getChildAt(0).performClick();
        return openForResult(list, HealthHabbitDetailsActivity.class, new ShadowActivity.IntentForResult[1]);
    }

    @Test
    public void signingAHabitForTodayMarksTheDayInTheWeek() throws Exception {
        MineTest.signIn();
        keep(2001, DBHelper.getUserToken());
        HealthHabbitListActivity list = habitList();
        TestBackend.waitFor(() -> ((RecyclerView) list.findViewById(R.id.habbit_list)).getChildCount() == 1);
        HealthHabbitDetailsActivity details = details(list, 0);
        // The sign button becomes visible once the details have loaded.
        TestBackend.waitFor(() -> details.findViewById(R.id.btn_sgn).getVisibility() == View.VISIBLE);

        details.findViewById(R.id.btn_sgn).performClick();

        // The recard button appearing shows that the sign has gone through.
        TestBackend.waitFor(() -> details.findViewById(R.id.btn_recard).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_total_days)).getText().toString());
        ViewGroup week = details.findViewById(R.id.ll_sign_week);
        int marked = 0;
        // On every day of the week strip the mark must show exactly where the today background
        // shows, and only one day may be marked.
        for (int i = 0; i < week.getChildCount(); i++) {
            boolean today = week.getChildAt(i).findViewById(R.id.today_background).getVisibility() == View.VISIBLE;
            boolean mark = week.getChildAt(i).findViewById(R.id.maker).getVisibility() == View.VISIBLE;
            assertEquals(today, mark);
            marked += mark ? 1 : 0;
        }
        assertEquals(1, marked);
        assertEquals(1, DBHelper.getHabbitByHabbitId(2001).getTotalDays());
        // After signing, the details screen must have set result code 17.
        assertEquals(17, shadowOf(details).getResultCode());
    }

    @Test
    public void theHabitRankListsTheUsersWhoKeepIt() throws Exception {
        // signIn returns a string whose part before the @ is what the rank row shows for that
        // user.
        String other = MineTest.signIn();
        String otherToken = DBHelper.getUserToken();
        keep(2002, otherToken);
        // The first user also signs the habit before the second user opens the rank.
        MineTest.post("api/habbit/sign?habbitId=2002", otherToken);
        // Signs in as a second user, whose token is then read from the database.
        MineTest.signIn();
        keep(2002, DBHelper.getUserToken());
        HealthHabbitListActivity list = habitList();
        TestBackend.waitFor(() -> ((RecyclerView) list.findViewById(R.id.habbit_list)).getChildCount() == 1);
        HealthHabbitDetailsActivity details = details(list, 0);

        details.findViewById(R.id.ll_habbit_rank).performClick();
        HealthHabbitRankListActivity rank = MineTest.next(HealthHabbitRankListActivity.class);

        RecyclerView rows = rank.findViewById(R.id.rankList);
        TestBackend.waitFor(() -> rows.getChildCount() >= 2);
        List<String> names = texts(rows, R.id.tv_nickname);
        // The first user must be in the first row.
        assertEquals(other.substring(0, other.indexOf('@')), names.get(0));
        assertTrue(names.contains(DBHelper.getUserInfo().getNickname()));
    }

    @Test
    public void deletingAHabitRemovesItFromTheListTheDatabaseAndTheServer() throws Exception {
        MineTest.signIn();
        keep(3001, DBHelper.getUserToken());
        keep(4001, DBHelper.getUserToken());
        HealthHabbitListActivity list = habitList();
        RecyclerView habits = list.findViewById(R.id.habbit_list);
        TestBackend.waitFor(() -> habits.getChildCount() == 2 && DBHelper.getHabbitList().size() == 2);

        ((ViewGroup) habits.getChildAt(0)).getChildAt(0).performLongClick();
        withText(habits.getChildAt(0), list.getString(R.string.delete)).performClick();

        TestBackend.waitFor(() -> habits.getChildCount() == 1);
        assertNull(DBHelper.getHabbitByHabbitId(3001));
        assertNotNull(DBHelper.getHabbitByHabbitId(4001));
        // The server's habit list for this user must no longer mention 3001.
        assertFalse(MineTest.get("api/habbit/list", DBHelper.getUserToken()).contains("3001"));
    }
}
