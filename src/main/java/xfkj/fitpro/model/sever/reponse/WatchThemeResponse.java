/*
 * Holds one watch face from the server's list: an id, a name and its files, each file given as a
 * name and a URL. The outer class and the nested file class both implement Serializable, so a face
 * together with its file list can be passed whole in an Intent or a Bundle.
 * WatchThemeDetailsResponse reuses the nested class for its own file list.
 */
package xfkj.fitpro.model.sever.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * A watch face in the server's list, with its files (preview pictures and the face file).
 */
public class WatchThemeResponse implements Serializable {
    private long id;
    private String name;
    /**
     * A null list stays null here; nothing in this class fills it in.
     */
    private List<MaterialListBean> materialList;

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

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    @Override
    public String toString() {
        return "WatchThemeResponse{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", materialList=" + materialList +
                '}';
    }

    /**
     * One file of a watch face: its name and URL.
     */
    public static class MaterialListBean implements Serializable {
        /**
         * File name as the server gives it.
         */
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "MaterialListBean{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
