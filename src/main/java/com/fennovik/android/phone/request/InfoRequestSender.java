/*
 * Sends news-protocol requests, one static method per request type, and returns nothing, since
 * replies reach the caller only through the MessageListener handed in. Each method ends with a
 * PacketRequest at normal priority that carries the same code string the packet was built with,
 * and passes it to RequestDispatcher. The login, info and address requests build their packet and
 * connection config (index 2) here. The two list requests instead get a ready request from
 * NewsPacketFactory.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.protocol.news.NewsArticlePacket;
import com.fennovik.common.protocol.news.NewsDetailRequest;
import com.fennovik.common.protocol.news.NewsMenuPacket;
import com.fennovik.common.protocol.news.factory.NewsPacketFactory;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 资讯请求管理类
 * - 提供方法发送资讯请求。具体为：发送资讯报文
 */
final public class InfoRequestSender{
	
	//发送登录请求
	public static void sendLoginRequest(
			final MessageListener listener, 
			final String customerCode ,
			final String customerLevel) {

		//发送网络请求
		NewsDetailRequest request = new NewsDetailRequest( "dlnr" );
		// The customer code travels in the packet's menuId field and the level in customerLevel.
		request.menuId 		  		= customerCode;
		request.customerLevel 		= customerLevel;
	
		//发送报文
		ConnectionConfig config = ConnectionConfig.createByIndex( 2 );
		// The fifth argument is false here but true for the info and address requests, and it is
		// passed through unchanged.
		PacketRequest packetRequest = new PacketRequest( 
				"dlnr",
				Priority.normal, 
				request, 
				config, 
				false,
				listener ); 
				
		RequestDispatcher.dispatchRequest( packetRequest );
	}
	
	/**
	 *发送资讯请求 
	 * @param pageIndex 页索引
	 * @param listener 监听器
	 */
	public static void sendHqwbRequest(String menuCode,
			final String customerLevel, final int pageIndex, 
			final MessageListener listener ) {
		// The function argument is fixed at 1 here, whereas the list request below takes it from
		// the caller.
		RequestDispatcher.dispatchRequest(
				NewsPacketFactory.buildHqwb( 
						menuCode, 
						customerLevel, 
						pageIndex, 
						listener, 
						"hqwb", 
						1 ) );
	}

	/**
	 * 发送当前菜单下的资讯列表请求 
	 * @param pageIndex 页索引
	 * @param listener 监听器
	 */
	public static void sendZixunListRequest(
			String menuCode,final String customerLevel, 
			final int pageIndex, 
			final MessageListener listener, 
			final int func) {
		RequestDispatcher.dispatchRequest(
				NewsPacketFactory.buildZixunList( 
						menuCode, 
						customerLevel, 
						pageIndex, 
						listener, 
						"zixun_list", 
						func ) );
	}

	/**
	 *发送菜单、内容资讯请求
	 * @param  userCode 客户代码
	 * @param  customerLevel 客户号等级
	 * @param listener 监听器
	 */
	public static void sendInfoRequest(String userCode, 
			String customerLevel,
			final MessageListener listener) {
			
		//发送网络请求
		NewsArticlePacket request = new NewsArticlePacket( "fwxx" );
		{
			// The user code is sent in menuId, as in the login request.
			request.menuId = userCode;                            //客户号
			request.customerLevel = customerLevel; //客户等级
		}
		
		//发送报文
		ConnectionConfig config = ConnectionConfig.createByIndex( 2 );
		PacketRequest packetRequest = new PacketRequest(
				"fwxx",
				Priority.normal, 
				request, 
				config, 
				true,
				listener ); 
		RequestDispatcher.dispatchRequest( packetRequest );
	}

	/**
	 * 发送地址请求
	 * @param customerCode
	 * @param customerLevel
	 * @param customerFund
	 * @param customerPhone
	 * @param guideType
	 * @param moneyType
	 * @param areaInfoId
	 * @param areaInfoName
	 * @param listener
	 */
	public static void sendAddressRequest(String customerCode, String customerLevel, String customerFund, 
			String customerPhone, short guideType, String[] moneyType, String[] areaInfoId, 
			String[] areaInfoName, final MessageListener listener) {

		//发送网络请求
		NewsMenuPacket infoRequest = new NewsMenuPacket( "fwdz" );
		{
			// The caller's values go into generic packet fields: fund into code, phone into name,
			// guide type into count, and the three arrays into keys, values and types in that
			// order.
			infoRequest.menuId = customerCode;
			infoRequest.customerLevel = customerLevel;
			infoRequest.code = customerFund;
			infoRequest.name = customerPhone;
			infoRequest.count = guideType;
			infoRequest.keys = moneyType;
			infoRequest.values = areaInfoId;
			infoRequest.types = areaInfoName;
		}
		//发送报文
		ConnectionConfig config = ConnectionConfig.createByIndex( 2 );
		PacketRequest packetRequest = new PacketRequest( 
				"fwdz",
				Priority.normal, 
				infoRequest, 
				config, 
				true,
				listener ); 
		RequestDispatcher.dispatchRequest( packetRequest );
	}
	
}
