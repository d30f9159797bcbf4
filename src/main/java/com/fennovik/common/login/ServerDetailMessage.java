/*
 * Holds one decoded server-detail message with no behaviour; the codec writes the public fields
 * and readers take them as set.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号4，子功能号7003；字段由编解码器读写。
 */
public class ServerDetailMessage extends ResponseData {
	public String account;
	public String checkCode;
	public String serverRights;
	public String fundAccount;
	public String serverAddress;
	public String macAddress;
	/**
	 * serviceCount and responseServiceCount are short, so they cannot exceed 32767, and nothing in
	 * this class ties them to the lengths of the arrays after them.
	 */
	public short serviceCount;
	public String[] serviceIds;
	public String[] serviceHosts;
	public String[] servicePorts;
	public String[] serviceFlags;
	public String[] serviceNames;
	public String[] onlineDates;
	public String[] maxResponseTimes;
	public String customConfig;
	public String packageUrl;
	public String upgradeUrl;
	public short responseServiceCount;
	public String[] respServiceIds;
	public String[] respServiceHosts;
	public String[] respServicePorts;
	public String[] respServiceFlags;
	public String[] respServiceNames;
	public String[] respOnlineDates;
	public String txtCodingInfo;
	public String txtCodingTitle;
	public String field1;
	public String field2;
	public String field3;
	public String field4;
	public String field5;
	public String field6;

	public ServerDetailMessage(String tag) {
		// The version is fixed at 0, unlike the messages whose constructor takes one.
		super(tag, 4, 7003, 0, true, false);
	}
}
