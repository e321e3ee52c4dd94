/*
 * Stores users, woods, sortyments and species through ORMLite DAOs from DbHelper. Most queries are
 * limited to the current user's id, so registerUser, login or loadUser must set currentUser before
 * any other call reads it. Registration hashes the password with PBKDF2 under a random salt,
 * stores it as salt:hash and adds a default set of sortyments and species. Login re-derives the
 * hash from the stored salt. Most failures are printed and turned into null, false or -1, while
 * the delete and update helpers near the end throw SQLException.
 */
package pl.com.valtator.fcaliper.data;

import android.content.Context;
import android.util.Base64;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.ThicknessType;
import pl.com.valtator.fcaliper.common.Unit;
import pl.com.valtator.fcaliper.common.db.DbHelper;
import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.common.db.Species;
import pl.com.valtator.fcaliper.common.db.User;
import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.notebook.R;

public class WoodRepository {

    private DbHelper dbHelper;
    /**
     * Null until registerUser, login or loadUser sets it; methods that read its id depend on one
     * of these.
     */
    private User currentUser = null;

    public WoodRepository(Context context) {
        dbHelper = new DbHelper(context);
    }

    public void addWood(Wood w) {
        // Each wood is stamped with the current user's id so per-user queries find it.
        w.setUserId(currentUser.getId());
        dbHelper.addWood(w);
    }

