/*
 * Loads one PathRecord by the intent's id and adds a TrackMapView beneath the map frame's other
 * children. It fills the map with the record's smoothed track points, then sets the labels from
 * the record's figures and the user's nickname. mRecord is read by showTrack, showRecord and
 * share, so it must be set before any of them runs. share renders the details card into a PNG in
 * the cache and hands it to a share intent.
 */
package xfkj.fitpro.activity.motion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivitySportTrackDetailsBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.model.motion.TrackModel;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MapUtils;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.PathSmoothTool;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.view.TrackMapView;

/**
 * Details of one recorded sport, the intent's "recordId": its track on the map, the distance,
 * time, pace and calories, when it was and whose it is. The share button sends a picture of the
 * screen.
 */
public class SportTrackDetailsGmapActivity extends NewBaseActivity<ActivitySportTrackDetailsBinding> {
    private PathRecord mRecord;
    private TrackMapView mMapView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // -1 is passed when the extra is absent; the rest of the screen assumes a record was
        // found.
        mRecord = DBHelper.getPathRecordById(getIntent().getLongExtra("recordId", -1));
        mMapView = new TrackMapView(this);
        // Index 0 places the map beneath the frame's other children.
        binding.frmMapview.addView(mMapView, 0);
        showTrack();
        showRecord();
    }

    @Override
    public void initListener() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnShare.setOnClickListener(v -> share());
    }

    private void showTrack() {
        // Drawn as the sport screen drew it: smoothed, and shifted for maps of China.
        PathSmoothTool smoothTool = new PathSmoothTool();
        smoothTool.setIntensity(4);
        List<TrackModel> tracks = smoothTool.pathOptimize(DBHelper.getTracksByRecodId(mRecord.getId()));
        List<LatLng> points = new ArrayList<>();
        for (TrackModel track : tracks) {
            LatLng latLng = new LatLng(track.getLat(), track.getLon());
            // Only points inside China go through earthToHuoXin; points outside are drawn as
            // recorded.
            points.add(MapUtils.outOfChina(track.getLat(), track.getLon()) ? latLng : MapUtils.earthToHuoXin(latLng));
        }
        mMapView.setPoints(points);
    }

    private void showRecord() {
        QueryDataReponse user = DBHelper.getUserInfo();
        // A missing user or an empty nickname falls back to the app name.
        String name = user == null ? null : user.getNickname();
        binding.tvName.setText(TextUtils.isEmpty(name) ? getString(R.string.app_name) : name);
        binding.tvDate.setText(TimeUtils.date2String(mRecord.getDate(), new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)));
        binding.tvMode.setText(CommonUtils.convertStrBySportMode(mRecord.getMode()));
        // Distance is stored in metres: 5234 becomes 5.234 km, which is converted to the user's
        // unit and kept to two decimals.
        binding.totalKm.setText(String.valueOf(NumberUtils.keepPrecision(UnitConvertUtils.getConvertDist(mRecord.getDistance() / 1000.0), 2)));
        binding.km.setText(UnitConvertUtils.getConvertMileUnite());
        binding.tvDuration.setText(MyTimeUtils.formatseconds(mRecord.getDuration()));
        binding.tvAvSpeed.setText(MyTimeUtils.formatPeiSpeed(mRecord.getPace()));
        binding.tvKmCal.setText(String.valueOf(mRecord.getCalory()));
    }

    /**
     * Draws the details (map and figures) into a picture, stores it in the cache and offers to
     * send it.
     */
    private void share() {
        View content = binding.cardviewDetails;
        // Before layout the card has no size, and createBitmap rejects a zero dimension, so
        // sharing does nothing then.
        if (content.getWidth() == 0 || content.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        // One file per record id, so sharing the same record again overwrites its picture.
        File file = new File(new File(getCacheDir(), "share"), "sport_" + mRecord.getId() + ".png");
        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, true)) {
            startActivity(IntentUtils.getShareImageIntent(file));
        }
    }
}
