/*
 * Maps one measured piece of wood to the "wood" table: its number, area code, dates, dimensions,
 * measure type, species and assortment names, and owner and user ids. Through the daoClass
 * attribute, ORMLite hands out a WoodDao for this entity. The edit dialog reads and writes it
 * through the accessors, storing height, width and the diameter of a lying piece with width at 100
 * times the value it shows.
 */
package pl.com.valtator.fcaliper.common.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

import pl.com.valtator.fcaliper.common.MeasureType;

@DatabaseTable(tableName = "wood", daoClass = WoodDao.class)
public class Wood implements Serializable
{


    // ormlite requires a no-arg constructor
    public Wood()
    {
    }

    @DatabaseField(generatedId = true, columnName = "id", canBeNull = false)
    private int id;

    @DatabaseField(columnName = "areaCode", canBeNull = false)
    private String areaCode;

    @DatabaseField(canBeNull = false)
    private long nr;

    @DatabaseField(columnName = "createdAt", canBeNull = false)
    private Date createdAt;

    @DatabaseField(columnName = "soldAt")
    private Date soldAt;

    @DatabaseField(columnName = "updatedAt")
    private Date lastUpdateAt;

    @DatabaseField()
    private Float width;

    @DatabaseField(columnName = "thickness")
    private Float thickness;

    /**
     * This field has no dataType, so ORMLite persists the enum by name, unlike Sortyment, which
     * stores its enums as ordinals.
     */
    @DatabaseField(canBeNull = false)
    private MeasureType measureType;

    @DatabaseField(canBeNull = false)
    private String assortment;

    @DatabaseField(canBeNull = false)
    private float diameter;

    @DatabaseField(canBeNull = false)
    private float height;

    @DatabaseField(canBeNull = false)
    private int ownerId;

    @DatabaseField(canBeNull = false)
    private String type;

    /**
     * Rounds to two decimals on every read. For example, 1.2345 gives round(123.45) = 123, then
     * 123 / 100 = 1.23. The float cast makes the division fractional, and a null thickness stays
     * null.
     */
    public Float getThickness() {
        if(thickness ==null)return null;
        return (float) Math.round(thickness * 100) / 100;
    }

    public void setThickness(Float thickness) {
        this.thickness = thickness;
    }


    /**
     * This is the "userId" column that WoodDao.getWoods filters on, and it is separate from
     * ownerId.
     */
    @DatabaseField(canBeNull = false, columnName = "userId")
    private int userId;

    public Float getWidth() {
        return width;
    }

    /**
     * The setter takes a primitive, so a width set through it is never null. The edit dialog
     * treats a null width as a piece without a width dimension.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public MeasureType getMeasureType() {
        return measureType;
    }

    public void setMeasureType(MeasureType measureType) {
        this.measureType = measureType;
    }

    public Date getSoldAt() {
        return soldAt;
    }

    public void setSoldAt(Date soldAt) {
        this.soldAt = soldAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public long getNr() {
        return nr;
    }

    public void setNr(long nr) {
        this.nr = nr;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Species and sortyment names live in the "type" and "assortment" columns, so column-based
     * queries must use those names.
     */
    public String getSpecies() {
        return type;
    }

    public void setSpecies(String type) {
        this.type = type;
    }

    public String getSortyment() {
        return assortment;
    }

    public void setSortyment(String assortment) {
        this.assortment = assortment;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public Date getLastUpdateAt() {
        return lastUpdateAt;
    }

    public void setLastUpdateAt(Date lastUpdateAt) {
        this.lastUpdateAt = lastUpdateAt;
    }

    public float getDiameter() {

        return diameter;
    }

    public void setDiameter(float diameter) {
        this.diameter = diameter;
    }

}