    public long countWoods() {
        try {
            Dao<Wood, Integer> dao = dbHelper.getWoodDao();
            // Counts every wood row, without filtering by user; returns -1 on an SQL error.
            return dao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public List<Wood> listWoods() {
        try {
            return dbHelper.getWoodDao().getWoods(currentUser.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only after an SQL error, so callers get null rather than an empty list.
        return null;
    }

    public List<Wood> listWoodsByArea(String areaCode) {
        try {
            Dao<Wood, Integer> woodDao = dbHelper.getWoodDao();
            QueryBuilder<Wood, Integer> qb = woodDao.queryBuilder();
            Where<Wood, Integer> w = qb.where();
            // Matches the area code and the current user together.
            w.eq("areaCode", areaCode);
            w.and();
            w.eq("userId", currentUser.getId());
            PreparedQuery<Wood> pq = qb.prepare();
            return woodDao.query(pq);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean userExists(String username) throws SQLException {
        User user = findUser(username);
        return user != null;
    }

    public boolean registerUser(String username, String password, String familyName, String district, String forestry) {
        // currentUser is set before the insert so that the default sortyments and species get this
        // user's id.
        currentUser = new User();
        currentUser.setLogin(username);
        // 16 random bytes, Base64-encoded without line breaks, become the salt passed to
        // hashPassword.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        currentUser.setPassword(hashPassword(password, Base64.encodeToString(salt, Base64.NO_WRAP)));
        currentUser.setFamilyName(familyName);
        currentUser.setForestDistrict(district);
        currentUser.setForestry(forestry);
        // New users start with centimetres.
        currentUser.setUnit(Unit.CM);
        currentUser.setCreatedAt(new Date());
        try {
            dbHelper.getUserDao().create(currentUser);
            // Defaults are added only after the user row is created; their own insert failures are
            // printed and do not change the true result.
            addDefaultSortyments();
            addDefaultSpecies();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void addDefaultSpecies() {
        Dao<Species, Integer> dao = dbHelper.getSpeciesDao();
        String[] speciesArray = NotApp.component.getApp().getResources().getStringArray(R.array.species_array);
        // Adds one species per entry of the species_array resource; each insert has its own try,
        // so one failure skips only that species.
        for (String name : speciesArray) {
            Species species =  new Species(name, currentUser.getId());
            try {
                dao.create(species);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private void addDefaultSortyments() {
        // Adds two standing sortyments with no thickness, two lying Roller sortyments and two
        // lying Block sortyments.
        Sortyment[] defaultSortyments = new Sortyment[]{
                new Sortyment(MeasureType.STANDING, ThicknessType.None, "A1", currentUser.getId()),
                            new Sortyment(MeasureType.STANDING, ThicknessType.None, "A2", currentUser.getId()),
                            new Sortyment(MeasureType.LYING, ThicknessType.Roller, "B1", currentUser.getId()),
                            new Sortyment(MeasureType.LYING, ThicknessType.Roller, "B2", currentUser.getId()),
                            new Sortyment(MeasureType.LYING, ThicknessType.Block, "C1", currentUser.getId()),
                            new Sortyment(MeasureType.LYING, ThicknessType.Block, "C2", currentUser.getId()) };
        Dao<Sortyment, Integer> dao = dbHelper.getSortymentDao();
        // The try wraps the whole loop, so the first failed insert stops the remaining ones.
        try {
            for (Sortyment s : defaultSortyments) {
                dao.create(s);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean login(String username, String password) {
        User user = null;
        try {
            user = findUser(username);
            if (user == null) {
                return false;
            }
            String stored = user.getPassword();
            // The stored form is salt:hash, and Base64 contains no ':', so element 0 is the salt;
            // the whole re-derived string is compared with MessageDigest.isEqual.
            if (MessageDigest.isEqual(stored.getBytes(), hashPassword(password, stored.split(":")[0]).getBytes())) {
                currentUser = user;
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached for a wrong password or an SQL error; currentUser then stays as it was.
        return false;
    }

    /** PBKDF2 hash of the password with the given Base64 salt, stored as salt:hash. */
    private static String hashPassword(String password, String salt) {
        try {
            // 10000 iterations and a 256-bit key; the salt string is decoded so the same stored
            // salt gives the same bytes.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Turns the checked GeneralSecurityException into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private User findUser(String username) throws SQLException {
        Dao<User, Integer> userDao = dbHelper.getUserDao();
        QueryBuilder<User, Integer> qb = userDao.queryBuilder();
        Where<User, Integer> w = qb.where();
        w.eq("username", username);
        PreparedQuery<User> pq = qb.prepare();
        // Returns the first user with a matching "username", or null.
        return userDao.queryForFirst(pq);
    }

    public void loadUser(String username) throws SQLException {
         // Sets the user without checking a password, and sets null if the name is unknown.
         currentUser = findUser(username);
    }

    public boolean updateWood(Wood wood) {
        try {
            dbHelper.getWoodDao().update(wood);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteWood(Wood wood) {
        try {
            Dao<Wood, Integer> woodDao = dbHelper.getWoodDao();
            woodDao.delete(wood);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public Unit getUnit() {
        return currentUser.getUnit();
    }

    public void setUnit(Unit unit) {
        // The in-memory unit is changed even if persisting the user row fails.
        currentUser.setUnit(unit);
        try {
            dbHelper.getUserDao().update(currentUser);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Sortyment> listSortymentsByType(MeasureType type) {
        try {
            Dao<Sortyment, Integer> sortymentDao = dbHelper.getSortymentDao();
            QueryBuilder<Sortyment, Integer> qb = sortymentDao.queryBuilder();
            Where<Sortyment, Integer> w = qb.where();
            // Filters on the "measuretype" column and the current user.
            w.eq("measuretype", type);
            w.and();
            w.eq("userId", currentUser.getId());
            PreparedQuery<Sortyment> pq = qb.prepare();
            return sortymentDao.query(pq);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void addSortyment(Sortyment sortyment) {
        // The owner is stamped before the insert, so the per-user queries return this sortyment.
        sortyment.setOwnerId(currentUser.getId());
        try {
            Dao<Sortyment, Integer> sortymentDao = dbHelper.getSortymentDao();
            sortymentDao.create(sortyment);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addSpecies(Species species) {
        species.setOwnerId(currentUser.getId());
        try {
            Dao<Species, Integer> speciesDao = dbHelper.getSpeciesDao();
            speciesDao.create(species);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateSortyment(Sortyment sortyment) {
        try {
            Dao<Sortyment, Integer> sortymentDao = dbHelper.getSortymentDao();
            sortymentDao.update(sortyment);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Sortyment> listSortyments() {
        try {
            // Every sortyment of the current user, whatever its measure type; null on an SQL
            // error.
            return dbHelper.getSortymentDao().queryForEq("userId", currentUser.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<Species> listSpecies() {
        try {
            return dbHelper.getSpeciesDao().queryForEq("userId", currentUser.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public long nextWoodNr(long lastNr, String areaCode) {
        // Starts one above lastNr and moves up while the number is taken; e.g. lastNr 0 with 1 and
        // 2 taken gives 3.
        long nr = ++lastNr;
        try {
            while (woodExists(areaCode, nr)) {
                nr++;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // After an SQL error, the number reached so far is returned.
        return nr;
    }

    public boolean woodExists(String areaCode, long nr) throws SQLException {
        Dao<Wood, Integer> woodDao = dbHelper.getWoodDao();
        QueryBuilder<Wood, Integer> qb = woodDao.queryBuilder();
        Where<Wood, Integer> where = qb.where();
        where.eq("nr", nr);
        where.and();
        where.eq("areaCode", areaCode);
        where.and();
        where.eq("userId", currentUser.getId());
        // A wood counts as existing only if nr, area code and user all match.
        return qb.queryForFirst() != null;
    }

    public void deleteSortyment(Sortyment sortyment) throws SQLException {
        dbHelper.getSortymentDao().delete(sortyment);
    }

    public void deleteSpecies(Species species) throws SQLException {
        dbHelper.getSpeciesDao().delete(species);
    }

    public void updateSpecies(Species species) throws SQLException {
        dbHelper.getSpeciesDao().update(species);
    }

    public void deleteWoodsByAreaAndType(String areaCode, MeasureType type) throws SQLException {
        DeleteBuilder<Wood, Integer> db = dbHelper.getWoodDao().deleteBuilder();
        Where<Wood, Integer> where = db.where();
        where.eq("areaCode", areaCode);
        where.and();
        where.eq("measuretype", type);
        where.and();
        where.eq("userId", currentUser.getId());
        // Removes every matching wood of the current user in one delete statement.
        dbHelper.getWoodDao().delete(db.prepare());
    }
}
