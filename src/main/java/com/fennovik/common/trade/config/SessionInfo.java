/*
 * A plain holder of nine string arrays with no logic; each is null until assigned, and nothing
 * here keeps their lengths equal.
 */
package com.fennovik.common.trade.config;

/**
 * 会话信息，各数组由ConfigReader.loadSessionInfo从应答中取得
 */
public final class SessionInfo {
	public String[] sessionShortNames;
	public String[] sessionNames;
	public String[] sessionCodes;
	public String[] sessionHolidays;
	public String[] sessionEnabled;
	public String[] sessionOpen;
	public String[] sessionHalted;
	public String[] sessionFlagH;
	public String[] sessionFlagI;
}
