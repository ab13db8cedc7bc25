/*
 * Builds one database session that owns a data access object for each stored entity type and hands
 * each out through a getter. The constructor takes the shared map of DAO configurations and clones
 * each entry. It gives the clone an identity scope of the requested type, builds the DAO on that
 * clone with this session as its owner, and registers the DAO under its entity class. clear()
 * later empties those same cloned scopes, dropping cached entities for this session without
 * touching the database. Every config and DAO field is set once in the constructor and never
 * reassigned.
 */
package xfkj.fitpro.db.build;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.ContractModel;
import xfkj.fitpro.model.DeviceHardInfoModel;
import xfkj.fitpro.model.ECGRecordModel;
import xfkj.fitpro.model.Gps;
import xfkj.fitpro.model.MeasureBloodModel;
import xfkj.fitpro.model.MeasureDetailsModel;
import xfkj.fitpro.model.MeasureHeartModel;
import xfkj.fitpro.model.MeasureSpoModel;
import xfkj.fitpro.model.ProductInfoModel;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.TempModel;
import xfkj.fitpro.model.UserHabbitConfigModel;
import xfkj.fitpro.model.UserHabbitCustomModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.model.motion.TrackModel;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.model.sever.reponse.SessionBean;
import xfkj.fitpro.model.sever.reponse.UserBean;
import xfkj.fitpro.model.sever.reponse.WatchVersionModel;
import xfkj.fitpro.model.sever.reponse.WeatherForecastResponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.utils.chat.ChatModel;
import xfkj.fitpro.websocket.model.AddUserResponse;

