/*
 * Builds a shareable step card. initData fills the header, the week's steps and a saying from
 * local data, then starts loadRank. The server's rank answer moves the screen through three
 * states: showLoading, then showCard after showRank has filled the counts, or showFailed. Retries
 * run the same path again. The share bar turns the finished card into a gallery picture and hands
 * its URI to a chooser.
 */
package xfkj.fitpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityShareStepsBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.SportDetailsModelDao;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.model.sever.reponse.QueryStepsRankResponse;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.ScreenShoot;
import xfkj.fitpro.utils.glide.GlideUitls;

/**
 * A card of the user's steps to share, opened from the step rank: today's steps, the share of
 * ranked users the user walked past, this week's steps and a saying. The rank comes from the
 * server; while it loads a spinner shows, and after a failure a tap on the message loads again.
 * The share bar (ll_container) sends the card as a picture.
 */
public class ShareStepsActivity extends NewBaseActivity<ActivityShareStepsBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user info can be null. In that case the nickname and avatar keep whatever the layout
        // shows.
        QueryDataReponse userInfo = DBHelper.getUserInfo();
        if (userInfo != null) {
            binding.tvNickname.setText(userInfo.getNickname());
            GlideUitls.loadLocal(mContext, userInfo.getAvatar(), R.mipmap.ic_launcher, binding.circleAvator);
        }
        binding.tvWeekSteps.setText(getString(R.string.share_week_steps, getWeekSteps()));
        String[] sayings = getResources().getStringArray(R.array.share_steps_sayings);
        // nextInt(length) picks an index from 0 to length - 1. The sayings array must not be
        // empty, since nextInt(0) throws.
        binding.tvYulu.setText(sayings[new Random().nextInt(sayings.length)]);
        // The rank is requested last, so the header, week steps and saying are in place before
        // showCard can reveal the card.
        loadRank();
    }

    @Override
    public void initListener() {
        // A retry goes through loadRank again, and its onSubscribe puts the spinner back up.
        binding.tvLoadFailed.setOnClickListener(v -> loadRank());
        // showLoading hides this bar and only showCard shows it. So a share is possible only once
        // a rank has loaded.
        binding.llContainer.setOnClickListener(v -> shareCard());
    }

    /**
     * Steps of the last seven days, today included, as the watch reported them.
     */
    private int getWeekSteps() {
        // Going back six days and then to midnight gives seven calendar days. At 15:00 on a
        // Sunday, the start is the Monday before at 00:00. There is no upper bound, so any record
        // dated after now is counted as well.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -6);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        List<SportDetailsModel> details = DBHelper.getDaoSession().getSportDetailsModelDao().queryBuilder()
                .where(SportDetailsModelDao.Properties.Date.ge(start.getTime())).list();
        int steps = 0;
        for (SportDetailsModel detail : details) {
            steps += detail.getSteps();
        }
        return steps;
    }

    private void showLoading() {
        binding.rlLoaddata.setVisibility(View.VISIBLE);
        binding.llLoad.setVisibility(View.VISIBLE);
        binding.tvLoadFailed.setVisibility(View.GONE);
        // INVISIBLE keeps the card's space in the layout while it is hidden. The share bar is GONE
        // instead.
        binding.llShareMain.setVisibility(View.INVISIBLE);
        binding.llContainer.setVisibility(View.GONE);
    }

    /**
     * showFailed leaves the card and the share bar as showLoading left them, because onSubscribe
     * always runs first.
     */
    private void showFailed() {
        binding.rlLoaddata.setVisibility(View.VISIBLE);
        binding.llLoad.setVisibility(View.GONE);
        binding.tvLoadFailed.setVisibility(View.VISIBLE);
    }

    private void showCard() {
        // Hiding the rlLoaddata parent also hides the spinner and the failure text inside it, so
        // neither is reset here.
        binding.rlLoaddata.setVisibility(View.GONE);
        binding.llShareMain.setVisibility(View.VISIBLE);
        binding.llContainer.setVisibility(View.VISIBLE);
    }

    private void loadRank() {
        HttpHelper.getInstance().queryStepsRank(new Observer<BaseResponse<List<QueryStepsRankResponse>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe fires at the start of every request, so each load and each retry
                // shows the spinner.
                showLoading();
            }

            @Override
            public void onNext(BaseResponse<List<QueryStepsRankResponse>> response) {
                // Success needs both the flag and non-null data. An empty list still counts as
                // success, and showRank then shows 100%.
                if (response.isSuccess() && response.getData() != null) {
                    showRank(response.getData());
                    showCard();
                } else {
                    // A server-side error shows its own tip before the retry text appears.
                    HttpErrorTips.showHttpError(response.getError());
                    showFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error is only logged. The user sees the retry text and no toast.
                Log.i(TAG, "获取排行失败:" + e);
                showFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The user's steps are the user's own row of the rank, else the watch's count of today; the
     * share walked past is the part of the other ranked users with fewer steps (all of them when
     * the user is ranked alone).
     */
    private void showRank(List<QueryStepsRankResponse> rank) {
        long userId = DBHelper.getUserId();
        // This is the fallback used when the user has no row in the rank. The first matching row
        // replaces it.
        int steps = MySPUtils.getRealSteps();
        for (QueryStepsRankResponse row : rank) {
            if (row.getUserId() == userId) {
                steps = row.getStep();
                break;
            }
        }
        int others = 0;
        int fewer = 0;
        // The second pass skips every row with the user's id, so the user never counts against
        // themselves.
        for (QueryStepsRankResponse row : rank) {
            if (row.getUserId() == userId) {
                continue;
            }
            others++;
            if (row.getStep() < steps) {
                fewer++;
            }
        }
        // Ties are not counted as fewer. With 4 other users and 3 of them below, the result is
        // 3*100/4 = 75. Integer division rounds down, so 2 of 3 gives 66.
        int percent = others == 0 ? 100 : fewer * 100 / others;
        binding.tvSteps.setText(String.valueOf(steps));
        binding.tvBeatPerson.setText(getString(R.string.share_beat_person, percent));
    }

    /**
     * Puts the card in the gallery as a picture and offers it to the apps that take pictures.
     */
    private void shareCard() {
        Bitmap card = ScreenShoot.getScrollViewBitmap(binding.srcollView);
        // insertImage returns the new image's content URI as a string, or null when the store
        // fails.
        String url = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), card,
                getString(R.string.share_steps_title), null);
        if (url == null) {
            ToastUtils.showShort(R.string.mine_save_failed);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        // The read grant lets the receiving app open the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.mine_share)));
    }
}
