/*
 * Local stand-in for the app's backend (the real one can't be had): the watch faces it holds.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Watch faces by category, each for one screen size, with its files: preview.png, face.bin and,
 * for a face the user puts a picture on, font.bin and thumb.bin.
 */
class WatchFaces {
    private static class Face {
        long id;
        String category;
        String name;
        int width;
        int height;
        boolean custom;
        int fontPosition;
        int replacePicPos;
        /**
         * File name in the face -> name it is served under.
         */
        Map<String, String> files = new LinkedHashMap<>();
    }

    private final Map<String, byte[]> files;
    private final List<Face> faces = new ArrayList<>();
    private final List<String> categories = new ArrayList<>();

    WatchFaces(Map<String, byte[]> files) {
        this.files = files;
    }

    long add(String category, String name, int width, int height, boolean custom, int fontPosition,
             int replacePicPos, byte[] previewPng, byte[] faceBin, byte[] font, byte[] thumb) {
        Face face = new Face();
        face.id = faces.size() + 1;
        face.category = category;
        face.name = name;
        face.width = width;
        face.height = height;
        face.custom = custom;
        face.fontPosition = fontPosition;
        face.replacePicPos = replacePicPos;
        keep(face, "preview.png", previewPng);
        keep(face, "face.bin", faceBin);
        keep(face, "font.bin", font);
        keep(face, "thumb.bin", thumb);
        faces.add(face);
        if (!categories.contains(category)) {
            categories.add(category);
        }
        return face.id;
    }

    private void keep(Face face, String name, byte[] data) {
        if (data != null) {
            String served = "face_" + face.id + "_" + name;
            files.put(served, data);
            face.files.put(name, served);
        }
    }

    private static List<Map<String, Object>> materials(Request request, Face face) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> file : face.files.entrySet()) {
            Map<String, Object> material = new LinkedHashMap<>();
            material.put("name", file.getKey());
            material.put("url", request.fileUrl(file.getValue()));
            list.add(material);
        }
        return list;
    }

    /**
     * The categories (WatchTheme2Model) with their faces for this screen; 0 matches any size.
     * Categories with no such face are left out.
     */
    List<Map<String, Object>> list(Request request, int width, int height) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            List<Map<String, Object>> inCategory = new ArrayList<>();
            for (Face face : faces) {
                if (face.category.equals(categories.get(i)) && (width == 0 || face.width == width)
                        && (height == 0 || face.height == height)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", face.id);
                    item.put("name", face.name);
                    item.put("materialList", materials(request, face));
                    inCategory.add(item);
                }
            }
            if (!inCategory.isEmpty()) {
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("id", i + 1);
                category.put("name", categories.get(i));
                category.put("list", inCategory);
                list.add(category);
            }
        }
        return list;
    }

    /**
     * WatchThemeDetailsResponse of a face: how the watch places it and where its files are.
     */
    Map<String, Object> details(Request request, long id) {
        for (Face face : faces) {
            if (face.id == id) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", face.id);
                data.put("name", face.name);
                data.put("cutomTheme", face.custom);
                data.put("fontPosition", face.fontPosition);
                data.put("replacePicPos", face.replacePicPos);
                data.put("binUrl", face.files.containsKey("face.bin") ? request.fileUrl(face.files.get("face.bin")) : null);
                data.put("fontUrl", face.files.containsKey("font.bin") ? request.fileUrl(face.files.get("font.bin")) : null);
                data.put("thumbUrl", face.files.containsKey("thumb.bin") ? request.fileUrl(face.files.get("thumb.bin")) : null);
                data.put("materialList", materials(request, face));
                return data;
            }
        }
        throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "no watch face " + id);
    }

    void lose(long id, String fileName) {
        for (Face face : faces) {
            if (face.id == id && face.files.containsKey(fileName)) {
                files.remove(face.files.get(fileName));
            }
        }
    }
}
