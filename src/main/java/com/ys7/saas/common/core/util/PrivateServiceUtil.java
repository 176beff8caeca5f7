/*
 * Turns a caller-supplied consent sentence into a SpannableString in which each agreement title
 * becomes a blue, non-underlined link. Each builder reads its titles from string resources and
 * fills them into the format string. It then finds each title's first occurrence in the result and
 * attaches a ClickableSpan there. A click passes the link's URL to AppUtil.openBrowser when
 * isBrowser is true; otherwise it routes through ARouter to the "/hybrid/YsWebActivity" page with
 * the URL and the title stripped of its 《》 brackets.
 */
package com.ys7.saas.common.core.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.R;

public class PrivateServiceUtil {
    /**
     * The format receives three arguments in this order: service-agreement title, privacy-policy
     * title and app name. The two URL parameters are used only when a link is clicked, not while
     * building the text.
     */
    public static SpannableString makeSpannableString(final Context context, final boolean isBrowser, String format, final String serviceProtocolStr,
                                                      final String privatePolicyStr) {
        // Both title resources take the app name as a format argument. The resolved titles are
        // captured by the spans below, both for the page title and for locating the link ranges.
        final String serviceProtocol = context.getResources().getString(R.string.ys_mine_ys_service_protocol_title, AppUtil.getAppName(context));
        final String privatePolicyProtocol = context.getResources().getString(R.string.ys_mine_ys_private_policy_title, AppUtil.getAppName(context));

        // The click target is fixed when the span is created: isBrowser and the URL are captured
        // as finals, so changing them later has no effect on text already built.
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, serviceProtocolStr);
                } else {
                    openHybrid((replace(serviceProtocol)), serviceProtocolStr);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState replaces the default link look (link colour plus
                // underline) with the ys_blue colour and no underline.
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, privatePolicyStr);
                } else {
                    openHybrid(replace(privatePolicyProtocol), privatePolicyStr);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        // String.format ignores arguments the format does not reference, so a format may omit the
        // app name. If it omits a title, indexOf below returns -1, and setSpan then throws
        // IndexOutOfBoundsException.
        String text = String.format(format, serviceProtocol, privatePolicyProtocol, AppUtil.getAppName(context));
        SpannableString spannableString = new SpannableString(text);
        // indexOf returns the first match only, so if the format's own words contain a title, the
        // link lands on that earlier copy.
        int loc1 = text.indexOf(serviceProtocol);
        int loc2 = text.indexOf(privatePolicyProtocol);
        // The span covers [loc, loc + length). For example, a 6-character title found at index 10
        // is clickable over characters 10 to 15.
        spannableString.setSpan(span1, loc1, loc1 + serviceProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, loc2, loc2 + privatePolicyProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    /**
     * Same flow as makeSpannableString, but the two titles are plain resources with no app-name
     * argument. The format therefore receives exactly two arguments: the service title, then the
     * second agreement's title.
     */
    public static SpannableString makeSpannableString2(final Context context, final boolean isBrowser, String format, final String serviceProtocolStr,
                                                       final String logonProtocolStr) {
        final String serviceProtocol = context.getResources().getString(R.string.ez_saas_account_service_protocol1);
        final String logonProtocol = context.getResources().getString(R.string.ez_saas_account_service_protocol2);

        // The first link opens serviceProtocolStr, and its hybrid page title comes from
        // serviceProtocol.
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, serviceProtocolStr);
                } else {
                    openHybrid((replace(serviceProtocol)), serviceProtocolStr);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        // The second link opens logonProtocolStr, titled from logonProtocol.
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, logonProtocolStr);
                } else {
                    openHybrid(replace(logonProtocol), logonProtocolStr);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        // Unlike the first builder, the app name is not passed here, so a format referencing a
        // third argument would throw MissingFormatArgumentException.
        String text = String.format(format, serviceProtocol, logonProtocol);
        SpannableString spannableString = new SpannableString(text);

        //找到aString在charSequence中的位置
        int loc1 = text.indexOf(serviceProtocol);
        int loc2 = text.indexOf(logonProtocol);
        // If logonProtocol were a substring of serviceProtocol, indexOf could place the second
        // span inside the first title's range, and both spans would then overlap.
        spannableString.setSpan(span1, loc1, loc1 + serviceProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, loc2, loc2 + logonProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * This builder makes five links. The format arguments run in this order: service, privacy,
     * personal-information collection, third-party sharing and app permission list. Each URL
     * parameter pairs with the title in the same position.
     */
    public static SpannableString makeSpannableStringFive(final Context context, final boolean isBrowser, String format, final String serviceProtocolStr,
                                                          final String privatePolicyStr,
                                                          final String personCollectUrl,
                                                          final String threeCollectUrl,
                                                          final String appPermissionListUrl) {
        final String serviceProtocol = context.getResources().getString(R.string.app_service_protocol);
        final String privatePolicyProtocol = context.getResources().getString(R.string.app_privacy_protocol);
        final String personInfor = context.getResources().getString(R.string.app_personal_collect_protocol);
        final String thirdCollect = context.getResources().getString(R.string.app_third_shared_protocol);
        final String appPermissionList = context.getResources().getString(R.string.app_permission_list_protocol);
        // All five spans share one shape and differ only in the URL and the title they use.
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, serviceProtocolStr);
                } else {
                    openHybrid((replace(serviceProtocol)), serviceProtocolStr);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, privatePolicyStr);
                } else {
                    openHybrid(replace(privatePolicyProtocol), privatePolicyStr);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        // Third link: personCollectUrl, titled from personInfor.
        ClickableSpan span3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, personCollectUrl);
                } else {
                    openHybrid((replace(personInfor)), personCollectUrl);
                }
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        // Fourth link: threeCollectUrl, titled from thirdCollect.
        ClickableSpan span4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, threeCollectUrl);
                } else {
                    openHybrid(replace(thirdCollect), threeCollectUrl);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        // Fifth link: appPermissionListUrl, titled from appPermissionList.
        ClickableSpan span5 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, appPermissionListUrl);
                } else {
                    openHybrid(replace(appPermissionList), appPermissionListUrl);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        // Each of the five titles must appear in the formatted text; a missing one yields index -1
        // and makes the matching setSpan throw.
        String text = String.format(format, serviceProtocol, privatePolicyProtocol, personInfor, thirdCollect, appPermissionList);
        SpannableString spannableString = new SpannableString(text);
        //找到aString在charSequence中的位置
        int loc1 = text.indexOf(serviceProtocol);
        int loc2 = text.indexOf(privatePolicyProtocol);
        int loc3 = text.indexOf(personInfor);
        int loc4 = text.indexOf(thirdCollect);
        int loc5 = text.indexOf(appPermissionList);
        // The spans are set independently, so a title that repeats an earlier one would give a
        // link that overlaps the earlier link's range.
        spannableString.setSpan(span1, loc1, loc1 + serviceProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, loc2, loc2 + privatePolicyProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span3, loc3, loc3 + personInfor.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span4, loc4, loc4 + thirdCollect.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span5, loc5, loc5 + appPermissionList.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A thin wrapper that keeps the spans' browser path identical to the hybrid path's call shape;
     * the actual opening happens in AppUtil.
     */
    private static void openBrowser(Context context, String url) {
        AppUtil.openBrowser(context, url);
    }

    /**
     * navigation() is called without a Context, so ARouter starts the page with its own
     * initialized context. The route path and the "URL" and "TITLE" extra keys must match what the
     * target page reads.
     */
    private static void openHybrid(String title, String url) {
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", url).withString("TITLE", title).navigation();
    }

    /**
     * 去掉名称的《》
     */
    private static String replace(String s) {
        // This removes every 《 (U+300A) and 》 (U+300B), not just leading and trailing ones. For
        // example, "《Privacy Policy》" becomes "Privacy Policy" for the hybrid page title, while
        // the link text keeps its brackets.
        return s.replace("\u300a", "").replace("\u300b", "");
    }
}
