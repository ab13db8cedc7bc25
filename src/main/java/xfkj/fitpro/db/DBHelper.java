/*
 * Wraps the greenDAO DAOs of one DaoSession in static helpers that store and query the account,
 * health readings, GPS sport records with their track points, habits, ECG, voice chat, friend
 * requests, watch info and weather. Every helper fetches the session again through getDaoSession,
 * so the only state kept here is the cached profile sUserInfo, which getUserInfo refills when the
 * session's user changes and clearUserData drops. Day, week, month and year queries build
 * half-open [start, end) ranges in local time from startOfDay and addDays. Replacements that
 * delete and then insert run inside runInTx, so a failure keeps the old rows. Deleting a sport
 * record removes its track points first, matched by the record id stored in each point's KeyId.
 */
package xfkj.fitpro.db;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import xfkj.fitpro.db.build.AddUserResponseDao;
import xfkj.fitpro.db.build.ChatModelDao;
import xfkj.fitpro.db.build.ClockDialInfoBodyDao;
import xfkj.fitpro.db.build.DaoSession;
import xfkj.fitpro.db.build.ECGRecordModelDao;
import xfkj.fitpro.db.build.MeasureBloodModelDao;
import xfkj.fitpro.db.build.MeasureDetailsModelDao;
import xfkj.fitpro.db.build.MeasureHeartModelDao;
import xfkj.fitpro.db.build.MeasureSpoModelDao;
import xfkj.fitpro.db.build.PathRecordDao;
import xfkj.fitpro.db.build.ProductInfoModelDao;
import xfkj.fitpro.db.build.QueryDataReponseDao;
import xfkj.fitpro.db.build.SessionBeanDao;
import xfkj.fitpro.db.build.SleepDetailsModelDao;
import xfkj.fitpro.db.build.SportDetailsModelDao;
import xfkj.fitpro.db.build.TrackModelDao;
import xfkj.fitpro.db.build.UserHabbitConfigModelDao;
import xfkj.fitpro.db.build.UserHabbitCustomModelDao;
import xfkj.fitpro.db.build.UserHabbitModelDao;
import xfkj.fitpro.db.build.WatchVersionModelDao;
import xfkj.fitpro.db.build.WeatherResponseDao;
import xfkj.fitpro.model.ECGRecordModel;
import xfkj.fitpro.model.MeasureBloodModel;
import xfkj.fitpro.model.MeasureDetailsModel;
import xfkj.fitpro.model.MeasureHeartModel;
import xfkj.fitpro.model.MeasureSpoModel;
import xfkj.fitpro.model.ProductInfoModel;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.UserHabbitConfigModel;
import xfkj.fitpro.model.UserHabbitCustomModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.model.motion.TrackModel;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.model.sever.reponse.SessionBean;
import xfkj.fitpro.model.sever.reponse.WatchVersionModel;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.utils.chat.ChatModel;
import xfkj.fitpro.websocket.model.AddUserResponse;

/**
 * Reads and writes the app's database through the DAOs of the session DBModule opened. Lists
 * come back empty rather than null; a single record is null when there is none.
 */
public class DBHelper {

    /**
     * Every member is static, so no instance is ever made.
     */
    private DBHelper() {
    }

    /**
     * No DAO is kept in a field; each call asks DBModule again, so all helpers use whatever
     * session it holds at that moment.
     */
    public static DaoSession getDaoSession() {
        return DBModule.getInstance().getDaoSession();
    }

    // ------------------------------------------------------------------ user and session

    private static QueryDataReponse sUserInfo;

    /**
     * Profiles are keyed by user id, which is what getUserInfo passes to load.
     */
    public static QueryDataReponseDao getUserInfoDao() {
        return getDaoSession().getQueryDataReponseDao();
    }

    /**
     * The stored session, the newest when there are several, or null when signed out.
     */
    private static SessionBean getSession() {
        // Sorting by Id descending with limit 1 picks the row with the highest id when several
        // sessions are stored; an empty table gives an empty list, not an exception.
        List<SessionBean> sessions = getDaoSession().getSessionBeanDao().queryBuilder()
                .orderDesc(SessionBeanDao.Properties.Id).limit(1).list();
        return sessions.isEmpty() ? null : sessions.get(0);
    }

