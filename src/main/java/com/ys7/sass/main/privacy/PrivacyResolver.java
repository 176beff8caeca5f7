package com.ys7.sass.main.privacy;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Privacy-compliant content queries: nothing is read before the user agreed to the privacy terms.
 */
public class PrivacyResolver {

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        if (!PrivacyMethod.checkAgreePrivacy("query-" + uri)) {
            return null;
        }
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
