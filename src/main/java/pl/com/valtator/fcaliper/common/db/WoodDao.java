/*
 * Extends ORMLite's base DAO for Wood with a lookup by user. Wood's daoClass attribute lets
 * ORMLite build this DAO through one of these constructors.
 */
package pl.com.valtator.fcaliper.common.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

public class WoodDao extends BaseDaoImpl<Wood, Integer>{


    public WoodDao(Class<Wood> dataClass) throws SQLException {
        super(dataClass);
    }

    public WoodDao(ConnectionSource connectionSource, Class<Wood> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public WoodDao(ConnectionSource connectionSource, DatabaseTableConfig<Wood> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Matches the "userId" column, not ownerId, and yields an empty list when no row matches. A
     * SQLException passes to the caller.
     */
    public List<Wood> getWoods(int userId)  throws SQLException {

        return queryForEq("userId", userId);

    }
}
