/*
 * Encodes a task request as title, retry count, timeout and note in that order, and decodes the
 * response body as an int priority followed by a text description.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * TaskRecord的编解码器
 *
 */
public final class TaskRecordCodec extends PacketCodec {
	@Override
	protected final byte[] encode(ResponseData r) {
		TaskRecord e = (TaskRecord)r;
		ByteWriter w = new ByteWriter();
		
		w.write(e.title, false);
		w.write(e.retryCount);
		w.write(e.timeoutMillis);
		w.write(e.note, false);
		
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData r) {
		TaskRecord e = (TaskRecord)r;
		ByteReader reader = new ByteReader(e.getBody());
		e.priority = reader.readInt();
		e.description = reader.readText();
	}
}
