package pl.com.valtator.fcaliper.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens wood.db and hands out DAOs, each created once and then cached.
 */
public class DbHelper extends OrmLiteSqliteOpenHelper {


    // name of the database file
    public static final String DB_NAME = "wood.db";
    /**
     * Raising this calls onUpgrade, which does nothing, so existing tables keep their old columns.
     */
    public static final int DB_VERSION = 1;
    private WoodDao woodDao = null;
    private Dao<User, Integer> userDao = null;
    private Dao<Sortyment, Integer> sortymentDao = null;
    private Dao<Species, Integer> speciesDao = null;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // A failure is printed, not rethrown. Tables created before the failing one remain.
        try {
            TableUtils.createTable(connectionSource, Wood.class);
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, Sortyment.class);
            TableUtils.createTable(connectionSource, Species.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * Returns the Database Access Object (DAO) for our Wood class. It will create it or just give the cached value.
     */
    public WoodDao getWoodDao() {

        // getDao returns a WoodDao because Wood names it as its daoClass. On SQLException the
        // field stays null, null is returned, and the next call tries again.
        if (woodDao == null) {

            try {
                woodDao = getDao(Wood.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return woodDao;
    }

    public Dao getUserDao() {
        // Uses the same lazy caching as getWoodDao: null after a failed lookup, retried on the
        // next call.
        if (userDao == null) {

            try {
                userDao = getDao(User.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return userDao;
    }

    public Dao getSortymentDao() {
        if (sortymentDao == null) {

            try {
                sortymentDao = getDao(Sortyment.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return sortymentDao;
    }

    public Dao getSpeciesDao() {
        if (speciesDao == null) {

            try {
                speciesDao = getDao(Species.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return speciesDao;
    }

    public void addWood(Wood wood) {
        // An insert failure is printed and the method returns normally, so the caller cannot tell
        // success from failure.
        try {
            getWoodDao().create(wood);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
