/*
 * Holds the code sent by NewsBundleCodec and the sections and nested subsections it decodes.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

public class NewsBundlePacket extends ResponseData {

	public NewsBundlePacket(String uniqueID) {
		super(uniqueID, (short) 4, (short) 2019, 0, true, false);
	}

	public String code;// 请求代码
	public short count;// 记录数目

	public String[] names; //栏目名称
	public String[] descriptions; //栏目描述
	/**
	 * Entry i tells how many child names and descriptions row i holds.
	 */
	public short[] childCounts; //栏目包含小栏目的数量
	public String[][] childNames; //栏目包含的小栏目名称
	public String[][] childDescriptions; //栏目包含的小栏目描述
}
