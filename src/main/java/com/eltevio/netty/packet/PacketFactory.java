/*
 * Builds Group messages of two kinds: a login request and a reply to a received message. An
 * instance keeps template Login, MsgInfo, User and Group values in fields; the constructor fills
 * them when asked, and each build method combines a fresh part with the stored templates.
 * buildMessageResponse replaces the stored MsgInfo, and both methods overwrite the stored Group,
 * so a later login request carries the MsgInfo of the last response.
 */
package com.eltevio.netty.packet;

import com.eltevio.netty.bean.OCInformationPacket;

public class PacketFactory {

    private OCInformationPacket.Login loginPacket;
    private OCInformationPacket.MsgInfo msgInfoPacket;
    private OCInformationPacket.Group.User userPacket;
    private OCInformationPacket.Group groupPacket;

    /**
     * Private, so callers must state whether the templates are built.
     */
    private PacketFactory() {

    }

    public PacketFactory(boolean withTemplates) {
        // The templates fill every text field with an empty string and every number with 0. With
        // false the fields stay null, and both build methods still read them.
        if (withTemplates) {
            loginPacket = OCInformationPacket.Login.newBuilder()
                    .setUserName("")
                    .setUserPwd("")
                    .setAppKind("")
                    .setPhone("")
                    .setPhoneUid("")
                    .setSessionId("")
                    .setDeviceId("")
                    .setDeviceType("")
                    .setAppVersion("")
                    .setGpsLng("")
                    .setGpsLat("")
                    .setLocAddr("")
                    .setLoginState(OCInformationPacket.Login.LoinEnum.Request)
                    .setFeedBackInfo("")
                    .build();
            msgInfoPacket = OCInformationPacket.MsgInfo.newBuilder()
                    .setSendUser("")
                    .setSendToUser("")
                    .setMesType("")
                    .setSendTime("")
                    .setDeviceType("")
                    .setDeviceId("")
                    .setGpsLat("")
                    .setGpsLng("")
                    .setLocAddr("")
                    .setSendUserName("")
                    .setSendTxId(0)
                    .setXKind("")
                    .setXId(0)
                    .setXLen(0)
                    .setAppKind("")
                    .setSendInfo("")
                    .setMesId(0)
                    .setPushId(0)
                    .build();
            userPacket = OCInformationPacket.Group.User.newBuilder()
                    .setPhoneUid("")
                    .setUserName("")
                    .setUserPwd("")
                    .setAppKind("")
                    .setEmail("")
                    .setPhone("")
                    .setSessionId("")
                    .setTxId("")
                    .setUserRole("")
                    .setDeviceId("")
                    .setDeviceType("")
                    .setChannelId("")
                    .setStartLoginTime("")
                    .setEndLoginTime("")
                    .setGpsLng("")
                    .setGpsLat("")
                    .setLocAddr("")
                    .build();
            // The template group marks a connect request (ReuqestToConnect, with server state
            // Request) and holds a one-entry user list containing the template user.
            groupPacket = OCInformationPacket.Group.newBuilder()
                    .setLogin(loginPacket)
                    .setMsgInfo(msgInfoPacket)
                    .setMsgEnum(OCInformationPacket.MsgEnum.ReuqestToConnect)
                    .setServerConnectEnum(OCInformationPacket.Group.ServerConnectEnum.Request)
                    .addUserList(userPacket)
                    .build();
        }
    }

    /**
     * 构建登录communication_service_app请求
     *
     * @param phoneUid
     * @param appKind
     * @param sessionId
     * @param phone
     * @param userName
     * @param userPwd
     * @param deviceId
     * @param appVersion
     * @return
     */
    public OCInformationPacket.Group buildLoginRequest(String phoneUid, String appKind, String sessionId,
                                                       String phone, String userName, String userPwd,
                                                       String deviceId, String appVersion) {
        // The login part is built fresh from the arguments and is not stored in loginPacket, so
        // message responses keep sending the template login. The device type is always "android",
        // and the GPS and address fields are empty.
        OCInformationPacket.Login login = OCInformationPacket.Login.newBuilder()
                .setUserName(userName)
                .setUserPwd(userPwd)
                .setPhoneUid(phoneUid)
                .setAppKind(appKind)
                .setSessionId(sessionId)
                .setPhone(phone)
                .setDeviceId(deviceId)
                .setDeviceType("android")
                .setAppVersion(appVersion)
                .setGpsLng("")
                .setGpsLat("")
                .setLocAddr("")
                .setLoginState(OCInformationPacket.Login.LoinEnum.Request)
                .setFeedBackInfo("")
                .build();
        // Pairs this login with the stored MsgInfo and user, marks the Group CheckToLogin with
        // server state Success, and replaces the stored groupPacket.
        groupPacket = OCInformationPacket.Group.newBuilder()
                .setLogin(login)
                .setMsgInfo(msgInfoPacket)
                .setMsgEnum(OCInformationPacket.MsgEnum.CheckToLogin)
                .setServerConnectEnum(OCInformationPacket.Group.ServerConnectEnum.Success)
                .addUserList(userPacket)
                .build();
        System.out.println("OCInformationPacket.MsgEnum.CheckToLogin = " + OCInformationPacket.MsgEnum.CheckToLogin);
        return groupPacket;
    }

    /*
        构建回复消息。
        @param sendUser 消息发送方
        @param mesId 当前App中该消息的ID
        @param pushId 当前App中该消息的PUSH ID
     */
    public OCInformationPacket.Group buildMessageResponse(String sendUser, int mesId, int pushId, String mesType) {
        // Only the sender, the message type and the two ids come from the caller; the other fields
        // set here are empty. Unlike the template, sendUserName, sendTxId, xKind, xId and xLen are
        // not set. The new MsgInfo replaces the stored one, which later login requests reuse.
        msgInfoPacket = OCInformationPacket.MsgInfo.newBuilder()
                .setSendUser(sendUser)
                .setSendToUser("")
                .setSendInfo("")
                .setMesType(mesType)
                .setSendTime("")
                .setAppKind("")
                .setGpsLng("")
                .setGpsLat("")
                .setLocAddr("")
                .setDeviceId("")
                .setDeviceType("")
                .setMesId(mesId)
                .setPushId(pushId)
                .build();

        // For sender "u1", mesId 7 and pushId 12, the Group carries the template login, a MsgInfo
        // with those values, MessageResponse and server state Success.
        groupPacket = OCInformationPacket.Group.newBuilder()
                .setLogin(loginPacket)
                .setMsgInfo(msgInfoPacket)
                .setMsgEnum(OCInformationPacket.MsgEnum.MessageResponse)
                .setServerConnectEnum(OCInformationPacket.Group.ServerConnectEnum.Success)
                .addUserList(userPacket)
                .build();
        return groupPacket;
    }
}
