/*
 * RecyclerView adapter for a menu list whose items are parsed once from a built-in JSON array when
 * the adapter is created. Each row shows its bean's icon, decoded as HTML, and its title. Each row
 * also gets a MineMenuAdapter$1 listener that opens the bean's uri.
 */
package com.ys7.sass.main.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.sass.main.R;
import com.ys7.sass.main.bean.MineMenuBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.MenuViewHolder> {

    /**
     * Filled by the field initializer, so the list exists before the first getItemCount. If
     * parsing fails, the list is empty rather than null.
     */
    List<MineMenuBean> menus = loadMenus();

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MineMenuBean bean = menus.get(position);
        // A null entry is skipped, and the holder keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        // Html.fromHtml turns the entity in icon into its character, so the YsTextView shows that
        // character and not the entity text. An empty icon leaves the earlier text in place.
        if (!TextUtils.isEmpty(bean.icon)) {
            holder.iconText.setText(Html.fromHtml(bean.icon));
        }
        if (!TextUtils.isEmpty(bean.text)) {
            holder.titleText.setText(bean.text);
        }
        // A new listener on every bind means a recycled row always opens the uri of the bean it
        // now shows.
        holder.containerLayout.setOnClickListener(new MineMenuAdapter$1(this, bean));
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public @NonNull
    MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the SDK's context rather than the parent's. attachToRoot is false because
        // the RecyclerView adds the row itself.
        View view = LayoutInflater.from(YsCoreSDK.getInstance().getContext()).inflate(R.layout.item_mine_menu, parent, false);
        return new MenuViewHolder(view);
    }

    private List<MineMenuBean> loadMenus() {
        List<MineMenuBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray("[{\"icon\":\"&#xe60e;\",\"text\":\"卡密激活\",\"uri\":\"ezvizsaas://web?url=/h5/card\"}]");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String icon = jsonObj.getString("icon");
                String text = jsonObj.getString("text");
                String uri = jsonObj.getString("uri");
                MineMenuBean bean = new MineMenuBean(icon, text, uri);
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Finds the row's three views once, when the row is inflated, so each bind can reuse them.
     */
    static class MenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout containerLayout;
        public YsTextView iconText;
        public TextView titleText;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.ll_container);
            iconText = itemView.findViewById(R.id.tv_icon);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
