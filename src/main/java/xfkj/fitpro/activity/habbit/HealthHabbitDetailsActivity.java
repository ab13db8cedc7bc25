/*
 * initData first builds the week row and the calendar, because showCounters, through showMarks,
 * writes into mWeekCells and mCalendarAdapter. After that it shows the stored counters and starts
 * the details and rank requests. mMarkData is shared by all of these steps. It starts with the
 * stored last sign, is replaced by the server's sign dates, and gains a day on each sign.
 * showMarks pushes it into both the week cells and the calendar. A successful sign also reloads
 * the rank.
 */
package xfkj.fitpro.activity.habbit;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityHealthHabbitDetailsBinding;
import xfkj.fitpro.databinding.IncludeHabbitDetailsSignWeekBinding;
import xfkj.fitpro.databinding.LayoutCalendarHabbitDetailsBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.HabbitRankModel;
import xfkj.fitpro.model.UserHabbitDetailsModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.UserHabbitSignModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HabbitNameConverter;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.glide.GlideUitls;
import xfkj.fitpro.view.calender.CustomDayView;

/**
 * One health habit of the user, opened from HealthHabbitListActivity with the extra "habbitId":
 * the days it was signed in a row and in all, whether it is signed today with the button that
 * signs it, this week's days with a mark on each signed one, a month calendar marking every signed
 * day, and how many users keep the habit with the avatars of the first ones (a tap opens the
 * habit's rank). The stored copy of the habit shows first, then the server's. Signing keeps the
 * new counters in the database and sets result 17, so the list reloads.
 */
public class HealthHabbitDetailsActivity extends NewBaseActivity<ActivityHealthHabbitDetailsBinding> {
    /**
     * Key format of the calendar's mark data, as CalendarDate.toString writes dates.
     */
    private static final String MARK_FORMAT = "yyyy-MM-dd";
    private static final int DAYS_OF_WEEK = 7;

    /**
     * Stays -1 when the Intent has no "habbitId"; even then it is still sent to the server.
     */
    private long mHabbitId;
    /**
     * The stored copy of the habit; null when the database does not hold it.
     */
    private UserHabbitModel mHabbit;
    /**
     * Created in initCalendar; showMarks uses it, so no counters can be shown before initCalendar
     * runs.
     */
    private CalendarViewAdapter mCalendarAdapter;
    /**
     * The signed days, "yyyy-MM-dd" to "1".
     */
    private final HashMap<String, String> mMarkData = new HashMap<>();
    /**
     * The cells of this week, Monday first.
     */
    private final List<LayoutCalendarHabbitDetailsBinding> mWeekCells = new ArrayList<>();
    /**
     * Parallel to mWeekCells: the same index is the same day. Each Date keeps the time of day at
     * which the screen opened, which markKey drops.
     */
    private final List<Date> mWeekDays = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mHabbitId = getIntent().getLongExtra("habbitId", -1);
        Log.i(TAG, "habbitId:" + mHabbitId);
        mHabbit = DBHelper.getHabbitByHabbitId(mHabbitId);

        binding.tvContinueDaysLabel.setText(R.string.habbit_days_in_a_row);
        binding.tvTotalDaysLabel.setText(R.string.habbit_days_in_all);
        binding.btnSgn.setText(R.string.habbit_sign_today);
        // This button only shows the signed state, so it stays disabled.
        binding.btnRecard.setText(R.string.habbit_signed);
        binding.btnRecard.setEnabled(false);
        // Shows 0 until httpLoadRank gets its count.
        binding.tvSignedNum.setText(getString(R.string.habbit_n_people_keep, 0));

        // Must come before showCounters, which fills the cells and the adapter that these two
        // calls create.
        initWeek();
        initCalendar();

        if (mHabbit != null) {
            showName(mHabbit.getHabbitName());
            if (mHabbit.getLastSign() != null) {
                // Offline, only the last sign date is known, so only that one day is marked until
                // the server answers.
                mMarkData.put(markKey(mHabbit.getLastSign()), "1");
            }
            showCounters(mHabbit.getLastSign(), mHabbit.getContinueDays(), mHabbit.getTotalDays());
        } else {
            // With no stored copy the screen starts with zero counters and the not-signed state.
            showName(null);
            showCounters(null, 0, 0);
        }

