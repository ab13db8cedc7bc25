/*
 * Local stand-in for the app's backend (the real one can't be had): watches, firmware, products
 * and the app's own reports.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The supported firmware versions, firmware packages, product pictures and skins (all given by
 * FitProBackend's methods), the ad switch, the app's start reports, WeChat authorizations of
 * watches and location-sharing reports.
 */
class Devices {
    private static class Firmware {
        String watchName;
        String platform;
        String version;
        String displayName;
        String file;
    }

    private final Map<String, byte[]> files;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> whiteList = new LinkedHashSet<>();
    private final List<Firmware> firmwares = new ArrayList<>();
    private final Map<String, Map<String, String>> products = new HashMap<>();
    private final List<String> launches = new ArrayList<>();
    private final Map<String, String> wxTickets = new HashMap<>();
    private final Map<String, List<String>> leShareReports = new HashMap<>();
    private boolean showAdv;

    Devices(Map<String, byte[]> files) {
        this.files = files;
    }

    void setShowAdv(boolean show) {
        showAdv = show;
    }

    boolean isShowAdv() {
        return showAdv;
    }

    void launched(String packageName, String version, String os, String model, String language) {
        launches.add(packageName + " " + version + " " + os + " " + model + " " + language);
    }

    List<String> launches() {
        return new ArrayList<>(launches);
    }

    void addWatchVersion(String softVersion) {
        whiteList.add(softVersion);
    }

    /**
     * The supported versions as WatchVersionModel.
     */
    List<Map<String, Object>> whiteList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String version : whiteList) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("softVersion", version);
            list.add(data);
        }
        return list;
    }

    /**
     * "1" when the version is supported, else "0".
     */
    String match(String version) {
        return version != null && whiteList.contains(version) ? "1" : "0";
    }

    void addFirmware(String watchName, String platform, String version, String displayName, byte[] zip) {
        Firmware firmware = new Firmware();
        firmware.watchName = watchName;
        firmware.platform = platform;
        firmware.version = version;
        firmware.displayName = displayName;
        firmware.file = "firmware_" + firmwares.size() + "_" + displayName.replaceAll("[^A-Za-z0-9_.-]", "_") + ".zip";
        files.put(firmware.file, zip);
        firmwares.add(firmware);
    }

    /**
     * Compares versions by their numbers in order ("V1.10" is above "V1.9").
     */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9]+", " ").trim().split(" ");
        String[] y = b.replaceAll("[^0-9]+", " ").trim().split(" ");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return a.compareTo(b);
    }

    /**
     * The newest package for this watch and platform above its version as OTAUpgradeInfo's
     * data {display_name, app_down_url}; null when the watch is up to date.
     */
    Map<String, Object> upgrade(Request request, String watchName, String version, String platform) {
        Firmware best = null;
        for (Firmware firmware : firmwares) {
            if (firmware.watchName.equalsIgnoreCase(String.valueOf(watchName))
                    && firmware.platform.equals(String.valueOf(platform))
                    && (version == null || version.isEmpty() || compareVersions(firmware.version, version) > 0)
                    && (best == null || compareVersions(firmware.version, best.version) > 0)) {
                best = firmware;
            }
        }
        if (best == null) {
            return null;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("display_name", best.displayName);
        data.put("app_down_url", request.fileUrl(best.file));
        return data;
    }

    void addProduct(String productId, String customerId, byte[] picturePng, String skinName, byte[] skin) {
        String key = productId + "_" + customerId;
        Map<String, String> product = new HashMap<>();
        product.put("picture", "product_" + key.replaceAll("[^A-Za-z0-9_-]", "_") + ".png");
        files.put(product.get("picture"), picturePng);
        if (skin != null) {
            product.put("skinName", skinName);
            product.put("skin", "skin_" + key.replaceAll("[^A-Za-z0-9_-]", "_") + "_" + skinName);
            files.put(product.get("skin"), skin);
        }
        products.put(key, product);
    }

    /**
     * ProductResponse of a product: its picture URL and skin, if any.
     */
    Map<String, Object> product(Request request, String productId, String customerId) {
        Map<String, String> product = products.get(productId + "_" + customerId);
        if (product == null) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "unknown product " + productId + "/" + customerId);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("productId", productId);
        data.put("customerId", customerId);
        data.put("downUrl", request.fileUrl(product.get("picture")));
        if (product.containsKey("skin")) {
            Map<String, Object> skin = new LinkedHashMap<>();
            skin.put("name", product.get("skinName"));
            skin.put("url", request.fileUrl(product.get("skin")));
            data.put("androidRes", skin);
        }
        return data;
    }

    /**
     * The WeChat device id of the watch and its QR ticket; the same watch keeps its ticket.
     */
    Map<String, Object> wxQrcode(String mac) {
        String address = mac.toUpperCase(Locale.ROOT);
        if (!address.matches("[0-9A-F]{12}")) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "bad address: " + mac);
        }
        String ticket = wxTickets.computeIfAbsent(address, k -> {
            byte[] bytes = new byte[12];
            random.nextBytes(bytes);
            return "fitpro-wx:" + k + ":" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceid", "fitpro_" + address);
        data.put("qrticket", ticket);
        return data;
    }

    /**
     * Keeps a location-sharing report; answers its sequence number and the reports of that id.
     */
    Map<String, Object> leShare(String unionId, String seqNo, String report) {
        List<String> reports = leShareReports.computeIfAbsent(unionId, k -> new ArrayList<>());
        reports.add(report);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("seqNo", seqNo);
        data.put("count", reports.size());
        return data;
    }
}
