// Stands in for the app's backend: one path's handler, answering from the store and the request.
package backend;

public interface Endpoint {

    Reply answer(Request request);
}
