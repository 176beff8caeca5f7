/*
 * Turns a product record into a ProductModel. It copies the scalar fields, defaults productId to
 * an empty string, and serializes the untyped profile back into a JSON string with Gson.
 */
package com.ys7.saas.iot_program.data.network.dto;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.ys7.saas.iot_program.models.Mapper;
import com.ys7.saas.iot_program.models.ProductModel;

import java.util.List;

@Keep
public class ProductDto implements Mapper<ProductModel> {

    public String id;
    public long catId;
    public String category;
    public String mainCategory;
    public String productId;
    public int channelNo;
    public String pext;
    public String version;
    public String productModel;
    public Object profile;
    public String rnPackage;
    public boolean isHik;
    public List<MiniProgramConfigDto> configVersions;

    @Override
    public ProductModel transform() {
        ProductModel model = new ProductModel();
        // The empty string is written back into this DTO as well, so productId on this object
        // stays non-null after the first transform call.
        if (this.productId == null) {
            this.productId = "";
        }
        model.setProductId(this.productId);
        model.setCategory(this.category);
        model.setCatId(this.catId);
        model.setMainCategory(this.mainCategory);
        model.setChannelNo(this.channelNo);
        model.setPext(this.pext);
        model.setProductModel(this.productModel);
        model.setHik(this.isHik);
        model.setRnPackage(this.rnPackage);
        // Gson serializes a null profile as the text null, so setProfile always receives a string
        // here.
        model.setProfile(new Gson().toJson(this.profile));
        model.setVersion(this.version);
        return model;
    }
}
