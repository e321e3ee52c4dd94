/*
 * Persists a named sortyment definition in the "sortyment" table through ORMLite, pairing a
 * measure type and a thickness type with the id of the user who owns it. ORMLite fills read rows
 * through the no-argument constructor and the annotated fields. The four-argument constructor is
 * for new rows, and the database assigns their id on insert.
 */
package pl.com.valtator.fcaliper.common.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.ThicknessType;

@DatabaseTable(tableName = "sortyment")
public class Sortyment implements Serializable {

    @DatabaseField(generatedId = true, columnName = "id", canBeNull = false)
    private int id;

    /**
     * ENUM_INTEGER stores each enum's ordinal, so reordering the MeasureType or ThicknessType
     * constants changes how existing rows are read back.
     */
    @DatabaseField(columnName = "measuretype", dataType = DataType.ENUM_INTEGER, canBeNull = false)
    private MeasureType measureType;

    @DatabaseField(dataType = DataType.ENUM_INTEGER, canBeNull = false)
    private ThicknessType thicknessType;

    @DatabaseField(canBeNull = false)
    String name;

    /**
     * The owner id is kept in a column named "userId", not "ownerId", and queries must use that
     * column name.
     */
    @DatabaseField(columnName = "userId", canBeNull = false)
    private int ownerId;

    public Sortyment() {

    }

    public Sortyment(MeasureType measureType, ThicknessType thicknessType, String name, int ownerId) {
        this.measureType = measureType;
        this.thicknessType = thicknessType;
        this.name = name;
        this.ownerId = ownerId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int owner) {
        this.ownerId = owner;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MeasureType getMeasureType() {
        return measureType;
    }

    public void setMeasureType(MeasureType measureType) {
        this.measureType = measureType;
    }

    public ThicknessType getThicknessType() {
        return thicknessType;
    }

    public void setThicknessType(ThicknessType thicknessType) {
        this.thicknessType = thicknessType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
