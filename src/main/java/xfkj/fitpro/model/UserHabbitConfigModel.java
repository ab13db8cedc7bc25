/*
 * Pairs a habit category number with the habits that belong to it. The id and type come from the
 * constructor or the setters. The habit list lives only in memory and starts empty, so a freshly
 * loaded object has no habits until someone fills the list.
 */
package xfkj.fitpro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One habit category offered by the server (eat, sport, drink, sleep, other) with its habits.
 */
public class UserHabbitConfigModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * 1 eat, 2 sport, 3 drink, 4 sleep, 9 other; unique in the table.
     */
    private int type;

    /**
     * Habits of this type. Not a column: the habits are kept in their own table and looked up
     * by type.
     */
    private List<UserHabbitCustomModel> habbits = new ArrayList<>();

    public UserHabbitConfigModel() {
    }

    /**
     * Leaves the habit list as the empty list from its initializer, never null.
     */
    public UserHabbitConfigModel(Long id, int type) {
        this.id = id;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the live list, so adding to it changes this model directly.
     */
    public List<UserHabbitCustomModel> getHabbits() {
        return habbits;
    }

    /**
     * Replaces the whole list; a null passed here makes getHabbits return null.
     */
    public void setHabbits(List<UserHabbitCustomModel> habbits) {
        this.habbits = habbits;
    }
}
