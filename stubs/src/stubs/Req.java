// Stand-in servers' view of one request from the app: frame fields and body.
package stubs;

public final class Req {
	/** Type and sub type of the request packet (the app's ResponseData type / sub type). */
	public final int type;
	public final int subType;
	/** Body as the request codec wrote it. */
	public final byte[] body;
	/** Tells whether the app enciphered the request (ResponseData's encrypt flag). */
	public final boolean encrypted;
	/**
	 * Version the answer is sent with (status field of the frame; the app's ResponseData keeps it as
	 * getResponseVersion()). 0 unless a handler sets it. The request's own version is not on the
	 * wire: a codec's decode that branches on getVersion() uses the version the app built the
	 * request with; a handler tells versions of a request apart by its length (In.remaining()).
	 */
	public int answerVersion;

	Req(Frame f) {
		type = f.type;
		subType = f.subType;
		body = f.body;
		encrypted = f.compress != 0;
	}

	/** A reader over the body, in the order the request codec's encode() wrote it. */
	public In in() {
		return new In(body);
	}

	/** An error answer: the app gets message as the failure text. */
	public static final class Refused extends Exception {
		final int code;

		public Refused(int code, String message) {
			super(message);
			this.code = code;
		}

		public Refused(String message) {
			this(-1, message);
		}
	}
}
