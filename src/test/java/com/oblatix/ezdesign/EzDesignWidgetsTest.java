/*
 * Robolectric tests for the design widget library. Each test builds an activity, opens a dialog or
 * creates a widget, drives it through views, fields it exposes or the main looper, and checks what
 * the callbacks receive or what the view tree shows. Two helpers search the view tree by type or
 * by shown text, starting from a dialog window's decor view. Most dialog tests call
 * ShadowLooper.idleMainLooper() after show(), so posted main-thread work runs before wheels or
 * buttons are touched. The city tests write the address JSON file into the activity's files
 * directory before opening the dialog.
 */
package com.oblatix.ezdesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatix.ezdesign.basic.EDButton;
import com.oblatix.ezdesign.basic.EDInputView;
import com.oblatix.ezdesign.basic.EDNumGroup;
import com.oblatix.ezdesign.basic.EDSwitch;

import com.oblatix.ezdesign.modal.CityData;
import com.oblatix.ezdesign.modal.EDAlert;
import com.oblatix.ezdesign.modal.EDSelectCityDialog;
import com.oblatix.ezdesign.basic.EDToast;
import com.oblatix.ezdesign.modal.EDLoading;
import com.oblatix.ezdesign.modal.EDSelectDateDialog;
import com.oblatix.ezdesign.modal.EDSelectTimeDialog;
import com.oblatix.ezdesign.modal.EDSheet;
import com.oblatix.ezdesign.widget.list.EDMultiSelectionItem;
import com.oblatix.ezdesign.widget.list.EDMultiSelectionItemModel;
import com.oblatix.ezdesign.widget.list.EDMultiSelectionPicItem;
import com.oblatix.ezdesign.widget.list.EDMultiSelectionPicItemModel;
import com.oblatix.ezdesign.widget.list.EDNavigationLineItem;
import com.oblatix.ezdesign.widget.list.EDNavigationLineItemModel;
import com.oblatix.ezdesign.widget.list.EDOperationItem;
import com.oblatix.ezdesign.widget.list.EDOperationItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The design widgets the app's screens use: alert, date and city pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EzDesignWidgetsTest {

    /**
     * A fresh plain Activity, created and resumed by setUp before each test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Depth-first, pre-order search: the root first, then each child subtree in index order, so
     * get(0) is the first match in layout order.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Returns the first TextView whose characters equal text, ignoring spans. It throws
     * AssertionError instead of returning null, so a missing label fails with that label in the
     * message.
     */
    private static TextView withText(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    @Test
    public void alertInputKeepsItsRulesAndReportsTextAndCheckBox() {
        // result[0] receives the input and result[1] the check box value as text.
        final String[] result = new String[2];
        // As the assertions below show, the pattern is [a-z]+, 6 is the maximum length and 3 the
        // minimum; the check box starts checked.
        EDAlert alert = new EDAlert.Builder(activity)
                .setTitle("Name").setMessage("Enter a name")
                .setInputMode(true)
                .setInputConfig("[a-z]+", 6, 3, "hint", "", false, false, false)
                .setCheckBox("remember", true)
                .setPositiveButton("OK", 0xFF108EE9, 0, (dialog, which) -> {
                    result[0] = ((EDAlert) dialog).getInput();
                    result[1] = String.valueOf(((EDAlert) dialog).getCheckBoxValue());
                })
                .setNegativeButton("Cancel", null)
                .show();
        View root = alert.getWindow().getDecorView();
        // The input is the first EditText in the alert window, and OK is found by its label.
        EditText input = find(root, EditText.class).get(0);
        TextView ok = withText(root, "OK");

        // Each setText re-runs the alert's checks: "ab" is under the minimum of 3, "ab1d" has a
        // digit outside [a-z]+, and "abcdefgh" is cut to the 6 letters "abcdef", which pass.
        assertFalse("empty input is not allowed", ok.isEnabled());
        input.setText("ab");
        assertFalse("shorter than the minimum", ok.isEnabled());
        input.setText("ab1d");
        assertFalse("outside the pattern", ok.isEnabled());
        input.setText("abcdefgh");
        assertEquals("cut at the maximum length", "abcdef", input.getText().toString());
        assertTrue(ok.isEnabled());

        // Unchecking the box before the click shows that getCheckBoxValue reports the current
        // state, not the initial true.
        find(root, CheckBox.class).get(0).setChecked(false);
        ok.performClick();
        assertArrayEquals(new String[]{"abcdef", "false"}, result);
        assertFalse("the alert closes after its button", alert.isShowing());
    }

    @Test
    public void alertMessageLinksAreTappableOnlyWhenEnabled() {
        SpannableString message = new SpannableString("read the terms");
        // The span covers characters 9 to 14, the word "terms".
        message.setSpan(new URLSpan("https://example.invalid/terms"), 9, 14, 0);
        // Without enableMessageLinkSpan, the message view has no LinkMovementMethod, so the span
        // cannot be tapped.
        EDAlert plain = new EDAlert.Builder(activity).setMessage(message).show();
        assertFalse(withText(plain.getWindow().getDecorView(), "read the terms").getMovementMethod()
                instanceof LinkMovementMethod);
        EDAlert linked = new EDAlert.Builder(activity).setMessage(message).enableMessageLinkSpan().show();
        assertTrue(withText(linked.getWindow().getDecorView(), "read the terms").getMovementMethod()
                instanceof LinkMovementMethod);
    }

    /**
     * Stores the selected date in picked[0] and ignores cancel.
     */
    private static EDSelectDateDialog.OnDateSelectListener keepsDateIn(final String[][] picked) {
        return new EDSelectDateDialog.OnDateSelectListener() {
            @Override
            public void onSelect(EDSelectDateDialog d, String[] selected) {
                picked[0] = selected;
            }

            @Override
            public void onCanceled() {
            }
        };
    }

    @Test
    public void datePickerReportsTheWheelsSelection() {
        final String[][] picked = new String[1][];
        // The listener is passed as null and set on the field afterwards; the cast chooses the
        // constructor that takes an OnDateSelectListener.
        EDSelectDateDialog dialog = new EDSelectDateDialog(activity, "Date", "", 2020, 2030, false,
                new String[]{"2024", "02", "29"}, (EDSelectDateDialog.OnDateSelectListener) null);
        dialog.onDateSelectListener = keepsDateIn(picked);
        dialog.show();
        // Lets posted work run so the wheels are filled before the test moves one.
        ShadowLooper.idleMainLooper();
        // Moves the year wheel from the preset 2024 to 2023 by that year's index in yearData.
        dialog.wheel1.setCurrentItem(dialog.yearData.indexOf("2023"));
        dialog.confirmTv.performClick();
        assertEquals("2023", picked[0][0]);
        assertEquals(3, picked[0].length);
    }

    @Test
    public void datePickerWithoutSelectionStartsAtToday() {
        final String[][] picked = new String[1][];
        EDSelectDateDialog dialog = new EDSelectDateDialog(activity, "Date", "", 1900, 2100, true, null,
                keepsDateIn(picked));
        dialog.show();
        ShadowLooper.idleMainLooper();
        // Confirming at once reports today's date from the default calendar; the month gets + 1
        // because Calendar months start at 0, and month and day are padded to two digits.
        dialog.confirmTv.performClick();
        Calendar today = Calendar.getInstance();
        assertArrayEquals(new String[]{String.valueOf(today.get(Calendar.YEAR)),
                String.format(Locale.US, "%02d", today.get(Calendar.MONTH) + 1),
                String.format(Locale.US, "%02d", today.get(Calendar.DAY_OF_MONTH))}, picked[0]);
    }

    @Test
    public void cityPickerDropsAnUnreadableAddressFile() throws Exception {
        File file = new File(activity.getFilesDir(), "address_v1.json");
        // Creates a zero-byte file where the address data is read from.
        new FileOutputStream(file).close();
        EDSelectCityDialog dialog = new EDSelectCityDialog(activity, "City", null, false, true, null);
        dialog.show();
        ShadowLooper.idleMainLooper();
        // After the failed read, the dialog is expected to delete the file and not be showing.
        assertFalse("the empty file is dropped so the next opening downloads it again", file.exists());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cityPickerReadsTheAddressDataAndReportsTheChosenPlaces() throws Exception {
        // Three levels keyed by code: the top-level list sits under "district", the second level
        // under "city" keyed by the first level's code, and the third under "province" keyed by
        // the second level's code. The listener still receives them as province, city, district,
        // as the assertions show.
        String json = "{\"district\":[{\"code\":\"11\",\"name\":\"Beijing\",\"cityId\":\"1\"},"
                + "{\"code\":\"31\",\"name\":\"Shanghai\",\"cityId\":\"2\"}],"
                + "\"city\":{\"11\":[{\"code\":\"1101\",\"name\":\"Beijing City\",\"cityId\":\"101\"}],"
                + "\"31\":[{\"code\":\"3101\",\"name\":\"Shanghai City\",\"cityId\":\"201\"}]},"
                + "\"province\":{\"1101\":[{\"code\":\"110101\",\"name\":\"Dongcheng\",\"cityId\":\"1011\"}],"
                + "\"3101\":[{\"code\":\"310101\",\"name\":\"Huangpu\",\"cityId\":\"2011\"}]}}";
        File file = new File(activity.getFilesDir(), "address_v1.json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        final CityData[] picked = new CityData[3];
        // The initial selection is given by names: Shanghai and Shanghai City.
        EDSelectCityDialog dialog = new EDSelectCityDialog(activity, "City", new String[]{"Shanghai", "Shanghai City"},
                false, true, new EDSelectCityDialog.OnSelectListener() {
            @Override
            public void onCanceled() {
            }

            @Override
            public void onSelect(EDSelectCityDialog d, CityData province, CityData city, CityData district) {
                picked[0] = province;
                picked[1] = city;
                picked[2] = district;
            }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        // The second wheel starts at the preset city.
        assertEquals("Shanghai City", dialog.wheel2.getAdapter().getItem(dialog.wheel2.getCurrentItem()));
        // Moving the first wheel to Beijing is expected to refill the second wheel with Beijing's
        // entries.
        dialog.wheel1.setCurrentItem(0);
        assertEquals("the city wheel follows the province", "Beijing City", dialog.wheel2.getAdapter().getItem(0));
        // Confirm reports each wheel's current item; the third wheel is expected at Dongcheng, the
        // only entry under Beijing City.
        dialog.findViewById(R.id.confirm).performClick();
        assertNotNull(picked[0]);
        assertEquals("Beijing", picked[0].getName());
        assertEquals("101", picked[1].getCityId());
        assertEquals("Dongcheng", picked[2].getName());
    }

    @Test
    public void sheetTimePickerToastAndLoadingShowWhatTheAppAsks() {
        final String[] clicked = new String[1];
        ArrayList<EDSheet.Item> items = new ArrayList<>();
        // The first argument of each Item is the key that onItemClick reports.
        items.add(new EDSheet.Item("camera", "Take photo", null, null, ""));
        items.add(new EDSheet.Item("album", "From album", null, null, ""));
        EDSheet sheet = new EDSheet(activity, "Photo", "", items, -1, new ArrayList<>(), new EDSheet.SheetItemClickListener() {
            @Override
            public void onItemClick(EDSheet s, EDSheet.Item item) {
                clicked[0] = item.getKey();
            }

            @Override
            public void onCancel(EDSheet s) {
            }
        });
        sheet.show();
        ShadowLooper.idleMainLooper();
        TextView album = withText(sheet.getWindow().getDecorView(), "From album");
        View row = album;
        // Climbs from the label to the nearest ancestor with a click listener, so the click lands
        // wherever the sheet attached its listener.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals("album", clicked[0]);

        final String[][] time = new String[1][];
        // Preset 08:30 with no wheel change, so confirm must report the preset as it is.
        EDSelectTimeDialog timeDialog = new EDSelectTimeDialog(activity, "Time", "", false, 0, new String[]{"08", "30"},
                new EDSelectTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onSelect(EDSelectTimeDialog d, String[] selected) {
                        time[0] = selected;
                    }

                    @Override
                    public void onCanceled() {
                    }
                });
        timeDialog.show();
        ShadowLooper.idleMainLooper();
        timeDialog.confirmTv.performClick();
        assertArrayEquals(new String[]{"08", "30"}, time[0]);

        // Called through the Companion object; the toast uses a custom view.
        EDToast.Companion.show(activity, "Saved", android.widget.Toast.LENGTH_SHORT);
        ShadowLooper.idleMainLooper();
        // ShadowToast keeps the latest toast; its custom view holds the text in custom_toast_text.
        View toastView = ShadowToast.getLatestToast().getView();
        assertEquals("Saved", ((TextView) toastView.findViewById(R.id.custom_toast_text)).getText().toString());

        EDLoading loading = new EDLoading(activity, "Loading data", EDLoading.Style.ED);
        loading.show();
        assertTrue(loading.isShowing());
        assertNotNull(withText(loading.getWindow().getDecorView(), "Loading data"));
        loading.dismiss();
    }

    /**
     * One dialog is opened three times (confirm, cancel button, back key), and cancels are counted
     * across all three.
     */
    @Test
    public void timePickerReportsOneCancelAndNoneAfterAConfirmedChoice() {
        final int[] cancels = new int[1];
        EDSelectTimeDialog dialog = new EDSelectTimeDialog(activity, "Time", "", false, 0, null,
                new EDSelectTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onSelect(EDSelectTimeDialog d, String[] selected) {
                        // The dialog is dismissed from onSelect; this dismiss must not count as a
                        // cancel.
                        d.dismiss();
                    }

                    @Override
                    public void onCanceled() {
                        cancels[0]++;
                    }
                });
        dialog.show();
        ShadowLooper.idleMainLooper();
        dialog.confirmTv.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("a confirmed choice is no cancel", 0, cancels[0]);
        // The same instance is shown again for each case, so the count builds up: 0, then 1, then
        // 2.
        dialog.show();
        ShadowLooper.idleMainLooper();
        dialog.cancelTv.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("the cancel button reports one cancel", 1, cancels[0]);
        dialog.show();
        ShadowLooper.idleMainLooper();
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("back still reports a cancel", 2, cancels[0]);
    }

    /**
     * Sends a real down and up touch pair 50 ms apart at (1, 1) instead of performClick, so the
     * button's own touch handling runs; idling runs the click the view posts on the up event.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void buttonMadeInCodeShowsAndADisabledSpecialButtonTakesNoTaps() {
        AppCompatActivity compat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EDButton button = new EDButton(compat);
        button.setMButtonType(EDButton.ButtonType.SPECIAL);
        final int[] taps = new int[1];
        button.setOnClickListener(v -> taps[0]++);
        compat.setContentView(button);
        ShadowLooper.idleMainLooper();
        tap(button);
        assertEquals(1, taps[0]);
        // After the first tap is counted, DISABLE must stop the second tap from reaching the
        // listener.
        button.setMButtonState(EDButton.ButtonState.DISABLE);
        tap(button);
        assertEquals("a disabled button ignores taps", 1, taps[0]);
    }

    @Test
    public void buttonFromLayoutXmlShowsItsStateAndSize() {
        AppCompatActivity compat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Attributes are given as the enum values' integer codes in text form, as a layout would
        // give them.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonState, String.valueOf(EDButton.ButtonState.LOADING.getValue()))
                .addAttribute(R.attr.edButtonSize, String.valueOf(EDButton.ButtonSize.SMALL.getValue()))
                .build();
        EDButton button = new EDButton(compat, attrs);
        FrameLayout parent = new FrameLayout(compat);
        parent.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        compat.setContentView(parent);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, button.findViewById(R.id.lav_loading).getVisibility());
        // With WRAP_CONTENT, the small size is expected to give a width of dp_120 in pixels.
        assertEquals(compat.getResources().getDimensionPixelSize(R.dimen.dp_120), button.getWidth());
    }

    @Test
    public void inputViewPassesEveryCallbackToItsWatchers() {
        final List<String> heard = new ArrayList<>();
        EDInputView input = new EDInputView(activity);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                heard.add("before");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                heard.add("on " + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                heard.add("after");
            }
        });
        // One setText must reach the outside watcher with all three callbacks in order; "on ab"
        // shows that onTextChanged sees the new text.
        input.setText("ab");
        assertEquals(Arrays.asList("before", "on ab", "after"), heard);
    }

    @Test
    public void recycledItemsShowOnlyTheNewPictureOrIcon() {
        EDMultiSelectionPicItem picItem = new EDMultiSelectionPicItem(activity);
        EDMultiSelectionPicItemModel first = new EDMultiSelectionPicItemModel();
        first.setPicView(new View(activity));
        picItem.bindItem(first);
        EDMultiSelectionPicItemModel second = new EDMultiSelectionPicItemModel();
        second.setPicView(new View(activity));
        // Binding a second model to the same item must replace the first picture, not add beside
        // it.
        picItem.bindItem(second);
        ViewGroup pics = picItem.findViewById(R.id.fl_item_pic_container);
        assertEquals(1, pics.getChildCount());
        assertSame(second.getPicView(), pics.getChildAt(0));

        EDMultiSelectionItem iconItem = new EDMultiSelectionItem(activity);
        EDMultiSelectionItemModel withIcon = new EDMultiSelectionItemModel();
        withIcon.setIcon(new View(activity));
        iconItem.bindItem(withIcon);
        EDMultiSelectionItemModel otherIcon = new EDMultiSelectionItemModel();
        otherIcon.setIcon(new View(activity));
        // The same rule for icons: after the second bind, only the second icon remains in the
        // container.
        iconItem.bindItem(otherIcon);
        ViewGroup icons = iconItem.findViewById(R.id.fl_item_icon_container);
        assertEquals(1, icons.getChildCount());
        assertSame(otherIcon.getIcon(), icons.getChildAt(0));
    }

    @Test
    public void operationAndLineItemsTellTheBoundListenerOfToggles() {
        final List<String> heard = new ArrayList<>();
        EDOperationItemModel operation = new EDOperationItemModel();
        // The switch is turned on in the model before binding, so the item shows it.
        operation.setShowSwitch(true);
        operation.setSwitchStatusChangeListener((view, status) -> heard.add("operation " + status));
        EDOperationItem operationItem = new EDOperationItem(activity);
        operationItem.bindItem(operation);
        EDNavigationLineItemModel line = new EDNavigationLineItemModel();
        line.setShowSwitch(true);
        line.setSwitchStatusChangeListener((view, status) -> heard.add("line " + status));
        EDNavigationLineItem lineItem = new EDNavigationLineItem(activity);
        lineItem.bindItem(line);
        ((CompoundButton) operationItem.findViewById(R.id.sc_switch)).performClick();
        ((CompoundButton) lineItem.findViewById(R.id.sc_switch)).performClick();
        // Clicking each switch once from its starting state is expected to report ON to that
        // item's own listener, with the operation item first.
        assertEquals(Arrays.asList("operation " + EDSwitch.SwitchStatus.ON, "line " + EDSwitch.SwitchStatus.ON), heard);
    }

    @Test
    public void numGroupNarrowerThanItsBoxesShrinksThemToFit() {
        EDNumGroup group = new EDNumGroup(activity);
        FrameLayout root = new FrameLayout(activity);
        // The group is fixed at 100 px wide; the test checks only that the last box's right edge
        // stays inside the group.
        root.addView(group, new FrameLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        View last = group.getChildAt(group.getChildCount() - 1);
        assertTrue("the last box ends at " + last.getRight(), last.getRight() <= group.getWidth());
    }
}