    /**
     * Profile of the session's user, or null when signed out or no profile is stored. It is held
     * here, so every call returns the same instance (and its unsaved changes) until clearUserData
     * runs.
     */
    public static QueryDataReponse getUserInfo() {
        SessionBean session = getSession();
        if (session == null) {
            return null;
        }
        // The cache is reused only while its id matches the session's user id, e.g. a cached
        // profile of user 5 is replaced by load(7) once a session for user 7 is stored.
        if (sUserInfo == null || sUserInfo.getId() != session.getUserId()) {
            // load returns null when no row has the key, so the cache stays null and the next call
            // queries again.
            sUserInfo = getUserInfoDao().load(session.getUserId());
        }
        return sUserInfo;
    }

    /**
     * Id of the signed-in user, 0 when signed out.
     */
    public static long getUserId() {
        SessionBean session = getSession();
        // A primitive long is returned, so 0 rather than null marks the signed-out case.
        return session == null ? 0 : session.getUserId();
    }

    /**
     * Token of the signed-in session, "" when signed out.
     */
    public static String getUserToken() {
        SessionBean session = getSession();
        // A stored session whose token is null is treated the same as no session.
        if (session == null || session.getToken() == null) {
            return "";
        }
        return session.getToken();
    }

    /**
     * Signed in means a session with a token and the profile of its user are stored.
     */
    public static boolean isLogin() {
        // The token is checked first, so with no token the profile lookup never runs; each check
        // reads the session table again.
        return !getUserToken().isEmpty() && getUserInfo() != null;
    }

    /**
     * Removes what belongs to the account: session, account, profile, the user's habits and the
     * friend requests sent to the user.
     */
    public static void clearUserData() {
        // The cache is dropped before the deletes so getUserInfo cannot hand back the old user's
        // profile while or after the tables are emptied.
        sUserInfo = null;
        final DaoSession session = getDaoSession();
        // All five deletes run in one transaction: either every table is emptied or, when one
        // throws, none is.
        session.runInTx(() -> {
            session.getSessionBeanDao().deleteAll();
            session.getUserBeanDao().deleteAll();
            session.getQueryDataReponseDao().deleteAll();
            session.getUserHabbitModelDao().deleteAll();
            session.getAddUserResponseDao().deleteAll();
        });
    }

    /**
     * Removes the data the server already holds: uploaded heart and blood samples, and sport
     * records that were uploaded (those carrying a user id) with their track points.
     */
    public static void clearUploadedData() {
        final DaoSession session = getDaoSession();
        session.runInTx(() -> {
            MeasureDetailsModelDao detailsDao = session.getMeasureDetailsModelDao();
            // Only samples flagged as uploaded go; pending ones stay so getNoUploadMeasureDetails
            // can still send them.
            detailsDao.deleteInTx(detailsDao.queryBuilder()
                    .where(MeasureDetailsModelDao.Properties.IsUpload.eq(true)).list());
            // A user id of 0 marks a record not uploaded yet; those are kept, which is what lets
            // getExceptionExitPathRecord still find an unfinished sport.
            List<PathRecord> records = session.getPathRecordDao().queryBuilder()
                    .where(PathRecordDao.Properties.UserId.notEq(0)).list();
            for (PathRecord record : records) {
                // deletePathRecord also removes the record's track points, and because it runs
                // inside this transaction, records and points go together or not at all.
                deletePathRecord(record);
            }
        });
    }

    // ------------------------------------------------------------------ heart rate

    /**
     * The newest heart-rate reading; a reading of 0 when none is stored, since the heart screen
     * shows it without a check.
     */
    public static MeasureHeartModel getLastMeasureHeart() {
        // Sorting on Date and then Id means that of two readings with the same timestamp, the one
        // with the higher id is returned.
        List<MeasureHeartModel> list = getDaoSession().getMeasureHeartModelDao().queryBuilder()
                .orderDesc(MeasureHeartModelDao.Properties.Date, MeasureHeartModelDao.Properties.Id)
                .limit(1).list();
        return list.isEmpty() ? new MeasureHeartModel() : list.get(0);
    }

