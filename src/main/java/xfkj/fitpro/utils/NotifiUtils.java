/*
 * Resolves a phone number to a contact's name through the contacts provider.
 */
package xfkj.fitpro.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Notification helpers: finds who sent a message from the phone's contacts.
 */
public class NotifiUtils {

    /**
     * Looks the phone number up in the contacts and returns the contact's display name, or null
     * when no contact has that number.
     */
    public static String getContactName(Context context, String number) {
        // Uri.encode escapes characters such as '+' and '#', so the number stays one path segment
        // of the lookup URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first match is used when several contacts share the number; column 0 is
                // DISPLAY_NAME, the only column projected.
                return cursor.getString(0);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
