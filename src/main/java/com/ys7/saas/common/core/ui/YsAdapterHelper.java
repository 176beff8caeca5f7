/*
 * Maps each list item's class to its position in a list of YsDtoStyle entries and uses that
 * position as the RecyclerView view type. The same index then selects the layout to inflate and
 * the holder class to build. Holders are created by reflection through a public constructor taking
 * a View and a Context.
 */
package com.ys7.saas.common.core.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class YsAdapterHelper {

    
    private List<YsDtoStyle> styles;
    
    public YsAdapterHelper(List<YsDtoStyle> styles){
        this.styles =styles;
    }
    /**
     * 根据列表元素的类型，返回该类型在样式列表中的下标作为 viewType，未找到时返回 0
     */
    public int getItemViewType(Class clazz) {
        // Matching uses class identity, so a subclass of a registered class does not match. With
        // duplicates the first entry wins, and an unmatched class falls back to 0, the first
        // style. For example, with styles [A, B], an item of class B yields 1.
        for (int i = 0; i < styles.size(); i++) {
            if (clazz == styles.get(i).dtoClazz) {
                return i;
            }
        }
        return 0;
    }


    public int getLayoutId(int viewType){
        // viewType must be a valid index into styles, or get throws IndexOutOfBoundsException.
        return styles.get(viewType).layoutId;
    }
    
    public YsRvBaseHolder newInstance(int viewType, View itemView, Context context, RecyclerView.Adapter adapter) {
        Class<? extends YsRvBaseHolder> clazz = styles.get(viewType).holderClazz;
        try {
            // getConstructor finds only public constructors, so each holder class needs a public
            // (View, Context) constructor.
            Constructor<? extends YsRvBaseHolder> declaredConstructor = clazz.getConstructor(View.class, Context.class);
            YsRvBaseHolder holder = declaredConstructor.newInstance(itemView, context);
            // The adapter is set after construction, so it is not yet available inside the
            // holder's constructor.
            holder.setAdapter(adapter);
            return holder;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Any reflection failure is logged, and then an exception is thrown instead of returning a holder.
        throw new IllegalStateException("Cannot create holder " + clazz.getName() + " for viewType " + viewType);
    }
}