    /**
     * Readings taken on the day of the date, oldest first, or newest first when isDesc is set.
     */
    public static List<MeasureHeartModel> getMeasureHeartOfOneDay(Date date, boolean isDesc) {
        // The range is [midnight, next midnight), so a reading taken exactly at midnight belongs
        // to the later day.
        Date start = startOfDay(date);
        QueryBuilder<MeasureHeartModel> qb = getDaoSession()
                .getMeasureHeartModelDao().queryBuilder()
                .where(MeasureHeartModelDao.Properties.Date.ge(start),
                        MeasureHeartModelDao.Properties.Date.lt(addDays(start, 1)));
        // Only Date is sorted on, so readings with the same timestamp keep whatever order the
        // database yields.
        if (isDesc) {
            qb.orderDesc(MeasureHeartModelDao.Properties.Date);
        } else {
            qb.orderAsc(MeasureHeartModelDao.Properties.Date);
        }
        return qb.list();
    }

    /**
     * The highest (index 0) and lowest (index 1) reading of the day, or null when the day has none.
     */
    public static MeasureHeartModel[] getMeasureHeartMaxAndMinByDate(Date date) {
        List<MeasureHeartModel> list = getMeasureHeartOfOneDay(date, false);
        if (list.isEmpty()) {
            return null;
        }
        // Both start at the first reading, so a day with one reading returns that model twice; the
        // strict comparisons keep the earliest of equal values, e.g. readings 70, 90, 90, 60 give
        // the first 90 as max and 60 as min.
        MeasureHeartModel max = list.get(0);
        MeasureHeartModel min = list.get(0);
        for (MeasureHeartModel model : list) {
            if (model.getHeart() > max.getHeart()) {
                max = model;
            }
            if (model.getHeart() < min.getHeart()) {
                min = model;
            }
        }
        return new MeasureHeartModel[]{max, min};
    }

    /**
     * Every heart-rate reading, oldest first.
     */
    public static List<MeasureHeartModel> getMeasureOfHeart() {
        return getDaoSession().getMeasureHeartModelDao().queryBuilder()
                .orderAsc(MeasureHeartModelDao.Properties.Date).list();
    }

    // ------------------------------------------------------------------ blood pressure

