/*
 * Shows one sport mode's history on three pages (week, month, year) in one ViewPager with matching
 * tabs, and keeps the current mode in mSportMode, exposed through getSportMode. The mode comes
 * from the intent (default 1) and picks the spinner entry. Later spinner picks push the new mode
 * to every page through setData. The pages are created once and never replaced, so a mode change
 * reloads them in place.
 */
package xfkj.fitpro.activity.motion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.BaseFragmentAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.databinding.ActivitySportHistoryBinding;
import xfkj.fitpro.fragment.sport.history.MonthFragment;
import xfkj.fitpro.fragment.sport.history.WeekFragment;
import xfkj.fitpro.fragment.sport.history.YearFragment;

/**
 * History of the GPS sports of one mode (the intent's "mode": 1 walk, 2 run, 3 bike), by week,
 * month and year in three tabs. The spinner changes the mode for all three.
 */
public class SportHistoryActivity extends NewBaseActivity<ActivitySportHistoryBinding> {
    private int mSportMode;
    /**
     * The same three instances the pager shows, in tab order; the spinner listener walks this list
     * to hand each page the new mode.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Sport mode shown: 1 walk, 2 run, 3 bike.
     */
    public int getSportMode() {
        return mSportMode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.sport_history);
        mSportMode = getIntent().getIntExtra("mode", 1);

        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.sport_tab_titles));
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(modeAdapter);
        // Modes are 1-based, the titles walk, run, bike in that order.
        binding.spinner.setSelection(mSportMode - 1);

        mFragments.add(WeekFragment.newInstance());
        mFragments.add(MonthFragment.newInstance());
        mFragments.add(YearFragment.newInstance());
        binding.viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mFragments));
        // With three pages the limit is 2, so all three pages stay created while swiping and each
        // one receives setData.
        binding.viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        String[] titles = getResources().getStringArray(R.array.sport_history_tab_titles);
        for (int i = 0; i < titles.length; i++) {
            // titles must have no more entries than the three tabs, since getTabAt returns null
            // past the last tab.
            binding.tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void initListener() {
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int mode = position + 1;
                // The selection made in initData reports the mode already shown; returning here
                // keeps the pages from reloading for it.
                if (mode == mSportMode) {
                    return;
                }
                mSportMode = mode;
                // Every page must extend NewBaseFragment, or the cast below throws.
                for (Fragment fragment : mFragments) {
                    ((NewBaseFragment) fragment).setData(mSportMode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
