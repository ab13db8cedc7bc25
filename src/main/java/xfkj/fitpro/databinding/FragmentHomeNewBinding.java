/*
 * Holds typed references to the views of the R.layout.fragment_home_new hierarchy, whose root is a
 * ScrollView, so callers read fields instead of calling findViewById. Control enters through one
 * of the two inflate methods or directly through bind, and inflate builds the hierarchy and then
 * hands its root to bind. bind looks up every required id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. Otherwise it passes all the
 * found views to the private constructor. Every public field is therefore non-null once an
 * instance exists, and the fields point at the same View objects that sit in the inflated tree.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.CircleProgress;
import xfkj.fitpro.view.FangDaFontsTextView;
import xfkj.fitpro.view.HealthScoreRadios;
import xfkj.fitpro.view.MySportView;
import xfkj.fitpro.view.RxRunTextView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Instances are immutable holders with only final fields and can be obtained only from
 * bind, either directly or via inflate.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to ScrollView.
     * bind fills it with the same View it searched, cast to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Bound from R.id.ad_banner_view. It is the first id bind checks, so a root that is not a
     * ViewGroup, where no child lookup can succeed, is reported as missing this id.
     */
    @NonNull
    public final com.unad.sdk.UNADBannerView adBannerView;

    /**
     * Bound from R.id.bannerContainer. The field name and the layout id are spelled identically,
     * so renaming one requires renaming the other.
     */
    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * One of ten CardView fields. Like every field here it references the live view inside
     * getRoot's tree, so visibility or listeners set through it affect the displayed card
     * directly.
     */
    @NonNull
    public final CardView cardviewBlood;

    /**
     * Typed RelativeLayout although it shares the cardview prefix with the CardView fields around
     * it. The type must match the view declared under R.id.cardview_health, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout cardviewHealth;

    @NonNull
    public final CardView cardviewHealthHabit;

    @NonNull
    public final CardView cardviewHeart;

    @NonNull
    public final CardView cardviewHeart2;

    @NonNull
    public final CardView cardviewSleep;

    @NonNull
    public final CardView cardviewSpo;

    @NonNull
    public final CardView cardviewSport;

    @NonNull
    public final CardView cardviewTemp;

    @NonNull
    public final CardView cardviewVoiceChat;

    @NonNull
    public final CardView cardviewXindian;

    /**
     * CircleProgress comes from this app's xfkj.fitpro.view package. bind only checks that a view
     * with R.id.circle_pb_steps exists and is assignable to that type.
     */
    @NonNull
    public final CircleProgress circlePbSteps;

    /**
     * Bound from R.id.grade, a different id from tvGrade's R.id.tv_grade. The two are separate
     * views, and updating one leaves the other unchanged.
     */
    @NonNull
    public final TextView grade;

    @NonNull
    public final HealthScoreRadios healthScore;

    @NonNull
    public final TextView homeCardSleepTitle;

    @NonNull
    public final ImageView imgCup;

    @NonNull
    public final ImageView imgDefBld;

    @NonNull
    public final ImageView imgDefHr;

    @NonNull
    public final ImageView imgDefSpo;

    @NonNull
    public final ImageView imgSpoArrow;

    @NonNull
    public final ImageView imgSpoBar;

    /**
     * The only ImageButton field, bound from R.id.imgbtn_refresh. Click listeners attach to it
     * directly through this reference.
     */
    @NonNull
    public final ImageButton imgbtnRefresh;

    /**
     * One of four MPAndroidChart LineChart fields, along with lineChart2, lineChart3 and
     * templineChart. Each is bound from its own id, so configuring one chart's data or axes does
     * not touch the others.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final LineChart lineChart2;

    @NonNull
    public final LineChart lineChart3;

    /**
     * One of five LinearLayout fields (llBloodTop, llHeart2, llSleepTime, llSpoTop, llSteps), each
     * looked up by its own ll_ id.
     */
    @NonNull
    public final LinearLayout llBloodTop;

    @NonNull
    public final LinearLayout llHeart2;

    @NonNull
    public final LinearLayout llSleepTime;

    @NonNull
    public final LinearLayout llSpoTop;

    @NonNull
    public final LinearLayout llSteps;

    /**
     * Declared as a TextView even though the name ends in Bgview. bind assigns whatever view
     * carries R.id.m_deep_sleep_bgview, and that view must be a TextView or a subclass.
     */
    @NonNull
    public final TextView mDeepSleepBgview;

    @NonNull
    public final TextView mSoberSleepBgview;

    @NonNull
    public final TextView mSomnolenceSleepBgview;

    /**
     * rlTargetContainer, rlTop and rlTopContainer come from three separate RelativeLayout ids.
     * rlTop and rlTopContainer are bound independently even though one name extends the other.
     */
    @NonNull
    public final RelativeLayout rlTargetContainer;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlTopContainer;

    /**
     * Typed as plain View, so any widget under R.id.space satisfies the assignment. Only View
     * methods are available on it without a cast.
     */
    @NonNull
    public final View space;

    /**
     * Bound from R.id.sprotView, whose spelling the field name copies exactly.
     */
    @NonNull
    public final MySportView sprotView;

    @NonNull
    public final LineChart templineChart;

    @NonNull
    public final TextView tvBlood;

    @NonNull
    public final TextView tvBloodStatus;

    /**
     * RxRunTextView is the type of eight fields: tvBloodTitle, tvHeartTitle, tvHeartTitle2,
     * tvSpoTitle, tvTempTitle, tvSleepAwake, tvSleepDeep and tvSleepSomeone. Other title fields,
     * such as tvConsumeTitle and homeCardSleepTitle, are plain TextView.
     */
    @NonNull
    public final RxRunTextView tvBloodTitle;

    @NonNull
    public final TextView tvConsume;

    @NonNull
    public final TextView tvConsumeTitle;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceTitle;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvHealthGrade;

    @NonNull
    public final TextView tvHeart;

    @NonNull
    public final TextView tvHeart2;

    @NonNull
    public final TextView tvHeartMax;

    @NonNull
    public final TextView tvHeartMax2;

    @NonNull
    public final TextView tvHeartMin;

    @NonNull
    public final TextView tvHeartMin2;

    @NonNull
    public final RxRunTextView tvHeartTitle;

    @NonNull
    public final RxRunTextView tvHeartTitle2;

    @NonNull
    public final TextView tvKm;

    @NonNull
    public final TextView tvLastHrEl;

    @NonNull
    public final RxRunTextView tvSleepAwake;

    @NonNull
    public final RxRunTextView tvSleepDeep;

    @NonNull
    public final TextView tvSleepHour;

    @NonNull
    public final TextView tvSleepMin;

    @NonNull
    public final RxRunTextView tvSleepSomeone;

    @NonNull
    public final TextView tvSleepStatus;

    @NonNull
    public final TextView tvSpo;

    @NonNull
    public final TextView tvSpoStatus;

    @NonNull
    public final RxRunTextView tvSpoTitle;

    /**
     * The only FangDaFontsTextView field. Code that needs that class's own methods can call them
     * here without a cast.
     */
    @NonNull
    public final FangDaFontsTextView tvSteps;

    @NonNull
    public final TextView tvStepsToday;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTarget2;

    @NonNull
    public final TextView tvTargetTitle;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTempLabel;

    @NonNull
    public final TextView tvTempMax;

    @NonNull
    public final TextView tvTempMin;

    @NonNull
    public final RxRunTextView tvTempTitle;

    private FragmentHomeNewBinding(@NonNull ScrollView rootView,
            @NonNull com.unad.sdk.UNADBannerView adBannerView, @NonNull FrameLayout bannerContainer,
            @NonNull CardView cardviewBlood, @NonNull RelativeLayout cardviewHealth,
            @NonNull CardView cardviewHealthHabit, @NonNull CardView cardviewHeart,
            @NonNull CardView cardviewHeart2, @NonNull CardView cardviewSleep,
            @NonNull CardView cardviewSpo, @NonNull CardView cardviewSport,
            @NonNull CardView cardviewTemp, @NonNull CardView cardviewVoiceChat,
            @NonNull CardView cardviewXindian, @NonNull CircleProgress circlePbSteps,
            @NonNull TextView grade, @NonNull HealthScoreRadios healthScore,
            @NonNull TextView homeCardSleepTitle, @NonNull ImageView imgCup,
            @NonNull ImageView imgDefBld, @NonNull ImageView imgDefHr, @NonNull ImageView imgDefSpo,
            @NonNull ImageView imgSpoArrow, @NonNull ImageView imgSpoBar,
            @NonNull ImageButton imgbtnRefresh, @NonNull LineChart lineChart,
            @NonNull LineChart lineChart2, @NonNull LineChart lineChart3,
            @NonNull LinearLayout llBloodTop, @NonNull LinearLayout llHeart2,
            @NonNull LinearLayout llSleepTime, @NonNull LinearLayout llSpoTop,
            @NonNull LinearLayout llSteps, @NonNull TextView mDeepSleepBgview,
            @NonNull TextView mSoberSleepBgview, @NonNull TextView mSomnolenceSleepBgview,
            @NonNull RelativeLayout rlTargetContainer, @NonNull RelativeLayout rlTop,
            @NonNull RelativeLayout rlTopContainer, @NonNull View space,
            @NonNull MySportView sprotView, @NonNull LineChart templineChart,
            @NonNull TextView tvBlood, @NonNull TextView tvBloodStatus,
            @NonNull RxRunTextView tvBloodTitle, @NonNull TextView tvConsume,
            @NonNull TextView tvConsumeTitle, @NonNull TextView tvDate,
            @NonNull TextView tvDistance, @NonNull TextView tvDistanceTitle,
            @NonNull TextView tvGrade, @NonNull TextView tvHealthGrade, @NonNull TextView tvHeart,
            @NonNull TextView tvHeart2, @NonNull TextView tvHeartMax, @NonNull TextView tvHeartMax2,
            @NonNull TextView tvHeartMin, @NonNull TextView tvHeartMin2,
            @NonNull RxRunTextView tvHeartTitle, @NonNull RxRunTextView tvHeartTitle2,
            @NonNull TextView tvKm, @NonNull TextView tvLastHrEl,
            @NonNull RxRunTextView tvSleepAwake, @NonNull RxRunTextView tvSleepDeep,
            @NonNull TextView tvSleepHour, @NonNull TextView tvSleepMin,
            @NonNull RxRunTextView tvSleepSomeone, @NonNull TextView tvSleepStatus,
            @NonNull TextView tvSpo, @NonNull TextView tvSpoStatus,
            @NonNull RxRunTextView tvSpoTitle, @NonNull FangDaFontsTextView tvSteps,
            @NonNull TextView tvStepsToday, @NonNull TextView tvTarget,
            @NonNull TextView tvTarget2, @NonNull TextView tvTargetTitle,
            @NonNull TextView tvTemp, @NonNull TextView tvTempLabel, @NonNull TextView tvTempMax,
            @NonNull TextView tvTempMin, @NonNull RxRunTextView tvTempTitle) {
        // Stores each reference exactly as received, with no checks. The binding and the view tree
        // share the same View objects, so changes made through a field show up on screen.
        this.rootView = rootView;
        this.adBannerView = adBannerView;
        this.bannerContainer = bannerContainer;
        this.cardviewBlood = cardviewBlood;
        this.cardviewHealth = cardviewHealth;
        this.cardviewHealthHabit = cardviewHealthHabit;
        this.cardviewHeart = cardviewHeart;
        this.cardviewHeart2 = cardviewHeart2;
        this.cardviewSleep = cardviewSleep;
        this.cardviewSpo = cardviewSpo;
        this.cardviewSport = cardviewSport;
        this.cardviewTemp = cardviewTemp;
        this.cardviewVoiceChat = cardviewVoiceChat;
        this.cardviewXindian = cardviewXindian;
        this.circlePbSteps = circlePbSteps;
        this.grade = grade;
        this.healthScore = healthScore;
        this.homeCardSleepTitle = homeCardSleepTitle;
        this.imgCup = imgCup;
        this.imgDefBld = imgDefBld;
        this.imgDefHr = imgDefHr;
        this.imgDefSpo = imgDefSpo;
        this.imgSpoArrow = imgSpoArrow;
        this.imgSpoBar = imgSpoBar;
        this.imgbtnRefresh = imgbtnRefresh;
        this.lineChart = lineChart;
        this.lineChart2 = lineChart2;
        this.lineChart3 = lineChart3;
        this.llBloodTop = llBloodTop;
        this.llHeart2 = llHeart2;
        this.llSleepTime = llSleepTime;
        this.llSpoTop = llSpoTop;
        this.llSteps = llSteps;
        this.mDeepSleepBgview = mDeepSleepBgview;
        this.mSoberSleepBgview = mSoberSleepBgview;
        this.mSomnolenceSleepBgview = mSomnolenceSleepBgview;
        this.rlTargetContainer = rlTargetContainer;
        this.rlTop = rlTop;
        this.rlTopContainer = rlTopContainer;
        this.space = space;
        this.sprotView = sprotView;
        this.templineChart = templineChart;
        this.tvBlood = tvBlood;
        this.tvBloodStatus = tvBloodStatus;
        this.tvBloodTitle = tvBloodTitle;
        this.tvConsume = tvConsume;
        this.tvConsumeTitle = tvConsumeTitle;
        this.tvDate = tvDate;
        this.tvDistance = tvDistance;
        this.tvDistanceTitle = tvDistanceTitle;
        this.tvGrade = tvGrade;
        this.tvHealthGrade = tvHealthGrade;
        this.tvHeart = tvHeart;
        this.tvHeart2 = tvHeart2;
        this.tvHeartMax = tvHeartMax;
        this.tvHeartMax2 = tvHeartMax2;
        this.tvHeartMin = tvHeartMin;
        this.tvHeartMin2 = tvHeartMin2;
        this.tvHeartTitle = tvHeartTitle;
        this.tvHeartTitle2 = tvHeartTitle2;
        this.tvKm = tvKm;
        this.tvLastHrEl = tvLastHrEl;
        this.tvSleepAwake = tvSleepAwake;
        this.tvSleepDeep = tvSleepDeep;
        this.tvSleepHour = tvSleepHour;
        this.tvSleepMin = tvSleepMin;
        this.tvSleepSomeone = tvSleepSomeone;
        this.tvSleepStatus = tvSleepStatus;
        this.tvSpo = tvSpo;
        this.tvSpoStatus = tvSpoStatus;
        this.tvSpoTitle = tvSpoTitle;
        this.tvSteps = tvSteps;
        this.tvStepsToday = tvStepsToday;
        this.tvTarget = tvTarget;
        this.tvTarget2 = tvTarget2;
        this.tvTargetTitle = tvTargetTitle;
        this.tvTemp = tvTemp;
        this.tvTempLabel = tvTempLabel;
        this.tvTempMax = tvTempMax;
        this.tvTempMin = tvTempMin;
        // Last assignment. Every field is final, so each must be assigned exactly once in this
        // constructor or the class does not compile.
        this.tvTempTitle = tvTempTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with the covariant ScrollView return type, so callers holding
     * this class get ScrollView methods without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience form for when no parent is known. It passes a null parent and false, so the
     * hierarchy is built detached, and the layout_ attributes on its root get no parent to
     * generate layout params from.
     */
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the hierarchy from R.layout.fragment_home_new and binds it. When attachToParent is
     * true, parent must be non-null, because parent.addView is then called on it directly.
     */
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true, so the call
        // returns the layout's own root rather than parent. A non-null parent still supplies
        // layout params for that root, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if bind throws, the root has already been
            // added as the last child of parent.
            parent.addView(root);
        }
        // Passes the inflated root, not parent, so the lookups in bind search the layout's own
        // children.
        return bind(root);
    }

    /**
     * Works on any already-inflated view as long as its child subtrees contain every required id.
     * rootView must also be a ScrollView, since the last step casts it.
     */
    @NonNull
    public static FragmentHomeNewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is read after the labeled block only when a
        // break left that block, so at that point it always names the view that was not found.
        int id;
        // Labeled block used as a single failure exit. Each null lookup breaks out of it, skipping
        // the remaining lookups and the return, and falls through to the exception code after the
        // block.
        missingId: {
            // Lookups run in this fixed order, and only the first absent id is reported. For
            // example, if ad_banner_view exists but bannerContainer does not, id holds
            // R.id.bannerContainer when the break runs, and the later ids are never checked.
            id = R.id.ad_banner_view;
            // findChildViewById searches each direct child of rootView and that child's
            // descendants, never rootView itself, and returns null when rootView is not a
            // ViewGroup. The result is cast to the declared local type, so a view of another type
            // under this id throws ClassCastException here instead of reaching the null check.
            com.unad.sdk.UNADBannerView adBannerView = ViewBindings.findChildViewById(rootView, id);
            // A null here means the id is absent from every child subtree. The break skips all
            // later lookups.
            if (adBannerView == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.cardview_blood;
            CardView cardviewBlood = ViewBindings.findChildViewById(rootView, id);
            if (cardviewBlood == null) {
                break missingId;
            }

            // cardview_health is looked up as a RelativeLayout. A CardView under this id would
            // fail the cast, so the declared type here must follow the layout.
            id = R.id.cardview_health;
            RelativeLayout cardviewHealth = ViewBindings.findChildViewById(rootView, id);
            if (cardviewHealth == null) {
                break missingId;
            }

            id = R.id.cardview_health_habit;
            CardView cardviewHealthHabit = ViewBindings.findChildViewById(rootView, id);
            if (cardviewHealthHabit == null) {
                break missingId;
            }

            id = R.id.cardview_heart;
            CardView cardviewHeart = ViewBindings.findChildViewById(rootView, id);
            if (cardviewHeart == null) {
                break missingId;
            }

            id = R.id.cardview_heart2;
            CardView cardviewHeart2 = ViewBindings.findChildViewById(rootView, id);
            if (cardviewHeart2 == null) {
                break missingId;
            }

            id = R.id.cardview_sleep;
            CardView cardviewSleep = ViewBindings.findChildViewById(rootView, id);
            if (cardviewSleep == null) {
                break missingId;
            }

            id = R.id.cardview_spo;
            CardView cardviewSpo = ViewBindings.findChildViewById(rootView, id);
            if (cardviewSpo == null) {
                break missingId;
            }

            id = R.id.cardview_sport;
            CardView cardviewSport = ViewBindings.findChildViewById(rootView, id);
            if (cardviewSport == null) {
                break missingId;
            }

            id = R.id.cardview_temp;
            CardView cardviewTemp = ViewBindings.findChildViewById(rootView, id);
            if (cardviewTemp == null) {
                break missingId;
            }

            id = R.id.cardview_voice_chat;
            CardView cardviewVoiceChat = ViewBindings.findChildViewById(rootView, id);
            if (cardviewVoiceChat == null) {
                break missingId;
            }

            id = R.id.cardview_xindian;
            CardView cardviewXindian = ViewBindings.findChildViewById(rootView, id);
            if (cardviewXindian == null) {
                break missingId;
            }

            // Custom view types such as CircleProgress are checked the same way. The cast at
            // assignment requires the layout to use this class or a subclass for the id.
            id = R.id.circle_pb_steps;
            CircleProgress circlePbSteps = ViewBindings.findChildViewById(rootView, id);
            if (circlePbSteps == null) {
                break missingId;
            }

            // The ids grade and tv_grade are looked up separately, and both must be present even
            // though their names differ only by prefix.
            id = R.id.grade;
            TextView grade = ViewBindings.findChildViewById(rootView, id);
            if (grade == null) {
                break missingId;
            }

            id = R.id.health_score;
            HealthScoreRadios healthScore = ViewBindings.findChildViewById(rootView, id);
            if (healthScore == null) {
                break missingId;
            }

            id = R.id.home_card_sleep_title;
            TextView homeCardSleepTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeCardSleepTitle == null) {
                break missingId;
            }

            id = R.id.img_cup;
            ImageView imgCup = ViewBindings.findChildViewById(rootView, id);
            if (imgCup == null) {
                break missingId;
            }

            id = R.id.img_def_bld;
            ImageView imgDefBld = ViewBindings.findChildViewById(rootView, id);
            if (imgDefBld == null) {
                break missingId;
            }

            id = R.id.img_def_hr;
            ImageView imgDefHr = ViewBindings.findChildViewById(rootView, id);
            if (imgDefHr == null) {
                break missingId;
            }

            id = R.id.img_def_spo;
            ImageView imgDefSpo = ViewBindings.findChildViewById(rootView, id);
            if (imgDefSpo == null) {
                break missingId;
            }

            id = R.id.img_spo_arrow;
            ImageView imgSpoArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgSpoArrow == null) {
                break missingId;
            }

            id = R.id.img_spo_bar;
            ImageView imgSpoBar = ViewBindings.findChildViewById(rootView, id);
            if (imgSpoBar == null) {
                break missingId;
            }

            id = R.id.imgbtn_refresh;
            ImageButton imgbtnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imgbtnRefresh == null) {
                break missingId;
            }

            // The three lineChart ids, and templineChart later, all resolve to LineChart. Each
            // needs its own id in the layout: if two fields shared an id, the first matching
            // subtree would win and both fields would hold the same chart.
            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.lineChart2;
            LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
            if (lineChart2 == null) {
                break missingId;
            }

            id = R.id.lineChart3;
            LineChart lineChart3 = ViewBindings.findChildViewById(rootView, id);
            if (lineChart3 == null) {
                break missingId;
            }

            id = R.id.ll_blood_top;
            LinearLayout llBloodTop = ViewBindings.findChildViewById(rootView, id);
            if (llBloodTop == null) {
                break missingId;
            }

            id = R.id.ll_heart2;
            LinearLayout llHeart2 = ViewBindings.findChildViewById(rootView, id);
            if (llHeart2 == null) {
                break missingId;
            }

            id = R.id.ll_sleep_time;
            LinearLayout llSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (llSleepTime == null) {
                break missingId;
            }

            id = R.id.ll_spo_top;
            LinearLayout llSpoTop = ViewBindings.findChildViewById(rootView, id);
            if (llSpoTop == null) {
                break missingId;
            }

            id = R.id.ll_steps;
            LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
            if (llSteps == null) {
                break missingId;
            }

            // The three sleep background ids are looked up as TextView. Each cast also accepts any
            // TextView subclass, such as a Button, under these ids.
            id = R.id.m_deep_sleep_bgview;
            TextView mDeepSleepBgview = ViewBindings.findChildViewById(rootView, id);
            if (mDeepSleepBgview == null) {
                break missingId;
            }

            id = R.id.m_sober_sleep_bgview;
            TextView mSoberSleepBgview = ViewBindings.findChildViewById(rootView, id);
            if (mSoberSleepBgview == null) {
                break missingId;
            }

            id = R.id.m_somnolence_sleep_bgview;
            TextView mSomnolenceSleepBgview = ViewBindings.findChildViewById(rootView, id);
            if (mSomnolenceSleepBgview == null) {
                break missingId;
            }

            id = R.id.rl_target_container;
            RelativeLayout rlTargetContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlTargetContainer == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rl_top_container;
            RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlTopContainer == null) {
                break missingId;
            }

            // R.id.space is assigned to a plain View, so this lookup can fail only when the id is
            // absent, never by ClassCastException.
            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.sprotView;
            MySportView sprotView = ViewBindings.findChildViewById(rootView, id);
            if (sprotView == null) {
                break missingId;
            }

            id = R.id.templineChart;
            LineChart templineChart = ViewBindings.findChildViewById(rootView, id);
            if (templineChart == null) {
                break missingId;
            }

            id = R.id.tv_blood;
            TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
            if (tvBlood == null) {
                break missingId;
            }

            id = R.id.tv_blood_status;
            TextView tvBloodStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodStatus == null) {
                break missingId;
            }

            // tv_blood_title is cast to RxRunTextView, so unlike tv_blood and tv_blood_status it
            // cannot be a plain TextView in the layout.
            id = R.id.tv_blood_title;
            RxRunTextView tvBloodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodTitle == null) {
                break missingId;
            }

            id = R.id.tv_consume;
            TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
            if (tvConsume == null) {
                break missingId;
            }

            id = R.id.tv_consume_title;
            TextView tvConsumeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumeTitle == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_title;
            TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_health_grade;
            TextView tvHealthGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvHealthGrade == null) {
                break missingId;
            }

            id = R.id.tv_heart;
            TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
            if (tvHeart == null) {
                break missingId;
            }

            // tv_heart2 is checked right after tv_heart, so when both are absent, tv_heart is the
            // id named in the exception.
            id = R.id.tv_heart2;
            TextView tvHeart2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeart2 == null) {
                break missingId;
            }

            id = R.id.tv_heart_max;
            TextView tvHeartMax = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartMax == null) {
                break missingId;
            }

            id = R.id.tv_heart_max2;
            TextView tvHeartMax2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartMax2 == null) {
                break missingId;
            }

            id = R.id.tv_heart_min;
            TextView tvHeartMin = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartMin == null) {
                break missingId;
            }

            id = R.id.tv_heart_min2;
            TextView tvHeartMin2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartMin2 == null) {
                break missingId;
            }

            id = R.id.tv_heart_title;
            RxRunTextView tvHeartTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartTitle == null) {
                break missingId;
            }

            id = R.id.tv_heart_title2;
            RxRunTextView tvHeartTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_km;
            TextView tvKm = ViewBindings.findChildViewById(rootView, id);
            if (tvKm == null) {
                break missingId;
            }

            id = R.id.tv_last_hr_el;
            TextView tvLastHrEl = ViewBindings.findChildViewById(rootView, id);
            if (tvLastHrEl == null) {
                break missingId;
            }

            id = R.id.tv_sleep_awake;
            RxRunTextView tvSleepAwake = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepAwake == null) {
                break missingId;
            }

            id = R.id.tv_sleep_deep;
            RxRunTextView tvSleepDeep = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepDeep == null) {
                break missingId;
            }

            id = R.id.tv_sleep_hour;
            TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepHour == null) {
                break missingId;
            }

            id = R.id.tv_sleep_min;
            TextView tvSleepMin = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepMin == null) {
                break missingId;
            }

            id = R.id.tv_sleep_someone;
            RxRunTextView tvSleepSomeone = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepSomeone == null) {
                break missingId;
            }

            id = R.id.tv_sleep_status;
            TextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepStatus == null) {
                break missingId;
            }

            id = R.id.tv_spo;
            TextView tvSpo = ViewBindings.findChildViewById(rootView, id);
            if (tvSpo == null) {
                break missingId;
            }

            id = R.id.tv_spo_status;
            TextView tvSpoStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSpoStatus == null) {
                break missingId;
            }

            id = R.id.tv_spo_title;
            RxRunTextView tvSpoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpoTitle == null) {
                break missingId;
            }

            // tv_steps must resolve to a FangDaFontsTextView or a subclass. A plain TextView under
            // this id would throw ClassCastException at this assignment.
            id = R.id.tv_steps;
            FangDaFontsTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            id = R.id.tv_steps_today;
            TextView tvStepsToday = ViewBindings.findChildViewById(rootView, id);
            if (tvStepsToday == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.tv_target2;
            TextView tvTarget2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget2 == null) {
                break missingId;
            }

            id = R.id.tv_target_title;
            TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetTitle == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp_label;
            TextView tvTempLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTempLabel == null) {
                break missingId;
            }

            id = R.id.tv_temp_max;
            TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
            if (tvTempMax == null) {
                break missingId;
            }

            id = R.id.tv_temp_min;
            TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
            if (tvTempMin == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every required view was found.
            id = R.id.tv_temp_title;
            RxRunTextView tvTempTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTempTitle == null) {
                break missingId;
            }

            // The cast to ScrollView runs only after all lookups succeed. A complete tree under a
            // root that is a ViewGroup but not a ScrollView passes every check and then throws
            // ClassCastException here, not the missing-id exception. The arguments must stay in
            // the constructor's parameter order.
            return new FragmentHomeNewBinding((ScrollView) rootView, adBannerView, bannerContainer,
                    cardviewBlood, cardviewHealth, cardviewHealthHabit, cardviewHeart, cardviewHeart2,
                    cardviewSleep, cardviewSpo, cardviewSport, cardviewTemp, cardviewVoiceChat,
                    cardviewXindian, circlePbSteps, grade, healthScore, homeCardSleepTitle, imgCup,
                    imgDefBld, imgDefHr, imgDefSpo, imgSpoArrow, imgSpoBar, imgbtnRefresh, lineChart,
                    lineChart2, lineChart3, llBloodTop, llHeart2, llSleepTime, llSpoTop, llSteps,
                    mDeepSleepBgview, mSoberSleepBgview, mSomnolenceSleepBgview, rlTargetContainer,
                    rlTop, rlTopContainer, space, sprotView, templineChart, tvBlood, tvBloodStatus,
                    tvBloodTitle, tvConsume, tvConsumeTitle, tvDate, tvDistance, tvDistanceTitle,
                    tvGrade, tvHealthGrade, tvHeart, tvHeart2, tvHeartMax, tvHeartMax2, tvHeartMin,
                    tvHeartMin2, tvHeartTitle, tvHeartTitle2, tvKm, tvLastHrEl, tvSleepAwake,
                    tvSleepDeep, tvSleepHour, tvSleepMin, tvSleepSomeone, tvSleepStatus, tvSpo,
                    tvSpoStatus, tvSpoTitle, tvSteps, tvStepsToday, tvTarget, tvTarget2, tvTargetTitle,
                    tvTemp, tvTempLabel, tvTempMax, tvTempMin, tvTempTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, for example one ending in id/tv_temp_title, so the message
        // names the layout id rather than a number. It throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended via concat. Nothing is
        // returned, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
