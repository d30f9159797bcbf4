/*
 * Serializable holder with no fields. Its fixed serialVersionUID keeps serialized instances
 * readable across builds.
 */
package com.fennovik.common.protocol.hq;

import java.io.Serializable;

/**
 * 放在界面参数中传递的证券，界面只按类型取出。
 */
public class StockPtl implements Serializable {
	private static final long serialVersionUID = 1L;
}
