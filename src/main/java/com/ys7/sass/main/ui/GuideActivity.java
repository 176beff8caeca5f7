/*
 * Onboarding screen with one ViewPager page for each guide image. initData inflates every page up
 * front from three parallel arrays and stores them in pageViews, and an inline PagerAdapter then
 * adds and removes those same views. Only the last page's image gets the click listener that
 * leaves the guide. initView binds viewPager through ButterKnife, and initData needs that binding
 * before it can set the adapter.
 */
package com.ys7.sass.main.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.sass.main.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mclient/GuideActivity")
public class GuideActivity extends YsBaseActivity {
    /**
     * The loop indexes titles and descriptions by image index, so the other two arrays need at
     * least as many entries as this one. Otherwise initData throws ArrayIndexOutOfBoundsException.
     */
    private int[] guideImages = new int[]{
        R.drawable.img_guide1,
        R.drawable.img_guide2,
        R.drawable.img_guide3,
    };
    private String[] guideTitles = new String[]{
        "全新工作台",
        "企业通讯录",
        "智能新时代"
    };
    private String[] guideDescriptions = new String[]{
        "在工作台配置您的专属应用，并完成企业可视化管理",
        "在企业员工内及客户间建立关系体验更完整的服务",
        "支持“智能”设置，两步轻松定义企业专属的微应用"
    };
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<View> pageViews;
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        pageViews = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            // Each page is a fresh view created once and kept for the life of the activity.
            View view = getLayoutInflater().inflate(R.layout.item_guide, null);

            TextView tvTitle = view.findViewById(R.id.tvGuideTitle);
            tvTitle.setText(guideTitles[i]);
            TextView tvDescription = view.findViewById(R.id.tvGuideDes);
            tvDescription.setText(guideDescriptions[i]);

            ImageView imageView = view.findViewById(R.id.ivGuide);
            imageView.setImageResource(guideImages[i]);

            // Only the last page leaves the guide
            if (i == guideImages.length - 1) {
                imageView.setOnClickListener(new GuideActivity$1(this));
            }

            pageViews.add(view);
        }

        // Pages come from the prebuilt list, so nothing is inflated while swiping.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Matches pageViews.size(), because initData adds one view for each image.
                return guideImages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view from the pager only; it stays in pageViews and is added back on
                // the next instantiateItem.
                container.removeView(pageViews.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

        });
    }

    @Override
    protected void initView() {
        // Assigns viewPager, which initData uses.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the page views when the screen is destroyed.
        pageViews.clear();
        super.onDestroy();
    }
}
