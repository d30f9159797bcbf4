package com.fennovik.android.phone.request;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.NetworkDialogHelper;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.netstatus.NetStatusManager;
import com.fennovik.common.log.Logger;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.login.ChallengeResponseMessage;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.login.SessionInitMessage;
import com.fennovik.common.login.SessionMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

/**
 * Facade class for building and dispatching account-related requests
 * (login, authentication, registration).
 */
public final class AccountRequests {

    /**
     * Sends a login request with the specified credentials and program parameters.
     *
     * @param activity     activity for network availability check (nullable)
     * @param callback     callback for the login response
     * @param userId       user ID
     * @param phoneNumber  phone number
     * @param password     password
     * @param programVersion command version
     */
    public static void sendLogin(Activity activity, MessageListener callback, long userId, String phoneNumber,
            String password, int programVersion) {
        // Version and app name come from string resources. The software id comes from AppConfig.
        String clientVersion = AppConfig.softwareId;
        String version = ResourceHelper.getString(R.string.app_version);
        String appName = ResourceHelper.getString(R.string.app_name);
        // Account and password are stored in AppInfo before the network check, so they are kept
        // even when the request is never sent.
        AppInfo.setAccount(phoneNumber);
        AppInfo.setPassword(password);
        Priority priority = Priority.normal;
        // The password appears in this log line only as a fixed mask, never as its value.
        Logger.getInstance().debug(
                "Login.First",
                String.format(
                        "初始化登录，userid:%s,phone:%s, dlmc:%s, sdlfs:%s, dlmm:%s,khdbb:%s, cspp:%s, zdlx:%s, rjid:%s, rjlx:%s, csdm:%s, imei:%s, imsi:%s,zjzh:%s, level:%s, msgFlag:%s, cmdVer:%d",
                        userId, phoneNumber, phoneNumber, "0", "******", version, "g1", "android", clientVersion, appName, "", "",
                        "", "", priority, "rz_dl", programVersion));

        LoginResponse loginInfo = new LoginResponse("rz_dl", programVersion);
        loginInfo.nonce = new byte[16];
        loginInfo.userId = userId;
        loginInfo.phone = phoneNumber;
        loginInfo.loginName = phoneNumber;
        loginInfo.subType = "0";
        loginInfo.password = password;
        loginInfo.clientVersion = version;
        loginInfo.supplier = "g1";
        loginInfo.deviceType = "android";
        loginInfo.softwareId = clientVersion;
        loginInfo.productType = appName;
        loginInfo.channelCode = "";
        loginInfo.imei = "";
        loginInfo.imsi = "";
        loginInfo.identityCard = "";
        loginInfo.level = "0";
        loginInfo.extra = "";
        // Login and the other account requests in this class all use connection index 1.
        ConnectionConfig connConfig = ConnectionConfig.createByIndex(1);
        PacketRequest packetRequest = new PacketRequest("rz_dl", priority, loginInfo, connConfig, true,
                callback);

        // If the network check fails, nothing is sent. The dialog needs an activity, so with a
        // null one the failure passes without notice.
        if (NetStatusManager.getInstance().isNetworkAvailable(activity)) {
            ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
        } else {
            if (null !=  activity) {
                NetworkDialogHelper.showNetworkUnavailableDialog(activity);
            }
        }
    }

    /**
     * Sends an authentication request with challenge-response parameters.
     *
     * @param challengeToken challenge token
     * @param deviceKey      device key
     * @param account        account name
     * @param phone          phone number
     * @param signature      password signature
     * @param challenge      challenge string
     * @param userId         user identifier
     * @param callback       callback for the auth response
     * @param cmdVersion     command version
     */
    public static void sendAuthRequest(String challengeToken, String deviceKey, String account, String phone,
            String signature, String challenge, long userId, MessageListener callback, int cmdVersion) {
        // An empty account leaves the account already stored in AppConfig unchanged.
        if (!TextUtils2.isEmpty(account)) {
            AppConfig.setAccount(account);
        }
        // Sent at high priority, unlike login and sendRegisterUser.
        Priority priority = Priority.high;
        ChallengeResponseMessage payload = new ChallengeResponseMessage("rz_regauth", cmdVersion);
        // The parameter challengeToken goes to challenge, and the parameter challenge goes to
        // proof.
        payload.challenge = challengeToken;
        payload.deviceKey = deviceKey;
        payload.account = account;
        payload.checkCode = phone;
        payload.answer = signature;
        payload.proof = challenge;
        payload.userId = userId;
        ConnectionConfig connConfig = ConnectionConfig.createByIndex(1);
        PacketRequest packetRequest = new PacketRequest("rz_regauth", priority, payload, connConfig,
                true, callback);
        ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
    }

    /**
     * Sends a user registration request.
     *
     * @param callback     callback for the registration response
     * @param accountId    account identifier
     * @param clientVersion client version string
     */
    public static void sendRegisterUser(MessageListener callback, String accountId, String clientVersion) {
        // channel and deviceToken are always sent as null.
        Priority priority = Priority.normal;
        SessionInitMessage payload = new SessionInitMessage("rz_dlyhzc");
        payload.accountId = accountId;
        payload.clientVersion = clientVersion;
        payload.channel = null;
        payload.deviceToken = null;
        ConnectionConfig connConfig = ConnectionConfig.createByIndex(1);
        PacketRequest packetRequest = new PacketRequest("rz_dlyhzc", priority, payload,
                connConfig, false, callback);
        ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
    }
    
    /**
     * Sends a user ID registration request.
     *
     * @param callback    callback for the registration response
     * @param timestamp   timestamp value
     * @param userId      user identifier
     * @param token       authentication token
     */
    public static void sendRegisterUserId(MessageListener callback, long timestamp, String userId, String token) {
        // Sent at high priority. The timestamp and token are passed through unchanged.
        Priority priority = Priority.high;
        SessionMessage payload = new SessionMessage("reg_getuserid");
        payload.timestamp = timestamp;
        payload.accountId = userId;
        payload.token = token;
        ConnectionConfig connConfig = ConnectionConfig.createByIndex(1);
        PacketRequest packetRequest = new PacketRequest("reg_getuserid", priority, payload,
                connConfig, false, callback);
        ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
    }
}
