package com.fennovik.common.protocol;

/**
 * 应答包的解析结果
 */
public enum ParseResult {
	/** 尚未收到应答 */
	none,
	/** 解包成功，且包中请求成功 */
	success,
	/** 包中server错误 */
	serverError,
	/** 解包错误 */
	parseError
}
