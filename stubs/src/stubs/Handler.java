// Stand-in for one request type of the app's servers: reads the request body, returns the answer body.
package stubs;

/** Answers one request; throw {@link Req.Refused} for an error answer that the app shows. */
public interface Handler {
	byte[] answer(Req req) throws Req.Refused;
}