    /**
     * The newest blood-pressure reading, or null when none is stored.
     */
    public static MeasureBloodModel getLastMeasureBlood() {
        // Same tie rule as the heart query: equal timestamps fall back to the higher id.
        List<MeasureBloodModel> list = getDaoSession().getMeasureBloodModelDao().queryBuilder()
                .orderDesc(MeasureBloodModelDao.Properties.Date, MeasureBloodModelDao.Properties.Id)
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The latest readings of the day of the date, at most limit of them, oldest first.
     */
    public static List<MeasureBloodModel> getMeasureBloodOfOneDayLimit(Date date, int limit) {
        Date start = startOfDay(date);
        // To get the latest readings the query sorts newest first and cuts at limit, e.g. readings
        // at 8, 10, 12 and 14 o'clock with limit 2 give 14 and 12.
        List<MeasureBloodModel> list = getDaoSession().getMeasureBloodModelDao().queryBuilder()
                .where(MeasureBloodModelDao.Properties.Date.ge(start),
                        MeasureBloodModelDao.Properties.Date.lt(addDays(start, 1)))
                .orderDesc(MeasureBloodModelDao.Properties.Date)
                .limit(limit).list();
        // The reversal works on a copy, leaving the query's list untouched; the example above
        // comes back as 12 then 14.
        List<MeasureBloodModel> result = new ArrayList<>(list);
        Collections.reverse(result);
        return result;
    }

    /**
     * Every blood-pressure reading, oldest first.
     */
    public static List<MeasureBloodModel> getMeasureOfBlood() {
        return getDaoSession().getMeasureBloodModelDao().queryBuilder()
                .orderAsc(MeasureBloodModelDao.Properties.Date).list();
    }

    // ------------------------------------------------------------------ blood oxygen

    /**
     * The newest blood-oxygen reading, or null when none is stored.
     */
    public static MeasureSpoModel getLastMeasureSpo() {
        List<MeasureSpoModel> list = getDaoSession().getMeasureSpoModelDao().queryBuilder()
                .orderDesc(MeasureSpoModelDao.Properties.Date, MeasureSpoModelDao.Properties.Id)
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Readings taken on the day of the date, oldest first.
     */
    public static List<MeasureSpoModel> getMeasureSpoOfOneDay(Date date) {
        // Same half-open day range as the heart and blood queries.
        Date start = startOfDay(date);
        return getDaoSession().getMeasureSpoModelDao().queryBuilder()
                .where(MeasureSpoModelDao.Properties.Date.ge(start),
                        MeasureSpoModelDao.Properties.Date.lt(addDays(start, 1)))
                .orderAsc(MeasureSpoModelDao.Properties.Date).list();
    }

    /**
     * The highest (index 0) and lowest (index 1) reading of the day, or null when the day has none.
     */
    public static MeasureSpoModel[] getMeasureSpoMaxAndMinByDate(Date date) {
        List<MeasureSpoModel> list = getMeasureSpoOfOneDay(date);
        if (list.isEmpty()) {
            return null;
        }
        // Same rule as the heart version: one reading gives the same model at both indexes, and
        // ties keep the earliest reading.
        MeasureSpoModel max = list.get(0);
        MeasureSpoModel min = list.get(0);
        for (MeasureSpoModel model : list) {
            if (model.getSpo() > max.getSpo()) {
                max = model;
            }
            if (model.getSpo() < min.getSpo()) {
                min = model;
            }
        }
        return new MeasureSpoModel[]{max, min};
    }

    /**
     * Every blood-oxygen reading, oldest first.
     */
    public static List<MeasureSpoModel> getMeasureOfSpo() {
        return getDaoSession().getMeasureSpoModelDao().queryBuilder()
                .orderAsc(MeasureSpoModelDao.Properties.Date).list();
    }

    // ------------------------------------------------------------------ data for upload

    /**
     * Heart and blood samples the server has not accepted yet, oldest first.
     */
    public static List<MeasureDetailsModel> getNoUploadMeasureDetails() {
        // Filters on the IsUpload flag that clearUploadedData uses the other way round, so each
        // sample is either pending here or removable there.
        return getDaoSession().getMeasureDetailsModelDao().queryBuilder()
                .where(MeasureDetailsModelDao.Properties.IsUpload.eq(false))
                .orderAsc(MeasureDetailsModelDao.Properties.Date).list();
    }

    /**
     * Every step record, oldest first.
     */
    public static List<SportDetailsModel> getAllSportsDetails() {
        return getDaoSession().getSportDetailsModelDao().queryBuilder()
                .orderAsc(SportDetailsModelDao.Properties.Date).list();
    }

    /**
     * Every sleep record, oldest first.
     */
    public static List<SleepDetailsModel> getAllSleepDetailsDatasByDateAsc() {
        return getDaoSession().getSleepDetailsModelDao().queryBuilder()
                .orderAsc(SleepDetailsModelDao.Properties.Date).list();
    }

    // ------------------------------------------------------------------ GPS sport records

    /**
     * Inserts a new record or rewrites a stored one, and returns its row id.
     */
    public static long saveSportRecord(PathRecord record) {
        // insertOrReplace inserts when the record has no id and overwrites the row otherwise; the
        // returned id is what its track points must carry in KeyId for getTracksByRecodId to find
        // them.
        return getDaoSession().getPathRecordDao().insertOrReplace(record);
    }

    /**
     * The record with the id, or null.
     */
    public static PathRecord getPathRecordById(long id) {
        // load gives null for an id with no row.
        return getDaoSession().getPathRecordDao().load(id);
    }

    /**
     * Deletes the record and its track points.
     */
    public static void deletePathRecord(PathRecord record) {
        DaoSession session = getDaoSession();
        // A record that was never saved has no id and so no points linked to it; the point lookup
        // is skipped for it.
        if (record.getId() != null) {
            // Points go before the record; the two deletes share a transaction only when the
            // caller holds one, as clearUploadedData does.
            session.getTrackModelDao().deleteInTx(getTracksByRecodId(record.getId()));
        }
        session.getPathRecordDao().delete(record);
    }

    /**
     * The record the last sport left behind when the app stopped before the sport was finished:
     * the newest record, unless it was already uploaded. Null when there is none.
     */
    public static PathRecord getExceptionExitPathRecord() {
        // Only the single newest record is looked at, so an older record with user id 0 behind an
        // uploaded newest one is never returned.
        List<PathRecord> list = getDaoSession().getPathRecordDao().queryBuilder()
                .orderDesc(PathRecordDao.Properties.Date, PathRecordDao.Properties.Id)
                .limit(1).list();
        // E.g. a newest record with user id 12 gives null even if older records carry 0.
        if (list.isEmpty() || list.get(0).getUserId() != 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Every record of the sport mode, newest first.
     */
    public static List<PathRecord> getAllSportRecordForMode(int mode) {
        // Unlike the period queries, there is no date range here: every record of the mode comes
        // back.
        return getDaoSession().getPathRecordDao().queryBuilder()
                .where(PathRecordDao.Properties.Mode.eq(mode))
                .orderDesc(PathRecordDao.Properties.Date).list();
    }

    /**
     * Records of the mode started on the day of the date, newest first.
     */
    public static List<PathRecord> getSportRecordForOneDay(int mode, Date date) {
        Date start = startOfDay(date);
        // One day is [midnight, next midnight) of the date.
        return getSportRecords(mode, start, addDays(start, 1));
    }

    /**
     * Records of the mode started in the seven days from the day of weekStart, newest first.
     */
    public static List<PathRecord> getSportRecordForWeek(Date weekStart, int mode) {
        Date start = startOfDay(weekStart);
        // The seven days start at weekStart's own midnight and are not moved to any weekday;
        // Calendar keeps the wall-clock time when adding days, so each bound stays at a local
        // midnight across a daylight-saving change.
        return getSportRecords(mode, start, addDays(start, 7));
    }

    /**
     * Records of the mode started in the calendar month of the date, newest first.
     */
    public static List<PathRecord> getSportRecordForMonth(int mode, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfDay(date));
        // Setting the day to 1 after startOfDay gives midnight on the first of the month, e.g. any
        // day in March gives the start of 1 March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date start = calendar.getTime();
        // Adding a month gives the first of the next month as the exclusive end; December rolls
        // into January of the following year.
        calendar.add(Calendar.MONTH, 1);
        return getSportRecords(mode, start, calendar.getTime());
    }

    /**
     * Records of the mode started in the calendar year of the date, newest first.
     */
    public static List<PathRecord> getSportRecordForYear(int mode, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfDay(date));
        // Day 1 of the year is midnight on 1 January; adding a year gives the next 1 January as
        // the exclusive end.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date start = calendar.getTime();
        calendar.add(Calendar.YEAR, 1);
        return getSportRecords(mode, start, calendar.getTime());
    }

    /**
     * Records of the mode with a start in [from, to), newest first.
     */
    private static List<PathRecord> getSportRecords(int mode, Date from, Date to) {
        // where joins the three conditions with AND; with an exclusive end, a record starting at
        // the next period's first midnight is left out.
        return getDaoSession().getPathRecordDao().queryBuilder()
                .where(PathRecordDao.Properties.Mode.eq(mode),
                        PathRecordDao.Properties.Date.ge(from),
                        PathRecordDao.Properties.Date.lt(to))
                .orderDesc(PathRecordDao.Properties.Date).list();
    }

    public static void saveTrackModel(TrackModel track) {
        // insert rather than insertOrReplace: each call adds a row, and a point whose key is
        // already stored is rejected by the database.
        getDaoSession().getTrackModelDao().insert(track);
    }

    /**
     * Track points of the record, in the order they were taken.
     */
    public static List<TrackModel> getTracksByRecodId(Long recordId) {
        // Points with the same timestamp are put in Id order as a tie-break.
        return getDaoSession().getTrackModelDao().queryBuilder()
                .where(TrackModelDao.Properties.KeyId.eq(recordId))
                .orderAsc(TrackModelDao.Properties.Date, TrackModelDao.Properties.Id).list();
    }

    // ------------------------------------------------------------------ habits

    /**
     * The user's habits in the order they were stored.
     */
    public static List<UserHabbitModel> getHabbitList() {
        // Id order is what stands for stored order here.
        return getDaoSession().getUserHabbitModelDao().queryBuilder()
                .orderAsc(UserHabbitModelDao.Properties.Id).list();
    }

    /**
     * The user's habit with the server id, or null when the user has not added it.
     */
    public static UserHabbitModel getHabbitByHabbitId(long habbitId) {
        // There is no order clause, so if several rows share the habit id the one returned is
        // whichever the database yields first.
        List<UserHabbitModel> list = getDaoSession().getUserHabbitModelDao().queryBuilder()
                .where(UserHabbitModelDao.Properties.HabbitId.eq(habbitId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Stores the habit; a stored habit with the same server id is replaced.
     */
    public static void saveHealthHabbit(UserHabbitModel model) {
        getDaoSession().getUserHabbitModelDao().insertOrReplace(model);
    }

    /**
     * Replaces the stored habits with the list from the server.
     */
    public static void saveHealthHabbitList(final List<UserHabbitModel> models) {
        final UserHabbitModelDao dao = getDaoSession().getUserHabbitModelDao();
        // Delete and insert run in one transaction, so an exception while inserting brings the old
        // habits back instead of leaving none; an empty list leaves no habits.
        getDaoSession().runInTx(() -> {
            dao.deleteAll();
            dao.insertOrReplaceInTx(models);
        });
    }

    public static void deleteHabbitByHabbitId(long habbitId) {
        UserHabbitModelDao dao = getDaoSession().getUserHabbitModelDao();
        // Every row with that habit id is removed, duplicates included; when there is none nothing
        // changes.
        dao.deleteInTx(dao.queryBuilder()
                .where(UserHabbitModelDao.Properties.HabbitId.eq(habbitId)).list());
    }

    /**
     * The stored habit categories by type, each with its habits filled in.
     */
    public static List<UserHabbitConfigModel> getHabbitConfigs() {
        // Each category costs one more query for its habits, e.g. three categories make four
        // queries in all.
        List<UserHabbitConfigModel> configs = getDaoSession().getUserHabbitConfigModelDao().queryBuilder()
                .orderAsc(UserHabbitConfigModelDao.Properties.Type).list();
        for (UserHabbitConfigModel config : configs) {
            // The habits are only set on the loaded objects; nothing is written back.
            config.setHabbits(getUserCustomHabbitsByType(config.getType()));
        }
        return configs;
    }

    /**
     * Replaces the stored categories and their habits with the server's; each habit takes the
     * type of its category.
     */
    public static void saveHabbitConfigs(final List<UserHabbitConfigModel> configs) {
        final DaoSession session = getDaoSession();
        session.runInTx(() -> {
            UserHabbitConfigModelDao configDao = session.getUserHabbitConfigModelDao();
            UserHabbitCustomModelDao customDao = session.getUserHabbitCustomModelDao();
            // Both tables are emptied first, so a category left out of the new list loses its
            // habits as well; all of it is one transaction.
            configDao.deleteAll();
            customDao.deleteAll();
            for (UserHabbitConfigModel config : configs) {
                configDao.insertOrReplace(config);
                // A category whose habit list is null is stored without habits.
                if (config.getHabbits() == null) {
                    continue;
                }
                for (UserHabbitCustomModel custom : config.getHabbits()) {
                    // The type is written onto the caller's own habit objects before the insert,
                    // so getUserCustomHabbitsByType finds each habit under its category whatever
                    // type it arrived with.
                    custom.setType(config.getType());
                    customDao.insertOrReplace(custom);
                }
            }
        });
    }

    /**
     * Habits of one category in the server's order.
     */
    public static List<UserHabbitCustomModel> getUserCustomHabbitsByType(int type) {
        return getDaoSession().getUserHabbitCustomModelDao().queryBuilder()
                .where(UserHabbitCustomModelDao.Properties.Type.eq(type))
                .orderAsc(UserHabbitCustomModelDao.Properties.Id).list();
    }

    // ------------------------------------------------------------------ ECG

    public static void saveECGData(ECGRecordModel model) {
        // Each call adds a new row; nothing is replaced.
        getDaoSession().getECGRecordModelDao().insert(model);
    }

    /**
     * Every ECG measurement, newest first.
     */
    public static List<ECGRecordModel> queryECGDatas() {
        return getDaoSession().getECGRecordModelDao().queryBuilder()
                .orderDesc(ECGRecordModelDao.Properties.Date).list();
    }

    // ------------------------------------------------------------------ voice chat

    public static void saveVoiceChat(ChatModel chat) {
        // Each message is stored as a new row.
        getDaoSession().getChatModelDao().insert(chat);
    }

    /**
     * Voice messages exchanged with the user or group, oldest first.
     */
    public static List<ChatModel> queryVoiceChats(long targetUserId) {
        // Only TargetUserId is matched, so all messages exchanged with that target come back, in
        // date order.
        return getDaoSession().getChatModelDao().queryBuilder()
                .where(ChatModelDao.Properties.TargetUserId.eq(targetUserId))
                .orderAsc(ChatModelDao.Properties.Date).list();
    }

    /**
     * Stores a friend request; a stored request from the same user is replaced.
     */
    public static void saveAddUserResponse(AddUserResponse response) {
        getDaoSession().getAddUserResponseDao().insertOrReplace(response);
    }

    /**
     * Every stored friend request, newest first.
     */
    public static List<AddUserResponse> getAddUserResponse() {
        // Newest is taken as the highest id.
        return getDaoSession().getAddUserResponseDao().queryBuilder()
                .orderDesc(AddUserResponseDao.Properties.Id).list();
    }

    /**
     * Friend requests neither agreed nor rejected yet (status 0 or below).
     */
    public static List<AddUserResponse> getAddUserResponseOfUnDo() {
        // le(0) keeps negative statuses too, e.g. statuses -1 and 0 are listed while 1 and 2 are
        // not.
        return getDaoSession().getAddUserResponseDao().queryBuilder()
                .where(AddUserResponseDao.Properties.Status.le(0))
                .orderDesc(AddUserResponseDao.Properties.Id).list();
    }

    // ------------------------------------------------------------------ watch

    /**
     * The newest watch-face info the watch reported, or null when none is stored.
     */
    public static ClockDialInfoBody getClockDialInfo() {
        // Older rows are not removed here; the highest id is taken as the newest.
        List<ClockDialInfoBody> list = getDaoSession().getClockDialInfoBodyDao().queryBuilder()
                .orderDesc(ClockDialInfoBodyDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The newest product info the watch reported, or null when none is stored.
     */
    public static ProductInfoModel getProductInfo() {
        List<ProductInfoModel> list = getDaoSession().getProductInfoModelDao().queryBuilder()
                .orderDesc(ProductInfoModelDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Replaces the stored list of allowed watch versions.
     */
    public static void saveDeviceWhiteList(final WatchVersionModel... models) {
        // With no arguments the transaction only empties the table, leaving no allowed versions.
        final WatchVersionModelDao dao = getDaoSession().getWatchVersionModelDao();
        getDaoSession().runInTx(() -> {
            dao.deleteAll();
            // Runs inside the outer transaction, so a failed insert restores the previous list.
            dao.insertOrReplaceInTx(models);
        });
    }

    public static List<WatchVersionModel> getDeviceWhiteList() {
        // loadAll applies no ordering.
        return getDaoSession().getWatchVersionModelDao().loadAll();
    }

    /**
     * Allowed-list entries for the version; empty when the version is null (not read yet).
     */
    public static List<WatchVersionModel> getDeviceWhiteByVersion(String softVersion) {
        // Answers with a new empty list without touching the database.
        if (softVersion == null) {
            return new ArrayList<>();
        }
        return getDaoSession().getWatchVersionModelDao().queryBuilder()
                .where(WatchVersionModelDao.Properties.SoftVersion.eq(softVersion)).list();
    }

    // ------------------------------------------------------------------ weather

    /**
     * Keeps the weather as the only stored one, stamped with the time it is saved.
     */
    public static void saveWeather(final WeatherResponse weather) {
        // The stamp is set on the caller's object before saving, using the phone's clock, which
        // getTodayWeather later compares with today's local day bounds.
        weather.setDate(new Date());
        final WeatherResponseDao dao = getDaoSession().getWeatherResponseDao();
        getDaoSession().runInTx(() -> {
            // Deleting first in the same transaction keeps exactly one weather row.
            dao.deleteAll();
            dao.insertOrReplace(weather);
        });
    }

    /**
     * The weather saved today, or null when none was saved today.
     */
    public static WeatherResponse getTodayWeather() {
        // A weather saved at 23:59 stops counting a minute later, at the next local midnight.
        Date start = startOfDay(new Date());
        List<WeatherResponse> list = getDaoSession().getWeatherResponseDao().queryBuilder()
                .where(WeatherResponseDao.Properties.Date.ge(start),
                        WeatherResponseDao.Properties.Date.lt(addDays(start, 1)))
                .orderDesc(WeatherResponseDao.Properties.Date).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    // ------------------------------------------------------------------ dates

    /**
     * Midnight at the start of the date's day, in the phone's time zone.
     */
    private static Date startOfDay(Date date) {
        // Calendar.getInstance uses the default time zone, so the midnight found is local, not
        // UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Calendar.add rolls over month and year ends, e.g. the 31st of a month plus 1 gives the 1st
     * of the next; the time of day is kept, so across a daylight-saving change a day can be 23 or
     * 25 hours long.
     */
    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
