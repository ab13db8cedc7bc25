/*
 * Builds a loggable form of a URI from its parts.
 */
package com.realsil.sdk.support.file;

import android.net.Uri;

/**
 * A form of a URI fit for the log: scheme, authority and path, without query and fragment (which
 * may carry tokens).
 */
public final class UriImpl {
    private UriImpl() {
    }

    /**
     * Each part is added only when present, so a URI without scheme or authority comes out as just
     * its path; a null URI gives the text "null".
     */
    public static String toSafeString(Uri uri) {
        if (uri == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        if (uri.getScheme() != null) {
            builder.append(uri.getScheme()).append(':');
        }
        if (uri.getAuthority() != null) {
            builder.append("//").append(uri.getAuthority());
        }
        if (uri.getPath() != null) {
            builder.append(uri.getPath());
        }
        return builder.toString();
    }
}
