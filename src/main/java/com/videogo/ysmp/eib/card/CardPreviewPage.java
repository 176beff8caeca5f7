/*
 * Activity that previews how a device's card looks, started by showEibCardIfNecessary with the
 * serial, resource identifier, local index and eib JSON as intent extras. initData reads those
 * extras. Every change then calls update: the online toggle, the column toggle, a successful
 * action-button request or a new intent. update rebuilds a CardInfo from the eib JSON through
 * EibCardManager and posts refreshUI to the main thread. refreshUI fills the single-column card
 * and both double-column cards with the same CardInfo and shows only the layout that isCard2
 * selects. The anonymous ResourceInfo reads the page fields on each call, so it follows later
 * changes.
 */
package com.videogo.ysmp.eib.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.PreviewManager;
import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.widget.EzLoading;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPreviewPage extends Activity {
    private ResourceInfo resourceInfo = new ResourceInfo() {

        @Override
        public String getDeviceSerial() {
            return deviceSerial;
        }

        @Override
        public String getDeviceType() {
            return null;
        }

        @Override
        public String getVersion() {
            return null;

        }

        @Override
        public String getLocalIndex() {
            return localIndex;
        }

        @Override
        public String getResourceIdentifier() {
            return resourceIdentifier;
        }

        @Override
        public String getEibMd5() {
            return null;
        }

        @Override
        public boolean isOnline() {
            return isOnline;
        }
    };
    String deviceSerial = null;
    String localIndex = null;
    String resourceIdentifier = null;
    private JSONObject eibJson;
    private boolean isOnline = true;
    private View btnOnline;
    private View btnOffline;
    private View btnSingleColumn;
    private View btnDoubleColumn;

    /**
     * True shows the single card_2 layout, false the two cards inside card_1; both column buttons
     * and refreshUI read it.
     */
    boolean isCard2 = true;


    /**
     * Extras are read in order, so if eibJson fails to parse, update is skipped and localIndex
     * keeps its old value while serial and identifier are already replaced.
     */
    private void initData(Intent intent) {

        try {
            deviceSerial = intent.getStringExtra("deviceSerial");
            resourceIdentifier = intent.getStringExtra("resourceIdentifier");
            eibJson = new JSONObject(intent.getStringExtra("eibJson"));
            localIndex = intent.getStringExtra("localIndex");
            update();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * card_1 must hold CardView children at index 0 and 1; all three cards are filled on each
     * refresh, visible or not.
     */
    private void refreshUI(CardInfo cardInfo) {
        ViewGroup card1 = findViewById(R.id.card_1);
        CardView card2 = findViewById(R.id.card_2);
        card1.setVisibility(isCard2 ? View.GONE : View.VISIBLE);
        card2.setVisibility(isCard2 ? View.VISIBLE : View.GONE);

        setupCard(cardInfo, (CardView) card1.getChildAt(0));
        setupCard(cardInfo, (CardView) card1.getChildAt(1));
        setupCard(cardInfo, card2);

    }

    /**
     * Finishes the current activity only when it is a CardPreviewPage; otherwise does nothing.
     */
    public static void releaseDialogIfNecessary() {
        Activity activity = YsmpConfig.getInstance().getCurrentActivity();
        if (activity instanceof CardPreviewPage) {
            activity.finish();
        }
    }

    private void setupCard(CardInfo cardInfo, CardView card) {

        ImageView action = card.findViewById(R.id.ivActionBtn);
        ImageView icon = card.findViewById(R.id.icon);
        TextView statusTv = card.findViewById(R.id.tv_status);
        LottieAnimationView iconLottie = card.findViewById(R.id.icon_a);

        // The handler captures this cardInfo; each refresh replaces it with a listener bound to
        // the new one.
        action.setOnClickListener(view -> {
            EibCardManager.performBtnClick(action, cardInfo, new PreviewCardAdapter());
        });

        // Toggle buttons get their selected state from the page flags here, so they change only
        // when a card is refreshed.
        btnOffline.setSelected(!isOnline);
        btnOnline.setSelected(isOnline);


        btnSingleColumn.setSelected(isCard2);
        btnDoubleColumn.setSelected(!isCard2);


        Glide.with(action).load(cardInfo.getBtnIconLink()).into(action);

        // A lottie icon is played from its url and loops forever; any other type, or no image,
        // falls back to loading iconLink with Glide.
        if (cardInfo.getIconImage() != null && CardInfo.TYPE_LOTTIE.equals(cardInfo.getIconImage().getType())) {
            icon.setVisibility(View.INVISIBLE);
            iconLottie.setVisibility(View.VISIBLE);
            iconLottie.setAnimationFromUrl(cardInfo.getIconImage().getUrl());
            iconLottie.setRepeatMode(LottieDrawable.RESTART);
            iconLottie.setRepeatCount(LottieDrawable.INFINITE);
            iconLottie.playAnimation();
        } else {
            icon.setVisibility(View.VISIBLE);
            iconLottie.setVisibility(View.GONE);
            Glide.with(icon).load(cardInfo.getIconLink()).into(icon);
        }
        statusTv.setText(cardInfo.getStatusText());
        statusTv.setTextColor(cardInfo.getStatusColor());

        // A dark or light default is set first, and a card-specific background color, when
        // present, overrides it.
        if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
            card.setCardBackgroundColor(Color.BLACK);
        } else {
            card.setCardBackgroundColor(Color.WHITE);
        }

        if (cardInfo.getCardBgColor() != null) {
            card.setCardBackgroundColor(cardInfo.getCardBgColor());
        }

        LinearLayout statusIconContainer = card.findViewById(R.id.status_icon_container);
        // Cleared first so repeated refreshes do not stack icons; each icon is a 20dp square, e.g.
        // 60px at density 3.0.
        statusIconContainer.removeAllViews();
        List<String> statusIcons = cardInfo.getStatusIcons();
        for (String statusIcon : statusIcons) {
            ImageView statusImage = new ImageView(statusIconContainer.getContext());
            int px = (int) (getResources().getDisplayMetrics().density * 20);
            statusImage.setLayoutParams(new LinearLayout.LayoutParams(px, px));
            statusImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            statusIconContainer.addView(statusImage);
            Glide.with(statusImage).load(statusIcon).into(statusImage);
        }
        if (isOnline) {
            statusIconContainer.setVisibility(View.VISIBLE);
            action.setVisibility(View.VISIBLE);
        } else {
            statusIconContainer.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
        }

        // This second check decides the final state: status icons and the action button are hidden
        // only when offline with card version 1 or lower, and shown in every other case.
        if (cardInfo.getVersion() <= 1 && !isOnline) {
            statusIconContainer.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
        } else {
            statusIconContainer.setVisibility(View.VISIBLE);
            action.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示卡片预览界面
     *
     * @param localIndex         本地索引
     * @param eibDataJson        eib 数据
     * @param deviceSerial       设备序列号
     * @param resourceIdentifier 资源标识
     */
    public static void showEibCardIfNecessary(String localIndex, JSONObject eibDataJson, String deviceSerial, String resourceIdentifier) {
        // The intent is built from the current activity and started from it; the zero transition
        // drops the opening animation, matching finish.
        Activity activity = YsmpConfig.getInstance().getCurrentActivity();
        Intent intent = new Intent(YsmpConfig.getInstance().getCurrentActivity(), CardPreviewPage.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("resourceIdentifier", resourceIdentifier);
        // The JSON travels as a string, and initData parses it back.
        intent.putExtra("eibJson", eibDataJson.toString());
        intent.putExtra("localIndex", localIndex);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The CardInfo is built on the calling thread, while refreshUI always runs later on the main
     * thread, even when update is already called there.
     */
    final void update() {
        CardInfo previewCardInfo = EibCardManager.getPreviewCardInfo(resourceInfo, eibJson);
        new Handler(Looper.getMainLooper()).post(() -> refreshUI(previewCardInfo));
    }


    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ysmp_iot_card);

        btnOnline = findViewById(R.id.btnOnline);
        btnOffline = findViewById(R.id.btnOffline);

        btnSingleColumn = findViewById(R.id.btnSingleColumn);
        btnSingleColumn.setOnClickListener(new CardPreviewPage$2(this));

        btnDoubleColumn = findViewById(R.id.btnDoubleColumn);
        btnDoubleColumn.setOnClickListener(new CardPreviewPage$3(this));


        btnOnline.setOnClickListener(view -> {
            isOnline = true;
            update();
        });

        btnOffline.setOnClickListener(view -> {
            isOnline = false;
            update();
        });
        // Runs last, after every button field is assigned, because update leads to setupCard,
        // which reads them.
        initData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-reads the extras and refreshes, while isOnline and isCard2 keep their
        // current values.
        initData(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreviewManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreviewManager.getInstance().onResume();
    }

    /**
     * Sets the flag without refreshing; the next update shows it.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * Shows a loading indicator while the action button request runs and refreshes the preview on success.
     */
    private class PreviewCardAdapter implements CardAdapter {
        @Override
        public void onStartRequest() {
            EzLoading.show(YsmpConfig.getInstance().getCurrentActivity());
        }

        /**
         * Pushes the new value to the device interface, then rebuilds the preview from the eib
         * JSON.
         */
        @Override
        public void onSuccess(FeatureItem feature, Object value) {
            YsmpConfig.getInstance().getDeviceInterface()
                    .updateFeatureValue(deviceSerial, feature.getKey(), feature.getLocalIndex(), value);
            update();
        }

        /**
         * Failure leaves the preview as it is.
         */
        @Override
        public void onFail() {
        }

        @Override
        public void onEndRequest() {
            EzLoading.dismiss();
        }
    }
}
