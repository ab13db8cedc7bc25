/*
 * Dialog showing a pageable month calendar with arrow buttons and a header naming the shown month.
 * The caller must supply the calendar adapter before the view is created, since create hands it to
 * the MonthPager. Each page change reads the seed date of the matching Calendar page into
 * mCurSelectedDate and the header text.
 */
package xfkj.fitpro.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Date;

import xfkj.fitpro.R;

public class CalendarDialog extends BaseDialogFragment {
    private MonthPager mCalendarView;
    private CalendarViewAdapter calendarAdapter;
    private TextView mTvCalendar;
    private ImageButton mImgBtnLeft;
    private ImageButton mImgBtnRight;
    private CalendarDate mCurSelectedDate;
    CalendarDialog.CalendarDialogSelectListener mSelectListener;

    /**
     * Must be called before the dialog's view is created; initCalendar passes this adapter to the
     * pager and onPageSelected reads its pagers.
     */
    public void setCalendarAdapter(CalendarViewAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
    }

    public void addSelectListener(CalendarDialogSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Override
    protected BaseDialogFragment.Builder builder() {
        // The width is the app screen width minus 40 pixels, leaving a small margin at each side.
        return new BaseDialogFragment.Builder()
                .canceledOnTouchOutside(true)
                .gravity(Gravity.CENTER)
                .width(ScreenUtils.getAppScreenWidth() - 40);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_calendar;
    }

    @Override
    public void create(Bundle savedInstanceState, View rootView) {
        mCalendarView = (MonthPager) rootView.findViewById(R.id.calendar_view);
        mTvCalendar = (TextView) rootView.findViewById(R.id.tv_calendar);
        mImgBtnLeft = (ImageButton) rootView.findViewById(R.id.cl_img_btn_left);
        mImgBtnRight = (ImageButton) rootView.findViewById(R.id.cl_img_btn_right);

        // Views must be looked up first, because initCalendar and initListener use these fields.
        initCalendar();

        initListener();
    }

    private void initListener() {
        // Each arrow moves the pager one page back or forward from its current position.
        mImgBtnLeft.setOnClickListener(v -> mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() - 1));
        mImgBtnRight.setOnClickListener(v -> mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() + 1));
    }

    private void initCalendar() {

        mCalendarView.setAdapter(calendarAdapter);

        // Starts the pager at the library's CURRENT_DAY_INDEX page. The change listener is added
        // only afterwards, so this first move does not update the header.
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);

        mCalendarView.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages with distance from centre: position 0 gives alpha 1, position 0.5
                // gives about 0.71, and position 1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        mCalendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                ArrayList<Calendar> pagers = calendarAdapter.getPagers();
                // The adapter's pagers are reused for many positions, so the position is mapped by
                // modulo: with 3 pagers, position 1000 gives index 1. An empty list would throw on
                // the division.
                if (pagers.get(position % pagers.size()) != null) {
                    mCurSelectedDate = pagers.get(position % pagers.size()).getSeedDate();
                    mTvCalendar.setText(mCurSelectedDate.toString());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // On a first creation no page has been selected yet, so the header shows a freshly built
        // CalendarDate; a date kept from an earlier page change is shown instead.
        if (mCurSelectedDate == null) {
            mTvCalendar.setText(new CalendarDate().toString());
        } else {
            mTvCalendar.setText(mCurSelectedDate.toString());
        }


    }


    /**
     * Callback that receives a selected date.
     */
    public interface CalendarDialogSelectListener {
        void onSelected(Date date);
    }
}
