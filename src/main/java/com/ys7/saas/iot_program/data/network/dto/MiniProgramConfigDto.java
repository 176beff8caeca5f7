/*
 * Holds a type and md5 pair and copies both, nulls included, into a new MiniProgramConfigModel
 * through its setters.
 */
package com.ys7.saas.iot_program.data.network.dto;

import androidx.annotation.Keep;

import com.ys7.saas.iot_program.models.Mapper;
import com.ys7.saas.iot_program.models.MiniProgramConfigModel;

@Keep
public class MiniProgramConfigDto implements Mapper<MiniProgramConfigModel> {
    public String type;
    public String md5;

    @Override
    public MiniProgramConfigModel transform() {
        MiniProgramConfigModel model = new MiniProgramConfigModel();
        model.setType(this.type);
        model.setMd5(this.md5);
        return model;
    }
}
