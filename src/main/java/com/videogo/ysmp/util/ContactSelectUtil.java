/*
 * Lets an activity pick a contact and one of its phone numbers, reporting the outcome through a
 * SelectCallback. select first requests the contact-reading permission, then launches the system
 * contact picker through BridgeActivity. The bridge's result feeds handleActivityResult, which
 * queries the picked contact's phone rows and normalizes the numbers. It reports a single number
 * directly or shows a SelectMenuDialog to choose among several. A denied permission, a non-OK
 * result, a contact with no numbers, a cancelled dialog or a thrown error end in onUserCancel.
 */
package com.videogo.ysmp.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.videogo.ysmp.R;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.util.bridge.ActivityLifeCallback;
import com.videogo.ysmp.util.bridge.BridgeActivity;
import com.videogo.ysmp.widget.SelectMenuDialog;
import com.ys7.sass.main.privacy.PrivacyResolver;

public class ContactSelectUtil {

    /**
     * The activity passed in is the BridgeActivity, so the activity.finish() calls on the paths
     * below close the bridge, not the caller's screen.
     */
    private static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, SelectCallback callback) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                ContentResolver cr = activity.getContentResolver();
                Cursor cursor = PrivacyResolver.query(cr, data.getData(), null, null, null, null);
                // A one-element array lets the dialog lambda read a value set inside the loop; it
                // ends up holding the display name from the last phone row read.
                final String[] name = new String[1];
                if (cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // Fetches every phone row whose CONTACT_ID matches the picked contact, so one
                    // contact can yield several numbers.
                    Cursor phones = PrivacyResolver.query(cr, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    CharSequence[] pn = new CharSequence[phones.getCount()];
                    // A contact with no phone numbers is reported as a cancel, and both cursors
                    // are closed before the early return.
                    if (pn.length == 0) {
                        phones.close();
                        cursor.close();
                        callback.onUserCancel();
                        activity.finish();
                        return;
                    }
                    int i = 0;
                    while (phones.moveToNext()) {
                        name[0] = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Removes spaces, hyphens and the +86 prefix: "+86 138-0000-0000" becomes
                        // "+86138-0000-0000", then "+8613800000000", then "13800000000".
                        pn[i] = phone.replace(" ", "").replace("-", "").replace("+86", "");
                        i++;
                    }
                    phones.close();

                    if (pn.length == 1) {
                        String phone = pn[0].toString();
                        callback.onSelectSuccess(name[0], phone);
                        activity.finish();
                    } else {
                        SelectMenuDialog.Item[] items = new SelectMenuDialog.Item[pn.length];
                        for (int j = 0; j < items.length; j++) {
                            // Item ids are the indexes as strings, and the click's which value
                            // indexes back into pn.
                            items[j] = new SelectMenuDialog.Item(j + "", String.valueOf(pn[j]), "#333333");
                        }
                        SelectMenuDialog.Item cancelItem = new SelectMenuDialog.Item("cancel", activity.getString(R.string.ysmp_cancel), "#333333");
                        // On this path the bridge is finished before onSelectSuccess runs, while
                        // the single-number path calls the callback first.
                        Dialog dialog = new SelectMenuDialog(activity, true, activity.getString(R.string.ysmp_select_number), items, cancelItem, (dialog1, which) -> {
                            activity.finish();
                            String phone = pn[which].toString();
                            callback.onSelectSuccess(name[0], phone);
                        });
                        dialog.setOnCancelListener(dialogInterface -> {
                            activity.finish();
                            callback.onUserCancel();
                        });
                        // Back-key and outside-touch dismissal are blocked, so the dialog closes
                        // only through its menu items.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
                // Also reached when the picked URI yields no row; in that case the cursor is
                // closed without calling the callback or finishing the bridge.
                cursor.close();
            } catch (Throwable throwable) {
                // Any failure in the queries or the dialog setup, such as a null cursor, counts as
                // a cancel and is passed to the shared exception handler.
                callback.onUserCancel();
                ExceptionHandler.handleException(throwable);
                activity.finish();
            }
        } else {
            callback.onUserCancel();
            activity.finish();
        }
    }

    public static void select(final Activity activity, final SelectCallback callback) {
        // The string is the message passed with the READ_CONTACTS request; on denial the caller
        // gets onUserCancel and no picker is started.
        PermissionUtil.requestPermission(activity, Manifest.permission.READ_CONTACTS, "选择联系人需要APP获取联系人读取的权限", new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                // BridgeActivity starts the ACTION_PICK intent and hands its result back through
                // ActivityLifeCallback, so the caller's activity needs no result handling of its
                // own.
                BridgeActivity.startActivity(activity, intent, new ActivityLifeCallback() {
                    @Override
                    public void onActivityResult(BridgeActivity activity, int resultCode, Intent data) {
                        handleActivityResult(activity, resultCode, resultCode, data, callback);
                    }
                });
            }

            @Override
            public void onDenied() {
                callback.onUserCancel();
            }
        });
    }

    public interface SelectCallback {
        /**
         * 选择成功
         *
         * @param name  姓名
         * @param phone 电话
         */
        void onSelectSuccess(String name, String phone);

        /**
         * 用户取消
         */
        void onUserCancel();
    }
}
