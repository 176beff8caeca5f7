/*
 * Chain step whose execute advances immediately. checkPackageConfig compares agreement addresses
 * from a server PackageConfigResponse with the copy saved as JSON in SPUtil. With no saved copy,
 * it saves the response and advances. When the service, privacy or security address differs, it
 * shows a non-cancelable dialog, and either button records the choice in SPUtil and MMKVUtil and
 * then advances. The MMKV flag is what GuideMainActivity reads on back press.
 */
package com.ys7.sass.main.init;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.util.PrivateServiceUtil;
import com.ys7.saas.common.http.response.app.PackageConfigResponse;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.R;

public class GetPackageConfigAction extends AbsAction {

    private final Context context;


    public GetPackageConfigAction(Context context) {
        this.context = context;
        // Automatic advancing is off, so progress happens only through the explicit startNext
        // calls.
        setProceedNext(false);
    }

    @Override
    public void execute() {
        startNext();
    }

    /**
     * 检查协议配置
     */
    private void checkPackageConfig(final PackageConfigResponse response) {
        String saveJson = SPUtil.getString("key_package_config", "");
        if (TextUtils.isEmpty(saveJson)) {
            //保存协议信息并放行
            Gson gson = new Gson();
            // The first saved copy stores the fixed constants below in place of the server's
            // service and privacy addresses, so a later response with different addresses there
            // triggers the update dialog; the passed-in response object is changed as well.
            response.data.basic.serviceProtocol = SP_SERVICE_PROTOCOL;
            response.data.basic.privatePolicy = SP_PRIVATE_POLICY;
            SPUtil.putString("key_package_config", gson.toJson(response));
            startNext();
        } else {
            //与接口新下发协议进行比较
            String serviceProtocol = response.data.basic.serviceProtocol;
            String privatePolicy = response.data.basic.privatePolicy;
            String securityPolicy = response.data.basic.securityPolicy;

            Gson gson = new Gson();
            PackageConfigResponse saveConfig = gson.fromJson(saveJson, PackageConfigResponse.class);
            String saveServiceProtocol = saveConfig.data.basic.serviceProtocol;
            String savePrivatePolicy = saveConfig.data.basic.privatePolicy;
            String saveSecurityPolicy = saveConfig.data.basic.securityPolicy;
            //存在更新
            if (!TextUtils.equals(serviceProtocol, saveServiceProtocol)
                    || !TextUtils.equals(privatePolicy, savePrivatePolicy) || !TextUtils.equals(securityPolicy, saveSecurityPolicy)) {
                String title = context.getResources().getString(R.string.ys_agreement_suggests_update);
                new EzDialog.Builder(context).setTitle(title).setMessage(buildAgreementText(serviceProtocol, privatePolicy, securityPolicy))
                        .setPositiveButton(R.string.ys_agreement, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //保存协议信息并放行
                                SPUtil.putString("key_package_config", new Gson().toJson(response));
                                SPUtil.put("KEY_AGREE_SUGGESTS_UPDATE", true);
                                dialog.dismiss();
                                MMKVUtil.setAgreeSuggests(true);
                                startNext();
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Rejecting leaves the old copy saved, so the dialog returns on
                                // the next check, and the chain still advances.
                                SPUtil.put("KEY_AGREE_SUGGESTS_UPDATE", false);
                                MMKVUtil.setAgreeSuggests(false);
                                startNext();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            } else {
                //未更新放行
                startNext();
            }
        }
    }

    private static final String SP_SERVICE_PROTOCOL = "https://service.example/policy?id=226&policy=1&v=1&f=app";
    private static final String SP_PRIVATE_POLICY = "https://service.example/policy?id=214&policy=1&v=1&f=app";

    /**
     * 构造协议提示文案
     */
    private SpannableString buildAgreementText(String serviceProtocol, String privatePolicy, String securityPolicy) {
        context.getResources().getString(R.string.ys_agreement_suggests);
        String agreement2 = context.getResources().getString(R.string.ys_agreement_suggests2);
        // The message uses the second suggestion string, with the service and privacy addresses
        // passed to PrivateServiceUtil.
        return PrivateServiceUtil.makeSpannableString(context, true, agreement2, serviceProtocol, privatePolicy);
    }

}
