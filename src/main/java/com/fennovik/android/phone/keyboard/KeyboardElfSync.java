/*
 * Downloads a market's code table from a quote server and merges the reply into the local
 * keyboardelf table. downloadKeyboardData sends a CodeTableResponse request carrying the last
 * stored update stamp for the code type. When the reply is handed to saveKeyboardData, it upserts
 * every returned stock and deletes the codes listed as invalid, all in one transaction. It then
 * stores the reply's timestamp under the matching preference key, so the next request starts from
 * that stamp.
 */
package com.fennovik.android.phone.keyboard;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.protocol.ProtocolTable;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.packet.CodeTableResponse;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;

public final class KeyboardElfSync {
    // 下载键盘精灵数据
    public static final void downloadKeyboardData(int codeType,
            MessageListener msgListener, String packetTag) {
        // Defaults to 0 when no stamp has been stored for this code type yet.
        int localisinit = (Integer) PrefsHelper.getPreference(
                "DATA_USER",
                String.format("KEYBOARDELF_UPDATE_TIME_%s", codeType), 0);
        // 构造请求包
        Priority priority = Priority.normal;
        CodeTableResponse response = new CodeTableResponse(packetTag);
        // The stored stamp travels in requestId and the code type in statusCode.
        response.requestId = localisinit;
        response.statusCode = (short) codeType;

        // 获取服务器配置：港股代码表在港股行情服务器（64），期货在期货行情服务器（32），其余在行情服务器（4）
        int serverFlag = codeType == 32 ? 64 : (codeType == 31 ? 32 : 4);
        ConnectionConfig serverCfg = ConnectionConfig.create(ProtocolTable.getProtocol(serverFlag));

        PacketRequest request = new PacketRequest(packetTag, priority, response, serverCfg, false, msgListener);
        RequestDispatcher.dispatchRequest(request);
    }

    /**
     * 保存服务器返回的数据
     * 
     * @param response
     *            服务器响应包
     */
    public static final void saveKeyboardData(Activity activity,
            CodeTableResponse response) {
        final KeyboardElfDao dao = new KeyboardElfDao(activity);
        // Written to despite its name and closed in the finally block below.
        final SQLiteDatabase database = dao.openReadableDatabase();
        database.beginTransaction();
        try {

            // 更新数据
            String[] stockCodes = response.codes;
            String[] stockNames = response.names;
            String[] pinyins = response.shortNames;
            short[] marketIds = response.marketTypes;
            short[] codeTypes = response.statusFlags;
            // The pinyin array sets the loop bound; any shorter parallel array throws an index
            // error, which rolls back the whole transaction.
            int j = pinyins.length;

            for (int k = 0; k < j; k++) {
                String sql = "INSERT OR REPLACE INTO keyboardelf(stockCode,stockName,py,marketId,codeType) values(?,?,?,?,?)";
                // The insert lists marketId before codeType, the reverse of the SELECT column
                // order in KeyboardElfDao, and pinyin is stored upper-cased.
                Object args[] = new Object[] { stockCodes[k], stockNames[k],
                        pinyins[k].toUpperCase(), marketIds[k], codeTypes[k] };
                database.execSQL(sql, args);
            }

            // 删除无效数据
            String[] invalidCodes = response.extras;
            // Deletes run after the inserts, so a code that is both returned and listed invalid
            // ends up removed.
            for (int k = 0; k < invalidCodes.length; k++) {
                database.execSQL("DELETE FROM keyboardelf where stockCode=?",
                        new Object[] { invalidCodes[k] });
            }
            // Without this mark, endTransaction rolls back every insert and delete.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }

        // 记录最后更新时间
        PrefsHelper.setPreference("DATA_USER",
                String.format("KEYBOARDELF_UPDATE_TIME_%s",
                        response.statusCode), response.timestamp);
    }
}
