/*
 * Carries one category of watch faces with its faces. It is Serializable so that
 * WatchTheme2ListActivity can receive it through getSerializableExtra. Serializing it also writes
 * out the list and every WatchThemeResponse in it.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import java.io.Serializable;
import java.util.List;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;

/**
 * A category of watch faces from the server with its faces.
 */
public class WatchTheme2Model implements Serializable {
    private long id;
    private String name;
    private List<WatchThemeResponse> list;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WatchThemeResponse> getList() {
        return list;
    }

    public void setList(List<WatchThemeResponse> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints the whole list through its own toString, so a large category makes a long string.
        return "WatchTheme2Model{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
