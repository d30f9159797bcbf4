/*
 * Holds a task request's title, retry count, timeout and note, and the priority and description
 * decoded from the response; setDefaultTimeout sets the timeout to 1000 milliseconds.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.ResponseData;

public class TaskRecord extends ResponseData{
	public String title;
	
	public int retryCount;
	
	public int timeoutMillis;
	
	public String note;
	
	public int priority;
	
	public String description;
	
	public TaskRecord(String guid) {
		super(guid, (short)3, (short)25, 1, true, false);
	}
	
	public final void setTitle(String t) {
		title = t;
	}
	
	public final void setNote(String n) {
		note = n;
	}
	
	public final void resetRetryCount() {
		retryCount = 0;
	}
	
	public final void setDefaultTimeout() {
		timeoutMillis = 1000;
	}
	
	public final String getDescription() {
		return description;
	}
}
