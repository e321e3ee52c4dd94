/*
 * ORMLite entity mapped to the user table. The login, password and unit columns may not be null,
 * while family name, district, forestry and creation date may be. Only id, password and unit can
 * be read back through this class. The rest can only be set.
 */
package pl.com.valtator.fcaliper.common.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import pl.com.valtator.fcaliper.common.Unit;

/**
 * An account of the notebook, stored in the user table. ORMLite needs the no-arg constructor.
 */
@DatabaseTable(tableName = "user")
public class User {

    /**
     * Assigned by the database on insert, so getId returns 0 for a User that has not yet been
     * saved.
     */
    @DatabaseField(generatedId = true, columnName = "id", canBeNull = false)
    private int id;

    /**
     * Stored in column username, although the field is called login.
     */
    @DatabaseField(columnName = "username", canBeNull = false)
    private String login;

    /**
     * AccountTest expects the value stored here to differ from the password the user typed.
     */
    @DatabaseField(columnName = "password", canBeNull = false)
    private String password;

    @DatabaseField(columnName = "FamilyName")
    private String familyName;

    @DatabaseField(columnName = "district")
    private String forestDistrict;

    @DatabaseField(columnName = "forestry")
    private String forestry;

    /**
     * No columnName is given, so the column takes the field's name, unit.
     */
    @DatabaseField(canBeNull = false)
    private Unit unit;

    @DatabaseField(columnName = "createdAt")
    private Date createdAt;

    public User() {
    }

    public int getId() {
        return id;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setForestDistrict(String forestDistrict) {
        this.forestDistrict = forestDistrict;
    }

    public void setForestry(String forestry) {
        this.forestry = forestry;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
