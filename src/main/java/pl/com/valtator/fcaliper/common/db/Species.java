/*
 * ORMLite entity for one row of the species table: a database-generated id, a required name, and
 * the id of the owning user. The public no-arg constructor leaves every field at its default value
 * until ORMLite fills it.
 */
package pl.com.valtator.fcaliper.common.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A tree species of one user, stored in the species table. ORMLite needs the no-arg constructor.
 */
@DatabaseTable(tableName = "species")
public class Species implements Serializable {

    @DatabaseField(generatedId = true, columnName = "id", canBeNull = false)
    private int id;

    @DatabaseField(columnName = "name", canBeNull = false)
    private String name;

    /**
     * The field is named ownerId but is mapped to the column userId. Queries that filter by column
     * must use userId.
     */
    @DatabaseField(columnName = "userId", canBeNull = false)
    private int ownerId;

    public Species() {
    }

    public Species(String name, int ownerId) {
        this.name = name;
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }
}
