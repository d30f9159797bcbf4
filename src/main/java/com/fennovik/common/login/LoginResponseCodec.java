/*
 * Encodes the login request fields of a LoginResponse and decodes the server's reply into the same
 * object. Both directions are versioned: encode appends field groups based on getVersion, and
 * decode reads groups based on getPacketVersion. Each group follows the earlier ones, so a
 * version-8 reply carries all the fields of lower versions first. After decoding, the codec logs
 * the server list and passes the message to LoginConfig.loadConfig, which updates the shared
 * static settings.
 */
package com.fennovik.common.login;

import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 登录相应的编解码
 */
public final class LoginResponseCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData data) {
		final LoginResponse msg = (LoginResponse) data;
		final ByteWriter writer = new ByteWriter();
		// The userId long and the next eleven strings are written for every version.
		writer.writeLong(msg.userId);
		writer.writeString(msg.phone, false);
		writer.writeString(msg.loginName, false);
		writer.writeString(msg.subType, false);
		writer.writeString(msg.password, false);
		writer.writeString(msg.clientVersion, false);
		// This is the only string in the request written with the flag set to true.
		writer.writeString(msg.supplier, true);
		writer.writeString(msg.deviceType, false);
		writer.writeString(msg.softwareId, false);
		writer.writeString(msg.productType, false);
		writer.writeString(msg.channelCode, false);
		writer.writeString(msg.imei, false);
		int pVer = msg.getVersion();
		// 版本5
		if (pVer >= 5) {
			writer.writeString(msg.imsi, false);
			writer.writeString(msg.identityCard, false);
		}
		// 版本6
		if (pVer >= 6) {
			writer.writeString(msg.level, false);
			writer.writeString(msg.extra, false);
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data) {
		final LoginResponse msg = (LoginResponse) data;
		final ByteReader reader = new ByteReader(msg.getData());
		// A fixed header: an int result, three unsigned shorts, then the strings below, read for
		// every packet version.
		msg.resultCode = reader.readInt();
		msg.userStatus = reader.readUnsignedShort();
		msg.configVersion = reader.readUnsignedShort();
		msg.updateMode = reader.readUnsignedShort();
		msg.uid = reader.readFlagString();
		msg.sessionId = reader.readFlagString();
		msg.displayName = reader.readString();
		msg.fundAccount = reader.readString();
		msg.riskLevel = reader.readLongString();
		msg.riskLevelDesc = reader.readLongString();
		msg.latestVersion = reader.readString();
		// Decode checks getPacketVersion, while encode checks getVersion.
		int pVer = msg.getPacketVersion();
		// 版本2
		if (pVer >= 2) {
			msg.url = reader.readString();
		}

		// 版本3
		if (pVer >= 3) {
			msg.announcement = reader.readLongString();
			Logger.getInstance().debug("Login.First",
					String.format("公告:%s", msg.announcement));
		}
		if (pVer >= 4) {
			msg.updateInfo = reader.readString();
			msg.customConfig = reader.readLongString();
		}

		// 版本5
		if (pVer >= 5) {
			msg.loginType = reader.readString();
			Logger.getInstance().debug("Login.First",
					String.format("\n\n登录类型------------:%s", msg.loginType));
			msg.phoneLoginName = reader.readString();
			msg.verifyPhoneNumber = reader.readString();
			msg.signature = reader.readString();
			msg.smsPort = reader.readString();
			Logger.getInstance().debug("Login.First",
					String.format("短信端口:%s", msg.smsPort));
			msg.smsOperators = reader.readLongString();
			Logger.getInstance().debug("Login.First",
					String.format("短信运营商:%s", msg.smsOperators));
			msg.verifyHint = reader.readLongString();
			Logger.getInstance().debug("Login.First",
					String.format("验证提示语:%s", msg.verifyHint));
			msg.settings = reader.readLongString();
			Logger.getInstance().debug("Login.First",
					String.format("券商配置项:%s", msg.settings));
			msg.commKey = reader.readString();
		}

		// The server table is read for every version above 0, including version 1.
		if (pVer > 0) { // 读取服务器列表
			msg.serverCount = reader.readShort();
			// A negative count is clamped to 0 so the array sizes below are legal and the loop
			// reads nothing.
			if (msg.serverCount < 0) {
				msg.serverCount = 0;
			}

			msg.serverHosts = new String[msg.serverCount];
			msg.serverNames = new String[msg.serverCount];
			msg.serverPorts = new String[msg.serverCount];
			msg.serverLineNames = new String[msg.serverCount];
			msg.serverConfigs = new String[msg.serverCount];

			// Each server takes five fields, so a count of 2 consumes ten strings, with the config
			// read as a long string.
			for (int i = 0; i < msg.serverCount; i++) {
				msg.serverHosts[i] = reader.readString();
				msg.serverNames[i] = reader.readString();
				msg.serverPorts[i] = reader.readString();
				msg.serverLineNames[i] = reader.readString();
				msg.serverConfigs[i] = reader.readLongString();
			}
		}

		// The extra server table follows the main table, with two fields per entry.
		if (pVer >= 4) {
			msg.extraServerCount = reader.readShort();
			if (msg.extraServerCount < 0) {
				msg.extraServerCount = 0;
			}
			msg.extraServerAddresses = new String[msg.extraServerCount];
			msg.extraServerConfigs = new String[msg.extraServerCount];
			for (int i = 0; i < msg.extraServerCount; i++) {
				msg.extraServerAddresses[i] = reader.readString();
				msg.extraServerConfigs[i] = reader.readLongString();
			}
		}

		if (pVer >= 6) {
			// Read only after both server tables, which keeps it aligned with the version-6
			// layout.
			msg.certificateText = reader.readLongString();
		}

		// 版本7
		if (pVer >= 7) {
			msg.authToken = reader.readString();
			msg.secretKey = reader.readString();
		}

		// 版本8
		if (pVer >= 8) {
			msg.randomKey = reader.readString();
		}

		// The log lines only report values; they do not change the message.
		Logger.getInstance()
				.info("Login",
						"服务器信息(认证:65,129,资讯:66,130,资讯bs:576-640,行情:68,132.交易:72,136,系统:80,144,互动:82,146"
								+ ",期货行情:96-160,港股行情:128-192,支付:320-384)");
		Logger.getInstance().info("Login",
				String.format("解析初始化响应后的数据.服务器个数:[%s]", msg.serverCount));

		for (int i = 0; i < msg.serverCount; i++) {
			Logger.getInstance().info(
					"Login",
					String.format("初始化响应解析，服务器[%s]:%s,%s:%s,%s", i,
							msg.serverConfigs[i], msg.serverNames[i],
							msg.serverPorts[i], msg.serverHosts[i]));
		}

		// Runs last, so LoginConfig sees the fully decoded message, including the server arrays.
		LoginConfig.loadConfig(msg);
	}
}