/**
 * Holds the DAO instances for all entities of the app's database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration per DAO, cloned from the shared map so that the identity scope set on it
     * belongs to this session; clear() resets exactly these objects. Adding an entity type means
     * touching each block of this class in step: config field, DAO field, clone and init,
     * construction, registration, clear and getter.
     */
    private final DaoConfig contractModelDaoConfig;
    private final DaoConfig deviceHardInfoModelDaoConfig;
    private final DaoConfig eCGRecordModelDaoConfig;
    private final DaoConfig gpsDaoConfig;
    private final DaoConfig measureBloodModelDaoConfig;
    private final DaoConfig measureDetailsModelDaoConfig;
    private final DaoConfig measureHeartModelDaoConfig;
    private final DaoConfig measureSpoModelDaoConfig;
    private final DaoConfig productInfoModelDaoConfig;
    private final DaoConfig sleepDetailsModelDaoConfig;
    private final DaoConfig sportDetailsModelDaoConfig;
    private final DaoConfig tempModelDaoConfig;
    private final DaoConfig userHabbitConfigModelDaoConfig;
    private final DaoConfig userHabbitCustomModelDaoConfig;
    private final DaoConfig userHabbitModelDaoConfig;
    private final DaoConfig pathRecordDaoConfig;
    private final DaoConfig trackModelDaoConfig;
    private final DaoConfig clockDialInfoBodyDaoConfig;
    private final DaoConfig queryDataReponseDaoConfig;
    private final DaoConfig sessionBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig watchVersionModelDaoConfig;
    private final DaoConfig weatherForecastResponseDaoConfig;
    private final DaoConfig weatherResponseDaoConfig;
    private final DaoConfig chatModelDaoConfig;
    private final DaoConfig addUserResponseDaoConfig;

    /**
     * DAOs built on the matching configs above; each is created once per session and returned
     * as-is by its getter, so all callers of one session share the same instance.
     */
    private final ContractModelDao contractModelDao;
    private final DeviceHardInfoModelDao deviceHardInfoModelDao;
    private final ECGRecordModelDao eCGRecordModelDao;
    private final GpsDao gpsDao;
    private final MeasureBloodModelDao measureBloodModelDao;
    private final MeasureDetailsModelDao measureDetailsModelDao;
    private final MeasureHeartModelDao measureHeartModelDao;
    private final MeasureSpoModelDao measureSpoModelDao;
    private final ProductInfoModelDao productInfoModelDao;
    private final SleepDetailsModelDao sleepDetailsModelDao;
    private final SportDetailsModelDao sportDetailsModelDao;
    private final TempModelDao tempModelDao;
    private final UserHabbitConfigModelDao userHabbitConfigModelDao;
    private final UserHabbitCustomModelDao userHabbitCustomModelDao;
    private final UserHabbitModelDao userHabbitModelDao;
    private final PathRecordDao pathRecordDao;
    private final TrackModelDao trackModelDao;
    private final ClockDialInfoBodyDao clockDialInfoBodyDao;
    private final QueryDataReponseDao queryDataReponseDao;
    private final SessionBeanDao sessionBeanDao;
    private final UserBeanDao userBeanDao;
    private final WatchVersionModelDao watchVersionModelDao;
    private final WeatherForecastResponseDao weatherForecastResponseDao;
    private final WeatherResponseDao weatherResponseDao;
    private final ChatModelDao chatModelDao;
    private final AddUserResponseDao addUserResponseDao;

    /**
     * type decides the identity scope put on every cloned config, so one choice covers all entity
     * types of this session. daoConfigMap must hold an entry for every DAO class used here: a
     * missing key makes get return null, and the following clone throws a NullPointerException, so
     * the session is never built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passing db to the superclass makes it the connection that every DAO of this session
        // works through.
        super(db);

        // Each config is cloned first and only the clone gets an identity scope, so the entry in
        // daoConfigMap is left as it was for any other session built from the same map.
        contractModelDaoConfig = daoConfigMap.get(ContractModelDao.class).clone();
        contractModelDaoConfig.initIdentityScope(type);

        deviceHardInfoModelDaoConfig = daoConfigMap.get(DeviceHardInfoModelDao.class).clone();
        deviceHardInfoModelDaoConfig.initIdentityScope(type);

        eCGRecordModelDaoConfig = daoConfigMap.get(ECGRecordModelDao.class).clone();
        eCGRecordModelDaoConfig.initIdentityScope(type);

        gpsDaoConfig = daoConfigMap.get(GpsDao.class).clone();
        gpsDaoConfig.initIdentityScope(type);

        measureBloodModelDaoConfig = daoConfigMap.get(MeasureBloodModelDao.class).clone();
        measureBloodModelDaoConfig.initIdentityScope(type);

        measureDetailsModelDaoConfig = daoConfigMap.get(MeasureDetailsModelDao.class).clone();
        measureDetailsModelDaoConfig.initIdentityScope(type);

        measureHeartModelDaoConfig = daoConfigMap.get(MeasureHeartModelDao.class).clone();
        measureHeartModelDaoConfig.initIdentityScope(type);

        measureSpoModelDaoConfig = daoConfigMap.get(MeasureSpoModelDao.class).clone();
        measureSpoModelDaoConfig.initIdentityScope(type);

        productInfoModelDaoConfig = daoConfigMap.get(ProductInfoModelDao.class).clone();
        productInfoModelDaoConfig.initIdentityScope(type);

        sleepDetailsModelDaoConfig = daoConfigMap.get(SleepDetailsModelDao.class).clone();
        sleepDetailsModelDaoConfig.initIdentityScope(type);

        sportDetailsModelDaoConfig = daoConfigMap.get(SportDetailsModelDao.class).clone();
        sportDetailsModelDaoConfig.initIdentityScope(type);

        tempModelDaoConfig = daoConfigMap.get(TempModelDao.class).clone();
        tempModelDaoConfig.initIdentityScope(type);

        userHabbitConfigModelDaoConfig = daoConfigMap.get(UserHabbitConfigModelDao.class).clone();
        userHabbitConfigModelDaoConfig.initIdentityScope(type);

        userHabbitCustomModelDaoConfig = daoConfigMap.get(UserHabbitCustomModelDao.class).clone();
        userHabbitCustomModelDaoConfig.initIdentityScope(type);

        userHabbitModelDaoConfig = daoConfigMap.get(UserHabbitModelDao.class).clone();
        userHabbitModelDaoConfig.initIdentityScope(type);

        pathRecordDaoConfig = daoConfigMap.get(PathRecordDao.class).clone();
        pathRecordDaoConfig.initIdentityScope(type);

        trackModelDaoConfig = daoConfigMap.get(TrackModelDao.class).clone();
        trackModelDaoConfig.initIdentityScope(type);

        clockDialInfoBodyDaoConfig = daoConfigMap.get(ClockDialInfoBodyDao.class).clone();
        clockDialInfoBodyDaoConfig.initIdentityScope(type);

        queryDataReponseDaoConfig = daoConfigMap.get(QueryDataReponseDao.class).clone();
        queryDataReponseDaoConfig.initIdentityScope(type);

        sessionBeanDaoConfig = daoConfigMap.get(SessionBeanDao.class).clone();
        sessionBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        watchVersionModelDaoConfig = daoConfigMap.get(WatchVersionModelDao.class).clone();
        watchVersionModelDaoConfig.initIdentityScope(type);

        weatherForecastResponseDaoConfig = daoConfigMap.get(WeatherForecastResponseDao.class).clone();
        weatherForecastResponseDaoConfig.initIdentityScope(type);

        weatherResponseDaoConfig = daoConfigMap.get(WeatherResponseDao.class).clone();
        weatherResponseDaoConfig.initIdentityScope(type);

        chatModelDaoConfig = daoConfigMap.get(ChatModelDao.class).clone();
        chatModelDaoConfig.initIdentityScope(type);

        // The map is keyed by DAO class, while registerDao below is keyed by entity class; both
        // pairings must name the same DAO for each entity.
        addUserResponseDaoConfig = daoConfigMap.get(AddUserResponseDao.class).clone();
        addUserResponseDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO receives
        // its config at construction; passing this lets a DAO reach back to the session that owns
        // it.
        contractModelDao = new ContractModelDao(contractModelDaoConfig, this);
        deviceHardInfoModelDao = new DeviceHardInfoModelDao(deviceHardInfoModelDaoConfig, this);
        eCGRecordModelDao = new ECGRecordModelDao(eCGRecordModelDaoConfig, this);
        gpsDao = new GpsDao(gpsDaoConfig, this);
        measureBloodModelDao = new MeasureBloodModelDao(measureBloodModelDaoConfig, this);
        measureDetailsModelDao = new MeasureDetailsModelDao(measureDetailsModelDaoConfig, this);
        measureHeartModelDao = new MeasureHeartModelDao(measureHeartModelDaoConfig, this);
        measureSpoModelDao = new MeasureSpoModelDao(measureSpoModelDaoConfig, this);
        productInfoModelDao = new ProductInfoModelDao(productInfoModelDaoConfig, this);
        sleepDetailsModelDao = new SleepDetailsModelDao(sleepDetailsModelDaoConfig, this);
        sportDetailsModelDao = new SportDetailsModelDao(sportDetailsModelDaoConfig, this);
        tempModelDao = new TempModelDao(tempModelDaoConfig, this);
        userHabbitConfigModelDao = new UserHabbitConfigModelDao(userHabbitConfigModelDaoConfig, this);
        userHabbitCustomModelDao = new UserHabbitCustomModelDao(userHabbitCustomModelDaoConfig, this);
        userHabbitModelDao = new UserHabbitModelDao(userHabbitModelDaoConfig, this);
        pathRecordDao = new PathRecordDao(pathRecordDaoConfig, this);
        trackModelDao = new TrackModelDao(trackModelDaoConfig, this);
        clockDialInfoBodyDao = new ClockDialInfoBodyDao(clockDialInfoBodyDaoConfig, this);
        queryDataReponseDao = new QueryDataReponseDao(queryDataReponseDaoConfig, this);
        sessionBeanDao = new SessionBeanDao(sessionBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        watchVersionModelDao = new WatchVersionModelDao(watchVersionModelDaoConfig, this);
        weatherForecastResponseDao = new WeatherForecastResponseDao(weatherForecastResponseDaoConfig, this);
        weatherResponseDao = new WeatherResponseDao(weatherResponseDaoConfig, this);
        chatModelDao = new ChatModelDao(chatModelDaoConfig, this);
        addUserResponseDao = new AddUserResponseDao(addUserResponseDaoConfig, this);

        // Registering each DAO under its entity class lets the superclass's generic methods, such
        // as inserting or loading by entity class, look up the right DAO. An entity class left out
        // here cannot be handled through those generic methods.
        registerDao(ContractModel.class, contractModelDao);
        registerDao(DeviceHardInfoModel.class, deviceHardInfoModelDao);
        registerDao(ECGRecordModel.class, eCGRecordModelDao);
        registerDao(Gps.class, gpsDao);
        registerDao(MeasureBloodModel.class, measureBloodModelDao);
        registerDao(MeasureDetailsModel.class, measureDetailsModelDao);
        registerDao(MeasureHeartModel.class, measureHeartModelDao);
        registerDao(MeasureSpoModel.class, measureSpoModelDao);
        registerDao(ProductInfoModel.class, productInfoModelDao);
        registerDao(SleepDetailsModel.class, sleepDetailsModelDao);
        registerDao(SportDetailsModel.class, sportDetailsModelDao);
        registerDao(TempModel.class, tempModelDao);
        registerDao(UserHabbitConfigModel.class, userHabbitConfigModelDao);
        registerDao(UserHabbitCustomModel.class, userHabbitCustomModelDao);
        registerDao(UserHabbitModel.class, userHabbitModelDao);
        registerDao(PathRecord.class, pathRecordDao);
        registerDao(TrackModel.class, trackModelDao);
        registerDao(ClockDialInfoBody.class, clockDialInfoBodyDao);
        registerDao(QueryDataReponse.class, queryDataReponseDao);
        registerDao(SessionBean.class, sessionBeanDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(WatchVersionModel.class, watchVersionModelDao);
        registerDao(WeatherForecastResponse.class, weatherForecastResponseDao);
        registerDao(WeatherResponse.class, weatherResponseDao);
        registerDao(ChatModel.class, chatModelDao);
        registerDao(AddUserResponse.class, addUserResponseDao);
    }
    
    /**
     * Empties the identity scope of every config of this session, so later loads build entities
     * from the database rows instead of returning cached instances; the stored rows themselves are
     * not changed. DAOs already handed out see the emptied scopes, since they hold these same
     * config objects.
     */
    public void clear() {
        contractModelDaoConfig.clearIdentityScope();
        deviceHardInfoModelDaoConfig.clearIdentityScope();
        eCGRecordModelDaoConfig.clearIdentityScope();
        gpsDaoConfig.clearIdentityScope();
        measureBloodModelDaoConfig.clearIdentityScope();
        measureDetailsModelDaoConfig.clearIdentityScope();
        measureHeartModelDaoConfig.clearIdentityScope();
        measureSpoModelDaoConfig.clearIdentityScope();
        productInfoModelDaoConfig.clearIdentityScope();
        sleepDetailsModelDaoConfig.clearIdentityScope();
        sportDetailsModelDaoConfig.clearIdentityScope();
        tempModelDaoConfig.clearIdentityScope();
        userHabbitConfigModelDaoConfig.clearIdentityScope();
        userHabbitCustomModelDaoConfig.clearIdentityScope();
        userHabbitModelDaoConfig.clearIdentityScope();
        pathRecordDaoConfig.clearIdentityScope();
        trackModelDaoConfig.clearIdentityScope();
        clockDialInfoBodyDaoConfig.clearIdentityScope();
        queryDataReponseDaoConfig.clearIdentityScope();
        sessionBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        watchVersionModelDaoConfig.clearIdentityScope();
        weatherForecastResponseDaoConfig.clearIdentityScope();
        weatherResponseDaoConfig.clearIdentityScope();
        chatModelDaoConfig.clearIdentityScope();
        addUserResponseDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor; none creates a new instance,
     * and none returns null once construction has finished.
     */
    public ContractModelDao getContractModelDao() {
        return contractModelDao;
    }

    public DeviceHardInfoModelDao getDeviceHardInfoModelDao() {
        return deviceHardInfoModelDao;
    }

    public ECGRecordModelDao getECGRecordModelDao() {
        return eCGRecordModelDao;
    }

    public GpsDao getGpsDao() {
        return gpsDao;
    }

    public MeasureBloodModelDao getMeasureBloodModelDao() {
        return measureBloodModelDao;
    }

    public MeasureDetailsModelDao getMeasureDetailsModelDao() {
        return measureDetailsModelDao;
    }

    public MeasureHeartModelDao getMeasureHeartModelDao() {
        return measureHeartModelDao;
    }

    public MeasureSpoModelDao getMeasureSpoModelDao() {
        return measureSpoModelDao;
    }

    public ProductInfoModelDao getProductInfoModelDao() {
        return productInfoModelDao;
    }

    public SleepDetailsModelDao getSleepDetailsModelDao() {
        return sleepDetailsModelDao;
    }

    public SportDetailsModelDao getSportDetailsModelDao() {
        return sportDetailsModelDao;
    }

    public TempModelDao getTempModelDao() {
        return tempModelDao;
    }

    public UserHabbitConfigModelDao getUserHabbitConfigModelDao() {
        return userHabbitConfigModelDao;
    }

    public UserHabbitCustomModelDao getUserHabbitCustomModelDao() {
        return userHabbitCustomModelDao;
    }

    public UserHabbitModelDao getUserHabbitModelDao() {
        return userHabbitModelDao;
    }

    public PathRecordDao getPathRecordDao() {
        return pathRecordDao;
    }

    public TrackModelDao getTrackModelDao() {
        return trackModelDao;
    }

    public ClockDialInfoBodyDao getClockDialInfoBodyDao() {
        return clockDialInfoBodyDao;
    }

    public QueryDataReponseDao getQueryDataReponseDao() {
        return queryDataReponseDao;
    }

    public SessionBeanDao getSessionBeanDao() {
        return sessionBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public WatchVersionModelDao getWatchVersionModelDao() {
        return watchVersionModelDao;
    }

    public WeatherForecastResponseDao getWeatherForecastResponseDao() {
        return weatherForecastResponseDao;
    }

    public WeatherResponseDao getWeatherResponseDao() {
        return weatherResponseDao;
    }

    /**
     * Two sessions built from the same map return different DAO instances here, each with its own
     * identity scope.
     */
    public ChatModelDao getChatModelDao() {
        return chatModelDao;
    }

    public AddUserResponseDao getAddUserResponseDao() {
        return addUserResponseDao;
    }

}
