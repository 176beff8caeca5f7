/*
 * One style entry: the item class, its layout and its holder class. YsAdapterHelper uses the
 * entry's position in its list as the view type. The fields are public and can be reassigned after
 * construction.
 */
package com.ys7.saas.common.core.ui;

import androidx.annotation.LayoutRes;

public class YsDtoStyle {
    public Class<? extends YsBaseDto> dtoClazz;
    public @LayoutRes
    int layoutId;
    /**
     * The class must have a public (View, Context) constructor, because YsAdapterHelper looks it
     * up by reflection.
     */
    public Class<? extends YsRvBaseHolder> holderClazz;

    public YsDtoStyle(Class<? extends YsBaseDto> dtoClazz, @LayoutRes int layoutId, Class<? extends YsRvBaseHolder> holderClazz) {
        this.dtoClazz = dtoClazz;
        this.holderClazz = holderClazz;
        this.layoutId = layoutId;
    }
}
