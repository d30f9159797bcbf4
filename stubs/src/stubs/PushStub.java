// Stand-in for the push registration server (the app's c2dm RegistrationThread posts type 2013/31):
// it records the device's registration and answers result 0.
package stubs;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Splits the body at zero bytes into four strings, skipping two bytes before the fourth.
 */
final class PushStub {
	/** Registrations seen: cpid, type, telephone, registration id. */
	static final List<String[]> REGISTERED = new CopyOnWriteArrayList<>();

	static void register() {
		Handlers.on(2013, 31, PushStub::registerDevice);
	}

	/** Body: cpid, type, telephone (zero-ended strings), bytes 6 0, registration id (zero-ended). */
	static byte[] registerDevice(Req req) {
		String[] s = new String[4];
		int pos = 0;
		for (int i = 0; i < 4; i++) {
			if (i == 3) {
				pos += 2;
			}
			int end = pos;
			while (end < req.body.length && req.body[end] != 0) {
				end++;
			}
			s[i] = new String(req.body, Math.min(pos, req.body.length), Math.max(0, end - pos), StandardCharsets.UTF_8);
			pos = end + 1;
		}
		REGISTERED.add(s);
		return new byte[] { 0, 0 };
	}
}
