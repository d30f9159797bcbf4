package com.fennovik.android.phone.request;

import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.records.BatchRecord;
import com.fennovik.common.protocol.records.StockListRecord;

/**
 * 请求发送器2。此类提供一些方便的方法，<br>
 * 返回值只通过 listener 获得。<br>
 */
public final class RequestSender2 {

	/**
	 * 发送简单请求
	 * 
	 * @param customerCode 客户代码
	 * @param customerLevel 客户等级
	 * @param condition 查询条件
	 * @param queryType 查询类型
	 * @param listener 监听器
	 */
	static public void sendSimpleRequest(
			final String customerCode, 
			final String customerLevel,
			final String condition,
			final int queryType,
			final MessageListener listener ) {

		// Both sends in this class use normal priority.
		Priority priority = Priority.normal;

		// 填充请求报文
		StockListRecord record = new StockListRecord( "tsxxcx" );
		{
			record.code = customerCode;
			record.name = customerLevel;
			record.title = condition;
			record.count = queryType;
			// Paging is fixed. Every call asks for page 1, 100 entries, starting at index 0, so
			// callers cannot ask for later pages.
			record.status = 0;
			record.width = 1;	// 固定
			record.height = 100;	// 固定
		}

		// 填充请求配置
		ConnectionConfig config = ConnectionConfig.createByIndex( 16 );

		// 发送请求
		PacketRequest request = new PacketRequest(
				"tsxxcx", 
				priority, 
				record, 
				config, 
				false,
				listener );
		// Nothing is returned here. Any reply reaches the caller only through the listener passed
		// in.
		RequestDispatcher.dispatchRequest( request );
	}

	/**
	 * 发送详细请求
	 * @param customerCode 客户代码
	 * @param customerLevel 客户等级
	 * @param condition 查询条件
	 * @param itemCount 条目数量
	 * @param marketIds 市场代码列表
	 * @param stockTypes 股票类型列表
	 * @param fieldIds 字段ID列表
	 * @param stockCodes 股票代码列表
	 * @param stockNames 股票名称列表
	 * @param fieldValues 字段值列表
	 * @param flags 标志列表
	 * @param handler 监听器
	 */
	static public void sendDetailedRequest(
			final String customerCode, 
			final String customerLevel,
			final String condition,
			final short itemCount,
			final int[] marketIds,
			final short[] stockTypes,
			final int[] fieldIds,
			final String[] stockCodes,
			final String[] stockNames,
			final String[] fieldValues,
			final short[] flags,
			final MessageListener handler ) {

		Priority priority = Priority.normal;

		// 填充请求报文
		BatchRecord record = new BatchRecord( "yjdz" );
		{
			record.code = customerCode;
			record.name = customerLevel;
			record.type = condition;
			// itemCount is sent as given and is not checked against the array lengths, so callers
			// must keep it and the arrays consistent.
			record.count = itemCount;
			record.ids = marketIds;
			record.flags = stockTypes;
			record.sizes = fieldIds;
			record.labels = stockCodes;
			record.values = stockNames;
			record.units = fieldValues;
			// notes and tags are always sent as null. Only the other arrays come from
			// the caller.
			record.notes = null;
			record.tags = null;
			record.levels = flags;
		}

		// 填充请求配置
		ConnectionConfig config = ConnectionConfig.createByIndex( 16 );

		// 发送请求
		PacketRequest request = new PacketRequest(
				"yjdz", 
				priority, 
				record, 
				config, 
				false,
				handler );
		// The reply reaches the caller only through handler. This method returns nothing.
		RequestDispatcher.dispatchRequest( request );
	}



}