        // The two requests run independently; the details request replaces the marks and counters
        // shown above.
        httpLoadDetails();
        httpLoadRank();
    }

    @Override
    public void initListener() {
        binding.btnSgn.setOnClickListener(v -> httpSign());
        binding.llHabbitRank.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HealthHabbitRankListActivity.class);
            intent.putExtra("habbitId", mHabbitId);
            startActivity(intent);
        });
    }

    /**
     * The habit's name in the app's language when it is one of the server's habits, else the name
     * it was given.
     */
    private void showName(String name) {
        // -1 means the id is not one of the server's built-in habits.
        int nameId = HabbitNameConverter.getHabbitNameByHabbitId(mHabbitId);
        if (nameId != -1) {
            setTitle(nameId);
        } else if (name != null) {
            setTitle(name);
        } else {
            setTitle(R.string.health_habits);
        }
    }

    private static String markKey(Date date) {
        // The English locale keeps the digits Western whatever the device language, so keys built
        // from server dates and from week days are equal strings.
        return TimeUtils.date2String(date, new SimpleDateFormat(MARK_FORMAT, Locale.ENGLISH));
    }

    /**
     * Fills the week row with one cell for each day of this week, Monday first.
     */
    private void initWeek() {
        IncludeHabbitDetailsSignWeekBinding week = IncludeHabbitDetailsSignWeekBinding.bind(findViewById(R.id.ll_sign_week));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(TimeUtils.getNowDate());
        // Back to this week's Monday.
        int sinceMonday = (day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.MONDAY + DAYS_OF_WEEK) % DAYS_OF_WEEK;
        day.add(java.util.Calendar.DAY_OF_MONTH, -sinceMonday);
        // The array is indexed by the DAY_OF_WEEK constants, so it is read with
        // day.get(DAY_OF_WEEK) directly.
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < DAYS_OF_WEEK; i++) {
            // The cell is not attached here; it is added below with its own layout params.
            LayoutCalendarHabbitDetailsBinding cell = LayoutCalendarHabbitDetailsBinding.inflate(getLayoutInflater(),
                    week.getRoot(), false);
            // Each label is two lines, for example "Mon" above "3".
            cell.date.setText(weekdays[day.get(java.util.Calendar.DAY_OF_WEEK)] + "\n" + day.get(java.util.Calendar.DAY_OF_MONTH));
            cell.todayBackground.setVisibility(TimeUtils.isToday(day.getTime()) ? View.VISIBLE : View.INVISIBLE);
            // Width 0 with weight 1 gives the seven cells equal widths.
            week.getRoot().addView(cell.getRoot(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            mWeekCells.add(cell);
            // getTime returns a new Date, so each entry keeps its own day even though day keeps
            // moving.
            mWeekDays.add(day.getTime());
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void initCalendar() {
        // The calendar's days use the same cell layout as the week row.
        CustomDayView dayView = new CustomDayView(mContext, R.layout.layout_calendar_habbit_details);
        mCalendarAdapter = new CalendarViewAdapter(mContext, new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                Log.i(TAG, "onSelectDate:" + date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // A day of the month before or after: page to that month.
                binding.calendarView.setCurrentItem(binding.calendarView.getCurrentPosition() + offset);
            }
        }, CalendarAttr.WeekArrayType.Monday, dayView);
        // The map is handed over before the adapter is set, so the first pages already show the
        // stored sign.
        mCalendarAdapter.setMarkData(mMarkData);
        binding.calendarView.setAdapter(mCalendarAdapter);
        binding.calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // The listener is added after setCurrentItem, so the first page never reaches it; the call
        // at the end of this method labels that page.
        binding.calendarView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ArrayList<Calendar> pagers = mCalendarAdapter.getPagers();
                // The adapter reuses a few page views across positions, so position modulo their
                // count finds the one shown; with three pages, position 1001 gives page 2.
                Calendar calendar = pagers.get(position % pagers.size());
                if (calendar != null) {
                    showMonth(calendar.getSeedDate());
                }
            }
        });
        showMonth(new CalendarDate());
    }

    /**
     * Names the month the calendar shows, e.g. "June 2024".
     */
    private void showMonth(CalendarDate date) {
        java.util.Calendar month = java.util.Calendar.getInstance();
        // clear drops the current time, so only the year, month and day set below count.
        month.clear();
        // CalendarDate counts months from 1 and java.util.Calendar counts them from 0, so June,
        // which is 6, is set as 5.
        month.set(date.getYear(), date.getMonth() - 1, 1);
        // The pattern puts month and year in the locale's own order.
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM");
        binding.tvCurrentTimes.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(month.getTime()));
    }

    /**
     * Shows the counters, today's sign state and the marks of the signed days.
     */
    private void showCounters(Date lastSign, int continueDays, int totalDays) {
        binding.tvContinueDays.setText(String.valueOf(continueDays));
        binding.tvTotalDays.setText(String.valueOf(totalDays));
        // A null last sign means the habit was never signed; any day before today counts as not
        // signed today.
        boolean signedToday = lastSign != null && TimeUtils.isToday(lastSign);
        binding.tvSignStatus.setText(signedToday ? R.string.habbit_signed_today : R.string.habbit_not_signed_today);
        // Exactly one of the two buttons is visible at a time.
        binding.btnSgn.setVisibility(signedToday ? View.GONE : View.VISIBLE);
        binding.btnRecard.setVisibility(signedToday ? View.VISIBLE : View.GONE);
        showMarks();
    }

    private void showMarks() {
        for (int i = 0; i < mWeekCells.size(); i++) {
            // Matches by day key only, so the time of day in mWeekDays and in the signed dates
            // does not matter.
            boolean signed = mMarkData.containsKey(markKey(mWeekDays.get(i)));
            LayoutCalendarHabbitDetailsBinding cell = mWeekCells.get(i);
            cell.maker.setVisibility(signed ? View.VISIBLE : View.INVISIBLE);
            cell.selectedBackground.setVisibility(signed ? View.VISIBLE : View.INVISIBLE);
        }
        // The changed map is handed to the calendar again after each update.
        mCalendarAdapter.setMarkData(mMarkData);
    }

    /**
     * Keeps the server's counters in the stored copy of the habit.
     */
    private void saveCounters(Date lastSign, int continueDays, int totalDays) {
        // With no stored copy the server's counters are only shown, never saved.
        if (mHabbit == null) {
            return;
        }
        mHabbit.setLastSign(lastSign);
        mHabbit.setContinueDays(continueDays);
        mHabbit.setTotalDays(totalDays);
        DBHelper.saveHealthHabbit(mHabbit);
    }

    private void httpLoadDetails() {
        HttpHelper.getInstance().queryUserHabbitListDetails(mHabbitId, new Observer<BaseResponse<UserHabbitDetailsModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is hidden in onComplete, or in onError, which RxJava calls instead of
                // onComplete.
                DialogHelper.showDialog(mContext, R.string.loadding_data);
            }

            @Override
            public void onNext(BaseResponse<UserHabbitDetailsModel> response) {
                // A success with null data changes nothing and shows no error.
                if (response.isSuccess() && response.getData() != null) {
                    UserHabbitDetailsModel details = response.getData();
                    // Cleared so that the server's sign dates replace the mark of the stored last
                    // sign instead of adding to it.
                    mMarkData.clear();
                    if (details.getSignDates() != null) {
                        for (Date date : details.getSignDates()) {
                            mMarkData.put(markKey(date), "1");
                        }
                    }
                    showName(details.getHabbitName());
                    showCounters(details.getLastSign(), details.getContinueDays(), details.getTotalDays());
                    saveCounters(details.getLastSign(), details.getContinueDays(), details.getTotalDays());
                } else if (!response.isSuccess()) {
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.toString());
                ToastUtils.showShort(R.string.network_error);
                DialogHelper.hideDialog();
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    private void httpSign() {
        HttpHelper.getInstance().signUserHabbit(mHabbitId, new Observer<BaseResponse<UserHabbitSignModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Disabled while the request runs so that a second tap cannot sign twice; onNext
                // or onError enables it again.
                binding.btnSgn.setEnabled(false);
            }

            @Override
            public void onNext(BaseResponse<UserHabbitSignModel> response) {
                binding.btnSgn.setEnabled(true);
                if (response.isSuccess() && response.getData() != null) {
                    UserHabbitSignModel sign = response.getData();
                    if (sign.getLastSign() != null) {
                        // Added to the existing marks, unlike the details load, which replaces
                        // them.
                        mMarkData.put(markKey(sign.getLastSign()), "1");
                    }
                    showCounters(sign.getLastSign(), sign.getContinueDays(), sign.getTotalDays());
                    saveCounters(sign.getLastSign(), sign.getContinueDays(), sign.getTotalDays());
                    // Tells the habit list to reload.
                    setResult(17);
                    // The number of people keeping the habit may have changed, so the rank is
                    // fetched again.
                    httpLoadRank();
                } else if (!response.isSuccess()) {
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.btnSgn.setEnabled(true);
                Log.i(TAG, e.toString());
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * How many users keep the habit, and the avatars of the first four of its rank.
     */
    private void httpLoadRank() {
        HttpHelper.getInstance().getHabbitRank(mHabbitId, new Observer<BaseResponse<List<HabbitRankModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<List<HabbitRankModel>> response) {
                // On failure the previous count and avatars stay as they were.
                if (!response.isSuccess()) {
                    Log.e(TAG, String.valueOf(response.getError()));
                    return;
                }
                // Null data counts as an empty rank: 0 people and all four avatars hidden.
                List<HabbitRankModel> ranks = response.getData() == null ? new ArrayList<>() : response.getData();
                binding.tvSignedNum.setText(getString(R.string.habbit_n_people_keep, ranks.size()));
                ImageView[] avatars = {binding.imgRankOne, binding.imgRankTwo, binding.imgRankThree, binding.imgRankFour};
                // With two ranks, slots one and two show avatars and slots three and four are
                // gone.
                for (int i = 0; i < avatars.length; i++) {
                    if (i < ranks.size()) {
                        avatars[i].setVisibility(View.VISIBLE);
                        GlideUitls.loadLocal(mContext, ranks.get(i).getAvator(), R.drawable.ic_default_image, avatars[i]);
                    } else {
                        avatars[i].setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
