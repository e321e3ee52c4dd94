/*
 * Holds the current entry state (area code, selected sortyment, species, measure type and last
 * wood number) and turns it into WoodRepository calls. New woods are stamped with the current
 * measure type, and sortyment selection searches only that type, so setMeasureType must come
 * first. Number assignment asks the repository for the next free nr within the current areaCode.
 * Results are filtered in memory by measure type. Several calls print SQL errors instead of
 * throwing them.
 */
package pl.com.valtator.fcaliper.data;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.ThicknessType;
import pl.com.valtator.fcaliper.common.Unit;
import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.common.db.Species;
import pl.com.valtator.fcaliper.common.db.Wood;

public class WoodManager {

    private WoodRepository repository;

    public WoodManager(WoodRepository repository) {
        this.repository = repository;
    }

    public String areaCode = null;
    public Sortyment selectedSortyment = null;
    public String species = null;

    /**
     * Last number handed out or set; assignNr and computeNextNr overwrite it.
     */
    public long nr = 0;
    private MeasureType measureType;

    public void addWood(Wood wood) {
        // Overwrites any measure type already on the wood; it is null if setMeasureType was never
        // called.
        wood.setMeasureType(measureType);
        repository.addWood(wood);
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Unit getUnit() {
        return repository.getUnit();
    }

    public void setUnit(Unit unit) {
        repository.setUnit(unit);
    }

    public String getSpecies() {
        // Returns "" instead of null when no species is chosen.
        return this.species != null ? this.species : "";
    }

    public  MeasureType getMeasureType() {
        return measureType;
    }

    public void setMeasureType(MeasureType measureType) {
        this.measureType = measureType;
    }

    public Sortyment getSelectedSortyment() {
        if (this.selectedSortyment != null) {
            return this.selectedSortyment;
        } else {
            return null;
        }
    }

    public long getNextNr() {
        // Has a side effect: the nr field is updated through computeNextNr.
        return computeNextNr();
    }

    public List<String> listAreaCodes(MeasureType measureType) {
        // The TreeSet removes duplicate area codes and returns them in sorted order.
        Set<String> areaCodes = new TreeSet<>();
        List<Wood> woods = repository.listWoods();
        for (Wood wood : woods) {
            if (wood.getMeasureType() == measureType) {
                areaCodes.add(wood.getAreaCode());
            }
        }
        List<String> codes = new ArrayList<>();
        codes.addAll(areaCodes);
        return codes;
    }

    public List<Wood> listWoods(String areaCode, MeasureType measureType) {
        List<Wood> woods = new ArrayList<>();
        List<Wood> allWoods = repository.listWoodsByArea(areaCode);
        for (Wood wood : allWoods) {
            if (wood.getMeasureType() == measureType) {
                woods.add(wood);
            }
        }
        return woods;
    }

    public boolean deleteWood(Wood wood) {
        return repository.deleteWood(wood);
    }

    public void setNr(Integer nr) {
        this.nr = nr;
    }

    public boolean isLimitReached(boolean paidVersion) {
        // True from the 19th stored wood on; countWoods counts rows of every user, and its error
        // value -1 never reaches the limit.
        return !paidVersion && repository.countWoods() > 18;
    }

    public String[] listSortymentNames(MeasureType type) {
        List<Sortyment> sortyments = repository.listSortymentsByType(type);
        List<String> names = new ArrayList<>();
        if (sortyments != null) {
            for (Sortyment s : sortyments) {
                names.add(s.getName());
            }
        }
        // An empty array is returned when the repository gives null after an SQL error.
        return names.toArray(new String[names.size()]);
    }

    public String[] listSpeciesNames() {
        List<Species> species = repository.listSpecies();
        List<String> names = new ArrayList<>();
        if (species != null) {
            for (Species s : species) {
                names.add(s.getName());
            }
        }
        return names.toArray(new String[names.size()]);
    }

    public List<Sortyment> listSortyments(MeasureType type) {
        return repository.listSortymentsByType(type);
    }

    public void selectSortyment(String sortymentName) {
        // Searches only sortyments of the current measure type; the first case-insensitive match
        // wins, and selectedSortyment keeps its old value if nothing matches.
        List<Sortyment> all = repository.listSortymentsByType(measureType);
        for (Sortyment s : all) {
            if (s.getName().equalsIgnoreCase(sortymentName)) {
                selectedSortyment = s;
                break;
            }
        }
    }

    public Sortyment findSortyment(String name) {
        // Searches every measure type of the user; returns null if no name matches
        // case-insensitively.
        for (Sortyment s : repository.listSortyments()) {
            if (s.getName().equalsIgnoreCase(name)) {
                return s;
            }
        }
        return null;
    }

    public String assignNr(Integer nr) {
        // Gives the first free number strictly above nr in the current area; e.g. nr 5 with 6 and
        // 7 taken gives 8.
        this.nr = repository.nextWoodNr(nr, areaCode);
        return String.valueOf(this.nr);
    }

    public long computeNextNr() {
        // Starting from 0 fills gaps: with woods 1, 2 and 4 the result is 3.
        nr = repository.nextWoodNr(0, areaCode);
        return nr;
    }

    /**
     * Unlike deleteSpecies, this passes the SQLException on to the caller.
     */
    public void deleteSortyment(Sortyment sortyment) throws SQLException {
        repository.deleteSortyment(sortyment);
    }

    public List<Species> listSpecies() {
        return repository.listSpecies();
    }

    public void deleteSpecies(Species species) {
        try {
            repository.deleteSpecies(species);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters across both measure types, since listSortyments is not split by type.
     */
    public String[] listSortymentNamesByThickness(ThicknessType type) {
        List<Sortyment> sortyments = repository.listSortyments();
        List<String> names = new ArrayList<>();
        if (sortyments != null) {
            for (Sortyment s : sortyments) {
                if (s.getThicknessType() == type) {
                    names.add(s.getName());
                }
            }
        }
        return names.toArray(new String[names.size()]);
    }

    public boolean woodExists(Integer nr) {
        try {
            // An SQL error gives false, the same as an absent wood.
            return repository.woodExists(areaCode, nr);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void deleteWoods(String areaCode, MeasureType measureType) {
        try {
            repository.deleteWoodsByAreaAndType(areaCode, measureType);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
