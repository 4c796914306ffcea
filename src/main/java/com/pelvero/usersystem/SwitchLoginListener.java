/*
 * Handles QuickSDK account switches: on success it sends a logout callback and then a login
 * callback carrying JSON for the backend, and it ignores failure and cancel. The single instance
 * keeps its JSON object, action and result string between switches, so each success overwrites the
 * same keys in the same object.
 */
package com.pelvero.usersystem;

import com.pelvero.LogUtil;
import com.quicksdk.Extend;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 切换账号监听
 *
 */
public class SwitchLoginListener implements UserSystemConfig, SwitchAccountNotifier {

    private static SwitchLoginListener _instance = null;
    /**
     * Starts as kActionExtraApi, becomes kActionLogin on the first successful switch, and keeps
     * that value afterwards.
     */
    USAction action  = USAction.kActionExtraApi;
    String returnStr = "";
    JSONObject jsonObject = new JSONObject();

    public static SwitchLoginListener getInstance() {
        if (_instance == null) {
            _instance = new SwitchLoginListener();
        }
        return _instance;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            // 检测到登录成功后，将游戏回退到登录前的界面
            UserSystemCallback.getInstance().nativeCallback(USAction.kActionLogout,"");
            action = USAction.kActionLogin;
            String uid   = userInfo.getUID();
            String token = userInfo.getToken();
            JSONObject phpReqParams = new JSONObject();
            JSONObject phpRetKeyMap = new JSONObject();
            try	{
                // channelID	渠道id
                // token		平台生成的用户token
                // uid			渠道用户id
                LogUtil.LOGD("上报后台=============="+userInfo.getUID());
                // The channel type is sent as a string, so a type of 5 becomes "channelID":"5".
                phpReqParams.put("channelID",Integer.toString(Extend.getInstance().getChannelType()));
                phpReqParams.put("token", 	token);
                phpReqParams.put("uid",      uid);
                // Pairs each key with a reply field name: token with "token", and username with
                // "user_id".
                phpRetKeyMap.put("token",	"token");
                phpRetKeyMap.put("username", "user_id");
                jsonObject.put("us_type","common");
                jsonObject.put("tokenKey", token);
                jsonObject.put("phpInterface", "quicksdk");
                jsonObject.put("phpReqParams",phpReqParams);
                jsonObject.put("phpRetKeyMap",phpRetKeyMap);

                returnStr = jsonObject.toString();
                LogUtil.LOGD("切换登录!!================phpReqParams uid="+uid);
                LogUtil.LOGD("切换登录!!================phpRetKeyMap"+phpRetKeyMap.toString());
                UserSystemCallback.getInstance().nativeCallback(action,returnStr);
            }catch (JSONException e){
                LogUtil.LOGD("异常");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String message, String trace) {}

    @Override
    public void onCancel() {}

}
