/*
 * Local stand-in for the app's backend (the real one can't be had): one request to it.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The parts of a request the handlers read: query and form fields, a JSON or multipart body, the
 * session token, and the address the caller used (for absolute file URLs).
 */
class Request {
    final String method;
    final String path;
    final String token;
    final String host;
    final byte[] body;
    private final String contentType;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> parts = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        token = exchange.getRequestHeaders().getFirst("Authorization");
        String h = exchange.getRequestHeaders().getFirst("Host");
        host = h != null ? h : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        body = readAll(exchange.getRequestBody());
        String ct = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        parseForm(exchange.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (contentType.startsWith("multipart/form-data")) {
            parseMultipart();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Splits a multipart body at its boundary; text parts become parameters, file parts are kept
     * as bytes with their file names.
     */
    private void parseMultipart() {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    parts.put(name, content);
                    fileNames.put(name, fileName);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + marker.length());
        return end < 0 ? null : headers.substring(i + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * A query, form or multipart text field; refused when missing or empty.
     */
    String param(String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "missing " + name);
        }
        return value.trim();
    }

    String optParam(String name) {
        return params.get(name);
    }

    long longParam(String name) {
        try {
            return Long.parseLong(param(name));
        } catch (NumberFormatException e) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "bad " + name);
        }
    }

    int intParam(String name, int otherwise) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "bad " + name);
        }
    }

    byte[] file(String name) {
        byte[] data = parts.get(name);
        if (data == null) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "missing file " + name);
        }
        return data;
    }

    String fileName(String name) {
        return fileNames.get(name);
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /**
     * Absolute URL of a file the server holds, as the caller reaches this server.
     */
    String fileUrl(String name) {
        return "http://" + host + "/files/" + name;
    }
}
